/*
 * Declares the binding type for an icon and label row: final references to an ImageView, a
 * RelativeLayout container and a TextView, plus an ActionRowViewModel slot that subclasses set
 * through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import action.ActionRowViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageViewIcon;
    @NonNull
    public final android.widget.RelativeLayout layoutContainer;
    @NonNull
    public final android.widget.TextView textViewLabel;

    protected ActionRowViewModel mViewModel;

    /**
     * Stores the three views as given, with no null check.
     */
    protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageViewIcon, android.widget.RelativeLayout layoutContainer, android.widget.TextView textViewLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewIcon = imageViewIcon;
        this.layoutContainer = layoutContainer;
        this.textViewLabel = textViewLabel;
    }

    public abstract void setViewModel(@Nullable ActionRowViewModel ViewModel);


}
