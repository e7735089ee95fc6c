package app.base;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialogs. */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Dismisses the dialog, allowing state loss when the host has already saved its state. */
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
