package app.base;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialogs. */
public abstract class BaseDialogFragment extends DialogFragment {

    private final ProgressOverlay progress = new ProgressOverlay();

    /** Shows a spinner over the dialog until hideProgress; needs an attached fragment. */
    public void showProgress() {
        progress.show(requireContext());
    }

    public void hideProgress() {
        progress.hide();
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        progress.hide();
        super.onDestroy();
    }
}
