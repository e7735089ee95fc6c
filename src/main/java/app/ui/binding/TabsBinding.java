/*
 * Wires clicks in a tabs header to a TabViewModel: the search view calls onSearchClick and the
 * title view calls onTabClick. No observables are registered, so the only binding work is
 * attaching two click callbacks on a full rebind. The view model itself is read each time a click
 * arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import app.search.TabViewModel;
import callback.ClickCallback;
import app.util.ViewBindings;

public class TabsBinding extends TabSearchBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @NonNull
  private static final SparseIntArray sViews = new SparseIntArray();

  static {
    // mapBindings stores the views for these keys at slots 3 to 5 of the six-slot bindings array;
    // slots 0 to 2 are the tagged views.
    sViews.put(2131297844, 3);
    sViews.put(2131297709, 4);
    sViews.put(2131297954, 5);
  }

  @NonNull
  private final ClickListenerBase searchTextObservable;
  @NonNull
  private final ClickListenerBase tabObservable;
  /**
   * Bit 0x1 means the view model was replaced and 0x2 means a full rebind.
   */
  private long dirtyFlags = -1;

  public TabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViews));
  }

  private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.dalmenex.v2.widget.CustomEditTextSearch) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.dalmenex.v2.widget.ViewPagerCustomDuration) bindings[5]
    );
    this.container.setTag(null);
    this.searchView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // The ids 1 and 2 are the sourceId values onClick dispatches on: 1 for the search view and 2
    // for the title view.
    searchTextObservable = new ClickCallback(this, 1);
    tabObservable = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable TabViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Sets only bit 0x1, which executeBindings never tests; the listeners already read the view
      // model at click time, so no view has to change.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Listeners are attached only on a full rebind, at least once from the constructor.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindings.setClickListener(this.searchView, searchTextObservable);
      ViewBindings.setClickListener(this.titleView, tabObservable);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg0) {
    // Each branch reads the current view model, and a click while none is set does nothing.
    switch (sourceId) {
      case 1: {
        TabViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onSearchClick();
        }
        break;
      }
      case 2: {
        TabViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onTabClick();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false.
    if (94 == variableId) {
      setViewModel((TabViewModel) variable);
      return true;
    }
    return false;
  }
}
