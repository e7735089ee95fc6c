/*
 * Abstract data-binding base for a screen with a toolbar, a title text, a back text and a
 * FrameLayout container, plus a ToolbarViewModel variable bound through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.ToolbarViewModel;

public abstract class ToolbarFrameBinding extends ViewDataBinding {
    /**
     * Subclasses assign this through setViewModel; it stays null until that is called.
     */
    protected ToolbarViewModel mViewModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView backText;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView backText
        , android.widget.FrameLayout container
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backText = backText;
        this.container = container;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);
}
