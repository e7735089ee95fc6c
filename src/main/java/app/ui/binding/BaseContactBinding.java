/*
 * Declares the abstract data-binding base for a contact layout with a title, two text lines, a
 * list and a footer. The constructor receives views already located by the data-binding runtime
 * and stores each one in a public final field. A subclass implements setViewModel to keep a
 * HistoryBottomSheet in mViewModel and trigger rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.sheet.HistoryBottomSheet;

/**
 * Holds the views of a contact layout as public final fields. Subclasses implement setViewModel
 * for a HistoryBottomSheet.
 */
public abstract class BaseContactBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final LinearLayout contentLayout;
    public final Guideline endGuideline;
    public final AppCompatTextView footerView;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setViewModel stores a
     * value.
     */
    protected HistoryBottomSheet mViewModel;
    public final AppCompatTextView primaryView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView secondaryView;
    public final Guideline startGuideline;
    public final AppCompatTextView titleView;

    public abstract void setViewModel(HistoryBottomSheet viewModel);

    protected BaseContactBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, LinearLayout contentLayout, AppCompatTextView titleView, Guideline startGuideline, Guideline endGuideline, AppCompatTextView primaryView, AppCompatTextView secondaryView, RecyclerView recyclerView, AppCompatTextView footerView) {
        // ViewDataBinding is set up first; each view argument is then stored as given, with no
        // null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }
}
