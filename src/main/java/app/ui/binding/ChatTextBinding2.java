/*
 * Shows an outgoing chat item's text in a text view and hides that view when the text is empty.
 * setItem and changes to the item's observable text only set bits in mDirtyFlags: 0x2 for a new
 * item, 0x1 for a text change and 0x4 for a full refresh. All three bits fall inside the single
 * 0x7 mask, so any of them makes executeBindings re-read the text and apply both the text and the
 * visibility.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemChatOutComingText;
import com.dalmenex.v2.widget.textview.CustomTextViewLink;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatTextBinding2 extends ChatTextBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the chat text view is located by id, into slot 2. Slot 1 is the tagged content view and
    // slot 0 is the root.
    sViewsWithIds.put(com.dalmenex.v2.R.id.chat_text, 2);
  }
  // views
  private final ConstraintLayout mRootView;

  public ChatTextBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ChatTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for item.text.
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[1]
        , (CustomTextViewLink) bindings[2]
        );
    // Clears the tag that mapBindings used to find this view.
    this.contentText.setTag(null);
    this.mRootView = (ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit inside the 0x7 mask, so the first pass binds the text.
        mDirtyFlags = 0x4L;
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
  public void setItem(ItemChatOutComingText item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is item.text. fieldId 0 is the whole-value change ObservableField reports on set;
    // other ids return false and schedule nothing.
    switch (localFieldId) {
      case 0 :
        return onItemTextChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onItemTextChanged(ObservableField<String> itemText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so a text change during binding schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int contentTextVisibility = 0;
    java.lang.String itemTextValue = null;
    boolean itemTextIsEmpty = false;
    ObservableField<java.lang.String> itemText = null;
    ItemChatOutComingText item = this.item;

    if ((dirtyFlags & 0x7L) != 0) {

                // read item.text
                itemText = (item != null) ? item.text : null;
                // Moves the registration to the current item's text field, or drops it when the
                // item or its field is null.
                updateRegistration(0, itemText);


                // read item.text.get()
                itemTextValue = ((itemText) != null) ? itemText.get() : null;


                // isEmpty is true for both null and "", so a missing item, a null text or an empty
                // string all hide the view. For example, "" gives GONE and "hi" gives VISIBLE.
                itemTextIsEmpty = TextUtils.isEmpty(itemTextValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(itemTextIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // hide the text view when there is no text
                contentTextVisibility = itemTextIsEmpty ? View.GONE : View.VISIBLE;
    }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, itemTextValue);
            // GONE takes the view out of layout, so an empty message leaves no blank space.
            this.contentText.setVisibility(contentTextVisibility);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
