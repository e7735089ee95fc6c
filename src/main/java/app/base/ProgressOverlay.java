package app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/** A spinner over the screen that the user can't dismiss, for the base fragments' showProgress and BaseActivity's showLoading. */
public final class ProgressOverlay {

    private Dialog dialog;

    /** Shows the spinner; does nothing while it is showing. */
    public void show(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Dialog newDialog = new Dialog(context);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(new ProgressBar(context));
        newDialog.setCancelable(false);
        Window window = newDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        newDialog.show();
        dialog = newDialog;
    }

    public void hide() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
