package util;

import app.util.AppHelper;

import com.dalmenex.v2.data.model.CallSetting;

/**
 * The direct-call ("tel:") setting that ContactDetailPresenter2 puts first when the server allows
 * direct calls. AppHelper builds it; this name only forwards there.
 */
public final class CallSettingFactory {

    private CallSettingFactory() {
    }

    public static CallSetting createTelRequest(String label) {
        return AppHelper.createTelRequest(label);
    }
}
