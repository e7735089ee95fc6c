/*
 * Binds one company row of a contact list to a ContactListAdapter.ContactViewHolder. Four string
 * observables from the holder are registered in slots 0 to 3, each change sets bit 1<<slot, and
 * executeBindings writes the matching text into one of four text views. A new holder sets 0x10 and
 * invalidateAll sets 0x20; both bits are part of every group mask, so either one re-reads all four
 * fields. Taps on the icon and on the row container both come back through onClick to the holder's
 * own onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import callback.ClickCallback;
import com.dalmenex.v2.BR;
import app.contacts.list.ContactListAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class ItemCompanyBinding extends InfoRowBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ClickListenerBase clickHandlerA;
    /**
     * clickHandlerA (index 2) is attached to icon and clickHandlerB (index 1) to container, both
     * during a full rebind.
     */
    private final ClickListenerBase clickHandlerB;
    /**
     * bindings[0], the row's root, kept apart from the inherited container, which is bindings[1].
     */
    private final LinearLayout containerLayout;
    // one bit per observed field, 0x10 for the view model, 0x20 for a full rebind
    private long mDirtyFlags = -1L;
    public ItemCompanyBinding(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Seven views, indices 0 to 6, all found through binding tags because sViewsWithIds is
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private ItemCompanyBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // 4 observable slots, matching slots 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // listeners
        clickHandlerA = new ClickCallback(this, 2);
        clickHandlerB = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reaches every branch, because each mask in executeBindings includes
                // it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to fields as registered in executeBindings: 0 getCountField, 1 getDateField, 2
        // getTypeField, 3 getNameField. Each helper sets bit 1<<slot, and only for a BR._all
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCaption((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaption(androidx.databinding.ObservableField<java.lang.String> ViewModelCaption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared together under the lock, so changes that arrive later set new bits
            // for another pass.
            mDirtyFlags = 0;
        }
        ContactListAdapter.ContactViewHolder viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelDescriptionGet = null;
        java.lang.String viewModelCaptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaption = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;

        // 0x3f spans the slot bits 0x1 to 0x8 plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Example: a change to the count field sets 0x1, and 0x1 & 0x31 is non-zero, so
                // this group runs and only tertiaryText is rewritten. 0x1 & 0x32, 0x1 & 0x34 and
                // 0x1 & 0x38 are all 0, so the other groups skip.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getCountField();
                        }
                        // Registering null when the holder or field is absent removes the listener
                        // from the previous holder's field, so a reused row stops reacting to it.
                        updateRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.getDateField();
                        }
                        updateRegistration(1, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.getTypeField();
                        }
                        updateRegistration(2, viewModelDescription);


                        if (viewModelDescription != null) {
                            // read viewModel.description.get()
                            viewModelDescriptionGet = viewModelDescription.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.caption
                            viewModelCaption = viewModel.getNameField();
                        }
                        updateRegistration(3, viewModelCaption);


                        if (viewModelCaption != null) {
                            // read viewModel.caption.get()
                            viewModelCaptionGet = viewModelCaption.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
                // Listeners are attached only on a full rebind. They read this.viewModel when
                // tapped, so binding a later holder needs no new listener.
                ViewBindings.setClickListener(this.icon, this.clickHandlerA);
                ViewBindings.setClickListener(this.container, this.clickHandlerB);
        }
        // Each text view follows one field: label the date field, primaryText the name field,
        // secondaryText the type field, tertiaryText the count field. A missing holder or field
        // writes null.
        if ((dirtyFlags & 0x32L) != 0) {
                TextBindingAdapter.setText(this.label, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                TextBindingAdapter.setText(this.primaryText, viewModelCaptionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                TextBindingAdapter.setText(this.secondaryText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                TextBindingAdapter.setText(this.tertiaryText, viewModelTitleGet);
        }
    }

    @Override
    public final void onClick(int index, View view) {
        // Both indices forward the view passed in, the icon or the container, to the holder's
        // onClick; with no holder, the tap is dropped.
        switch (index) {
            case 1: {
                final ContactListAdapter.ContactViewHolder viewModel = this.viewModel;

                if (viewModel != null) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                final ContactListAdapter.ContactViewHolder viewModel = this.viewModel;

                if (viewModel != null) {

                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
    @Override
    public void setViewModel(@Nullable ContactListAdapter.ContactViewHolder ViewModel) {
        // Adding 0x10 makes every group run on the next pass, which re-reads and re-registers all
        // four fields of the new holder.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 83 is the same id that setVariable accepts for the holder.
        notifyPropertyChanged(83);
        super.requestRebind();
    }
 

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 83 is accepted, and an object of another type fails the cast.
        if (83 == variableId) {
            setViewModel((ContactListAdapter.ContactViewHolder) variable);
            return true;
        }
        return false;
    }
}
