/*
 * Keeps an action bar layout in step with a ToolbarViewModel. The view model's two observable
 * flags choose the backgrounds of the start and end text views, and its onEvent handler becomes
 * the click listener of both views. setViewModel and the observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and re-reads and
 * re-applies only the values they mark: 0x1 for the end flag, 0x2 for the start flag, 0x4 for a
 * new view model and 0x8 for a full refresh.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import app.ui.ToolbarViewModel;
import app.util.ViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ActionBarBinding extends ActionBarBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views located by id rather than by binding tag, each with its slot in the bindings array:
    // the toolbar goes to slot 3 and the custom container to slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dalmenex.v2.R.id.toolbar, 3);
    sViewsWithIds.put(com.dalmenex.v2.R.id.customContainer, 4);
  }
  // views
  private final LinearLayout mRootLayout;
  // listeners
  private ToolbarClickListener clickListener;

  public ActionBarBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills a five-slot array: slot 0 is the root, slots 1
    // and 2 are the tagged text views, and slots 3 and 4 are the id-mapped views above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots used by updateRegistration, one for each
    // ObservableBoolean watched in executeBindings.
    super(bindingComponent, root, 2
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (FrameLayout) bindings[4]
        , (Toolbar) bindings[3]
        );
    // Clears the tags that mapBindings used to find these views.
    this.startText.setTag(null);
    this.endText.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Starts with everything dirty, so the first executeBindings pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask tested in executeBindings (0xc, 0xd, 0xe), so this one bit
        // refreshes the listener and both backgrounds.
        mDirtyFlags = 0x8L;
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
  public void setViewModel(ToolbarViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x4 also lies in 0xc, 0xd and 0xe. A new view model therefore re-reads both flags,
      // re-registers their observers and retargets the click listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 for the end flag and 1 for the
    // start flag.
    switch (localFieldId) {
      case 0 :
        return onDisplayEndTextImageButtonChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onDisplayStartTextImageButtonChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onDisplayEndTextImageButtonChanged(ObservableBoolean viewModelDisplayEndTextImageButton, int fieldId) {
    // fieldId 0 is the whole-value change an ObservableBoolean reports on set. Returning true asks
    // the base class to schedule a rebind; any other id is ignored.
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
  private boolean onDisplayStartTextImageButtonChanged(ObservableBoolean viewModelDisplayStartTextImageButton, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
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
      // Copies and then clears under the lock. A change that arrives while binding runs sets fresh
      // bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolbarViewModel viewModel = this.viewModel;
    boolean viewModelDisplayEndTextImageButton = false;
    Drawable endTextBackground = null;
    boolean viewModelDisplayStartTextImageButton = false;
    Drawable startTextBackground = null;
    ToolbarClickListener viewModelOnEvent = null;
    ObservableBoolean viewModelDisplayEndTextImageButton1 = null;
    ObservableBoolean viewModelDisplayStartTextImageButton1 = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // Reuses the single ToolbarClickListener instance and points it at the current view model.
        // A null view model yields a null listener, which is then set on both text views.
        if ((dirtyFlags & 0xcL) != 0) {

                // read viewModel::onEvent
                viewModelOnEvent = (((viewModel) != null) ? ((clickListener == null) ? (clickListener = new ToolbarClickListener()) : clickListener).withViewModel(viewModel) : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.displayEndTextImageButton
                viewModelDisplayEndTextImageButton1 = ((viewModel != null) ? viewModel.getDisplayEndTextImageButton() : null);
                // Registers for changes on the current observable in slot 0 and replaces any
                // earlier registration. With no view model the observable is null and the
                // registration is dropped.
                updateRegistration(0, viewModelDisplayEndTextImageButton1);

                // read viewModel.displayEndTextImageButton.get()
                viewModelDisplayEndTextImageButton = ((viewModelDisplayEndTextImageButton1 != null) ? viewModelDisplayEndTextImageButton1.get() : false);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelDisplayEndTextImageButton) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // true selects one background drawable and false the other. With no view model the
                // flag reads false, so the false drawable is used.
                endTextBackground = viewModelDisplayEndTextImageButton ? AppCompatResources.getDrawable(endText.getContext(), 2131230844) : AppCompatResources.getDrawable(endText.getContext(), 2131230846);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.displayStartTextImageButton
                viewModelDisplayStartTextImageButton1 = ((viewModel != null) ? viewModel.getDisplayStartTextImageButton() : null);
                // Same as slot 0 but for the start flag, which is marked dirty through bit 0x2.
                updateRegistration(1, viewModelDisplayStartTextImageButton1);

                // read viewModel.displayStartTextImageButton.get()
                viewModelDisplayStartTextImageButton = ((viewModelDisplayStartTextImageButton1 != null) ? viewModelDisplayStartTextImageButton1.get() : false);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelDisplayStartTextImageButton) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                Context context = startText.getContext();
                startTextBackground = viewModelDisplayStartTextImageButton ? AppCompatResources.getDrawable(context, 2131230844) : AppCompatResources.getDrawable(context, 2131230846);
        }
    }

        // Apply phase: a view is touched only when its mask matches. For example, a start-flag
        // change sets 0x2, which hits only 0xe, so only startText's background is reset.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.startText, startTextBackground);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setClickListener(this.startText, viewModelOnEvent);
            ViewBindings.setClickListener(this.endText, viewModelOnEvent);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.endText, endTextBackground);
        }
  }
  // Listener Stub Implementations
  public static class ToolbarClickListener extends ClickListenerBase {
    private ToolbarViewModel viewModel;
    /**
     * Returns null for a null view model so the binding installs no listener. Otherwise it
     * retargets itself and returns the same instance.
     */
    public ToolbarClickListener withViewModel(ToolbarViewModel viewModel) {
        this.viewModel = viewModel;
        return (viewModel == null) ? null : this;
    }
    @Override
    public void onViewClick(View view) {
        // Both text views share this listener. The clicked view passed to onEvent is the only
        // thing that tells start from end here.
        this.viewModel.onEvent(view);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
