package app.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's fragments. It is a DialogFragment, so a subclass can be added to a container
 * like any fragment or shown as a dialog (show/dismiss).
 */
public abstract class BaseFragment extends DialogFragment {
}
