/*
 * Binds a SearchPresenter to a tabbed search screen. The only bound behaviour is a click listener
 * on label that forwards to the presenter's onViewClicked. The edit field, flipper, pager and tab
 * layout are handed to the superclass but get no bindings here. setViewModel and invalidateAll set
 * bits in dirtyFlags and request a rebind, and executeBindings applies them; nothing is observed,
 * so onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.CustomEditTextSearch;
import contact.search2.SearchPresenter;

public class SearchTabsBinding extends TabSearchBinding2 {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Gives view_flipper, edit_search, pager_search and tab_layout slots 2 to 5 in the mapBindings
   * array.
   */
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.view_flipper, 2);
    viewsWithIds.put(R.id.edit_search, 3);
    viewsWithIds.put(R.id.pager_search, 4);
    viewsWithIds.put(R.id.tab_layout, 5);
  }

  private final ConstraintLayout rootLayout;
  /**
   * Bits: 0x1 means the view model was replaced and 0x2 means a full invalidation; either bit
   * rebinds the listener. The starting value of -1 sets both.
   */
  private long dirtyFlags = -1L;

  public SearchTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            6,
            includes,
            viewsWithIds));
  }

  private SearchTabsClickListener clickListener;

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are snapshotted and cleared under the lock, so a setViewModel racing with this pass is
    // kept for the next one.
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    SearchPresenter viewModel = this.mViewModel;
    SearchTabsClickListener clickListenerViewModel = null;

    if ((dirtyFlags & 0x3L) != 0) {

      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // one listener instance is reused across rebinds
          if (clickListener == null) {
              clickListener = new SearchTabsClickListener();
          }
          // The one listener instance is pointed at the new presenter rather than replaced. With a
          // null presenter, the listener variable stays null and null is passed to
          // setClickListener.
          clickListenerViewModel = clickListener.setPresenter(viewModel);
        }
      }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setClickListener(this.label, (SearchTabsClickListener) clickListenerViewModel);
        }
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
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    // The local field count is 0, so no observable is registered and nothing ever marks a field
    // dirty.
    return false;
  }

  @Override
  public void setViewModel(SearchPresenter viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Uses the same variable id that setVariable accepts for the presenter.
    notifyPropertyChanged(94);
    super.requestRebind();
  }

  private SearchTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is label, 3 the search field, 2 the flipper, 4 the pager and 5 the tab layout; slot 0
    // is the root.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (CustomEditTextSearch) bindings[3]
        , (View) bindings[2]
        , (ViewPager2) bindings[4]
        , (TabLayout) bindings[5]
        );
    this.label.setTag(null);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full bind.
    invalidateAll();
  }

  public static class SearchTabsClickListener extends ClickListenerBase {
    private SearchPresenter presenter;

    @Override
    public void onClick(View view) {
      presenter.onViewClicked(view);
    }

    public SearchTabsClickListener setPresenter(SearchPresenter value) {
      presenter = value;
      // Returns null for a null presenter, so the caller installs no listener.
      return value == null ? null : this;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (94 == variableId) {
            setViewModel((SearchPresenter) variable);
            return true;
        }
        return false;
    }
}
