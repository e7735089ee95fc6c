package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.SearchSummaryAdapter;

/**
 * The Class ItemSummaryBinding.
 */
public abstract class ItemSummaryBinding extends ViewDataBinding {

    /**
     * Holds the row model handed to setPageModel; subclasses read it when they bind.
     */
    protected SearchSummaryAdapter.SearchSummaryViewHolder mPageModel;

    /** The title text. */
    public final TextView titleText;

    /** The subtitle text. */
    public final TextView subtitleText;

    /** The value text. */
    public final TextView valueText;

    /** The root layout. */
    public final ConstraintLayout rootLayout;

    /** The icon view. */
    public final AppCompatImageView iconView;

    /**
     * Instantiates a new item summary binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     * @param localFieldCount the local field count
     * @param titleText the title text
     * @param subtitleText the subtitle text
     * @param valueText the value text
     * @param rootLayout the root layout
     * @param iconView the icon view
     */
    protected ItemSummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView valueText,
            ConstraintLayout rootLayout, AppCompatImageView iconView) {
        // localFieldCount is the number of observable fields the concrete subclass registers; the
        // base class sizes its listener slots from it.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }

    /**
     * Inflate item.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attach to root
     * @return the returns the instance of {@link ItemSummaryBinding}
     */
    public static ItemSummaryBinding inflateItem(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so custom binding adapters set through
        // DataBindingUtil apply here too.
        return inflateItem(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate item.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attach to root
     * @param bindingComponent the binding component
     * @return the returns the instance of {@link ItemSummaryBinding}
     */
    @Deprecated
    public static ItemSummaryBinding inflateItem(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal takes this layout resource id, inflates it under root and returns the
        // binding built for it, which must be an ItemSummaryBinding or the cast fails.
        return (ItemSummaryBinding) ViewDataBinding.inflateInternal(inflater, 2131493141, root, attachToRoot, bindingComponent);
    }

    /**
     * Sets the page model.
     *
     * @param model the new page model
     */
    public abstract void setPageModel(@Nullable SearchSummaryAdapter.SearchSummaryViewHolder model);

}
