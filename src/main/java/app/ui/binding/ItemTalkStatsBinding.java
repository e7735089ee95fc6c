/*
 * Binds a stats row to a RegisteredInfoViewHolder model and to the ContactRecord held in the
 * model's ObservableField. setModel and setVariable mark bit 2, a change in the observed field
 * marks bit 1, and invalidateAll marks bit 4. executeBindings copies and clears these bits,
 * re-registers the model's field in observable slot 0, and fills four value views from the record.
 * It also wires the two toggle rows to one reused click listener and sets four fixed label
 * strings, the labels only on a full invalidation. With no id table, every view is reached through
 * its binding tag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.model.image.RegisteredInfoAdapter.RegisteredInfoViewHolder;
import app.passcode.callbacks.ClickListenerBase;
import adapters.TextBindingAdapter;
import app.util.ViewBindings;
import com.dalmenex.v2.data.model.ContactRecord;

public class ItemTalkStatsBinding extends ToggleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is collected by its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private ItemStatsClickListener mStatsClickListener;
    private final LinearLayout container;
    private final AppCompatTextView titleView;
    private final AppCompatTextView labelFirstView;
    private final AppCompatTextView subtitleView;
    private final AppCompatTextView labelSecondView;
    private final AppCompatTextView bodyView;
    private final AppCompatTextView labelThirdView;
    private final AppCompatTextView valueView;
    private final AppCompatTextView labelFourthView;
    /**
     * Bit 1 marks a changed record, bit 2 a new model, bit 4 a full invalidation; it stays -1 only
     * until the constructor's invalidateAll sets 4.
     */
    private long mDirtyFlags = -1L;

    public ItemTalkStatsBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 is the root, 1 and 6 the toggle rows, and 2 to 5 and 7 to 10 the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemTalkStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves slot 0 for the model's ObservableField; slots 1 and 6 become
        // ToggleBinding's first and second rows.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (LinearLayout) bindings[6]);
        this.first.setTag(null);
        this.second.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (AppCompatTextView) bindings[10];
        this.titleView.setTag(null);
        this.labelFirstView = (AppCompatTextView) bindings[2];
        this.labelFirstView.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.labelSecondView = (AppCompatTextView) bindings[4];
        this.labelSecondView.setTag(null);
        this.bodyView = (AppCompatTextView) bindings[5];
        this.bodyView.setTag(null);
        this.labelThirdView = (AppCompatTextView) bindings[7];
        this.labelThirdView.setTag(null);
        this.valueView = (AppCompatTextView) bindings[8];
        this.valueView.setTag(null);
        this.labelFourthView = (AppCompatTextView) bindings[9];
        this.labelFourthView.setTag(null);
        // Every mapped view has its tag cleared above before the root is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setModel(RegisteredInfoViewHolder model) {
        // The inherited model field is written before bit 2 is set; 83 is the same id that
        // setVariable accepts.
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 only ever holds the model's item data registered in executeBindings; the
                // double cast only satisfies the generic type.
                return onChangeStatsData((ObservableField<ContactRecord>) (ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStatsData(ObservableField<ContactRecord> statsData, int fieldId) {
        // fieldId 0 means the field's value was replaced; returning true with bit 1 set causes the
        // four value texts to be read again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String registeredUserDivision;
        String registeredDate;
        String fullname;
        String registeredUserFullname;
        RegisteredInfoViewHolder model;
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = this.mDirtyFlags;
            // Copying and zeroing under the lock lets changes made during the pass set fresh bits
            // for another pass.
            this.mDirtyFlags = 0L;
        }
        ItemStatsClickListener clickListener = null;
        model = this.model;
        int i2 = 0;
        ObservableField<ContactRecord> statsData = null;
        if ((7 & currentDirtyFlags) != 0) {
            // Listener and text appearance are recomputed only on bit 2 or 4 and only with a
            // non-null model; otherwise clickListener stays null and i2 stays 0.
            if ((6 & currentDirtyFlags) != 0 && model != null) {
                if (this.mStatsClickListener == null) {
                    this.mStatsClickListener = new ItemStatsClickListener();
                }
                clickListener = this.mStatsClickListener.withModel(model);
                // getLabelRes supplies the text appearance applied to valueView below.
                i2 = model.getLabelRes();
            }
            if (model != null) {
                statsData = model.getItemData();
            }
            // Registering on every pass moves the observation to the current model's field, or
            // drops it when the model is null.
            updateRegistration(0, statsData);
            // Each getter falls back to null when the model, its field or the record is missing,
            // so the texts below are cleared.
            ContactRecord data = statsData != null ? statsData.get() : null;
            registeredUserFullname = data != null ? data.getRegisteredUserFullname() : null;
            registeredDate = data != null ? data.getRegisteredDate() : null;
            fullname = data != null ? data.getFullname() : null;
            registeredUserDivision = data != null ? data.getRegisteredUserDivision() : null;
        } else {
            registeredDate = null;
            fullname = null;
            registeredUserDivision = null;
            registeredUserFullname = null;
        }
        // Runs on bit 2 or 4 but not on a record change alone; with a null model both rows get a
        // null listener.
        if ((6 & currentDirtyFlags) != 0) {
            ViewBindings.setClickListener(this.first, clickListener);
            ViewBindings.setClickListener(this.second, clickListener);
            // The single-argument setTextAppearance(int) exists only from API 23, hence the SDK
            // check; with a null model it receives 0.
            if (getBuildSdkInt() >= 23) {
                this.valueView.setTextAppearance(i2);
            }
        }
        if ((7 & currentDirtyFlags) != 0) {
            // Mapping is not by position: division goes to titleView, date to subtitleView, full
            // name to bodyView and the registered user's full name to valueView.
            TextBindingAdapter.setText(this.titleView, registeredUserDivision);
            TextBindingAdapter.setText(this.subtitleView, registeredDate);
            TextBindingAdapter.setText(this.bodyView, fullname);
            TextBindingAdapter.setText(this.valueView, registeredUserFullname);
        }
        if ((currentDirtyFlags & 4) != 0) {
            // Labels depend only on resources, so they are set only when bit 4 marks a full
            // invalidation.
            TextBindingAdapter.setText(this.labelFirstView, this.labelFirstView.getResources().getString(2131821057));
            TextBindingAdapter.setText(this.labelSecondView, this.labelSecondView.getResources().getString(2131821058));
            TextBindingAdapter.setText(this.labelThirdView, this.labelThirdView.getResources().getString(2131821059));
            TextBindingAdapter.setText(this.labelFourthView, this.labelFourthView.getResources().getString(2131821060));
        }
    }

    /**
     * One reused adapter: each bind re-points it at the current model, and every click is
     * forwarded with its view to the holder's onClick.
     */
    public static class ItemStatsClickListener extends ClickListenerBase {
        private RegisteredInfoViewHolder viewHolder;

        public ItemStatsClickListener withModel(RegisteredInfoViewHolder viewHolder) {
            this.viewHolder = viewHolder;
            // A null holder yields null so no listener is installed; otherwise this same instance
            // is returned.
            return this.viewHolder == null ? null : this;
        }

        @Override
        public void onViewClick(View arg1) {
            this.viewHolder.onClick(arg1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 83 is handled, with the value cast to RegisteredInfoViewHolder; every other id
        // returns false.
        if (83 == variableId) {
            setModel((RegisteredInfoViewHolder) variable);
            return true;
        }
        return false;
    }
}
