/*
 * Binds a toolbar-with-list layout to a ClearFolderSelectFragment view model. The view model's
 * getAllSelected observable picks the title text, and its getSelectionEnabled observable sets the
 * subtitle's alpha and enabled state. One shared click listener forwards icon, title and subtitle
 * clicks to the view model. Setters and observable callbacks only set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and refreshes
 * only the views whose masks match, and the constructor's invalidateAll makes the first pass bind
 * everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.telnozo.ClearFolderSelectFragment;
import app.passcode.callbacks.ClickListenerBase;
import adapters.TextBindingAdapter;
import app.util.ViewBindings;

public class ButtonBarBinding2 extends ToolbarListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @NonNull
  private static final SparseIntArray sViews = new SparseIntArray();

  static {
    // mapBindings looks up each key and stores its view at the paired index of the seven-slot
    // bindings array; slots 0 to 3 hold the views found by tag, whose tags the constructor clears
    // afterwards.
    sViews.put(2131297834, 4);
    sViews.put(2131297489, 5);
    sViews.put(2131297292, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  // reused click listener bound to the current view model
  private ClickListener clickListener;
  /**
   * Bit 0x1 means getAllSelected changed, 0x2 means getSelectionEnabled changed, 0x4 means the
   * view model was replaced and 0x8 means a full rebind; every mask tested in executeBindings
   * contains 0x8.
   */
  private long dirtyFlags = -1;

  public ButtonBarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViews));
  }

  private ButtonBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots this binding registers: slot 0 for getAllSelected
    // and slot 1 for getSelectionEnabled.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
    );
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing still rebinds everything, because 0x8 lies inside each of the
      // 0xc, 0xd and 0xe masks.
      dirtyFlags = 0x8L;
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
  public void setViewModel(@Nullable ClearFolderSelectFragment viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    // Uses the same variable id that setVariable accepts, so observers of this binding learn that
    // the view model changed.
    notifyPropertyChanged(94);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The library calls this when an observable registered through updateRegistration changes;
    // localFieldId picks the slot, and returning true makes the library request a rebind.
    switch (localFieldId) {
      case 0:
        return onChangeTitleObservable((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeFlagObservable((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleObservable(ObservableBoolean TitleObservable, int fieldId) {
    // Only field id 0, which an ObservableBoolean reports when its value is set, marks slot 0
    // dirty; any other id is ignored and no rebind follows.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFlagObservable(ObservableBoolean FlagObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and clear under the lock, so a change that arrives while views are being updated sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelFlag = false;
    float viewModelFlagViewModelFlag10E38f0E38f = 0;
    ObservableBoolean viewModelFlagObservable = null;
    ClickListener viewModelTitleClickListener = null;
    String viewModelSelectionText = null;
    boolean viewModelFlag1 = false;
    ClearFolderSelectFragment viewModel = this.viewModel;
    ObservableBoolean viewModelFlag1Observable = null;

    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xcL) != 0) {

        if (viewModel != null) {
          // The listener object is created once and then only pointed at the current view model;
          // with a null view model this branch is skipped and the three views get a null listener.
          viewModelTitleClickListener = (((clickListener == null) ? (clickListener = new ClickListener()) : clickListener).setHandler(viewModel));
        }
      }
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          viewModelFlagObservable = viewModel.getAllSelected();
        }
        // Registering slot 0 with the new observable replaces the one watched before; a null
        // observable just drops that watch.
        updateRegistration(0, viewModelFlagObservable);

        if (viewModelFlagObservable != null) {
          viewModelFlag = viewModelFlagObservable.get();
        }
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModelFlag) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }

        // For example, getAllSelected true picks the first string, while false, or a missing view
        // model or observable, picks the second.
        viewModelSelectionText = ((viewModelFlag) ? (titleView.getResources().getString(2131820802)) : (titleView.getResources().getString(2131820804)));
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          viewModelFlag1Observable = viewModel.getSelectionEnabled();
        }
        updateRegistration(1, viewModelFlag1Observable);

        if (viewModelFlag1Observable != null) {
          viewModelFlag1 = viewModelFlag1Observable.get();
        }
        if ((dirtyFlags & 0xeL) != 0) {
          if (viewModelFlag1) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }

        // dimmed when disabled
        viewModelFlagViewModelFlag10E38f0E38f = ((viewModelFlag1) ? (1.0f) : (0.38f));
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ViewBindings.setClickListener(this.iconView, viewModelTitleClickListener);
      ViewBindings.setClickListener(this.titleView, viewModelTitleClickListener);
      ViewBindings.setClickListener(this.subtitleView, viewModelTitleClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextBindingAdapter.setText(this.titleView, viewModelSelectionText);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // View.setAlpha exists only from API 11, hence the guard.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.subtitleView.setAlpha(viewModelFlagViewModelFlag10E38f0E38f);
      }
      this.subtitleView.setEnabled(viewModelFlag1);
    }
  }

  public static class ClickListener extends ClickListenerBase {

    private ClearFolderSelectFragment handler;

    public ClickListener setHandler(ClearFolderSelectFragment handler) {
      this.handler = handler;
      // Returning null for a null handler lets the caller bind no listener at all.
      return handler == null ? null : this;
    }

    @Override
    public void onViewClick(View _callbackArg) {
      handler.onClick(_callbackArg);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is handled; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (94 == variableId) {
            setViewModel((ClearFolderSelectFragment) variable);
            return true;
        }
        return false;
    }
}
