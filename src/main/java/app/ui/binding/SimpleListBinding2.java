/*
 * Binds a ClearDirectorySelectFragment to the list screen: it observes the fragment's
 * has-selection flag to dim the empty-state text, and routes clicks on that text and on the icon
 * to the fragment's onClick. setViewModel and the observed flag mark bits in dirtyFlags and
 * request a rebind; executeBindings takes the bits and updates the matching views. Bit 1 is the
 * selection flag, 2 the fragment and 4 a full invalidation.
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

import app.telnozo.ClearDirectorySelectFragment;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class SimpleListBinding2 extends ListBinding2 {
    private SimpleListClickListener clickHandler;
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    /**
     * Forwards a view click to the fragment's onClick; one instance is kept per binding and
     * repointed by withViewModel.
     */
    public static class SimpleListClickListener extends ClickListenerBase {
        private ClearDirectorySelectFragment viewModel;

        public SimpleListClickListener withViewModel(ClearDirectorySelectFragment viewModel) {
            this.viewModel = viewModel;
            // A null fragment yields null, which removes the listener from both views.
            return viewModel == null ? null : this;
        }

        @Override
        public void onViewClick(android.view.View v2) {
            this.viewModel.onClick(v2);
        }
    }

    public SimpleListBinding2(DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills seven slots; slots 3 to 6 come from the id table, and the private
        // constructor casts each slot to its expected type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, SimpleListBinding2.sIncludes, SimpleListBinding2.sViewsWithIds));
    }

    static {
        sIncludes = null;
        SparseIntArray viewIntArray = new SparseIntArray();
        sViewsWithIds = viewIntArray;
        viewIntArray.put(2131297833, 3);
        sViewsWithIds.put(2131297588, 4);
        sViewsWithIds.put(2131297504, 5);
        sViewsWithIds.put(2131297292, 6);
    }

    private SimpleListBinding2(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // fieldCount 1 reserves slot 0 for the has-selection flag.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (View) bindings[6], (RecyclerView) bindings[5], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (Toolbar) bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both masks in executeBindings (7 and 6), so all views get bound;
            // it replaces the constructor's -1.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private boolean onChangeViewModel(ObservableBoolean ViewModel, int fieldId) {
        // Slot 0 holds the has-selection flag despite the parameter name; only fieldId 0 marks bit
        // 1 and requests a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(ClearDirectorySelectFragment viewModel) {
        // Bit 2 is in masks 7 and 6, so a new fragment re-reads the flag and rebuilds the click
        // listener.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        SimpleListClickListener handlerTmpListenerVm;
        float dynamicAlpha;
        ObservableBoolean vmHasSelection = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClearDirectorySelectFragment viewModel = this.viewModel;
        if ((7 & dirtyFlags) != 0) {
            if ((6 & dirtyFlags) == 0 || viewModel == null) {
                handlerTmpListenerVm = null;
            } else {
                SimpleListClickListener listener = this.clickHandler;
                if (listener == null) {
                    listener = new SimpleListClickListener();
                    this.clickHandler = listener;
                }
                handlerTmpListenerVm = listener.withViewModel(viewModel);
            }
            // Unlike the listener, the flag is re-read whenever any bit is set; re-registering
            // slot 0 follows the current fragment, and without one the flag reads false.
            vmHasSelection = viewModel != null ? viewModel.getHasSelection() : null;
            updateRegistration(0, vmHasSelection);
            boolean vmHasSelectionGet = false;
            if (vmHasSelection != null) {
                vmHasSelectionGet = vmHasSelection.get();
            }
            if ((dirtyFlags & 7) != 0) {
                if (vmHasSelectionGet) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: has-selection true gives alpha 1.0 on the empty-state text, false gives
            // 0.38.
            if (vmHasSelectionGet) {
                dynamicAlpha = 1.0f;
            } else {
                dynamicAlpha = 0.38f;
            }
        } else {
            handlerTmpListenerVm = null;
            dynamicAlpha = 0.0f;
        }
        // The 0.0 fallback is never applied, because this block needs the same mask as the branch
        // that sets the real alpha; setAlpha needs API 11.
        if ((7 & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.emptyText.setAlpha(dynamicAlpha);
        }
        // A selection-only change (bit 1) skips this block, so the existing listeners stay in
        // place.
        if ((6 & dirtyFlags) != 0) {
            ViewBindings.setClickListener(this.emptyText, handlerTmpListenerVm);
            ViewBindings.setClickListener(this.iconView, handlerTmpListenerVm);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (94 == variableId) {
            setViewModel((ClearDirectorySelectFragment) variable);
            return true;
        }
        return false;
    }
}
