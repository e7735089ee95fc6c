/*
 * Binds an upload list screen to a ListActivity, which is set under variable id 83. Five
 * observables from the activity feed a delete icon's visibility and a layout's enabled state, a
 * string label, a status count text, a background color and a folder label. One click handler
 * routes five views to the activity's onClickView. An included empty_view layout is held as
 * contentView; this binding invalidates it, counts its pending work and executes it at the end of
 * each pass, so both stay in step. Each activity observable owns one dirty bit, and each update
 * block is guarded by a mask of its own bit, the activity bit 0x40 and the full-rebind bit 0x80.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

import com.dalmenex.v2.screen.upload_name_card.ListActivity;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class UploadNameCardListBinding extends ListActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Reused across passes; withActivity only swaps the target activity.
     */
    private UploadClickHandler mActivityOnClickViewAndroidViewView;
    // One bit per observed field or variable whose binding is still pending
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 10 receives the included layout inside the root at slot 0, inflated from the given
        // layout resource.
        sIncludes.setIncludes(0, new String[]{"empty_view"}, new int[]{10}, new int[]{2131492958});
        sViewsWithIds = new SparseIntArray();
        // Ids for views without binding expressions, mapped to slots 11 to 16.
        sViewsWithIds.put(2131297838, 11);
        sViewsWithIds.put(2131297822, 12);
        sViewsWithIds.put(2131297585, 13);
        sViewsWithIds.put(2131297583, 14);
        sViewsWithIds.put(2131297484, 15);
        sViewsWithIds.put(2131297150, 16);
    }

    public UploadNameCardListBinding(DataBindingComponent bindingComponent, View root) {
        // The 17 slots hold the root, bound views and the include at 0 to 10, and id-only views at
        // 11 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private UploadNameCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (AppCompatTextView) bindings[9]
                , (LinearLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (ItemHeaderBinding) bindings[10]
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[16]
                , (AppCompatTextView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (AppCompatTextView) bindings[15]
                , (AppCompatImageView) bindings[14]
                , (ConstraintLayout) bindings[3]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (AppCompatTextView) bindings[12]
                , (Toolbar) bindings[11]);

        this.titleText.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.contentView);
        this.iconView.setTag(null);
        this.countText.setTag(null);
        this.deleteIcon.setTag(null);
        this.footerLayout.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.bottomLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is in every mask tested below, so a full pass touches every view.
            mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated along with its parent, so its views are rebuilt too.
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts.
        return contentView.hasPendingBindings();
    }

    @Override
    public void setActivity(ListActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies id 83, the same id that setVariable accepts.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings. Slot 1 is for the
        // included binding; its bit 0x2 appears in no mask below, so it only marks work as
        // pending.
        switch (localFieldId) {
            case 0:
                return onChangeActivityListLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeEmptyView((ItemHeaderBinding) object, fieldId);
            case 2:
                return onChangeActivitySelectedValue((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeActivityEmptyMessage((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeActivityHasSelection((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeActivityHeaderTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityListLoading(ObservableBoolean ActivityListLoading, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change an observable reports when it is set.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmptyView(ItemHeaderBinding EmptyView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeActivitySelectedValue(ObservableBoolean ActivitySelectedValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeActivityEmptyMessage(ObservableField<String> ActivityEmptyMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeActivityHasSelection(ObservableBoolean ActivityHasSelection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeActivityHeaderTitle(ObservableField<String> ActivityHeaderTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change during the pass sets new bits
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ActivityEmptyMessageGet = null;
        String ActivityHeaderTitleGet = null;
        String selectAllLabel = null;
        int loadingIconVisibility = 0;
        int submitButtonColor = 0;
        boolean ActivityListLoadingMGetFlag = false;
        UploadClickHandler Boundui = null;
        ListActivity Activity = this.mActivity;

        // 0xfd covers every bit except 0x2. Example: setting getHasItems to false gives flags
        // 0x10; 0x10 & 0xd0 is nonzero, so the color is recomputed and applied, while the 0xc1,
        // 0xc4, 0xc8, 0xc0 and 0xe0 blocks are skipped.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean ActivityListLoading = null;
                if (Activity != null) {
                    // The observable from isNotForcedOperator takes slot 0 and drives both the
                    // delete icon's visibility and the bottom layout's enabled state.
                    ActivityListLoading = Activity.isNotForcedOperator();
                }
                updateRegistration(0, ActivityListLoading);

                if (ActivityListLoading != null) {
                    ActivityListLoadingMGetFlag = ActivityListLoading.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (ActivityListLoadingMGetFlag) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Example: true gives View.VISIBLE; false or a missing observable gives View.GONE.
                loadingIconVisibility = ActivityListLoadingMGetFlag ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean ActivitySelectedValue = null;
                if (Activity != null) {
                    ActivitySelectedValue = Activity.getCertifiedState();
                }
                updateRegistration(2, ActivitySelectedValue);

                boolean ActivitySelectedValueMGetFlag = false;
                if (ActivitySelectedValue != null) {
                    ActivitySelectedValueMGetFlag = ActivitySelectedValue.get();
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (ActivitySelectedValueMGetFlag) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // True picks the first string resource; false or a null observable picks the
                // second.
                selectAllLabel = valueText.getResources().getString(ActivitySelectedValueMGetFlag ? 2131821849 : 2131821850);
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> ActivityEmptyMessage = null;
                if (Activity != null) {
                    // Status text for countText; a null observable leaves the text null.
                    ActivityEmptyMessage = Activity.getStatusText();
                }
                updateRegistration(3, ActivityEmptyMessage);
                if (ActivityEmptyMessage != null) {
                    ActivityEmptyMessageGet = ActivityEmptyMessage.get();
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean ActivityHasSelection = null;
                if (Activity != null) {
                    ActivityHasSelection = Activity.getHasItems();
                }
                updateRegistration(4, ActivityHasSelection);

                boolean ActivityHasSelectionMGetFlag = false;
                if (ActivityHasSelection != null) {
                    ActivityHasSelectionMGetFlag = ActivityHasSelection.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (ActivityHasSelectionMGetFlag) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // True picks the first color resource for titleText's background, false the
                // second.
                submitButtonColor = getColorFromResource(titleText, ActivityHasSelectionMGetFlag ? 2131099746 : 2131099865);
            }

            // Runs when the activity is replaced or all views are rebuilt; with no activity,
            // Boundui stays null and the five views receive null.
            if ((dirtyFlags & 0xc0L) != 0 && Activity != null) {
                Boundui = this.mActivityOnClickViewAndroidViewView;
                if (Boundui == null) {
                    Boundui = new UploadClickHandler();
                    this.mActivityOnClickViewAndroidViewView = Boundui;
                }
                Boundui = Boundui.withActivity(Activity);
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> ActivityHeaderTitle = null;
                if (Activity != null) {
                    // Selected folder text for labelText, registered in slot 5.
                    ActivityHeaderTitle = Activity.getSelectedFolder();
                }
                updateRegistration(5, ActivityHeaderTitle);
                if (ActivityHeaderTitle != null) {
                    ActivityHeaderTitleGet = ActivityHeaderTitle.get();
                }
            }
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(submitButtonColor));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindings.setClickListener(this.titleText, Boundui);
            ViewBindings.setClickListener(this.subtitleText, Boundui);
            ViewBindings.setClickListener(this.iconView, Boundui);
            ViewBindings.setClickListener(this.footerLayout, Boundui);
            ViewBindings.setClickListener(this.bottomLayout, Boundui);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.countText, ActivityEmptyMessageGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.deleteIcon.setVisibility(loadingIconVisibility);
            // The bottom layout's enabled state follows the same flag as the icon's visibility.
            ViewBindings.setEnabledState(this.bottomLayout, ActivityListLoadingMGetFlag);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, selectAllLabel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, ActivityHeaderTitleGet);
        }
        // Runs the included binding's own pending pass after this binding's views are set.
        executeBindingsOn(this.contentView);
    }

    public static class UploadClickHandler extends ClickListenerBase
    {
        private ListActivity listActivity;
        @Override
        public void onClick(View view)
        {
            // Passes the clicked view along, so one handler serves all five views.
            listActivity.onClickView(view);
        }

        public UploadClickHandler withActivity(ListActivity activity)
        {
            listActivity = activity;
            // Returns null for a null activity, so no listener with nothing to call is bound.
            return (activity == null) ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other variable ids are reported as not handled.
        if (83 == variableId) {
            setActivity((ListActivity) variable);
            return true;
        }
        return false;
    }
}
