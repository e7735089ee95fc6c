/*
 * Declares the binding for a reaction item row, exposing its root layout, icon and divider view.
 * It holds a ThanksReactionAdapter.ReactionViewHolder that a subclass sets. Its static inflate
 * methods create the binding from a fixed layout resource, optionally with a caller-supplied
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.ThanksReactionAdapter;

public abstract class ImageItemBinding extends ViewDataBinding {
    public final AppCompatImageView imgIcon;
    public final ConstraintLayout layoutRoot;
    public final View viewLine;
    protected ThanksReactionAdapter.ReactionViewHolder viewModel;

    /**
     * The views are passed in the order root layout, icon, line view. The divider is typed as a
     * plain View, so any view class fits that slot.
     */
    protected ImageItemBinding(Object component, View view, int localFieldCount, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, View lineView) {
        super(component, view, localFieldCount);
        this.layoutRoot = constraintLayout;
        this.imgIcon = appCompatImageView;
        this.viewLine = lineView;
    }

    public static ImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // uses the default component from DataBindingUtil.getDefaultComponent()
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast holds only because the generated binding of this fixed layout extends
        // ImageItemBinding.
        return (ImageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493138, viewGroup, attachToParent, component);
    }

    /**
     * A subclass implements this to store the view holder and schedule its binding.
     */
    public abstract void setViewModel(ThanksReactionAdapter.ReactionViewHolder reactionViewHolder);
}
