/*
 * Binds an editable profile row: a title and a data text taken from two observable string fields
 * of an ItemEditMyProfileView, plus a click on the whole row that is forwarded to that view model.
 * setItemView and the two observables' callbacks each set their own bit in mDirtyFlags and request
 * a rebind. executeBindings takes and clears the bits, then recomputes only the parts whose masks
 * those bits hit. The title and data fields use observable slots 0 and 1, and the row's click
 * listener is attached only on a full invalidation.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import callback.ClickCallback;
import com.dalmenex.v2.widget.ItemEditMyProfileView;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class ProfileColumnBinding extends ItemEditMyProfileBinding implements ClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 3 and 4 of the views array, the image view and the barrier passed
        // to the superclass; executeBindings never writes them.
        sViewsWithIds.put(2131296678, 3);
        sViewsWithIds.put(2131296677, 4);
    }

    @Nullable
    private final ClickListenerBase actionListener;
    /**
     * Bit 0x1 means the title observable changed, 0x2 the data observable changed, 0x4 a new
     * itemView, and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ProfileColumnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProfileColumnBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 2 is the number of observable slots, one for the title and one for the data field;
        // each cast matches the array slot mapBindings filled.
        super(bindingComponent, root, 2,
                (AppCompatTextView) views[2],
                (Barrier) views[4],
                (AppCompatImageView) views[3],
                (ConstraintLayout) views[0],
                (AppCompatTextView) views[1]);
        this.dataText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created once with id 1, which comes back to onClick; onClick forwards row clicks to
        // whatever itemView is current at that moment.
        this.actionListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Each mask in executeBindings (0xd, 0xe, 0x8) contains 0x8, so this alone redoes
            // everything, including attaching the row's click listener.
            mDirtyFlags = 8;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> ViewDataBindingBase, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports; other ids return
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> ViewDataBindingBase, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemView(@Nullable ItemEditMyProfileView Object) {
        this.itemView = Object;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        // Observers are told of the new item first; view updates wait for executeBindings.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> ItemEditMyProfileViewColumnTitle = null;
        String ItemEditMyProfileViewColumnDataValue = null;
        ItemEditMyProfileView itemView = this.itemView;
        ObservableField<String> ItemEditMyProfileViewColumnData = null;
        String ItemEditMyProfileViewColumnTitleValue = null;
        boolean ItemEditMyProfileViewColumnDataValue0Length0 = false;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means the title, itemView or invalidation bit. For example, if only the data
            // field fires, the flags are 0x2, so this block is skipped and the title view is not
            // touched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (itemView != null) {
                    // read itemView.columnTitle
                    ItemEditMyProfileViewColumnTitle = itemView.getColumnTitle();
                }
                // Re-registering slot 0 moves the listener to the current title field, or removes
                // it when itemView or its title is null.
                updateRegistration(0, ItemEditMyProfileViewColumnTitle);


                if (ItemEditMyProfileViewColumnTitle != null) {
                    // read itemView.columnTitle.get()
                    ItemEditMyProfileViewColumnTitleValue = ItemEditMyProfileViewColumnTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (itemView != null) {
                    // read itemView.columnData
                    ItemEditMyProfileViewColumnData = itemView.getColumnData();
                }
                updateRegistration(1, ItemEditMyProfileViewColumnData);


                if (ItemEditMyProfileViewColumnData != null) {
                    // read itemView.columnData.get()
                    ItemEditMyProfileViewColumnDataValue = ItemEditMyProfileViewColumnData.get();
                }
                // read !(android.text.TextUtils.isEmpty(itemView.columnData.get()))
                ItemEditMyProfileViewColumnDataValue0Length0 = !(TextUtils.isEmpty(ItemEditMyProfileViewColumnDataValue));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.setText(this.dataText, ItemEditMyProfileViewColumnDataValue);
            // A null data value counts as empty, so an item without data passes false as the flag.
            ViewBindings.setVisibilityFlag(this.dataText, ItemEditMyProfileViewColumnDataValue0Length0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation runs this; the listener reads this.itemView at click time,
            // so swapping items needs no new listener.
            ViewBindings.setClickListener(this.rootLayout, actionListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setText(this.titleText, ItemEditMyProfileViewColumnTitleValue);
        }
    }

    @Override
    public final void onClick(int KEY_ID, View v) {
        ItemEditMyProfileView vm = this.itemView;
        // A click that comes before any itemView is set, or after it is cleared, does nothing.
        if (vm != null) {
            vm.onViewClicked(v);
        }
    }
}
