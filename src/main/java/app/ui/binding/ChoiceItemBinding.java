/*
 * Declares the typed view holder for one radio-choice row bound to a DownloadDirectoryViewHolder,
 * and supplies inflate helpers that build it from a layout. Concrete subclasses implement
 * setViewModel, and the three-argument inflate passes the library's default component to the
 * four-argument one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.SelectDownloadDirectoryAdapter.DownloadDirectoryViewHolder;

public abstract class ChoiceItemBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    public final ConstraintLayout rootLayout;
    protected DownloadDirectoryViewHolder viewModel;

    /**
     * Until a subclass implementation is called, viewModel stays null; the constructor does not
     * set it.
     */
    public abstract void setViewModel(DownloadDirectoryViewHolder downloadDirectoryViewHolder);

    protected ChoiceItemBinding(Object component, final android.view.View root, final int fieldCount, final RadioButton radioButton, final ConstraintLayout rootLayout) {
        super(component, root, fieldCount);
        this.radioButton = radioButton;
        this.rootLayout = rootLayout;
    }

    public static ChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast works only if the layout with this id is bound to a ChoiceItemBinding subclass;
        // otherwise it throws ClassCastException.
        return (ChoiceItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493125, root, attachToRoot, component);
    }
}
