/*
 * Declares the abstract data binding for a conversation settings layout. It holds final references
 * to a list, an empty-state group, title and subtitle texts, an enabled switch, three dividers, an
 * action text and a toolbar, plus a nullable ContactPickerDialog named viewModel.
 * ConversationSettingsBindingImpl fills the view slots through the protected constructor and
 * implements setViewModel. Callers get an instance from the static inflate overloads, which pass
 * the layout resource to ViewDataBinding.inflateInternal and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ContactPickerDialog;

public abstract class ConversationBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final androidx.constraintlayout.widget.Group emptyGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat enabledSwitch;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Nullable
    protected ContactPickerDialog viewModel;
    /**
     * Passes the binding component, the root view and the count of observed local fields to
     * ViewDataBinding, then stores each view. The caller decides which mapped placeholder goes
     * into which slot, so the argument order must match the parameter list.
     */
    protected ConversationBinding(Object _bindingComponent, View _root,
 int _localFieldCount, androidx.recyclerview.widget.RecyclerView list,
 androidx.constraintlayout.widget.Group emptyGroup,
 androidx.appcompat.widget.AppCompatTextView titleText,
 androidx.appcompat.widget.AppCompatTextView subtitleText,
 androidx.appcompat.widget.SwitchCompat enabledSwitch,
 android.view.View divider1,
 android.view.View divider2,
 androidx.appcompat.widget.AppCompatTextView actionText,
 android.view.View divider3,
 androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.list = list;
        this.emptyGroup = emptyGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.enabledSwitch = enabledSwitch;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.actionText = actionText;
        this.divider3 = divider3;
        this.toolbar = toolbar;
    }
    /**
     * Uses the default binding component from DataBindingUtil and delegates to the four-argument
     * overload, so both entry points inflate the same layout.
     */
    @NonNull
    public static ConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast expects inflateInternal to return a ConversationBinding subtype for this layout;
     * any other binding type would fail here with a ClassCastException.
     */
    @NonNull
    @Deprecated
    public static ConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // 2131492951: layout resource of this binding
        return (ConversationBinding)ViewDataBinding.inflateInternal(inflater, 2131492951, root, attachToRoot, component);
    }
    /**
     * Null is allowed. In ConversationSettingsBindingImpl a null model leaves the switch
     * unchecked, removes both view listeners and drops the observer registrations on the next
     * bind.
     */
    public abstract void setViewModel(@Nullable app.ui.dialog.ContactPickerDialog ViewModel);

}
