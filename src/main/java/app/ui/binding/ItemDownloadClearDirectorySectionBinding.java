package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.DirectorySectionAdapter;
import com.dalmenex.pacd.R;

/**
 * Binding of layout item_download_clear_directory_section: a section header whose only view, the
 * root, shows the directory name of its view holder. SingleTextBinding2 implements it.
 */
public abstract class ItemDownloadClearDirectorySectionBinding extends ViewDataBinding {

    @Bindable
    protected DirectorySectionAdapter.DirectorySectionViewHolder directoryViewHolder;

    protected ItemDownloadClearDirectorySectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDirectoryViewHolder(@Nullable DirectorySectionAdapter.DirectorySectionViewHolder directoryViewHolder);

    @Nullable
    public DirectorySectionAdapter.DirectorySectionViewHolder getDirectoryViewHolder() {
        return directoryViewHolder;
    }

    @NonNull
    public static ItemDownloadClearDirectorySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemDownloadClearDirectorySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDownloadClearDirectorySectionBinding>inflateInternal(inflater, R.layout.item_download_clear_directory_section, root, attachToRoot, component);
    }

    public static ItemDownloadClearDirectorySectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static ItemDownloadClearDirectorySectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDownloadClearDirectorySectionBinding) bind(component, view, R.layout.item_download_clear_directory_section);
    }
}
