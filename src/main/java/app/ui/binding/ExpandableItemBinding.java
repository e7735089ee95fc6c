/*
 * Holds the views of an expandable profile row (a header, an ExpandableLayout, a title, a body
 * layout and a toggle button) and the accordion view they belong to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.profile.ProfileAccordionView;

public abstract class ExpandableItemBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final ExpandableLayout expandableLayout;
    public final TextView titleText;
    public final LinearLayout bodyLayout;
    public final ToggleButton toggleButton;
    protected ProfileAccordionView viewModel;

    /**
     * Parameters map in order to header, expandable layout, title, body and toggle. The two
     * LinearLayouts are told apart only by position.
     */
    protected ExpandableItemBinding(Object bindingComponent, View root, int localFieldCount,
                                    LinearLayout lL1, ExpandableLayout eL, TextView tv, LinearLayout lL2, ToggleButton tB
    ) {
        super(bindingComponent, root, localFieldCount);
        headerLayout = lL1;
        expandableLayout = eL;
        titleText = tv;
        bodyLayout = lL2;
        toggleButton = tB;
    }

    /**
     * Declared here and implemented by a subclass.
     */
    public abstract void setViewModel(@Nullable ProfileAccordionView view);

}
