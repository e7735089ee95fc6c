/*
 * Binds an OpenID login screen to an OpenIdConnectViewModel. Its only behavior is a click on the
 * logo image, which goes through a numbered callback to the model's onLoginClick. No observables
 * are tracked. The dirty bits are 0x1 for a new model and 0x2 for a full rebind, and the
 * constructor's invalidateAll triggers the one pass that installs the callback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.OpenIdConnectView;

import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import callback.ClickCallback;
import login.OpenIdConnectViewModel;

public class OpenIdConnectBinding extends OpenIdConnectBinding2 implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout2;

    private final ClickListenerBase mCallback;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill indices 2 to 4. Index 1, the logo, comes from its tag, and 0 is
        // the root.
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.telephone_ip_official, 3);
        sViewsWithIds.put(R.id.messageView, 4);
    }

    public OpenIdConnectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OpenIdConnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable slots, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (OpenIdConnectView) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[3]
        );
        // Clears the tag that located the logo once it has been mapped.
        this.logoImage.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // The callback is built before invalidateAll, so it exists by the time the first binding
        // pass installs it.
        mCallback = new ClickCallback(this, 1);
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
        // The callback is installed only on full invalidation (0x2). A new model (0x1) needs no
        // rebinding, because onClick reads this.mModel at the moment of the click.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setClickListener(this.logoImage, mCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2 and drops any pending 0x1, which has no effect of its own in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True when either bit is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(OpenIdConnectViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 still marks a rebind as pending even though executeBindings ignores it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A null model makes the click a no-op, and the model is read fresh on each click.
        OpenIdConnectViewModel model = this.mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onLoginClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 94 is accepted; any other id returns false.
        if (94 == variableId) {
            setModel((OpenIdConnectViewModel) variable);
            return true;
        }
        return false;
    }
}
