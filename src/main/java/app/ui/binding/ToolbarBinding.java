/*
 * Binds a ClearConfirmDialog to a layout with a title view, an icon view and several views that
 * have no binding expressions, sending clicks on the title and icon to the dialog's onClick. There
 * are no observable fields, so the only dirty bits are 0x1 for a new dialog and 0x2 for a full
 * invalidate. Either bit rebuilds the shared click listener for both views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.telnozo.ClearConfirmDialog;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class ToolbarBinding extends ListScreenBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six views with no binding expressions get fixed slots 3 to 8, which the constructor
        // passes to the parent.
        sViewsWithIds.put(2131297835, 3);
        sViewsWithIds.put(2131296542, 4);
        sViewsWithIds.put(2131297798, 5);
        sViewsWithIds.put(2131296637, 6);
        sViewsWithIds.put(2131297488, 7);
        sViewsWithIds.put(2131296503, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private ClickListener clickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask, so a full invalidate re-applies the click listener.
            mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable app.telnozo.ClearConfirmDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 94 is the id setVariable accepts for this dialog.
        notifyPropertyChanged(94);
        super.requestRebind();
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        app.telnozo.ClearConfirmDialog viewModel = this.viewModel;
        // field viewModelOnClickAndroidViewViewOnClickListener
        ToolbarBinding.ClickListener viewModelOnClickAndroidViewViewOnClickListener = null;


        if ((dirtyFlags & 0x3L) != 0) {








                // One ClickListener instance is reused and re-pointed at the current dialog. With
                // no dialog the local stays null, and both views receive a null listener.
                if (viewModel != null) {
                    // read (viewModel::onClick)
                    viewModelOnClickAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new ToolbarBinding.ClickListener()) : clickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.util.ViewBindings.setClickListener(titleView, viewModelOnClickAndroidViewViewOnClickListener);
            ViewBindings.setClickListener(iconView, viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener extends ClickListenerBase {
        private ClearConfirmDialog value;
        public ClickListener setValue(ClearConfirmDialog value) {
            this.value = value;
            // Returns null for a null dialog so no listener is installed; otherwise it returns
            // itself for reuse.
            return value == null ? null : this;
        }
        @Override
        public void onViewClick(android.view.View arg0) {
            // Forwards the clicked view, either titleView or iconView, to the dialog.
            value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 94 returns false, telling the caller the variable was not taken.
        if (94 == variableId) {
            setViewModel((app.telnozo.ClearConfirmDialog) variable);
            return true;
        }
        return false;
    }
}
