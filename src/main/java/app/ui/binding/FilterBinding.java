/*
 * Concrete binding for the filter row. It shows the full name of the filter's registered person
 * and switches the count, close icon and actions on whether that name is empty. setFilter,
 * invalidateAll and changes to the watched ObservableField each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, re-reads the
 * observable and updates the views. Bit 1 is the observed field, 2 the filter and 4 a full
 * invalidate.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.R;
import com.dalmenex.v2.data.model.RegisteredUser;
import com.dalmenex.v2.widget.CustomFilter;

import adapters.TextBindingAdapter;

public class FilterBinding extends FilterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces it with 4, so
     * the first executeBindings still runs the whole update.
     */
    private long mDirtyFlags = -1L;

    // Maps the layout's view ids to their binding indexes.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.status_text, 5);
        viewsWithIds.put(R.id.status_text2, 6);
        viewsWithIds.put(R.id.icon_image, 7);
        viewsWithIds.put(R.id.barrier, 8);
        viewsWithIds.put(R.id.content_layout, 9);
    }

    public FilterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    /**
     * Only property id 0, the whole-field change, marks bit 1. Any other id returns false and
     * leaves the flags untouched.
     */
    private boolean onChangeRegisteredPerson(ObservableField<RegisteredUser> registeredPerson, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change that lands while the
            // views are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CustomFilter customFilter = this.filter;
        // Any of bits 1, 2 or 4 means the name must be re-read; for example, setFilter alone
        // leaves 2, and 2 & 7 is nonzero.
        long filterFlags = dirtyFlags & 7;
        int visibility = 0;
        int actionsVisibility = 0;
        String str = null;
        if (filterFlags != 0) {
            ObservableField<RegisteredUser> registeredPerson = null;
            if (customFilter != null) {
                registeredPerson = customFilter.getRegisteredPerson();
            }
            // Points observation slot 0 at the current filter's field, so after a filter swap the
            // new field's changes reach onFieldChange. With no filter, null is passed here.
            updateRegistration(0, registeredPerson);
            RegisteredUser registeredUser = null;
            if (registeredPerson != null) {
                registeredUser = registeredPerson.get();
            }
            if (registeredUser != null) {
                str = registeredUser.getFullname();
            }
            // TextUtils.isEmpty treats null and a zero-length string alike, so a missing filter,
            // field or user behaves the same as a blank name.
            boolean isEmpty = TextUtils.isEmpty(str);
            if (filterFlags != 0) {
                if (isEmpty) {
                    dirtyFlags |= 64;
                    j = 16;
                } else {
                    dirtyFlags |= 32;
                    j = 8;
                }
                dirtyFlags |= j;
            }
            // Without a registered person the count and close icon show and the actions hide.
            visibility = isEmpty ? 0 : 8;
            // Worked example: a full name such as "Ann Lee" gives 8 (View.GONE) for the count and
            // close icon, while the actions stay 0 (View.VISIBLE). A null user gives the reverse.
            if (isEmpty) {
                actionsVisibility = 8;
            }
        }
        // Computed values reach the views only when one of the three tracked bits was set in this
        // pass.
        if ((dirtyFlags & 7) != 0) {
            this.countText.setVisibility(visibility);
            TextBindingAdapter.setText(this.nameText, str);
            this.actionsLayout.setVisibility(actionsVisibility);
            this.closeIcon.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are dropped; bit 4 alone already
            // forces the full update.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0, the one registered in executeBindings, is the only observation slot this binding
        // uses.
        if (i != 0) {
            return false;
        }
        return onChangeRegisteredPerson((ObservableField) obj, i2);
    }

    @Override
    public void setFilter(CustomFilter customFilter) {
        this.filter = customFilter;
        synchronized (this) {
            // Bit 2 makes the next pass re-read the name from the new filter and re-register slot
            // 0.
            this.mDirtyFlags |= 2L;
        }
        // Notifies listeners of this binding under variable id 83 before the rebind is scheduled.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    private FilterBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 1 reserves one observation slot. The array holds the views found by mapBindings,
        // with ids from the static map at their mapped indexes.
        super(bindingComponent, view, 1, (AppCompatTextView) objArr[1], (Barrier) objArr[8], (LinearLayout) objArr[0], (LinearLayout) objArr[9], (AppCompatTextView) objArr[2], (ConstraintLayout) objArr[5], (LinearLayout) objArr[4], (AppCompatImageView) objArr[7], (AppCompatTextView) objArr[6], (AppCompatImageView) objArr[3]);
        // Clears the tags that mapBindings used to locate these views, now that the binding holds
        // direct references.
        this.countText.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.actionsLayout.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(view);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 83 is accepted, with an unchecked cast, so a value of another type under that id
        // throws ClassCastException. Any other id returns false.
        if (83 == variableId) {
            setFilter((CustomFilter) variable);
            return true;
        }
        return false;
    }
}
