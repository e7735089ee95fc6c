/*
 * Binds a ParticipantListPresenter to a list screen made of an avatar image, an empty-state icon
 * and a CustomRecyclerView. Each of four ObservableBooleans from the presenter owns one bit of
 * mDirtyFlags. A change reaches onFieldChange, which sets that bit, and the next executeBindings
 * pass re-reads only the values whose masks overlap the collected bits. Replacing the presenter or
 * invalidating everything sets higher bits that force the dependent reads. Clicks on the two image
 * views come back through ClickCallback to onClick, which forwards to the presenter only when one
 * is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import callback.ClickCallback;
import talk.participant.ParticipantListPresenter;

import com.dalmenex.v2.widget.talk.custom.CustomRecyclerView;

public class RefreshListBinding2 extends ChatListBinding2 implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ClickListenerBase mCallback2;
    @NonNull
    private final ClickListenerBase mCallback1;
    /**
     * Pending-update bits: 0x1 group-talk flag, 0x2 getMoreLoading, 0x4 getInitialLoading, 0x8
     * getLoading, 0x10 presenter replaced, 0x20 full rebind. It starts as all ones, but the
     * constructor's invalidateAll overwrites it with 0x20 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public RefreshListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's bound views into a 4-slot array, and the private
        // constructor casts each index to its concrete view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 means the observable as a whole changed, so bit 0x4 is marked and the empty view
     * is refreshed on the next pass. Any other field id is reported as not handled.
     */
    private boolean onChangeListEmptyState(ObservableBoolean p0, int p1) {
        switch (p1) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks bit 0x8 so the next pass re-reads getLoading and calls setRefresh.
     */
    private boolean onChangeListLoadingState(ObservableBoolean p0, int p1) {
        switch (p1) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks bit 0x1 so the next pass re-reads the group-talk flag and updates avatar visibility.
     */
    private boolean onChangeGroupTalk(ObservableBoolean p0, int p1) {
        switch (p1) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2, which drives setRefreshing from getMoreLoading.
     */
    private boolean onChangeListRefreshingState(ObservableBoolean p0, int p1) {
        switch (p1) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written then sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean listLoadingStateViewModelGet = null;
        boolean listLoadingStateViewModelGetM = false;
        ParticipantListPresenter viewModel = this.viewModel;
        boolean listEmptyStateViewModelGetM = false;
        boolean listRefreshingStateViewModelGetM = false;
        ObservableBoolean listEmptyStateViewModelGet = null;
        ObservableBoolean viewModelGroupTalk = null;
        boolean viewModelIsGroupTalk = false;
        ObservableBoolean listRefreshingStateViewModelGet = null;

        // Mask 0x31 is the group-talk bit 0x1 plus presenter 0x10 plus full rebind 0x20. After
        // setViewModel, for example, 0x10 & 0x31 = 0x10, so the flag is fetched again.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.isGroupTalk()
                viewModelGroupTalk = viewModel.getGroupTalk();
            }
            // Registering slot 0 moves the change listener to the current observable, so its later
            // changes reach onChangeGroupTalk. With no presenter the value stays false.
            updateRegistration(0, viewModelGroupTalk);

            if (viewModelGroupTalk != null) {
                // read viewModel.isGroupTalk().get()
                viewModelIsGroupTalk = viewModelGroupTalk.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.getListLoadingState()
                listLoadingStateViewModelGet = viewModel.getLoading();
            }
            updateRegistration(3, listLoadingStateViewModelGet);

            if (listLoadingStateViewModelGet != null) {
                // read viewModel.getListLoadingState().get()
                listLoadingStateViewModelGetM = listLoadingStateViewModelGet.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.getListRefreshingState()
                listRefreshingStateViewModelGet = viewModel.getMoreLoading();
            }
            updateRegistration(1, listRefreshingStateViewModelGet);

            if (listRefreshingStateViewModelGet != null) {
                // read viewModel.getListRefreshingState().get()
                listRefreshingStateViewModelGetM = listRefreshingStateViewModelGet.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.getListEmptyState()
                listEmptyStateViewModelGet = viewModel.getInitialLoading();
            }
            updateRegistration(2, listEmptyStateViewModelGet);

            if (listEmptyStateViewModelGet != null) {
                // read viewModel.getListEmptyState().get()
                listEmptyStateViewModelGetM = listEmptyStateViewModelGet.get();
            }
        }
        // Listeners are attached only on a full rebind, because both callbacks are final and never
        // change after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings.setClickListener(this.avatarView, mCallback2);
            ViewBindings.setClickListener(this.mEmptyIcon, mCallback1);
        }
        // The avatar's visibility follows the group-talk flag, which reads false when the
        // presenter or its observable is null.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindings.setVisibilityFlag(this.avatarView, viewModelIsGroupTalk);
        }
        // The three list setters are guarded separately, so a change to one flag touches only its
        // own setter on messageList.
        if ((dirtyFlags & 0x34L) != 0) {
            this.messageList.setEmptyVisible(listEmptyStateViewModelGetM);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.messageList.setRefresh(listLoadingStateViewModelGetM);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.messageList.setRefreshing(listRefreshingStateViewModelGetM);
        }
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
    public void invalidateAll() {
        // This assigns rather than ORs, and 0x20 alone is enough because every mask tested in
        // executeBindings includes 0x20.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View thisView) {
        // Id 1 comes from mCallback1 on mEmptyIcon and id 2 from mCallback2 on avatarView. A click
        // while no presenter is set does nothing.
        switch (callbackId) {
            case 1: {
                // viewModel.onClose()
                ParticipantListPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                // viewModel.finishScreen()
                ParticipantListPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finishScreen();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls: 0 group talk, 1 getMoreLoading, 2
        // getInitialLoading, 3 getLoading.
        switch (localFieldId) {
            case 0:
                return onChangeGroupTalk((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeListRefreshingState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeListEmptyState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeListLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable) {
        boolean variableSet = true;
        // Only variable id 83 is accepted. Any other id returns false so the caller can tell this
        // binding has no such variable.
        if (83 == variableId) {
            setViewModel((ParticipantListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ParticipantListPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 re-runs every observable read against the new presenter, but not the
            // listener attachment, which waits for 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    private RefreshListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The parent receives slots 2, 0 and 3 (an image view, a LinearLayout and the
        // CustomRecyclerView), and slot 1 is kept here as the empty icon.
        super(bindingComponent, root, 4
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (CustomRecyclerView) bindings[3]
        );
        this.avatarView.setTag(null);
        this.container.setTag(null);
        this.mEmptyIcon = (AppCompatImageView) bindings[1];
        this.mEmptyIcon.setTag(null);
        this.messageList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // invalidate all
        invalidateAll();
    }

    @NonNull
    private final AppCompatImageView mEmptyIcon;

}
