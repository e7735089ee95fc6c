/*
 * Holds the five views of a profile info row and five bindable values: title, subtitle, value, an
 * enabled flag and a click listener. Each setter stores its value, notifies with property id 0 and
 * requests a rebind, so a subclass's binding pass reads the stored fields. setVariable takes no
 * id, so these values are set only through the typed setters.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.passcode.callbacks.ClickListenerBase;

/**
 * Abstract binding shared by ProfileInfoBinding2: the named views and variables they bind.
 */
public abstract class ProfileInfoBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView valueView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final View guideline;

    @Bindable
    protected String title;

    @Bindable
    protected boolean enabled;

    @Bindable
    protected ClickListenerBase clickListener;

    @Bindable
    protected String value;

    @Bindable
    protected String subtitle;

    /**
     * The views arrive already resolved by the subclass, and _localFieldCount is passed through to
     * ViewDataBinding unchanged.
     */
    protected ProfileInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView valueView, AppCompatImageView iconView, View guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.iconView = iconView;
        this.guideline = guideline;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused here, so callers that set variables by id get false and must use the
        // typed setters below.
        return false;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        // All five setters notify with the same property id 0, so an observer learns that
        // something changed but not which field.
        notifyPropertyChanged(0);
        requestRebind();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(0);
        requestRebind();
    }

    public void setClickListener(@Nullable ClickListenerBase clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(0);
        requestRebind();
    }

    public void setValue(@Nullable String value) {
        this.value = value;
        notifyPropertyChanged(0);
        requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(0);
        requestRebind();
    }
}
