/*
 * Wires the image view's click to a MessageViewModel and passes the remaining views up to the
 * superclass: a plain view, a list, a swipe refresh layout and a text view. setViewModel sets bit
 * 0x1 and invalidateAll sets 0x2. executeBindings takes both bits under the lock; when either is
 * set, it attaches a listener forwarding to the model, or clears the listener when there is none.
 * Nothing is observed, so onFieldChange returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.passcode.callbacks.ClickListenerBase;
import message.MessageViewModel;
import app.util.ViewBindings;

public class SearchResultBinding extends RefreshListBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    // view ids without a binding tag, mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 2 to 5 become the plain view, text view, swipe refresh layout and list given to
        // the superclass.
        sViewsWithIds.put(2131296878, 2);
        sViewsWithIds.put(2131297824, 3);
        sViewsWithIds.put(2131297704, 4);
        sViewsWithIds.put(2131297498, 5);
    }
    private final ConstraintLayout rootLayout;
    private ClickListener mClickListener;

    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root layout, 1 the image view and 2 to 5 the untagged views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is registered.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
            // 0x2 lies within mask 0x3, so the first pass sets the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setViewModel(MessageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 94 is the id that setVariable accepts.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock lets a setViewModel during the pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        MessageViewModel ViewModel = viewModel;
        ClickListener viewModelOnClick;

        // Example: invalidateAll with no model gives 0x2 & 0x3 nonzero but a null model, so the
        // listener becomes null and the image loses any click handler.
        if ((dirtyFlags & 0x3L) != 0 && ViewModel != null) {
            // Created once and then retargeted on later binds.
            if (mClickListener == null) {
                mClickListener = new ClickListener();
            }
            viewModelOnClick = mClickListener.setListener(ViewModel);
        } else {
            viewModelOnClick = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setClickListener(this.imageView, (viewModelOnClick));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards each click to the model's onClick with the tapped view.
     */
    public static class ClickListener extends ClickListenerBase {
        private MessageViewModel viewModel;
        @Override
        public void onClick(View v) {
            viewModel.onClick(v);
        }

        // returns null without a view model, so no listener gets attached
        public ClickListener setListener(MessageViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (94 == variableId) {
            setViewModel((MessageViewModel) variable);
            return true;
        }
        return false;
    }
}
