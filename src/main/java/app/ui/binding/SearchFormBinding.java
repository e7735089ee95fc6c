/*
 * Binds a sheet layout to an AddTagBottomSheetDialogFragment view model through three observables.
 * getHasTagsField decides whether the cancel button is clickable and which text color it gets.
 * getLimitReachedField switches visibility between the subtitle and the panel with the secondary
 * list, and getTitleField supplies the action button text. Two click callbacks on the title view
 * and the cancel button route through onClick to the view model's onButtonClick. Setters and
 * observable callbacks only set dirty bits, and executeBindings updates only the views whose masks
 * match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.history.sheet.AddTagBottomSheetDialogFragment;
import app.passcode.callbacks.ClickListenerBase;
import adapters.TextBindingAdapter;
import callback.ClickCallback;
import app.util.ViewBindings;

public class SearchFormBinding extends ScreenBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @NonNull
  private static final SparseIntArray sViews = new SparseIntArray();

  static {
    // mapBindings places the views for these keys at slots 7 to 12 of the thirteen-slot bindings
    // array; slots 0 to 6 hold tagged views, whose tags the constructor clears.
    sViews.put(2131296363, 7);
    sViews.put(2131296729, 8);
    sViews.put(2131296730, 9);
    sViews.put(2131296696, 10);
    sViews.put(2131296724, 11);
    sViews.put(2131296725, 12);
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final ClickListenerBase clickListener1;
  @NonNull
  private final ClickListenerBase clickListener2;
  /**
   * Bit 0x1 means getHasTagsField changed, 0x2 getLimitReachedField, 0x4 getTitleField, 0x8 means
   * the view model was replaced and 0x10 means a full rebind.
   */
  private long dirtyFlags = -1;

  public SearchFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViews));
  }

  private SearchFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 for getHasTagsField, 1 for getLimitReachedField and 2 for
    // getTitleField.
    super(bindingComponent, root, 3
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.constraintlayout.widget.Barrier) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
    );
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.actionButton.setTag(null);
    this.cancelButton.setTag(null);
    this.panelLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondaryList.setTag(null);
    setRootTag(root);
    // The second argument is the sourceId that onClick switches on: 2 for the cancel button and 1
    // for the title view. Both are built once, because the view model is read only when a click
    // arrives.
    clickListener1 = new ClickCallback(this, 2);
    clickListener2 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 lies in every mask, so the first pass also sets the listeners and the hint, which
      // only a full rebind touches.
      dirtyFlags = 0x10L;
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
  public void setViewModel(@Nullable AddTagBottomSheetDialogFragment viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    // Same id that setVariable accepts, so observers of this binding learn the view model changed.
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeNameObservable((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeFlagObservable((ObservableBoolean) object, fieldId);
      case 2:
        // The unchecked cast relies on slot 2 being registered only with getTitleField.
        return onChangeTextObservable((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeNameObservable(ObservableBoolean NameObservable, int fieldId) {
    // Field id 0 is reported when the observable's value is set; only then is the slot's bit set
    // and a rebind requested.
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

  private boolean onChangeTextObservable(ObservableField<String> TextObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Take and clear the bits under the lock, so changes made during this pass schedule a new
      // pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelFlag = false;
    ObservableField<String> viewModelText = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelFlagBoolean0 = 0;
    AddTagBottomSheetDialogFragment viewModel = this.viewModel;
    ObservableBoolean viewModelNameObservable = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxNumber1int1 = false;
    int viewModelFlagViewGONEViewVISIBLE = 0;
    int viewModelFlagViewVISIBLEViewGONE = 0;
    String viewModelTextGet = null;
    ObservableBoolean viewModelFlagObservable = null;

    if ((dirtyFlags & 0x1fL) != 0) {

      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          viewModelNameObservable = viewModel.getHasTagsField();
        }
        // Each updateRegistration swaps the watched observable in its slot; a null observable,
        // when there is no view model, stops watching the old one.
        updateRegistration(0, viewModelNameObservable);

        if (viewModelNameObservable != null) {
          viewModelFlag = viewModelNameObservable.get();
        }
        if ((dirtyFlags & 0x19L) != 0) {
          if (viewModelFlag) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }

        // text color of the cancel button follows the enabled state
        androidxDatabindingViewDataBindingSafeUnboxViewModelFlagBoolean0 = getColorFromResource(cancelButton, viewModelFlag ? 2131099851 : 2131099850);
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          viewModelFlagObservable = viewModel.getLimitReachedField();
        }
        updateRegistration(1, viewModelFlagObservable);

        if (viewModelFlagObservable != null) {
          androidxDatabindingViewDataBindingSafeUnboxNumber1int1 = viewModelFlagObservable.get();
        }
        if ((dirtyFlags & 0x1aL) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxNumber1int1) {
            dirtyFlags |= 0x500L;
          } else {
            dirtyFlags |= 0x280L;
          }
        }

        // For example, limit reached true makes the subtitle VISIBLE and the panel and secondary
        // list GONE, and false gives the reverse, so exactly one side shows.
        viewModelFlagViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNumber1int1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        viewModelFlagViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxNumber1int1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          viewModelText = viewModel.getTitleField();
        }
        updateRegistration(2, viewModelText);

        if (viewModelText != null) {
          viewModelTextGet = viewModelText.get();
        }
      }
    }
    // None of these values depends on the view model, so only a full rebind applies them: fixed
    // click callbacks, and a hint formatted from a string with the argument 20.
    if ((dirtyFlags & 0x10L) != 0) {
      ViewBindings.setClickListener(this.titleView, clickListener2);
      this.subtitleView.setHint(this.subtitleView.getResources().getString(2131820935, Integer.valueOf(20)));
      ViewBindings.setClickListener(this.cancelButton, clickListener1);
    }
    // Runs when the limit observable, the view model or a full rebind is dirty, applying the two
    // visibilities computed above.
    if ((dirtyFlags & 0x1aL) != 0) {
      this.subtitleView.setVisibility(viewModelFlagViewVISIBLEViewGONE);
      this.panelLayout.setVisibility(viewModelFlagViewGONEViewVISIBLE);
      this.secondaryList.setVisibility(viewModelFlagViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextBindingAdapter.setText(this.actionButton, viewModelTextGet);
    }
    // With no view model the flag stays false, so the cancel button is not clickable and takes the
    // color chosen for false.
    if ((dirtyFlags & 0x19L) != 0) {
      this.cancelButton.setClickable(viewModelFlag);
      this.cancelButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelFlagBoolean0);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg0) {
    // Both branches read the view model at click time and pass the clicked view to onButtonClick;
    // a click while no view model is set is ignored.
    switch (sourceId) {
      case 1: {
        AddTagBottomSheetDialogFragment viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onButtonClick(callbackArg0);
        }
        break;
      }
      case 2: {
        AddTagBottomSheetDialogFragment viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onButtonClick(callbackArg0);
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the view model id is handled; any other id returns false.
    if (25 == variableId) {
      setViewModel((AddTagBottomSheetDialogFragment) variable);
      return true;
    }
    return false;
  }
}
