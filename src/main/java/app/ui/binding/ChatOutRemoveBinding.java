/*
 * Binds one row built around an ItemChatOutComingRemove view from a ListRowHolder. The holder's
 * footerText observable drives footerView, and its subtitle observable is passed to the custom
 * view as its time. dirtyFlags records which observable or the item changed. executeBindings takes
 * and clears those bits under the lock and refreshes only the affected view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.dalmenex.v2.widget.talk.ItemChatOutComingRemove;
import app.model.message.ListRowHolder;

public class ChatOutRemoveBinding extends ChatOutRemoveBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    private final LinearLayout container;
    /**
     * Bits are 0x1 footer text (slot 0), 0x2 subtitle (slot 1), 0x4 item and 0x8 full
     * invalidation, all guarded by the lock on this.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        // space2 has an id but no binding tag, so mapBindings finds it by id and stores it at
        // index 3. It is then passed up as the third view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalmenex.v2.R.id.space2, 3);
    }

    public ChatOutRemoveBinding(DataBindingComponent bindingComponent,
             View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChatOutRemoveBinding(DataBindingComponent bindingComponent, 
             View root, 
             Object[] bindings) {
        // There are two observable slots. bindings[0], the root LinearLayout, stays private here
        // as container.
        super(bindingComponent, root, 2
            , (ItemChatOutComingRemove) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.dirtyFlags = -1L;
        this.removeItem.setTag(null);
        this.footerView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies inside both 0xd and 0xe, so a full invalidation refreshes the footer and
            // the time together.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds footerText and slot 1 holds the subtitle, as registered in
                // executeBindings.
                return onMessageChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onTimeChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onMessageChanged(ObservableField<String> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChanged(ObservableField<String> Time, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ListRowHolder Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners, then schedules a pass that re-reads both observables from the new
        // item.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListRowHolder item = this.item;
        // Stays null when the subtitle is not re-read. In that case it goes unused, because
        // setTime runs only under the same 0xe mask.
        String timeGet = null;
        String footerTextGet;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means footer text, item or full invalidation. For example, an item swap sets
            // 0x4, which passes both 0xd and 0xe, so both views refresh. A footer-only change
            // (0x1) skips the time branch.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> footerText;
                if (item != null) {
                    // read item.footerText
                    footerText = item.footerText;
                } else {
                    footerText = null;
                }
                updateRegistration(0, footerText);
                if (footerText != null) {
                    footerTextGet = footerText.get();
                } else {
                    footerTextGet = null;
                }
            } else {
                footerTextGet = null;
            }
            // The time shown comes from the holder's subtitle field, which is registered in slot
            // 1.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> time;
                if (item != null) {
                    // read item.time
                    time = item.subtitle;
                } else {
                    time = null;
                }
                updateRegistration(1, time);
                if (time != null) {
                    timeGet = time.get();
                }
            }
        } else {
            footerTextGet = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The time string goes to the custom view's own setter rather than to a text adapter.
            this.removeItem.setTime(timeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setText(this.footerView, footerTextGet);
        }
    }
}
