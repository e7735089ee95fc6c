/*
 * Abstract binding for the dialog_select_phone_book_wrapper layout, holding a ViewPager, a
 * TabLayout and a Toolbar. Its variable is a FolderContactsFragment stored as mainModel, which the
 * getter and the abstract setter expose under the view-model name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.folder.contacts.FolderContactsFragment;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {

    // views
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    // variables
    protected FolderContactsFragment mainModel;

    protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager viewPager, TabLayout tabLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    /**
     * Storing is left to the subclass. getViewModel reads mainModel directly.
     */
    public abstract void setViewModel(FolderContactsFragment mainModel);

    public FolderContactsFragment getViewModel() {
        return mainModel;
    }

    public static MainTabsBinding inflate(LayoutInflater inflater, 
      ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainTabsBinding inflate(LayoutInflater inflater, 
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Casts the inflated binding, which fails at run time if that layout's binding class is
        // not a MainTabsBinding.
        return (MainTabsBinding) ViewDataBinding.inflateInternal(inflater, com.dalmenex.v2.R.layout.dialog_select_phone_book_wrapper, root, attachToRoot, bindingComponent);
    }

}
