/*
 * Abstract data-binding holder for two LinearLayouts bound to a RegisteredInfoViewHolder. It
 * exposes a getter that returns whatever the concrete setModel last stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.image.RegisteredInfoAdapter;

public abstract class ToggleBinding extends ViewDataBinding {
    public final LinearLayout first;
    public final LinearLayout second;
    protected RegisteredInfoAdapter.RegisteredInfoViewHolder model;

    protected ToggleBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.first = linearLayout;
        this.second = linearLayout2;
    }

    /**
     * Delegates with the default binding component; z decides whether the inflated view is
     * attached to viewGroup.
     */
    public static ToggleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToggleBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only if the fixed layout resource's generated binding extends
        // ToggleBinding.
        return (ToggleBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493121, viewGroup, z, obj);
    }

    /**
     * Returns null until the concrete setModel assigns a holder.
     */
    public RegisteredInfoAdapter.RegisteredInfoViewHolder getModel() {
        return this.model;
    }

    public abstract void setModel(RegisteredInfoAdapter.RegisteredInfoViewHolder registeredInfoViewHolder);
}
