/*
 * Abstract binding holder for a row layout with an icon, a label, a LinearLayout container and
 * three text views, each exposed as a final field. The static inflate methods build it from its
 * layout resource through ViewDataBinding.inflateInternal, and setViewModel attaches a
 * ContactViewHolder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.contacts.list.ContactListAdapter.ContactViewHolder;

public abstract class InfoRowBinding extends ViewDataBinding {
    /**
     * Set by subclasses in setViewModel; nothing in this class reads it.
     */
    protected ContactViewHolder viewModel;

    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    public final LinearLayout container;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final AppCompatTextView tertiaryText;

    protected InfoRowBinding(Object obj, View view, int localFieldCount, AppCompatImageView icon, AppCompatTextView label, LinearLayout container, AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView tertiaryText) {
        super(obj, view, localFieldCount);
        this.icon = icon;
        this.label = label;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public static InfoRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Fills in the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent decides whether the inflated view is added to viewGroup; the cast holds
        // only if that layout's binding is an InfoRowBinding.
        return (InfoRowBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493070, viewGroup, attachToParent, obj);
    }

    public abstract void setViewModel(ContactViewHolder contactViewHolder);
}
