/*
 * Concrete binding for the web view layout. It has no variables and no observables, so its only
 * binding work is clearing the icon's content description on each full invalidate. Six views are
 * found by id through sViews and two by tag (the root and the icon), and setVariable rejects every
 * id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class WebViewLayoutBinding extends WebViewBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViews;
    static {
        sIncludes = null;
        // views without bindings: view id -> index in the bindings array
        sViews = new android.util.SparseIntArray();
        // These indices match the constructor: 2 webView, 3 headerLayout, 4 actionButton, 5
        // contentLayout, 6 titleText, 7 progressBar.
        sViews.put(2131297956, 2);
        sViews.put(2131297104, 3);
        sViews.put(2131296453, 4);
        sViews.put(2131297117, 5);
        sViews.put(2131296468, 6);
        sViews.put(2131297191, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebViewLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // The array has 8 slots: index 0 is the root, 1 is iconView, and 2 to 7 come from sViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViews));
    }
    private WebViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields, because nothing observable is bound here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which replaces the all-ones field initializer, so the first
        // executeBindings runs its only step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x2, so this runs on the first pass and after any later
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(null);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }
}
