/*
 * Concrete binding for a toolbar screen with an icon and two radio buttons, wiring their clicks
 * and checked changes to the TransferOptionFragment model. The icon goes to onCancelClick, both
 * radios to onOptionClick, and both radios' checked changes to the fragment's onCheckedChanged.
 * setModel sets bit 1 and invalidateAll sets bit 2. executeBindings takes the bits under the lock,
 * reuses one instance of each listener class pointed at the current model, and hands them to
 * ViewBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.R;

import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import transfer.TransferOptionFragment;

public class RadioGroupBinding2 extends RadioToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    /**
     * Each listener is created on the first bind with a non-null model and then kept; later binds
     * only re-point its model field.
     */
    private CheckedChangeListener checkedChangeListener;
    private FirstClickHandler firstClickHandler;
    private SecondClickHandler secondClickHandler;

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 2, so the first pass
     * still wires every listener.
     */
    private long mDirtyFlags = -1L;
    private final ImageView icon;
    private final LinearLayout root;

    // Maps the layout's view ids to their binding indexes.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
    }

    public RadioGroupBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        FirstClickHandler firstClickHandlerValue;
        CheckedChangeListener checkedChangeListenerValue;
        SecondClickHandler secondClickHandlerValue;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TransferOptionFragment transferOptionFragment = this.model;
        // Bits 1 and 2 are the only ones this binding sets, and mask 3 catches either.
        long modelFlags = dirtyFlags & 3;
        // With no model, every listener value is null, so the views below receive null. The cached
        // instances keep whatever model they last held.
        if (modelFlags == 0 || transferOptionFragment == null) {
            firstClickHandlerValue = null;
            secondClickHandlerValue = null;
            checkedChangeListenerValue = null;
        } else {
            // Listener instances are created once and reused across rebinds.
            FirstClickHandler firstClickHandler = this.firstClickHandler;
            if (firstClickHandler == null) {
                firstClickHandler = new FirstClickHandler();
                this.firstClickHandler = firstClickHandler;
            }
            // bindValue stores the model and, for a non-null model, returns the same cached
            // instance, which is what the view receives.
            firstClickHandlerValue = firstClickHandler.bindValue(transferOptionFragment);
            SecondClickHandler secondClickHandler2 = this.secondClickHandler;
            if (secondClickHandler2 == null) {
                secondClickHandler2 = new SecondClickHandler();
                this.secondClickHandler = secondClickHandler2;
            }
            secondClickHandlerValue = secondClickHandler2.bindValue(transferOptionFragment);
            CheckedChangeListener checkedChangeListener2 = this.checkedChangeListener;
            if (checkedChangeListener2 == null) {
                checkedChangeListener2 = new CheckedChangeListener();
                this.checkedChangeListener = checkedChangeListener2;
            }
            checkedChangeListenerValue = checkedChangeListener2.bind(transferOptionFragment);
        }
        // Listeners are applied only when a bit is set, and then all five setter calls run
        // together.
        if (modelFlags != 0) {
            ViewBindings.setClickListener(this.icon, firstClickHandlerValue);
            // Both radios share one click handler and one checked listener, so the fragment
            // receives the clicked or changed view to tell them apart.
            ViewBindings.setClickListener(this.firstRadio, secondClickHandlerValue);
            ViewBindings.setCheckedListener(this.firstRadio, checkedChangeListenerValue);
            ViewBindings.setClickListener(this.secondRadio, secondClickHandlerValue);
            ViewBindings.setCheckedListener(this.secondRadio, checkedChangeListenerValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 lies in mask 3, so the next pass re-wires every listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, which matches the 0 slots passed to the superclass, so
        // this never reports a change.
        return false;
    }

    @Override
    public void setModel(TransferOptionFragment transferOptionFragment) {
        this.model = transferOptionFragment;
        synchronized (this) {
            // Bit 1 alone is enough for the next pass to re-wire every listener to the new
            // fragment.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    private RadioGroupBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Index 3 becomes firstRadio and index 2 secondRadio; this argument order decides which
        // radio each superclass field names.
        super(bindingComponent, view, 0, (RadioButton) objArr[3], (RadioButton) objArr[2], (Toolbar) objArr[4]);
        this.root = (LinearLayout) objArr[0];
        this.root.setTag(null);
        this.icon = (ImageView) objArr[1];
        this.icon.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static class FirstClickHandler extends ClickListenerBase {
        private TransferOptionFragment model;

        @Override
        public void onClick(View view) {
            // Uses the model most recently stored by bindValue, so a model swap retargets clicks
            // without replacing the listener on the view.
            this.model.onCancelClick(view);
        }

        /**
         * Stores the fragment either way, then returns this for a non-null fragment and null for
         * null.
         */
        public FirstClickHandler bindValue(TransferOptionFragment transferOptionFragment) {
            this.model = transferOptionFragment;
            if (transferOptionFragment == null) {
                return null;
            }
            return this;
        }
    }

    public static class SecondClickHandler extends ClickListenerBase {
        private TransferOptionFragment model;

        @Override
        public void onClick(View view) {
            // The same handler instance serves both radio buttons.
            this.model.onOptionClick(view);
        }

        public SecondClickHandler bindValue(TransferOptionFragment transferOptionFragment) {
            this.model = transferOptionFragment;
            if (transferOptionFragment == null) {
                return null;
            }
            return this;
        }
    }

    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
        private TransferOptionFragment model;

        /**
         * Mirrors bindValue: it stores the fragment and returns this, or null when the fragment is
         * null.
         */
        public CheckedChangeListener bind(TransferOptionFragment transferOptionFragment) {
            this.model = transferOptionFragment;
            if (transferOptionFragment == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            // Passes the button and its new checked state to the fragment unchanged.
            this.model.onCheckedChanged(compoundButton, z);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 83 is handled, with an unchecked cast to TransferOptionFragment; other ids
        // return false.
        if (83 == variableId) {
            setModel((TransferOptionFragment) variable);
            return true;
        }
        return false;
    }
}
