/*
 * Binds an ItemViewModel to two text views that share one click listener, which forwards to the
 * model's onClick. No observable fields are used, so only setViewModel and invalidateAll cause a
 * rebind. The listener object is created once and reused across models.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import item.ItemViewModel;

public class ClickableTextBinding extends ItemLabelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ClickableTextBinding.ClickListener mViewModelOnClickAndroidViewViewOnClickListener;
    // bit 0: viewModel, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ClickableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null id map means all three views are found by tags: slot 0 is the root, 1 the
        // description and 2 the name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange below has no cases.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
        );
        this.textViewName.setTag(null);
        this.textViewDescription.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0 marks a new model; executeBindings tests it together with the
            // full-invalidation bit 1.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickableTextBinding.ClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        ItemViewModel viewModel = mViewModel;

        // The listener is built only for a non-null model. The cached instance is rebound to the
        // new model rather than replaced, so both views get the same object.
        if ((dirtyFlags & 0x00000003L) != 0 && viewModel != null) {
            // read viewModel::onClick
            viewModelOnClickAndroidViewViewOnClickListener = ((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new ClickableTextBinding.ClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).setListener(viewModel);
        }
        // batch finished
        if ((dirtyFlags & 0x00000003L) != 0) {
            // With a null model the local is still null here, so both views get a null listener.
            // For example, setViewModel(null) gives flags 0x1, skips the block above and removes
            // click handling.
            ViewBindings.setClickListener(this.textViewName, (viewModelOnClickAndroidViewViewOnClickListener));
            ViewBindings.setClickListener(this.textViewDescription, (viewModelOnClickAndroidViewViewOnClickListener));
        }

    }

    public static class ClickListener extends ClickListenerBase {
        private ItemViewModel listener;

        public ClickListener setListener(ItemViewModel value) {
            this.listener = value;
            // Returning null for a null model lets the caller attach no listener instead of one
            // that would call through a null reference.
            return (value == null) ? null : this;
        }

        @Override
        public void onViewClick(View v) {
            // Forwards to whichever model setListener last stored.
            listener.onClick(v);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
