/*
 * Binds a detail screen to a DetailViewModel. Its enabled flag controls the status text's
 * visibility and the tint of the edit and delete layouts, and its three click methods are wired to
 * the action, edit and delete layouts. Changes set bits in mDirtyFlags (0x1 enabled, 0x2 view
 * model, 0x4 full rebind), and executeBindings applies them in one pass after taking a snapshot of
 * the bits and clearing them. Clicks are forwarded by three small listener classes that are
 * created once and re-pointed at whichever view model is current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import detail.DetailViewModel;
import androidx.databinding.adapters.Converters;

public class DetailBinding extends DetailBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views without expressions are found by id and placed in slots 5 to 8 of the nine-slot
    // bindings array.
    sViewsWithIds.put(2131297831, 5);
    sViewsWithIds.put(2131297593, 6);
    sViewsWithIds.put(2131296609, 7);
    sViewsWithIds.put(2131297480, 8);
  }

  public DetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the single observable local field: the enabled ObservableBoolean registered at slot 0.
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[2]
        , (LinearLayout) bindings[4]
        , (AppCompatTextView) bindings[8]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (AppCompatTextView) bindings[6]
        , (Toolbar) bindings[5]
        );
    this.statusText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.editLayout.setTag(null);
    this.deleteLayout.setTag(null);
    this.actionLayout.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  /**
   * Starts at -1 so everything is dirty until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  /**
   * Created on the first bind with a non-null view model and reused afterwards; bind swaps in the
   * current view model.
   */
  private ActionClickListener actionListener;

  private EditClickListener editListener;

  private DeleteClickListener deleteListener;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough, because both masks used in executeBindings (0x7 and 0x6) include
        // it.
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
  public void setViewModel(DetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 re-reads enabled and rebinds all three click listeners.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEnabledChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
    switch (fieldId) {
      // 0 is BR._all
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean enabledGet = false;
    int editLayoutColor = 0;
    DetailViewModel viewModel = this.mViewModel;
    int deleteLayoutColor = 0;
    int statusTextVisibilityIsEnabledInt4 = 0;
    EditClickListener androidxDatabindingViewDataBindingCastToInterfaceViewClick1 = null;
    DeleteClickListener androidxDatabindingViewDataBindingCastToInterfaceViewClick2 = null;
    ObservableBoolean enabled = null;
    ActionClickListener androidxDatabindingViewDataBindingCastToInterfaceViewClick = null;
    // 0x7 covers enabled, view model and full rebind; any of them recomputes the colours and the
    // visibility.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.enabled
            enabled = viewModel.enabled;
        }
        // Slot 0 follows the current enabled field; with a null view model, enabled stays null,
        // the observer is dropped and enabledGet stays false.
        updateRegistration(0, enabled);


        if (enabled != null) {
            // read viewModel.enabled.get()
            enabledGet = enabled.get();
        }
        if((dirtyFlags & 0x7L) != 0) {
            dirtyFlags |= enabledGet ? 0x150L : 0xa8L;
        }
        // true picks the first colour resource and false the second; both layouts use the same
        // pair, so they are always tinted alike.
        editLayoutColor = ((enabledGet) ? (getColorFromResource(editLayout, 2131099746)) : (getColorFromResource(editLayout, 2131100329)));
        deleteLayoutColor = ((enabledGet) ? (getColorFromResource(deleteLayout, 2131099746)) : (getColorFromResource(deleteLayout, 2131100329)));
        // read enabled ? View.VISIBLE : View.GONE
        statusTextVisibilityIsEnabledInt4 = ((enabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The listeners depend only on the view model, so a change to enabled alone (0x1) leaves them
    // untouched.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null view model all three listener locals stay null, so the layouts get null
        // click listeners below.
        if (viewModel != null) {
            // read viewModel::onActionClick
            androidxDatabindingViewDataBindingCastToInterfaceViewClick = (((actionListener == null) ? (actionListener = new ActionClickListener()) : actionListener).bind(viewModel));
            // read viewModel::onEditClick
            androidxDatabindingViewDataBindingCastToInterfaceViewClick1 = (((editListener == null) ? (editListener = new EditClickListener()) : editListener).bind(viewModel));
            // read viewModel::onDeleteClick
            androidxDatabindingViewDataBindingCastToInterfaceViewClick2 = (((deleteListener == null) ? (deleteListener = new DeleteClickListener()) : deleteListener).bind(viewModel));
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.statusText.setVisibility(statusTextVisibilityIsEnabledInt4);
        // setBackgroundTintList exists only from API 21, so on older versions the tint is skipped
        // while the visibility is still applied.
        if(getBuildSdkInt() >= 21) {
            this.editLayout.setBackgroundTintList(Converters.convertColorToColorStateList(editLayoutColor));
            this.deleteLayout.setBackgroundTintList(Converters.convertColorToColorStateList(deleteLayoutColor));
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.editLayout.setOnClickListener(androidxDatabindingViewDataBindingCastToInterfaceViewClick1);
        this.deleteLayout.setOnClickListener(androidxDatabindingViewDataBindingCastToInterfaceViewClick2);
        this.actionLayout.setOnClickListener(androidxDatabindingViewDataBindingCastToInterfaceViewClick);
    }
  }
  // Listener Stub Implementations
  public static class ActionClickListener implements View.OnClickListener{
    /**
     * Set by bind; executeBindings binds only a non-null view model and otherwise attaches null,
     * so an attached listener always has a value.
     */
    private DetailViewModel value;
    @Override
    public void onClick(View arg0) {
      this.value.onActionClick(arg0); 
    }
    /**
     * Reuses this one instance by storing the view model and returning itself, or returns null
     * when given null so that no listener gets attached.
     */
    public ActionClickListener bind(DetailViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
  }
  public static class EditClickListener implements View.OnClickListener{
    private DetailViewModel value;
    @Override
    public void onClick(View arg0) {
      this.value.onEditClick(arg0); 
    }
    public EditClickListener bind(DetailViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
  }
  public static class DeleteClickListener implements View.OnClickListener{
    private DetailViewModel value;
    @Override
    public void onClick(View arg0) {
      this.value.onDeleteClick(arg0); 
    }
    public DeleteClickListener bind(DetailViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.enabled
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): full rebind
    flag mapping end*/
}
