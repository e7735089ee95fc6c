/*
 * Binds a list screen to a ContactViewModel by wiring its onContactClick method to two views, the
 * header layout and the action text. setViewModel sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes a snapshot of the bits, clears them and rebinds one shared ClickHandler
 * when either bit is set. No observable fields are tracked, so only a new view model or a full
 * rebind changes what is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.contact.ContactViewModel;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class ListScreenBinding2 extends ListScreenBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The views found by id go into slots 3 and 4 of the five-slot bindings array.
    sViewsWithIds.put(2131297838, 3);
    sViewsWithIds.put(2131297505, 4);
  }

  public ListScreenBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable local fields, matching onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[4]
        , (Toolbar) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
    this.headerLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionText.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  /**
   * Created on the first bind with a non-null view model and reused afterwards; both clickable
   * views share this one instance.
   */
  private ClickHandler clickHandler;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public void setViewModel(ContactViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Passes 83 as the changed property id to any listeners of this binding, then schedules the
    // rebind that attaches the handler.
    notifyPropertyChanged(83);
    super.requestRebind();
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
    ContactViewModel viewModel = this.mViewModel;
    ClickHandler androidxDatabindingViewDataBindingCastToInterfaceViewClick = null;
    // 0x3 covers a new view model and a full rebind; with a null view model the handler local
    // stays null, and null is what both views receive.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
            // read viewModel::onContactClick
            androidxDatabindingViewDataBindingCastToInterfaceViewClick = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).bind(viewModel));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Both views get the same handler, so a tap on either calls onContactClick with the view
        // that was tapped.
        ViewBindings.setClickListener(this.headerLayout, androidxDatabindingViewDataBindingCastToInterfaceViewClick);
        ViewBindings.setClickListener(this.actionText, androidxDatabindingViewDataBindingCastToInterfaceViewClick);
    }
  }
  // Listener Stub Implementations
  public static class ClickHandler extends ClickListenerBase {
    private ContactViewModel value;
    @Override
    public void onClick(View arg0) {
      // bind returns null for a null value, and executeBindings only binds a non-null view model,
      // so an attached handler always has one.
      this.value.onContactClick(arg0);
    }
    public ClickHandler bind(ContactViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): full rebind
    flag mapping end*/
}
