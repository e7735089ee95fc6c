/*
 * Abstract binding for a card list row with five text views and a CardClickListener slot, plus
 * static factories that inflate its layout. The three-argument inflate fills in the default
 * binding component and delegates to the four-argument one. That one inflates a fixed layout
 * resource through ViewDataBinding.inflateInternal and returns the concrete binding typed as this
 * class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fennevan.CardClickListener;

public abstract class CardListItemBinding extends ViewDataBinding {

    public static CardListItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil currently holds as its default, so callers get
        // the same result as the four-argument form with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardListItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		// With attachToRoot true the row view is added to root; with false root only supplies
		// layout params and the caller must add the view itself.
		return ViewDataBinding.<CardListItemBinding>inflateInternal(inflater, 2131492953, root, attachToRoot, component);
	}

    /**
     * Nothing here writes this slot, so it is null until the subclass's setViewModel stores a
     * listener.
     */
    protected CardClickListener mViewModel;

    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final androidx.appcompat.widget.AppCompatTextView actionText;

    public abstract void setViewModel(CardClickListener ViewModel);

    protected CardListItemBinding(Object component, View root,
                                  int localFieldCount, AppCompatTextView titleText,
                                  AppCompatTextView subtitleText,
                                  AppCompatTextView valueText,
                                  AppCompatTextView labelText,
                                  AppCompatTextView actionText) {
        // The superclass must be initialised before the five text views are stored.
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.actionText = actionText;
    }
}
