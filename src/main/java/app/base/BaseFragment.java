package app.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's fragments. It is a DialogFragment, so a subclass can be added to a container
 * like any fragment or shown as a dialog (show/dismiss).
 */
public abstract class BaseFragment extends DialogFragment {

    private final ProgressOverlay progress = new ProgressOverlay();

    /** Shows a spinner over the screen until hideProgress; needs an attached fragment. */
    public void showProgress() {
        progress.show(requireContext());
    }

    public void hideProgress() {
        progress.hide();
    }

    /** Closes this screen. */
    public void dismissFragment() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        progress.hide();
        super.onDestroy();
    }
}
