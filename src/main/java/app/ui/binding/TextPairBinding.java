/*
 * Holds a primary and a secondary text view and a divider, with an ObservableTitleViewModel kept
 * in mViewModel. The subclass implementing setViewModel decides how the model fills these views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.profile.ObservableTitleViewModel;

public abstract class TextPairBinding extends ViewDataBinding {
    protected ObservableTitleViewModel mViewModel;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final View divider;

    /**
     * _localFieldCount passes through to size the observable slots a subclass registers.
     */
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView primaryText, AppCompatTextView secondaryText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }

    public abstract void setViewModel(ObservableTitleViewModel viewModel);
}
