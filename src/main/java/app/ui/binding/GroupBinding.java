/*
 * Abstract data-binding holder for a layout with title, value and label texts, three plain views
 * and a ConstraintLayout Group. It declares no bound variable and no inflate helper, only the view
 * references a concrete subclass passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final View divider;
    public final AppCompatTextView valueText;
    public final View spacer;
    public final Group group;
    public final AppCompatTextView labelText;
    public final View footer;

    /**
     * Each view is stored as given; the Group controls the visibility of the views it references
     * together.
     */
    protected GroupBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, View view2, AppCompatTextView appCompatTextView2, View view3, Group group, AppCompatTextView appCompatTextView3, View view4) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.divider = view2;
        this.valueText = appCompatTextView2;
        this.spacer = view3;
        this.group = group;
        this.labelText = appCompatTextView3;
        this.footer = view4;
    }
}
