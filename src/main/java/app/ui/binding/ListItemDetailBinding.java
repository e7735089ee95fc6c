/*
 * Binds an ItemPresenter to a list item. The presenter's isHidden observable drives the visibility
 * of a text view, and a throttled click on the icon calls onItemClicked. setItem (or setVariable
 * with id 94) records the presenter and requests a rebind. executeBindings registers slot 0 on
 * isHidden, so later changes arrive through onFieldChange as dirty bit 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.OnClickCallback;
import item.ItemPresenter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class ListItemDetailBinding extends ListItemBinding3 implements OnClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 5, which become the divider, title and list.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ClickListenerBase mCallback5;

    /**
     * Bits: 0x1 hidden flag changed, 0x2 item replaced, 0x4 full invalidate. invalidateAll in the
     * constructor sets it to 0x4.
     */
    private long mDirtyFlags = -1;

    private final ConstraintLayout mboundView0;

    /**
     * The text view in slot 2 whose visibility follows the inverted hidden flag.
     */
    private final AppCompatTextView mboundView1;

    static {
        sViewsWithIds.put(2131297624, 3);
        sViewsWithIds.put(2131297640, 4);
        sViewsWithIds.put(2131297602, 5);
    }

    public ListItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: 0 is the root, 1 is the icon, 2 is the text view, and 3 to 5 are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[5]
                , (ImageView) bindings[1]
                , (View) bindings[3]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);

        // Callback id 1 is the only one this binding creates.
        this.mCallback5 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItemFlag((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemFlag(ObservableBoolean ItemHiddenFlag, int fieldId) {
        // fieldId 0 is the whole-value change ObservableBoolean reports on set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ItemPresenter Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHiddenFlagM = false;
        ObservableBoolean itemHiddenFlag = null;
        ItemPresenter Item = this.mItem;

        // 0x7 covers all three bits, so any dirty reason re-reads the hidden flag.
        if ((dirtyFlags & 0x7L) != 0) {
            if (Item != null) {
                itemHiddenFlag = Item.isHidden();
            }
            // Passing null unregisters slot 0 when there is no item.
            updateRegistration(0, itemHiddenFlag);

            if (itemHiddenFlag != null) {
                itemHiddenFlagM = itemHiddenFlag.get();
            }
            // Inverts the flag: hidden true gives false. With no item or no observable, false
            // becomes true. setVisibilityFlag always receives the inverse of isHidden.
            itemHiddenFlagM ^= true;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setVisibilityFlag(this.mboundView1, itemHiddenFlagM);
        }
        // The content description and click listener are set only on a full invalidate. The
        // listener reads mItem at click time, so a new item does not need a new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(null);
            }
            ViewBindings.setThrottledClickListener(this.icon, this.mCallback5);
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // localize variables for thread safety
        ItemPresenter Item = this.mItem;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (Item) != (null);
        if (itemJavaLangObjectNull) {
            Item.onItemClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false.
        if (94 == variableId) {
            setItem((ItemPresenter) variable);
            return true;
        }
        return false;
    }
}
