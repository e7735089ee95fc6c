/*
 * Declares an abstract binding for a profile row with name, avatar, badge, status, info and date
 * views, plus a ProfileHandler variable named handler. handler is the only variable in these
 * bindings with a public getter, which returns whatever the subclass last stored. Instances come
 * from the inflate overloads, which pass the layout resource and a binding component to
 * ViewDataBinding.inflateInternal and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import profilelist.ProfileList.ProfileHandler;

public abstract class ProfileItemBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView infoText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    // variables
    @Nullable
    protected ProfileHandler handler;
    /**
     * Stores the six views; statusText, infoText and dateText share a type, so a wrong argument
     * order would still compile.
     */
    protected ProfileItemBinding2(Object _bindingComponent, View _root,
 int _localFieldCount, android.widget.TextView nameText,
 ImageView avatarImage,
 androidx.appcompat.widget.AppCompatImageView badgeImage,
 androidx.appcompat.widget.AppCompatTextView statusText,
 androidx.appcompat.widget.AppCompatTextView infoText,
 androidx.appcompat.widget.AppCompatTextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
        this.infoText = infoText;
        this.dateText = dateText;
    }
    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static ProfileItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast expects this layout to produce a ProfileItemBinding2 subtype.
     */
    @NonNull
    @Deprecated
    public static ProfileItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // 2131493116: layout resource of this binding
        return (ProfileItemBinding2)ViewDataBinding.inflateInternal(inflater, 2131493116, root, attachToRoot, component);
    }
    /**
     * Null is allowed.
     */
    public abstract void setHandler(@Nullable ProfileHandler Handler);
    /**
     * Returns the protected field as is: null until a subclass's setHandler stores a value.
     */
    @Nullable
    public ProfileHandler getHandler() {
        return handler;
    }

}
