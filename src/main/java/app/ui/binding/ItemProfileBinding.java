/*
 * Abstract data-binding base for a profile row, holding name, email, phone, note and avatar views
 * plus the RegisteredUserViewHolder being shown. Rows are created through the static inflate
 * helpers, which pass a fixed layout id to inflateInternal with either the default or a given
 * binding component. The holder is supplied afterwards through the abstract setProfile.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.RegisteredUserAdapter;

public abstract class ItemProfileBinding extends ViewDataBinding {
    /**
     * Supplied through setProfile and read by subclasses when they bind.
     */
    protected RegisteredUserAdapter.RegisteredUserViewHolder profile;
    public final TextView nameView;
    public final TextView emailView;
    public final TextView phoneView;
    public final ImageView avatarView;
    public final TextView noteView;

    protected ItemProfileBinding(Object bindingComponent, View root, int localFieldCount, TextView nameView, TextView emailView, TextView phoneView, ImageView avatarView, TextView noteView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.avatarView = avatarView;
        this.noteView = noteView;
    }

    public static ItemProfileBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfileBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast assumes the layout's binding extends ItemProfileBinding; otherwise this line
        // throws ClassCastException.
        return (ItemProfileBinding) ViewDataBinding.inflateInternal(inflater, 2131493122, viewGroup, attachToParent, bindingComponent);
    }

    public abstract void setProfile(RegisteredUserAdapter.RegisteredUserViewHolder registeredUserViewHolder);
}
