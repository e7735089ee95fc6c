/*
 * Abstract binding for a row with one image view and a LinearLayout, tied to a
 * ViewModels.FileSettingViewModel. Static inflate methods inflate a fixed layout resource, with
 * the short form supplying the default component. The subclass implements setViewModel, and
 * getViewModel reads back mViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import viewmodel.ViewModels;

public abstract class ListRowBinding extends ViewDataBinding {

    public static ListRowBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListRowBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		// attachToRoot true adds the row to root; false uses root only for layout params.
		return ViewDataBinding.<ListRowBinding>inflateInternal(inflater, 2131493145, root, attachToRoot, component);
	}

    /**
     * Starts as null; this class never assigns it.
     */
    protected ViewModels.FileSettingViewModel mViewModel;

    public final AppCompatImageView iconView;
    public final LinearLayout rowLayout;

    public abstract void setViewModel(ViewModels.FileSettingViewModel ViewModel);

    protected ListRowBinding(Object component, View root, int localFieldCount,
                             AppCompatImageView iconView, LinearLayout rowLayout) {
        super(component, root, localFieldCount);
        this.iconView = iconView;
        this.rowLayout = rowLayout;
    }

    /**
     * Returns null until something has stored a model in mViewModel.
     */
    public ViewModels.FileSettingViewModel getViewModel() {
        return mViewModel;
    }
}
