/*
 * Binds a card list item with five text views to a CardClickListener view model. Two observables
 * on the view model are watched: an options flag that shows or hides the value text, label text
 * and two plain views, and a subtitle flag that picks the subtitle's string resource. Each change
 * sets its own dirty bit, and executeBindings tests combined masks, so a change to one observable
 * updates only its own views. All five text views reach the view model's onClick through fixed
 * callbacks, which are attached once on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import app.fennevan.CardClickListener;
import callback.ClickCallback;
import app.util.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NameCardItemBinding extends CardListItemBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Callbacks 1 to 5 each carry their id into onClick, though every id ends in the same call.
     */
    private final ClickListenerBase mClickCallback1;
    private final LinearLayout mboundView0;

    private final ClickListenerBase mClickCallback2;

    private final ClickListenerBase mClickCallback3;

    private final ClickListenerBase mClickCallback4;

    private final ClickListenerBase mClickCallback5;

    /**
     * Plain views at slots 3 and 6, kept privately because only the options flag touches them.
     */
    private final View mboundView3;

    private final View mboundView6;

    /**
     * Bits: 0x1 means the options observable changed, 0x2 the subtitle observable changed, 0x4 the
     * view model was replaced, and 0x8 a full rebind was requested.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NameCardItemBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is needed, because all 8 slots hold the root or a view with a binding
        // expression.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NameCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.valueText.setTag(null);

        this.labelText.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);

        this.actionText.setTag(null);

        setRootTag(root);

        // Creation order does not matter; each callback only records its id and this listener.
        this.mClickCallback4 = new ClickCallback(this, 4);

        this.mClickCallback5 = new ClickCallback(this, 5);

        this.mClickCallback2 = new ClickCallback(this, 2);

        this.mClickCallback3 = new ClickCallback(this, 3);

        this.mClickCallback1 = new ClickCallback(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask executeBindings tests, so this one bit refreshes all
            // views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(CardClickListener object) {
        this.mViewModel = object;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 83 that setVariable accepts.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the observable from getOptionsVisible and slot 1 the one from
                // getSubtitleEnabled, matching the updateRegistration calls in executeBindings.
                return onChangeViewModelOptionsTextText((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelSubtitleText((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOptionsTextText(ObservableBoolean ViewModelOptionsTextText, int fieldId) {
        switch (fieldId) {
            // Field id 0 is how an ObservableBoolean reports its own change.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    private boolean onChangeViewModelSubtitleText(ObservableBoolean ViewModelSubtitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelSubtitleText = null;
        String subtitleLabel = null;
        boolean viewModelSubtitleTextGetFlag = false;
        boolean viewModelOptionsVisibleGetFlag = false;
        CardClickListener viewModel = this.mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd means options changed, view model replaced or full rebind. Example:
            // toggling only the options flag gives flags 0x1; 0x1 & 0xd is nonzero but 0x1 & 0xe
            // is zero, so the visibility block runs and the subtitle text is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean viewModelOptionsVisible = null;
                if (viewModel != null) {
                    viewModelOptionsVisible = viewModel.getOptionsVisible();
                }
                // Re-registering moves the listener to the current observable, or removes it when
                // the view model is null.
                updateRegistration(0, viewModelOptionsVisible);

                // A missing observable counts as false, which hides the option views.
                if (viewModelOptionsVisible != null) {
                    viewModelOptionsVisibleGetFlag = viewModelOptionsVisible.get();
                }
            }
            // Mask 0xe means subtitle changed, view model replaced or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.getSubtitleEnabled();
                }
                updateRegistration(1, viewModelSubtitleText);

                // A null view model or observable leaves the flag false, so the second string
                // resource is chosen.
                if (viewModelSubtitleText != null) {
                    viewModelSubtitleTextGetFlag = viewModelSubtitleText.get();
                }

                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelSubtitleTextGetFlag) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // The label resource is chosen by the subtitle flag and resolved through
                // subtitleText.
                subtitleLabel = subtitleText.getResources().getString(viewModelSubtitleTextGetFlag ? 2131821734 : 2131821728);
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are fixed objects that read mViewModel at click time, so they are
            // attached only on a full rebind.
            ViewBindings.setClickListener(this.titleText, this.mClickCallback5);
            ViewBindings.setClickListener(this.subtitleText, this.mClickCallback1);
            ViewBindings.setClickListener(this.valueText, this.mClickCallback2);
            ViewBindings.setClickListener(this.labelText, this.mClickCallback4);
            ViewBindings.setClickListener(this.actionText, this.mClickCallback3);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleLabel);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // All four views follow the same flag through setVisibilityFlag.
            ViewBindings.setVisibilityFlag(this.valueText, viewModelOptionsVisibleGetFlag);
            ViewBindings.setVisibilityFlag(this.labelText, viewModelOptionsVisibleGetFlag);
            ViewBindings.setVisibilityFlag(this.mboundView3, viewModelOptionsVisibleGetFlag);
            ViewBindings.setVisibilityFlag(this.mboundView6, viewModelOptionsVisibleGetFlag);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Every source id forwards the clicked view to the same onClick, and a click with no view
        // model does nothing.
        switch (sourceId) {
            case 4: {
                CardClickListener viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                CardClickListener viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                CardClickListener viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                CardClickListener viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                CardClickListener viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other variable ids are reported as not handled.
        if (83 == variableId) {
            setViewModel((CardClickListener) variable);
            return true;
        }
        return false;
    }
}
