package remote.api;

import com.dalmenex.v2.data.source.remote.response.DalsaTecTransferSettingsResponse;

import nb.g_2;

/**
 * A single call with no arguments.
 */
public interface ConfigApi {

    g_2<DalsaTecTransferSettingsResponse> getConfig();

}
