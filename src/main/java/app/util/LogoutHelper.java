package app.util;

import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import com.microsoft.intune.mam.client.view.MAMWindowManagement;
import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.pacd.Manager.LifecycleHandler;
import com.dalmenex.pacd.Manager.PassCodeManager;
import com.dalmenex.v2.screen.login.LoginActivity;

public class LogoutHelper {

    public static String ACTION_FORCE_LOGOUT = "ACTION_FORCE_LOGOUT";

    public static void logoutWithError() {
        startLoginScreen(true);
    }

    public static void logout() {
        startLoginScreen(false);
    }

    public static void startLoginScreen(boolean isError) {
        // Without an application context there is nothing to start from, so this does nothing.
        if (ApplicationManager.getAppContext() == null) return;
        // Prevents restarting the login screen when it is already in front.
        if (LifecycleHandler.currentActivity instanceof LoginActivity) {
            return;
        }

        Intent i = new Intent(ApplicationManager.getAppContext(), LoginActivity.class);
        i.putExtra("ARG_IS_ERROR", isError);

        i.setAction(ACTION_FORCE_LOGOUT);

        // NEW_TASK is required when starting from the application context. CLEAR_TASK also drops
        // the back stack, so Back cannot return to signed-in screens.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ApplicationManager.getAppContext().startActivity(i);

        // Closes any passcode dialog so it does not stay on top of the login screen.
        PassCodeManager.getManager().dismissPassCodeDialog();
    }

    public static void setSecureFlag(Window window, boolean isSecure) {
        if (isSecure) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        } else {
            // FLAG_SECURE is cleared through Intune's MAM window wrapper but added directly on the
            // window.
            MAMWindowManagement.clearFlags(window, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
