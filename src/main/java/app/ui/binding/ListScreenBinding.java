/*
 * Binds a list screen to a ContactDownloadFragment that handles clicks. No observables are
 * tracked, so only two dirty bits exist: 0x1 when the model is set and 0x2 for a full rebind.
 * executeBindings wraps the model in one reusable click listener and attaches that same listener
 * to both the back button and the subtitle text. All other views are only mapped from the layout
 * and handed to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenex.v2.R;

import app.download.ContactDownloadFragment;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class ListScreenBinding extends FragmentListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    private ItemClickListener mClickHandler;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are found by id at indices 3 to 8. Indices 1 and 2 come from tags, and 0 is
        // the root.
        sViewsWithIds.put(R.id.toolbar_contact, 3);
        sViewsWithIds.put(R.id.ed_new_contact, 4);
        sViewsWithIds.put(R.id.subscribe_button, 5);
        sViewsWithIds.put(R.id.loading_progress, 6);
        sViewsWithIds.put(R.id.list_contact, 7);
        sViewsWithIds.put(R.id.add_another, 8);
    }

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[8]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[5]
                , (Toolbar) bindings[3]
        );
        // The tags used to map these two views are cleared after mapping.
        this.backButton.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which the 0x3 mask in executeBindings catches, so the first pass attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactDownloadFragment model = this.mModel;
        ItemClickListener synContactsCallbackAndroidViewViewOnClickListener = null;
        // Either a new model (0x1) or a full rebind (0x2) rebuilds the listener. With a null model
        // the listener stays null, and both views get null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                if (mClickHandler == null) {
                    // A single wrapper is reused across rebinds, and setListener only retargets
                    // it.
                    mClickHandler = new ItemClickListener();
                }
                synContactsCallbackAndroidViewViewOnClickListener = mClickHandler.setListener(model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setClickListener(this.backButton, synContactsCallbackAndroidViewViewOnClickListener);
            // The same listener goes on both views, so both clicks reach the fragment's onClick
            // along with the clicked view.
            ViewBindings.setClickListener(this.subtitleText, synContactsCallbackAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
    public void setModel(ContactDownloadFragment Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 is enough to refresh both click listeners on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public static class ItemClickListener extends ClickListenerBase {
        private ContactDownloadFragment listener;
        @Override
        public void onClick(View arg0) {
            listener.onClick(arg0);
        }

        public ItemClickListener setListener(ContactDownloadFragment listener) {
            this.listener = listener;
            // Returns null for a null fragment so that no listener is installed on the views.
            return listener == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 94 is the same id that setModel reports through notifyPropertyChanged.
        if (94 == variableId) {
            setModel((ContactDownloadFragment) variable);
            return true;
        }
        return false;
    }
}
