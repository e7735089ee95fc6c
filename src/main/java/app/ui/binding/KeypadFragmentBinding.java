/*
 * Binds a SearchViewModel to the keypad layout, keeping inputField's text in step with the view
 * model's search ObservableField. setViewModel (or setVariable with id 94) marks the model dirty
 * and requests a rebind. executeBindings registers slot 0 on the current search field and writes
 * its value. Later changes to that field arrive through onFieldChange as dirty bit 0x1. The
 * buttons are only located and stored here; nothing in this class attaches listeners to them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import ui.keypad.SearchViewModel;

public class KeypadFragmentBinding extends KeypadBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps button view ids to slots 2 to 16 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297083, 2);
        sViewsWithIds.put(2131297084, 3);
        sViewsWithIds.put(2131297085, 4);
        sViewsWithIds.put(2131297086, 5);
        sViewsWithIds.put(2131297087, 6);
        sViewsWithIds.put(2131297088, 7);
        sViewsWithIds.put(2131297089, 8);
        sViewsWithIds.put(2131297090, 9);
        sViewsWithIds.put(2131297091, 10);
        sViewsWithIds.put(2131297092, 11);
        sViewsWithIds.put(2131297082, 12);
        sViewsWithIds.put(2131297093, 13);
        sViewsWithIds.put(2131297094, 14);
        sViewsWithIds.put(2131296472, 15);
        sViewsWithIds.put(2131296584, 16);
    }

    /**
     * Bits: 0x1 search text changed, 0x2 view model replaced, 0x4 full invalidate. The
     * constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public KeypadFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: 0 is the root, 1 is the tagged inputField, and 2 to 16 are the id-mapped
        // buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private KeypadFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot. Arguments follow the base parameter order, not slot order; for
        // example keyButton0 takes slot 15 and keyButton2 takes slot 12.
        super(bindingComponent, root, 1
                , (AppCompatImageButton) bindings[15]
                , (AppCompatEditText) bindings[1]
                , (AppCompatImageButton) bindings[16]
                , (AppCompatImageButton) bindings[12]
                , (AppCompatImageButton) bindings[2]
                , (AppCompatImageButton) bindings[3]
                , (AppCompatImageButton) bindings[4]
                , (AppCompatImageButton) bindings[5]
                , (AppCompatImageButton) bindings[6]
                , (AppCompatImageButton) bindings[7]
                , (AppCompatImageButton) bindings[8]
                , (AppCompatImageButton) bindings[9]
                , (AppCompatImageButton) bindings[10]
                , (AppCompatImageButton) bindings[11]
                , (AppCompatImageButton) bindings[13]
                , (AppCompatImageButton) bindings[14]
        );
        // Clears the tags that located the bound views during mapping.
        this.inputField.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // fieldId 0 is the whole-value change ObservableField reports on set. Other ids return
        // false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 94 is the variable id also accepted by setVariable.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone reaches every mask test below.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock so a change during this pass sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel ViewModel = this.mViewModel;
        String viewModelS = null;

        // 0x7 covers all three bits, so any dirty reason re-reads and re-registers the search
        // field.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> viewModelSearch;
            if (ViewModel != null) {
                viewModelSearch = ViewModel.getSearch();
            } else {
                viewModelSearch = null;
            }
            // Passing null unregisters slot 0 when there is no view model.
            updateRegistration(0, viewModelSearch);
            if (viewModelSearch != null) {
                // If the view model or its field is null, viewModelS stays null and the input text
                // is cleared.
                viewModelS = viewModelSearch.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapter.setText(this.inputField, viewModelS);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false.
        if (94 == variableId) {
            setViewModel((SearchViewModel) variable);
            return true;
        }
        return false;
    }
}
