/*
 * Declares an abstract holder for a thanks-point row. It has point, label and date text views
 * inside a ConstraintLayout root, a divider view, and an ItemThanksPoint slot that a concrete
 * subclass fills through setThanksPoint.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.ItemThanksPoint;

public abstract class ThanksPointBinding extends ViewDataBinding {

    @NonNull
    public final TextView textPoint;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final View dividerView;

    /**
     * Stores the item last assigned by the subclass, and it stays null until then.
     */
    protected ItemThanksPoint mThanksPoint;

    /**
     * The base ViewDataBinding first takes the component, the root and the observable slot count,
     * and then the five views are stored unchanged.
     */
    protected ThanksPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textPoint, TextView textLabel, TextView textDate,
            ConstraintLayout layoutRoot, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textPoint = textPoint;
        this.textLabel = textLabel;
        this.textDate = textDate;
        this.layoutRoot = layoutRoot;
        this.dividerView = dividerView;
    }

    /**
     * Implementations receive a possibly null item and update the five views from it.
     */
    public abstract void setThanksPoint(@Nullable ItemThanksPoint item);
}
