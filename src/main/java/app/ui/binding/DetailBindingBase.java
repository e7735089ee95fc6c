/*
 * Declares the abstract binding for layout fragment_contact_read: eight public final views, among
 * them a Toolbar and the edit, delete and action rows, plus a @Bindable DetailViewModel variable.
 * The subclass maps the inflated tree, passes the views to the constructor in order and implements
 * setViewModel. The static helpers inflate or bind that layout with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.pacd.R;
import detail.DetailViewModel;

/**
 * Abstract binding of layout fragment_contact_read: its named views and variables. DetailBinding binds them.
 */
public abstract class DetailBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView detailView7;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final AppCompatTextView detailView8;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final AppCompatTextView detailView6;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Null until a model is set. The subclass's setViewModel writes it, and getViewModel reads it
     * back.
     */
    @Bindable
    protected DetailViewModel mViewModel;

    /**
     * Arguments are stored into the fields of the same name, so the subclass must pass views in
     * exactly this order; the four AppCompatTextView slots would swap silently if reordered.
     */
    protected DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView detailView7, AppCompatTextView statusText, LinearLayout editLayout, AppCompatTextView detailView8, LinearLayout deleteLayout, LinearLayout actionLayout, AppCompatTextView detailView6, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailView7 = detailView7;
        this.statusText = statusText;
        this.editLayout = editLayout;
        this.detailView8 = detailView8;
        this.deleteLayout = deleteLayout;
        this.actionLayout = actionLayout;
        this.detailView6 = detailView6;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);

    @Nullable
    public DetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 94 is recognised. A non-null object of another type fails the cast with
        // ClassCastException, while null is passed on to setViewModel.
        if (94 == variableId) {
            setViewModel((DetailViewModel) variable);
            return true;
        }
        // Any other id changes nothing and reports false.
        return false;
    }

    @NonNull
    public static DetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static DetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_contact_read and returns the concrete binding the library's mapper
        // creates for that layout id.
        return ViewDataBinding.<DetailBindingBase>inflateInternal(inflater, R.layout.fragment_contact_read, root, attachToRoot, component);
    }

    public static DetailBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static DetailBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_contact_read tree for the library to find the
        // binding class for the layout id.
        return (DetailBindingBase) bind(component, view, R.layout.fragment_contact_read);
    }
}
