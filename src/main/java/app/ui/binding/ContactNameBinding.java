/*
 * Keeps a label TextView, two image views and the root ConstraintLayout in step with a
 * ThanksAdapter.ThanksViewHolder presenter. setPresenter, invalidateAll and the four
 * observable-change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later swaps the flags out under the lock, re-reads just the presenter observables whose bits are
 * set and re-registers listeners on them. It then writes text, text color, icon alpha, click
 * listeners, an image and root visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapter.ThanksAdapter;
import app.passcode.callbacks.ClickListenerBase;
import adapters.TextBindingAdapter;
import app.util.ViewBindings;

public class ContactNameBinding extends ToggleRowBinding  {

    /**
     * Null tells mapBindings there are no included layouts and no extra id-only views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mRoot;
    /**
     * Created lazily on the first bind that has a presenter, then reused with its target holder
     * swapped on each bind.
     */
    private ContactNameBinding.ClickHandler mClickHandler;
    /**
     * Pending-change bits: 0x1 slot-0 text, 0x2 editing, 0x4 placeholder, 0x8 slot-3 text, 0x10
     * presenter, 0x20 full invalidate. Starting at -1 (all bits set) makes hasPendingBindings true
     * until the first bind, and every access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ContactNameBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four views indexed by their binding tag: 0 root, 1 first icon, 2
        // label, 3 second icon, which the private constructor casts in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContactNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the number of observable slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
                , (TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
        // mapBindings finds views through their tags; once the views are found, the tags are
        // cleared.
        this.labelText.setTag(null);
        this.firstIcon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.secondIcon.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Replaces the initial -1 with 0x20 and schedules the first full bind.
        invalidateAll();
    }

    // Listener Stub Implementations
    public static class ClickHandler extends ClickListenerBase {
        private ThanksAdapter.ThanksViewHolder viewHolder;

		@Override
        public void onViewClick(View view) {
            // executeBindings installs this handler only after setViewModel returned it, so that
            // path always has a non-null holder here.
            viewHolder.onItemClick(view);
        }

        public ContactNameBinding.ClickHandler setViewModel(ThanksAdapter.ThanksViewHolder viewHolder) {
            this.viewHolder = viewHolder;
            // Returning null for a null holder lets the result go straight to setClickListener,
            // clearing the listener.
            return viewHolder == null ? null : this;
        }
    }
    @Override
    public void setPresenter(ThanksAdapter.ThanksViewHolder Presenter) {
        // presenter is declared in ToggleRowBinding and is read once per pass by executeBindings.
        this.presenter = Presenter;
        synchronized(this) {
            // Every read mask in executeBindings includes 0x10, so a new presenter makes the next
            // pass re-read all four observables.
            mDirtyFlags |= 0x10L;
        }
        // Variable id 1 is the same id setVariable maps to setPresenter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough: every mask in executeBindings contains 0x20, so this bit
            // alone refreshes every view and also clears the first-bind -1.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 slot-0 text,
        // 1 editing, 2 placeholder, 3 slot-3 text. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeEditing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVisibility((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> PresenterTitleText, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the slot dirty; returning true makes
        // ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditing(ObservableBoolean PresenterEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableBoolean PresenterPlaceholderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> PresenterSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the presenter once keeps every branch on the same instance even if setPresenter
        // runs during the pass.
        ThanksAdapter.ThanksViewHolder presenter = this.presenter;
        String presenterTitleTextGet = null;
        String presenterSubtitleTextGet = null;
        ContactNameBinding.ClickHandler PresenterOnClickAndroidViewView = null;
        int presenterPlaceholderVisibility = 0;
        int presenterEditingTextColor = 0;
        int presenterEditingIconAlpha = 0;

        // 0x3f covers all six input bits; when none is set nothing is read, and every write block
        // below is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: after setPresenter the flags are 0x10, and 0x10 & 0x31 = 0x10, so this
            // branch runs; if only slot 3 changed (0x8), 0x8 & 0x31 = 0 and it is skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> presenterTitleText = null;
                if (presenter != null) {
                    // read presenter.titleText
                    presenterTitleText = presenter.getSubtitleText();
                }
                // Moves the slot-0 listener onto the observable just read, or drops it when that
                // observable is null, so later set calls reach onChangeTitle.
                updateRegistration(0, presenterTitleText);
                if (presenterTitleText != null) {
                    presenterTitleTextGet = presenterTitleText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean presenterEditing = null;
                if (presenter != null) {
                    presenterEditing = presenter.isSelf();
                }
                updateRegistration(1, presenterEditing);
                // A missing presenter or observable is treated as not editing.
                boolean presenterEditingGet = false;
                if (presenterEditing != null) {
                    presenterEditingGet = presenterEditing.get();
                }

                if((dirtyFlags & 0x32L) != 0) {
                    if(presenterEditingGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // Picks one of two color resources by editing state, resolved through labelText's
                // context.
                presenterEditingTextColor = ViewDataBinding.getColorFromResource(labelText, presenterEditingGet ? 2131100643 : 2131100640);
                // Editing dims the first icon to 97 of 255, about 38% opaque; otherwise it is
                // fully opaque.
                presenterEditingIconAlpha = ((presenterEditingGet) ? (97) : (255));
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (presenter != null) {
                    // Without a presenter the local stays null, and the write step below then
                    // clears both icons' click listeners.
                    PresenterOnClickAndroidViewView = (((mClickHandler == null) ? (mClickHandler = new ClickHandler()) : mClickHandler).setViewModel(presenter));
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean presenterPlaceholderVisible = null;
                if (presenter != null) {
                    presenterPlaceholderVisible = presenter.isPlaceholderVisible();
                }
                updateRegistration(2, presenterPlaceholderVisible);
                // A missing flag counts as false, which leaves the root visible.
                boolean presenterPlaceholderVisibleGet = false;
                if (presenterPlaceholderVisible != null) {
                    presenterPlaceholderVisibleGet = presenterPlaceholderVisible.get();
                }

                if((dirtyFlags & 0x34L) != 0) {
                    if(presenterPlaceholderVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // 4 is View.INVISIBLE, 0 is View.VISIBLE
                presenterPlaceholderVisibility = presenterPlaceholderVisibleGet ? 4 : 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> presenterSubtitleText = null;
                if (presenter != null) {
                    // read presenter.subtitleText
                    presenterSubtitleText = presenter.getTitleText();
                }
                // Slot 3 follows whatever observable was just read, so onChangeSubtitle fires for
                // it afterwards.
                updateRegistration(3, presenterSubtitleText);
                if (presenterSubtitleText != null) {
                    presenterSubtitleTextGet = presenterSubtitleText.get();
                }
            }
        }

        // Each write block reuses its read block's mask, so a view is touched only when one of its
        // own inputs or the presenter changed.
        if ((dirtyFlags & 0x31L) != 0) {
            TextBindingAdapter.setText(this.labelText, presenterTitleTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.labelText.setTextColor(presenterEditingTextColor);
            this.firstIcon.setAlpha(presenterEditingIconAlpha);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both icons share one handler, so a click on either reaches the same holder's
            // onItemClick.
            ViewBindings.setClickListener(this.firstIcon, PresenterOnClickAndroidViewView);
            ViewBindings.setClickListener(this.secondIcon, PresenterOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // firstIcon is reloaded from the slot-3 text whenever that field or the presenter
            // changes.
            ViewBindings.loadImageWithStatus(this.firstIcon, presenterSubtitleTextGet, true, 0, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mRoot.setVisibility(presenterPlaceholderVisibility);
        }
        // Only a full invalidate (0x20) clears secondIcon's content description, and only when the
        // build SDK check passes.
        if ((dirtyFlags & 0x20L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.secondIcon.setContentDescription(null);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the presenter; any other id returns false so the caller knows it was not handled
        // here.
        if (1 == variableId) {
            setPresenter((ThanksAdapter.ThanksViewHolder) variable);
            return true;
        }
        return false;
    }
}
