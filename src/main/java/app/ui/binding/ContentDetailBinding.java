/*
 * Binds a TagSheetFragment to a detail layout with the Android Data Binding library. setFragment
 * (or setVariable with id 25) stores the fragment, marks it dirty and requests a rebind.
 * executeBindings then reads three observables from it (getAddEnabled, getCanAddTags, getTitle)
 * and writes colours, enabled state, visibility and text into the views. Each change sets bits in
 * mDirtyFlags under synchronized(this), so a change to one observable refreshes only the views
 * that depend on it. Observable changes come back through onFieldChange by the slot given to
 * updateRegistration, and both click callbacks end in onClick, which forwards to the fragment's
 * handleClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ColorBindingAdapters;
import adapters.TextBindingAdapter;
import callback.OnClickCallback;
import app.passcode.callbacks.ClickListenerBase;
import app.history.sheet.TagSheetFragment;
import app.util.ViewBindings;

/**
 * The view fields and mViewModel are inherited; this class fills them from the mapped view array
 * and supplies the binding logic.
 */
public class ContentDetailBinding extends BaseContentBinding implements OnClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 8 to 13 of the bindings array, for views found by id rather
     * than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Click callback with id 1, attached to actionText on a full bind.
     */
    private final ClickListenerBase mCallback2;

    /**
     * Click callback with id 2, attached to linkText on a full bind.
     */
    private final ClickListenerBase mCallback3;

    /**
     * Bits: 0x1 addEnabled changed, 0x2 canAddTags changed, 0x4 title changed, 0x8 fragment
     * replaced, 0x10 full invalidate. It starts at -1 (all bits set), but invalidateAll in the
     * constructor replaces that with 0x10.
     */
    private long mDirtyFlags = -1;

    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(2131296722, 8);
        sViewsWithIds.put(2131297507, 9);
        sViewsWithIds.put(2131296696, 10);
        sViewsWithIds.put(2131296724, 11);
        sViewsWithIds.put(2131296725, 12);
        sViewsWithIds.put(com.dalmenex.pacd.R.id.edit_profile_sheet_tag_place_holder, 13);
    }

    public ContentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root into 14 slots: tagged views land in slots 0 to 7 and id-mapped
        // views in slots 8 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ContentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots (0, 1, 2) used by updateRegistration. Each bindings
        // index must sit in the position the base constructor expects for that view.
        super(bindingComponent, root, 3
                , (Barrier) bindings[10]
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (RecyclerView) bindings[9]
                , (AppCompatTextView) bindings[13]
        );
        // Clears the binding tags used to locate these views during mapping.
        this.actionText.setTag(null);
        this.addTagButton.setTag(null);
        this.hintText.setTag(null);
        this.icon.setTag(null);
        this.linkText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        // Associates this binding with the root view so the library can find it again from the
        // view.
        setRootTag(root);

        // The ids 1 and 2 are what onClick receives to tell the two clicked views apart.
        this.mCallback2 = new OnClickCallback(this, 1);
        this.mCallback3 = new OnClickCallback(this, 2);
        // Schedules the first full bind, so every view gets its initial state and listeners.
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // addEnabled, 1 is canAddTags, 2 is title. Any other slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelState((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean and ObservableField report on
        // set. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableBoolean ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(TagSheetFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is inside every section mask in executeBindings, so a new fragment re-reads all
            // three observables and re-registers their listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        // Only schedules executeBindings; it does not run it immediately.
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
            // Assigns rather than ORs, because 0x10 is in every mask and makes any earlier partial
            // bits redundant.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and leads to another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagSheetFragment ViewModel = this.mViewModel;
        boolean viewModelFlagM;
        int linkTextColor;
        int statusTextColor;
        int hintVisibility;
        String viewModelTextM;
        boolean containerEnabled;
        int iconTint;

        // 0x1f is the union of all five input bits. When none is set, the locals take defaults and
        // none of the apply steps below run.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is addEnabled (0x1), fragment (0x8) and full (0x10). For example, if only the
            // title changed, dirtyFlags is 0x4, and 0x4 & 0x19 is 0, so this block is skipped and
            // linkText is left alone.
            long flagDirty = dirtyFlags & 0x19L;
            if (flagDirty != 0) {
                ObservableBoolean viewModelFlag;
                if (ViewModel != null) {
                    viewModelFlag = ViewModel.getAddEnabled();
                } else {
                    viewModelFlag = null;
                }
                // Re-registering slot 0 on each pass keeps the listener on the current observable.
                // Passing null drops the old listener when there is no fragment.
                updateRegistration(0, viewModelFlag);
                if (viewModelFlag != null) {
                    viewModelFlagM = viewModelFlag.get();
                } else {
                    viewModelFlagM = false;
                }
                if (flagDirty != 0) {
                    dirtyFlags |= viewModelFlagM ? 0x40L : 0x20L;
                }
                // Picks one of two colour resources depending on the flag.
                linkTextColor = getColorFromResource(this.linkText, viewModelFlagM ? 2131099851 : 2131099850);
            } else {
                linkTextColor = 0;
                viewModelFlagM = false;
            }
            // 0x1a is canAddTags (0x2), fragment (0x8) and full (0x10).
            long stateDirty = dirtyFlags & 0x1aL;
            if (stateDirty != 0) {
                ObservableBoolean viewModelState;
                if (ViewModel != null) {
                    viewModelState = ViewModel.getCanAddTags();
                } else {
                    viewModelState = null;
                }
                updateRegistration(1, viewModelState);
                boolean viewModelStateM;
                if (viewModelState != null) {
                    viewModelStateM = viewModelState.get();
                } else {
                    viewModelStateM = false;
                }
                if (stateDirty != 0) {
                    dirtyFlags |= viewModelStateM ? 0x1500L : 0xa80L;
                }
                // addTagButton is enabled only while canAddTags is false, and hintText is shown
                // only while it is true.
                containerEnabled = !viewModelStateM;
                iconTint = viewModelStateM ? getColorFromResource(this.icon, 2131099845)
                        : getColorFromResource(this.icon, 2131099846);
                statusTextColor = viewModelStateM ? getColorFromResource(this.statusText, 2131099845)
                        : getColorFromResource(this.statusText, 2131099846);
                hintVisibility = viewModelStateM ? View.VISIBLE : View.GONE;
            } else {
                hintVisibility = 0;
                statusTextColor = 0;
                containerEnabled = false;
                iconTint = 0;
            }
            // 0x1c is title (0x4), fragment (0x8) and full (0x10). A null fragment or a null title
            // field gives null text.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelText;
                if (ViewModel != null) {
                    viewModelText = ViewModel.getTitle();
                } else {
                    viewModelText = null;
                }
                updateRegistration(2, viewModelText);
                if (viewModelText != null) {
                    viewModelTextM = viewModelText.get();
                } else {
                    viewModelTextM = null;
                }
            } else {
                viewModelTextM = null;
            }
        } else {
            containerEnabled = false;
            linkTextColor = 0;
            hintVisibility = 0;
            statusTextColor = 0;
            viewModelTextM = null;
            iconTint = 0;
            viewModelFlagM = false;
        }
        // Each apply step uses the same mask as the block that computed its values, so the zero
        // defaults from skipped branches are never written to a view.
        if ((dirtyFlags & 0x1aL) != 0) {
            // setImageTintList exists only from API 21; on older versions the icon is not tinted.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(ColorBindingAdapters.toColorStateList(iconTint));
            }
            ViewBindings.setEnabledState(this.addTagButton, containerEnabled);
            this.statusText.setTextColor(statusTextColor);
            this.hintText.setVisibility(hintVisibility);
        }
        // Listeners and the hint are set only on a full invalidate. The callbacks read mViewModel
        // at click time, so setFragment does not need to reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings.setThrottledClickListener(this.actionText, this.mCallback2);
            // The hint is a string resource formatted with the number 20.
            this.hintText.setHint(this.hintText.getResources().getString(2131820935, Integer.valueOf(20)));
            ViewBindings.setThrottledClickListener(this.linkText, this.mCallback3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextBindingAdapter.setText(this.valueText, viewModelTextM);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no fragment or no observable, viewModelFlagM is false, so linkText is not
            // clickable.
            this.linkText.setClickable(viewModelFlagM);
            this.linkText.setTextColor(linkTextColor);
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // The ids match the constructor: 1 comes from actionText and 2 from linkText. Both pass
        // the clicked view to handleClick.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                TagSheetFragment ViewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                // When no fragment is set, the click is dropped.
                if (viewModelJavaLangObjectNull) {
                    ViewModel.handleClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TagSheetFragment ViewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.handleClick(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false and leaves the binding unchanged.
        if (25 == variableId) {
            setFragment((TagSheetFragment) variable);
            return true;
        }
        return false;
    }
}
