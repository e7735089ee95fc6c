/*
 * Binds a refresh list screen to a ContactListPresenter, so that a progress bar shows while the
 * presenter's getPagingListener observable is true and hides otherwise. setViewModel and the
 * observable callback only set dirty bits and request a rebind. executeBindings then takes the
 * bits, re-registers the observable and sets the progress bar's visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.contactlist.ContactListPresenter;

public class ProgressListBinding2 extends RefreshListBinding4 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @NonNull
  private static final SparseIntArray sViews = new SparseIntArray();

  static {
    // mapBindings stores the views for these keys at slots 2 and 3 of the four-slot bindings
    // array; slots 0 and 1 hold the tagged root and progress bar.
    sViews.put(2131297508, 2);
    sViews.put(2131296895, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final ProgressBar progressBar;
  /**
   * Bit 0x1 means the loading observable changed, 0x2 means the view model was replaced and 0x4
   * means a full rebind.
   */
  private long dirtyFlags = -1;

  public ProgressListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViews));
  }

  private ProgressListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the getPagingListener observable.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
    );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (83 == variableId) {
      setViewModel((ContactListPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ContactListPresenter viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    // Same id that setVariable handles, so observers of this binding see the view model change.
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeLoadingObservable((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLoadingObservable(ObservableBoolean LoadingObservable,
                                            int fieldId) {
    // Field id 0 is what an ObservableBoolean reports when it is set; any other id leaves the
    // flags untouched and returns false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelLoading = false;
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    ObservableBoolean viewModelLoadingObservable = null;
    ContactListPresenter viewModel = this.viewModel;

    // Mask 0x7 covers every dirty bit, so any change re-reads the observable and reapplies the
    // visibility.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        viewModelLoadingObservable = viewModel.getPagingListener();
      }
      // Passing null, as happens with no presenter, drops the watch on the previous presenter's
      // observable, so its later changes no longer rebind this layout.
      updateRegistration(0, viewModelLoadingObservable);

      if (viewModelLoadingObservable != null) {
        viewModelLoading = viewModelLoadingObservable.get();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModelLoading) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      // For example, loading true gives VISIBLE, while false or no presenter gives GONE, which
      // also frees the bar's layout space.
      viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
    }
  }
}
