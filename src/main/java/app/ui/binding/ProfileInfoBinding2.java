/*
 * Fills a profile row from plain values held by the base class: title, subtitle, value, enabled
 * and a click listener. Nothing is observed, so there are no registrations, and changes reach the
 * views only through dirty bits and executeBindings. The masks tested there imply these bits: 0x1
 * title, 0x2 enabled, 0x4 listener, 0x8 value, 0x10 subtitle and 0x20 full refresh. The title sets
 * both the title text and the visibility of the whole root layout, and enabled shows or hides the
 * icon.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileInfoBinding2 extends ProfileInfoBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The guideline is the only view located by id, placed in slot 5.
    sViewsWithIds.put(com.dalmenex.v2.R.id.guideline, 5);
  }
  // views
  private final ConstraintLayout mRootView;

  public ProfileInfoBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ProfileInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, which is why onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (View) bindings[5]
        );
    // Clears the tags that mapBindings used to find these views.
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.valueView.setTag(null);
    this.mRootView = (ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    this.iconView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask below, and it alone also triggers the fixed text colours.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean titleIsEmpty = false;
    java.lang.String titleTrim = null;
    java.lang.String title = this.title;
    boolean enabled = this.enabled;
    ClickListenerBase clickListener = this.clickListener;
    java.lang.String value = this.value;
    java.lang.String subtitle = this.subtitle;
    int titleVisibility = 0;
    int iconVisibility = 0;

        // The title is trimmed only for the emptiness test; the untrimmed title is what gets
        // displayed. For example, "  " trims to "" and hides the row, and a null title hides it
        // too.
        if ((dirtyFlags & 0x21L) != 0) {

                // read (title) != null ? (title).trim() : null
                titleTrim = ((title) != null) ? title.trim() : null;


                // read TextUtils.isEmpty((title) != null ? (title).trim() : null)
                titleIsEmpty = TextUtils.isEmpty(titleTrim);
            if((dirtyFlags & 0x21L) != 0) {
                if(titleIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty((title) != null ? (title).trim() : null) ? View.GONE : View.VISIBLE
                titleVisibility = titleIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            if((dirtyFlags & 0x22L) != 0) {
                // enabled false hides the icon with GONE, and true shows it.
                if(!(enabled)) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read !(enabled) ? View.GONE : View.VISIBLE
                iconVisibility = !(enabled) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            // Sets visibility on the root layout itself, so a blank title removes the whole row,
            // not only the title view.
            this.mRootView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Colours come from fixed resources and are applied only on a full refresh.
            this.titleView.setTextColor(getColorFromResource(this.titleView, 2131099738));
            this.subtitleView.setTextColor(getColorFromResource(this.subtitleView, 2131099768));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, value);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The listener is set on the icon only, and a null listener is passed through as is.
            ViewBindings.setClickListener(this.iconView, clickListener);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
