/*
 * Declares the typed views and the view-holder variable of layout item_download_folder, leaves
 * setViewModel to a subclass, and offers static inflate and bind entry points. Each entry point
 * without a component uses DataBindingUtil's default component and passes it to the deprecated
 * overload, which does the inflate or bind for this layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.SelectDownloadFolderAdapter;
import com.dalmenex.pacd.R;

/**
 * Binding of layout item_download_folder: one selectable folder row with its name, its contact
 * count and a check box. The view holder is the variable.
 */
public abstract class ItemDownloadFolderBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView pathText;

    /**
     * Written by setViewModel in the subclass, which also marks it dirty and notifies listeners;
     * getViewModel returns it as is, null until set.
     */
    @Bindable
    protected SelectDownloadFolderAdapter.DownloadFolderViewHolder mViewModel;

    /**
     * Receives the views the subclass has already found; the local field count tells
     * ViewDataBinding how many observables this binding can listen to.
     */
    protected ItemDownloadFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, TextView nameText, TextView pathText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.pathText = pathText;
    }

    public abstract void setViewModel(@Nullable SelectDownloadFolderAdapter.DownloadFolderViewHolder viewModel);

    @Nullable
    public SelectDownloadFolderAdapter.DownloadFolderViewHolder getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemDownloadFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemDownloadFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; the generic call returns the
        // binding already typed.
        return ViewDataBinding.<ItemDownloadFolderBinding>inflateInternal(inflater, R.layout.item_download_folder, root, attachToRoot, component);
    }

    public static ItemDownloadFolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static ItemDownloadFolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ItemDownloadFolderBinding) bind(component, view, R.layout.item_download_folder);
    }
}
