/*
 * Binds a list row with a title, a subtitle, an icon and a divider to values held in fields of
 * StringFieldBinding. setFirstValue and setSecondValue, or setVariable with ids 24 and 92, store a
 * string, set a dirty bit and request a rebind. executeBindings then updates only the views whose
 * bits are set, and invalidateAll forces every view to update. setFirstValue writes mSecondValue,
 * which feeds the subtitle and the row's visibility; setSecondValue writes mFirstValue, which
 * feeds the title.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.util.ViewBindings;

public class ListItemTextBinding extends StringFieldBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEW_IDS = null;
  /**
   * Bit 0x8 marks the title string, 0x10 the subtitle string and 0x20 a full invalidation; every
   * update block in executeBindings also tests 0x20.
   */
  private long dirtyFlags;

  private final LinearLayout rootLayout;

  private final View dividerView;
  private final AppCompatImageView iconView;
  private final AppCompatTextView subtitleView;
  private final AppCompatTextView titleView;

  public ListItemTextBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
  }

  private ListItemTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0);
    // Starts with every bit set, then invalidateAll below narrows it to the full-invalidation bit.
    dirtyFlags = -1;
    LinearLayout linearLayout = (LinearLayout) bindings[0];
    rootLayout = linearLayout;
    // Clearing each tag removes the binding marker mapBindings used to find the view.
    linearLayout.setTag(null);
    titleView = (AppCompatTextView) bindings[1];
    titleView.setTag(null);
    iconView = (AppCompatImageView) bindings[2];
    iconView.setTag(null);
    subtitleView = (AppCompatTextView) bindings[3];
    subtitleView.setTag(null);
    dividerView = (View) bindings[4];
    dividerView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void setFirstValue(String firstValue) {
    this.mSecondValue = firstValue;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setSecondValue(String secondValue) {
    this.mFirstValue = secondValue;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(92);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter running during binding sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean flagOne = this.mFlagOne;
    int countValue = this.mCount;

    boolean flagTwo = this.mFlagTwo;
    String firstValue = this.mFirstValue;

    String secondValue = this.mSecondValue;

    boolean countZero = false;
    boolean trimEmpty = false;
    int dividerOneVisibility = 0;
    int typeRelatedValue = 0;
    int textColor = 0;
    int textViewTypeRelatedIconViewAndroidVisibility = 0;

    // Each block runs when its own bit or 0x20 is set. For example, after invalidateAll (0x20)
    // every block runs, while after setFirstValue alone (0x10) only the 0x30 blocks run.
    if ((dirtyFlags & 0x21L) != 0) {
        if ((dirtyFlags & 0x21L) != 0) {
          if(flagOne) {
              dirtyFlags |= 0x800L;
          } else {
              dirtyFlags |= 0x400L;
          } }

      dividerOneVisibility = flagOne ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x22L) != 0) {
        if (countValue == 0) {

          countZero = true;
        } else {

          countZero = false;
        }
        if ((dirtyFlags & 0x22L) != 0) {
          if(countZero) {
              dirtyFlags |= 0x80L;
          } else {
              dirtyFlags |= 0x40L;
          } }

      // A zero mCount hides the icon; the count is still handed to loadResourceImage.
      textViewTypeRelatedIconViewAndroidVisibility = countZero ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x24L) != 0) {
        if ((dirtyFlags & 0x24L) != 0) {
          if(flagTwo) {
              dirtyFlags |= 0x2000L;
          } else {
              dirtyFlags |= 0x1000L;
          } }

      // Picks one of two colour resources by mFlagTwo and resolves it against the subtitle view.
      typeRelatedValue = ViewDataBinding.getColorFromResource(subtitleView,
          flagTwo ? 2131099680 : 2131099862);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Null and whitespace-only strings both count as empty: for "  ", trim gives "", so the
        // whole row below becomes GONE.
        trimEmpty = TextUtils.isEmpty(secondValue != null ?  secondValue.trim() : null);
        if ((dirtyFlags & 0x30L) != 0) {
          if(trimEmpty) {
              dirtyFlags |= 0x100L;
          } else {
              dirtyFlags |= 0x200L;
          } }

    }

    int textViewTypeRelatedIconViewAndroidVisibility1 = 0;
    if ((dirtyFlags & 0x30L) != 0) {
      textViewTypeRelatedIconViewAndroidVisibility1 = trimEmpty ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x30L) != 0) {

      rootLayout.setVisibility(textViewTypeRelatedIconViewAndroidVisibility1);
      TextBindingAdapter.setText(this.subtitleView, secondValue);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      TextBindingAdapter.setText(this.titleView, firstValue);
    }
    if ((dirtyFlags & 0x22L) != 0) {

      this.iconView.setVisibility(textViewTypeRelatedIconViewAndroidVisibility);

      ViewBindings.loadResourceImage(this.iconView, countValue);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.subtitleView.setTextColor(typeRelatedValue);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      this.dividerView.setVisibility(dividerOneVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * Constructed with zero local fields, so no observable is registered and no change is handled
   * here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any other id so the caller knows the variable does not belong to this
    // layout.
    if (24 == variableId) {
      setFirstValue((String) variable);
      return true;
    }
    if (92 == variableId) {
      setSecondValue((String) variable);
      return true;
    }
    return false;
  }
}
