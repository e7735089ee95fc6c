/*
 * Binds an EditHistoryBottomSheet presenter to the form views: it watches the presenter's
 * delete-enabled and date-focused flags, recolors the subtitle and underline from them, and routes
 * four click listeners back to the presenter. setPresenter and the two observed booleans set bits
 * in dirtyFlags and request a rebind; executeBindings later takes and clears the bits and updates
 * only views whose mask matches. Bit 1 is the delete flag, 2 the date-focused flag, 4 the
 * presenter and 8 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BackgroundBindingAdapter;
import adapters.ColorBindingAdapters;
import app.passcode.callbacks.ClickListenerBase;
import app.history.sheet.EditHistoryBottomSheet;
import app.util.ViewBindings;
import callback.ClickCallback;

public class FormContentBinding extends FormBinding2 implements ClickCallback.Listener {
    /**
     * The four listeners are built once in the constructor with ids 4, 3, 2 and 1, the same ids
     * onClick switches on.
     */
    private final ClickListenerBase clearClickListener;
    private final ClickListenerBase saveClickListener;
    private final ClickListenerBase cancelClickListener;
    private final ClickListenerBase toggleClickListener;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 11 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every read and write of this field holds this object's lock.
     */
    private long dirtyFlags;

    public FormContentBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        SparseIntArray viewIntArray = new SparseIntArray();
        sViewsWithIds = viewIntArray;
        viewIntArray.put(2131296723, 7);
        sViewsWithIds.put(2131297420, 8);
        sViewsWithIds.put(2131296696, 9);
        sViewsWithIds.put(2131296724, 10);
        sViewsWithIds.put(2131296725, 11);
    }

    private FormContentBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // fieldCount 2 reserves observable slot 0 for the delete flag and slot 1 for the
        // date-focused flag, matching onFieldChange.
        super(bindingComponent, root, 2, (Barrier) bindings[9], (LinearLayout) bindings[6], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (Guideline) bindings[10], (Guideline) bindings[11], (View) bindings[4], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (TextInputEditText) bindings[8], (TextInputLayout) bindings[5]);
        this.dirtyFlags = -1;
        this.clearClickListener = new ClickCallback(this, 4);
        this.toggleClickListener = new ClickCallback(this, 1);
        this.saveClickListener = new ClickCallback(this, 3);
        this.cancelClickListener = new ClickCallback(this, 2);
        // Clearing these tags drops the markers mapBindings used to find the views, and setRootTag
        // then links root to this binding.
        this.editProfileHistoryDeleteButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.historyDateEditUnderLine.setTag(null);
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // The -1 above is replaced by 8, which all four masks (15, 13, 14, 8) include, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only fieldId 0, a change of the whole value, marks bit 1 and returns true to ask for a
     * rebind; other property ids are ignored.
     */
    private boolean onChangeVmFirst(ObservableBoolean VmFirst, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeVmSecond(ObservableBoolean VmSecond, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmFirst((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVmSecond((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setPresenter(EditHistoryBottomSheet presenter) {
        // The presenter is stored before bit 4 is marked so the rebind reads it. Bit 4 is in masks
        // 15, 13 and 14 but not 8, so the flags and colors are re-read while listeners stay
        // attached; they read this.presenter when clicked.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int colorDateFocusedInt = 0;
        boolean colorWarningColorInt = false;
        int colorActionColorInt = 0;
        boolean bgVmFirstGet = false;
        synchronized (this) {
            // Copying and zeroing under the lock means changes that arrive during binding set
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditHistoryBottomSheet presenter = this.presenter;
        // Example: only the delete flag changed, so dirtyFlags is 1; 15&1 and 13&1 are nonzero and
        // the subtitle updates, while 14&1 and 8&1 are zero, so the underline and listeners are
        // left alone.
        if ((15 & dirtyFlags) != 0) {
            ObservableBoolean vmFirst;
            if ((13 & dirtyFlags) != 0) {
                vmFirst = presenter != null ? presenter.getDeleteEnabled() : null;
                // Re-registering slot 0 each pass makes observation follow the current presenter;
                // with no presenter, null is registered and the flag reads false.
                updateRegistration(0, vmFirst);
                if (vmFirst != null) {
                    bgVmFirstGet = vmFirst.get();
                }
                if ((13 & dirtyFlags) != 0) {
                    if (bgVmFirstGet) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // The enabled state picks one color resource and also makes the subtitle
                // clickable, while the disabled state picks the other.
                if (bgVmFirstGet) {
                    colorActionColorInt = ViewDataBinding.getColorFromResource(this.subtitleText, 2131099851);
                } else {
                    colorActionColorInt = ViewDataBinding.getColorFromResource(this.subtitleText, 2131099850);
                }
            }
            // 14 = 8|4|2. Despite its name, colorWarningColorInt holds the date-focused flag. The
            // historyDateEditUnderLine's color is what gets derived from it.
            if ((14 & dirtyFlags) != 0) {
                // The vmFirst local is reused for the date-focused flag, registered in slot 1 so
                // its changes reach onChangeVmSecond.
                vmFirst = presenter != null ? presenter.getDateFocused() : null;
                updateRegistration(1, vmFirst);
                if (vmFirst != null) {
                    colorWarningColorInt = vmFirst.get();
                }
                if ((14 & dirtyFlags) != 0) {
                    if (colorWarningColorInt) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (colorWarningColorInt) {
                    colorDateFocusedInt = ViewDataBinding.getColorFromResource(this.historyDateEditUnderLine, 2131099772);
                } else {
                    colorDateFocusedInt = ViewDataBinding.getColorFromResource(this.historyDateEditUnderLine, 2131100719);
                }
            }
        }
        // Only a full invalidation attaches the listeners and sets the 320-character counter,
        // since neither depends on the presenter.
        if ((dirtyFlags & 8) != 0) {
            ViewBindings.setClickListener(this.editProfileHistoryDeleteButton, this.clearClickListener);
            ViewBindings.setClickListener(this.titleText, this.toggleClickListener);
            ViewBindings.setClickListener(this.subtitleText, this.cancelClickListener);
            ViewBindings.setClickListener(this.hintText, this.saveClickListener);
            this.inputLayout.setCounterMaxLength(320);
        }
        if ((dirtyFlags & 13) != 0) {
            this.subtitleText.setClickable(bgVmFirstGet);
            this.subtitleText.setTextColor(colorActionColorInt);
        }
        if ((14 & dirtyFlags) != 0) {
            BackgroundBindingAdapter.setBackground(this.historyDateEditUnderLine, ColorBindingAdapters.colorToDrawable(colorDateFocusedInt));
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Every id calls the same onActionClicked with the clicked view, so the presenter tells
        // the actions apart by that view; with no presenter the click is dropped.
        switch (sourceId) {
            case 1:
                EditHistoryBottomSheet presenter = this.presenter;
                if (presenter != null) {
                    presenter.onActionClicked(callbackArg_0);
                    break;
                }
                break;
            case 2:
                EditHistoryBottomSheet presenter2 = this.presenter;
                if (presenter2 != null) {
                    presenter2.onActionClicked(callbackArg_0);
                    break;
                }
                break;
            case 3:
                EditHistoryBottomSheet presenter3 = this.presenter;
                if (presenter3 != null) {
                    presenter3.onActionClicked(callbackArg_0);
                    break;
                }
                break;
            case 4:
                EditHistoryBottomSheet presenter4 = this.presenter;
                if (presenter4 != null) {
                    presenter4.onActionClicked(callbackArg_0);
                    break;
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 25 is accepted; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (25 == variableId) {
            setPresenter((EditHistoryBottomSheet) variable);
            return true;
        }
        return false;
    }
}
