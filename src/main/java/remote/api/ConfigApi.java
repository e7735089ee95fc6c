/*
 * Declares one call, getConfig, emitting transfer settings through an RxJava Flowable.
 */
package remote.api;

import com.dalmenex.v2.data.source.remote.response.DalsaTecTransferSettingsResponse;

import io.reactivex.Flowable;

public interface ConfigApi {

    Flowable<DalsaTecTransferSettingsResponse> getConfig();

}
