package intent;

import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intents the app starts other apps with. The call intents carry the number as given
 * (CallDialer URL-encodes it where it must); each "...Fallback" opens the store's search for the
 * calling app when that app is not installed.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /** Opens url in the browser. */
    public static Intent createBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Calls number with the phone app. */
    public static Intent phoneCall(String number) {
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
    }

    /** After a failed call: the phone's dial pad, to try again by hand. */
    public static Intent retryIntent() {
        return new Intent(Intent.ACTION_DIAL);
    }

    /** Lets the user choose the app that opens the number as a tel: link. */
    public static Intent linkView(String number) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + number));
    }

    public static Intent st500Call(String number) {
        return appCall("st500://", number).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    public static Intent st500Fallback() {
        return storeSearch("ST500");
    }

    public static Intent avayaCall(String number) {
        return appCall("avaya:", number);
    }

    public static Intent avayaFallback() {
        return storeSearch("Avaya");
    }

    public static Intent avayaCodeCall(String number) {
        return appCall("avaya:", number);
    }

    public static Intent avayaCodeFallback() {
        return storeSearch("Avaya");
    }

    public static Intent agePhoneCall(String number) {
        return appCall("agephone:", number);
    }

    public static Intent agePhoneFallback() {
        return storeSearch("AGEphone");
    }

    public static Intent jabberCall(String number) {
        return appCall("ciscotel:", number);
    }

    public static Intent jabberFallback() {
        return storeSearch("Cisco Jabber");
    }

    public static Intent smartPbxCall(String number) {
        return appCall("smartpbx:", number);
    }

    public static Intent smartPbxFallback() {
        return storeSearch("SmartPBX");
    }

    private static Intent appCall(String scheme, String number) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + number));
    }

    private static Intent storeSearch(String app) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(app)));
    }
}
