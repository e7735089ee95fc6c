/*
 * Declares the typed views and the item-view variable of layout item_edit_my_profile_view, and
 * routes the variable by id to the abstract setItemView. Static inflate and bind entry points fall
 * back to DataBindingUtil's default component and let the deprecated overloads do the work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.ItemEditMyProfileView;

/**
 * Abstract binding of layout item_edit_my_profile_view: its named views and variables. ProfileColumnBinding binds them.
 */
public abstract class ItemEditMyProfileBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView dataText;

    @NonNull
    public final Barrier profileColumnView4;

    @NonNull
    public final AppCompatImageView profileColumnView3;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Set through setItemView in a subclass; getItemView returns it as is, null until a value is
     * set.
     */
    @Bindable
    protected ItemEditMyProfileView itemView;

    /**
     * Stores the views found after mapping; the local field count is passed on to ViewDataBinding.
     */
    protected ItemEditMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView dataText, Barrier profileColumnView4, AppCompatImageView profileColumnView3, ConstraintLayout rootLayout, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataText = dataText;
        this.profileColumnView4 = profileColumnView4;
        this.profileColumnView3 = profileColumnView3;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * Implemented by a subclass. setVariable calls it for id 60 through an unchecked cast, so a
     * non-null value of another type fails there with ClassCastException.
     */
    public abstract void setItemView(@Nullable ItemEditMyProfileView itemView);

    @Nullable
    public ItemEditMyProfileView getItemView() {
        return itemView;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (60 == variableId) {
            setItemView((ItemEditMyProfileView) variable);
            return true;
        }
        return false;
    }

    @NonNull
    public static ItemEditMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload: it passes along whatever component DataBindingUtil currently
        // has set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemEditMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated layout to root when attachToRoot is true; otherwise root only supplies
        // layout parameters. Returns the binding built for the new view.
        return ViewDataBinding.<ItemEditMyProfileBinding>inflateInternal(inflater, R.layout.item_edit_my_profile_view, root, attachToRoot, component);
    }

    public static ItemEditMyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static ItemEditMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from this layout instead of inflating a
        // new one.
        return (ItemEditMyProfileBinding) bind(component, view, R.layout.item_edit_my_profile_view);
    }
}
