/*
 * Abstract data-binding holder for a filter row laid out in a ConstraintLayout. The row has name,
 * count and status texts, an icon, a close icon, a barrier, and LinearLayouts for content, results
 * and actions. The CustomFilter field is written by the concrete setFilter, and FilterBinding is
 * the implementation that reads it to show a registered person's name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.CustomFilter;

public abstract class FilterBaseBinding extends ViewDataBinding {
    public final AppCompatTextView countText;
    public final Barrier barrier;
    public final LinearLayout contentLayout;
    public final LinearLayout resultLayout;
    public final AppCompatTextView nameText;
    public final ConstraintLayout rootLayout;
    public final LinearLayout actionsLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView statusText;
    public final AppCompatImageView closeIcon;
    protected CustomFilter filter;

    /**
     * The ten views are stored as given. The int passed to ViewDataBinding is the number of
     * observable fields the subclass watches, and FilterBinding passes 1.
     */
    protected FilterBaseBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, Barrier barrier, LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout, LinearLayout linearLayout3, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView2) {
        super(obj, view, i);
        this.countText = appCompatTextView;
        this.barrier = barrier;
        this.contentLayout = linearLayout;
        this.resultLayout = linearLayout2;
        this.nameText = appCompatTextView2;
        this.rootLayout = constraintLayout;
        this.actionsLayout = linearLayout3;
        this.iconImage = appCompatImageView;
        this.statusText = appCompatTextView3;
        this.closeIcon = appCompatImageView2;
    }

    public abstract void setFilter(CustomFilter customFilter);
}
