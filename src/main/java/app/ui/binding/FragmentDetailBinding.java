/*
 * Binds a toolbar-and-list fragment layout to a DownloadDirectoryFragment presenter: the title and
 * back button get the presenter's click handler, and the title's alpha follows the presenter's
 * clear-enabled ObservableBoolean. Changes arrive through setPresenter or setVariable, or through
 * the observed flag via onFieldChange. Each of these sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then copies and clears those bits under the object lock and updates only
 * the views whose bits are set. One click listener object is created on first need and then
 * re-pointed at the current presenter on later passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadDirectoryFragment;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class FragmentDetailBinding extends FragmentToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array so mapBindings can collect views that carry no
     * binding expression; these four entries fill slots 3 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private DetailClickListener mPresenterClickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a change in the observed enabled flag, bit 2 a new presenter, bit 4 a full
     * invalidation; it starts at -1 until the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131297842, 3);
        sViewsWithIds.put(2131297588, 4);
        sViewsWithIds.put(2131297504, 5);
        sViewsWithIds.put(2131297292, 6);
    }

    public FragmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root, slots 1 and 2 are the back button
        // and title whose tags are cleared below, slots 3 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match FragmentToolbarBinding's parameters: title 2, divider 6, list 5,
        // back button 1, subtitle 4, toolbar 3; localFieldCount 1 reserves the single observable
        // registration used for the enabled flag.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (View) bindings[6], (RecyclerView) bindings[5], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (Toolbar) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.backButton.setTag(null);
        // Tags left by inflation are cleared first, then the root is tagged with this binding.
        setRootTag(root);
        // Forces a first full pass so the views are bound even if no presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits, which is enough because both masks used in
            // executeBindings (7 and 6) include bit 4.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work; the read uses the same lock as
            // every writer.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setPresenter(DownloadDirectoryFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // The field is written before the bit is set, so the next pass reads the new
            // presenter; 94 is the same variable id that setVariable accepts.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registration, made in executeBindings for the presenter's
                // clear-enabled observable.
                return onChangePresenterEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenterEnabled(ObservableBoolean presenterEnabled, int fieldId) {
        // fieldId 0 means the observable's value itself changed; other ids return false and
        // request nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        float f = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change made during this pass sets fresh
            // bits and causes another pass instead of being lost.
            currentDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DownloadDirectoryFragment presenter = this.presenter;
        DetailClickListener clickListener = null;
        // Mask 7 covers every input bit, so any change recomputes the alpha and re-registers the
        // observable.
        if ((7 & currentDirtyFlags) != 0) {
            boolean presenterEnabledGet = false;
            if ((currentDirtyFlags & 6) != 0) {
                if (presenter != null) {
                    // With a null presenter this block is skipped, clickListener stays null, and
                    // the title and back button are given null below.
                    if (this.mPresenterClickListener == null) {
                        this.mPresenterClickListener = new DetailClickListener();
                    }
                    clickListener = this.mPresenterClickListener.withPresenter(presenter);
                }
            }
            ObservableBoolean presenterEnabled = presenter != null ? presenter.getClearEnabled() : null;
            // updateRegistration moves slot 0 to the current presenter's observable, or drops it
            // when there is none, so later toggles reach onChangePresenterEnabled as bit 1.
            updateRegistration(0, presenterEnabled);
            // A missing presenter or observable counts as disabled.
            presenterEnabledGet = presenterEnabled != null ? presenterEnabled.get() : false;
            if ((currentDirtyFlags & 7) != 0) {
                currentDirtyFlags |= (presenterEnabledGet) ? 16 : 8;
            }
            // Dim the title while the action is disabled
            f = presenterEnabledGet ? 1 : 0.38f;
        }
        if ((7 & currentDirtyFlags) != 0) {
            // Alpha is only applied when the build SDK check reports 11 or higher; e.g. an enabled
            // presenter gives 1, a disabled or absent one 0.38.
            if (getBuildSdkInt() >= 11) {
                this.titleView.setAlpha(f);
            }
        }
        // Runs on bit 2 or 4 only, so a toggle of the enabled flag alone (bit 1) leaves both
        // listeners as they are; title and back button share one listener.
        if ((currentDirtyFlags & 6) != 0) {
            ViewBindings.setClickListener(this.titleView, clickListener);
            ViewBindings.setClickListener(this.backButton, clickListener);
        }
    }

    /**
     * Reusable click adapter that forwards each click, with the clicked view, to the presenter's
     * onClick.
     */
    public static class DetailClickListener extends ClickListenerBase {
        private DownloadDirectoryFragment presenter;

        public DetailClickListener withPresenter(DownloadDirectoryFragment presenter) {
            this.presenter = presenter;
            // Returns null for a null presenter so no listener is installed; otherwise returns
            // this same instance, now pointing at the new presenter.
            return this.presenter == null ? null : this;
        }

        @Override
        public void onViewClick(View arg1) {
            this.presenter.onClick(arg1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 94 is handled, with the value cast to DownloadDirectoryFragment; every
        // other id returns false.
        if (94 == variableId) {
            setPresenter((DownloadDirectoryFragment) variable);
            return true;
        }
        return false;
    }
}
