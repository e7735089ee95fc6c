/*
 * Abstract base for a screen binding with two lists, title and subtitle views, action and cancel
 * text views, a search input, an icon, a panel, and layout helpers (a barrier and two guidelines).
 * It stores the views a subclass hands in. It also holds an AddTagBottomSheetDialogFragment as
 * view model, which subclasses set through setViewModel and use in their bindings.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.sheet.AddTagBottomSheetDialogFragment;

public abstract class ScreenBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Barrier barrier;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final AppCompatTextView actionButton;
    public final AppCompatTextView cancelButton;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView iconView;
    public final RelativeLayout panelLayout;
    public final RecyclerView secondaryList;
    protected AddTagBottomSheetDialogFragment viewModel;
    protected ScreenBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , RecyclerView recyclerView, Barrier barrier, AppCompatTextView titleView
        , AppCompatTextView subtitleView, Guideline topGuideline, Guideline bottomGuideline
        , AppCompatTextView actionButton, AppCompatTextView cancelButton, AppCompatEditText searchInput
        , AppCompatImageView iconView, RelativeLayout panelLayout, RecyclerView secondaryList) {
        // The local field count goes straight to ViewDataBinding, which sizes its observable slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.barrier = barrier;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.searchInput = searchInput;
        this.iconView = iconView;
        this.panelLayout = panelLayout;
        this.secondaryList = secondaryList;
    }
    /**
     * Subclasses implement this to store the fragment in viewModel; nothing in this class assigns
     * that field.
     */
    public abstract void setViewModel(AddTagBottomSheetDialogFragment ViewModel);
}
