/*
 * Keeps a 64-bit dirty mask for a ContactPhoneView presenter and its four observables, and turns
 * any set bit into one full pass that rewrites every bound view. setPresenter and observable
 * changes set bits and ask for a rebind; executeBindings clears the mask, re-registers the four
 * observables from the current presenter, then pushes the texts, the two flags and the click
 * listener. The constructor maps nine views, clears their tags and invalidates, so the first pass
 * always runs.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.profile.ContactPhoneView;
import app.ui.binding.DividerItemBinding;
import app.util.ViewBindings;

/**
 * Binds layout divider_item to its ContactPhoneView: title and content texts, the SMS button and
 * the divider below when another column follows. Taps on the row and the SMS button go to
 * ContactPhoneView.onClick, which tells them apart by id.
 */
public class DividerItemBindingImpl extends DividerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ImageButton mboundView4;

    /**
     * Bits 0x1 to 0x8 are the four observables by local id, 0x10 is the presenter and 0x20 a full
     * invalidation; the all-ones start is replaced by 0x20 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DividerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root, 1 to 8 the named views, with slot 4, the SMS button,
        // kept only in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DividerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four observables registered by local ids 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[0], (TextView) bindings[2], (View) bindings[7],
            (View) bindings[1], (View) bindings[8], (View) bindings[5], (TextView) bindings[3], (View) bindings[6]);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.leftDivider.setTag(null);
        this.valueText.setTag(null);
        this.rightDivider.setTag(null);
        this.mboundView4 = (ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit; any nonzero mask leads to a pass that rewrites all
            // views, not just the changed ones.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted here, so the presenter can be set only through setPresenter.
        return false;
    }

    @Override
    public void setPresenter(@Nullable ContactPhoneView presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (field id 0) of local ids 0 to 3 mark a bit; returning true
        // lets the base class ask for the rebind. Example: content changing gives localFieldId 1,
        // so bit 0x2 is set.
        if (fieldId != 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading the presenter, so a change that lands during this pass sets a
            // bit again and stays pending.
            mDirtyFlags = 0;
        }
        ContactPhoneView view = presenter;
        ObservableField<String> title = view != null ? view.getObsTitle() : null;
        ObservableField<String> content = view != null ? view.getObsContent() : null;
        ObservableBoolean isSms = view != null ? view.getObsIsSms() : null;
        ObservableBoolean isNext = view != null ? view.getObsIsNextColumn() : null;
        // Registering by local id moves each listener to the current presenter's observable, so a
        // replaced presenter's fields no longer mark this binding dirty.
        updateRegistration(0, title);
        updateRegistration(1, content);
        updateRegistration(2, isSms);
        updateRegistration(3, isNext);
        titleView.setText(title != null ? title.get() : null);
        valueText.setText(content != null ? content.get() : null);
        // With no presenter or a null observable the flag is false, both texts are null and both
        // click listeners are cleared.
        ViewBindings.setVisibilityFlag(mboundView4, isSms != null && isSms.get());
        ViewBindings.setVisibilityFlag(divider, isNext != null && isNext.get());
        View.OnClickListener click = view != null ? view::onClick : null;
        rootLayout.setOnClickListener(click);
        mboundView4.setOnClickListener(click);
    }
}
