/*
 * Shows or hides a progress bar according to the presenter's observable loading flag. setPresenter
 * and changes to that flag set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object lock, re-registers the current loading observable
 * in slot 0, and sets the bar to VISIBLE or GONE. The list and swipe layout are only handed to the
 * base class here and receive no bound values.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contacts.ListPresenter;

public class RefreshProgressBinding extends RefreshListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // view ids of the swipe layout and the list
        sViewsWithIds.put(2131297508, 2);
        sViewsWithIds.put(2131297491, 3);
    }

    /**
     * Bit 0x1 marks a loading-flag change, 0x2 a new presenter and 0x4 a full invalidation.
     * Starting at -1 keeps every bit set until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout layoutContent;

    @NonNull
    private final ProgressBar progressBar;

    public RefreshProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four views, where indexes 2 and 3 come from the id table
        // above and indexes 0 and 1 are the layout and progress bar cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the slot count because the loading flag is the only observable tracked.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        layoutContent = (LinearLayout) bindings[0];
        layoutContent.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll marks everything dirty
        // so the first pass sets the progress bar.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x4, means executeBindings still has work to do.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 alone already passes the 0x7 check in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ListPresenter presenter) {
        mPresenter = presenter;
        synchronized (this) {
            // The presenter field is written before the bit is raised, so a pass that sees 0x2
            // reads the new presenter.
            mDirtyFlags |= 0x2L;
        }
        // 94 is the same variable id that setVariable matches for the presenter.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading flag registered in executeBindings, and any other slot is
                // ignored.
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRefreshing(ObservableBoolean RefreshingField, int fieldId) {
        // Only fieldId 0, a change to the observable's value, marks bit 0x1 and returns true so a
        // rebind follows, while any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ListPresenter presenter = mPresenter;
        int progressVisibility = View.VISIBLE;

        // Mask 0x7 covers all three dirty bits, so any change re-reads the loading state.
        if ((dirtyFlags & 0x7L) != 0L) {
            ObservableBoolean presenterLoading = null;
            if (presenter != null) {
                presenterLoading = presenter.getLoading();
            }
            // Moves the slot 0 listener to the current presenter's flag, or clears it when the
            // presenter or the flag is null.
            updateRegistration(0, presenterLoading);
            // With no presenter or no flag the value stays false, so the bar ends up GONE.
            boolean presenterLoadingGet = false;
            if (presenterLoading != null) {
                presenterLoadingGet = presenterLoading.get();
            }
            if (presenterLoadingGet) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            if (!presenterLoadingGet) {
                progressVisibility = View.GONE;
            }
        }
        // When no bit is set the bar keeps its current visibility.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the presenter id, and any other id returns false to show the variable was
        // not handled.
        if (94 == variableId) {
            setPresenter((ListPresenter) variable);
            return true;
        }
        return false;
    }
}
