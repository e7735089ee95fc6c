/*
 * Abstract binding for a layout holding two ItemContactEdit widgets, with a
 * ContactEditModels.ContactEditViewModel slot and static inflate factories. The short inflate
 * supplies the default component and delegates to the component-taking form, which inflates a
 * fixed layout resource via inflateInternal. The concrete subclass wires both widgets into the
 * constructor and implements setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.ItemContactEdit;

import contactedit.ContactEditModels;

public abstract class ContactEditBinding4 extends ViewDataBinding {

    public static ContactEditBinding4 inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContactEditBinding4 inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		// attachToRoot true adds the inflated view to root; false uses root only for layout
		// params.
		return ViewDataBinding.<ContactEditBinding4>inflateInternal(inflater, 2131493119, root, attachToRoot, component);
	}

    /**
     * Starts as null; nothing in this class assigns it.
     */
    protected ContactEditModels.ContactEditViewModel mViewModel;

    public final ItemContactEdit firstEdit;
    public final ItemContactEdit secondEdit;

    public abstract void setViewModel(ContactEditModels.ContactEditViewModel ViewModel);

    protected ContactEditBinding4(Object component, View root,
                                  int localFieldCount, ItemContactEdit firstEdit,
                                  ItemContactEdit secondEdit) {
        // The superclass must be initialised before the two edit widgets are stored.
        super(component, root, localFieldCount);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
    }
}
