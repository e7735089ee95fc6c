package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding shared by TitleBinding: the named views and variables they bind.
 */
public abstract class TitleBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout iconView;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected String title;

    protected TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage, ConstraintLayout iconView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (91 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }
}
