/*
 * Declares a data-binding base that keeps a toolbar view reference and a protected view model
 * field, which subclasses must fill through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.ui.ToolbarViewModel;

public abstract class ActivityToolbarBinding extends ViewDataBinding {
    protected ToolbarViewModel viewModel;
    public final Toolbar toolbar;

    protected ActivityToolbarBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ToolbarViewModel toolbarViewModel);
}
