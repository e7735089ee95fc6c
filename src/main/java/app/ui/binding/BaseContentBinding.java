package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.sheet.TagSheetFragment;

/**
 * Abstract base for a layout with an icon, four labels, summary and footer text, two guidelines, a
 * barrier and a list. Subclasses supply the views and bind a TagSheetFragment.
 */
abstract public class BaseContentBinding extends ViewDataBinding {
        public final Barrier barrier;
    public final AppCompatImageView iconView;
    public final LinearLayout contentLayout;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView fourthLabel;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView footerText;
    public final RecyclerView listView;
    protected TagSheetFragment viewModel;

    protected BaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, AppCompatImageView iconView, LinearLayout contentLayout,
        AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel,
        AppCompatTextView fourthLabel, Guideline startGuideline, Guideline endGuideline,
        AppCompatTextView summaryText, AppCompatTextView footerText, RecyclerView listView
    ) {
        // _localFieldCount is the number of observables the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.summaryText = summaryText;
        this.footerText = footerText;
        this.listView = listView;
    }

    /**
     * Each concrete layout binding implements this to take its TagSheetFragment.
     */
    public abstract void setViewModel(TagSheetFragment viewModel);

}
