/*
 * Gives typed access to the icon, root ConstraintLayout, title and subtitle of the profile_header
 * layout. Instances are built by inflating that layout through ViewDataBinding.inflateInternal. No
 * bound variables are declared, so the binding holds view references only.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.R;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ProfileHeaderBinding3(Object bindingComponent, View root, int localFieldCount
                , AppCompatImageView iconView
                , ConstraintLayout rootLayout
                , TextView titleText
                , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
                this.iconView = iconView;
                this.rootLayout = rootLayout;
                this.titleText = titleText;
                this.subtitleText = subtitleText;
    }

    /**
     * Uses the component returned by DataBindingUtil.getDefaultComponent() and delegates to the overload below.
     */
    public static ProfileHeaderBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileHeaderBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates profile_header and returns the binding created for it. The cast
        // fails at runtime if that layout maps to a different binding class. With attachToRoot
        // true, the inflated view is added to root.
        return (ProfileHeaderBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.profile_header, root, attachToRoot, component);
    }
}
