/*
 * Declares an abstract binding for a row layout with a root ConstraintLayout, title and value
 * texts, a general divider and top, bottom, left and right dividers, plus a ContactPhoneView
 * presenter variable. titleView, divider and valueText are @Nullable, so code using this binding
 * must check them before use; the other views are @NonNull. It has no inflate helper, so instances
 * come from a subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profile.ContactPhoneView;

public abstract class DividerItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.widget.TextView titleView;
    @Nullable
    public final android.view.View divider;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.view.View leftDivider;
    @Nullable
    public final android.widget.TextView valueText;
    @NonNull
    public final android.view.View rightDivider;
    // variables
    @Nullable
    protected ContactPhoneView presenter;
    /**
     * Stores the views; the nullable ones may be passed as null, and the five View-typed dividers
     * must be given in parameter order because a swap would still compile.
     */
    protected DividerItemBinding(Object _bindingComponent, View _root,
 int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
 android.widget.TextView titleView,
 android.view.View divider,
 android.view.View topDivider,
 android.view.View bottomDivider,
 android.view.View leftDivider,
 android.widget.TextView valueText,
 android.view.View rightDivider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.divider = divider;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.leftDivider = leftDivider;
        this.valueText = valueText;
        this.rightDivider = rightDivider;
    }
    /**
     * Null is allowed and is stored by the implementing subclass.
     */
    public abstract void setPresenter(@Nullable app.profile.ContactPhoneView Presenter);

}
