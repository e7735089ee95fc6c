/*
 * Concrete list-item binding that keeps a title text and a subtitle text in step with two
 * ObservableFields on the bound holder. setItem, invalidateAll and observable changes only set
 * bits and request a rebind. executeBindings then recomputes only the parts whose bits are set, so
 * a title change leaves the subtitle views alone and the reverse. The holder field item and the
 * subtitleText view come from IconListBinding.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.R;

import app.velromex.VelroMexAdapter;
import adapters.TextBindingAdapter;

/**
 * Binds a VelroMexHolder's title and subtitle observables to two text views. An empty or null
 * subtitle hides the container. Dirty bits: 1 is the title observable, 2 is the subtitle
 * observable, 4 is the item, and 8 is a full invalidate.
 */
public class ItemTextBinding2 extends IconListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll then sets it to the
     * full-invalidate bit 8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept in this class rather than the superclass; its visibility follows whether the subtitle
     * is empty.
     */
    private final LinearLayout container;
    private final TextView titleText;

    // Maps the layout's view ids to their binding indexes.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.action_button, 3);
        viewsWithIds.put(R.id.icon, 4);
    }

    public ItemTextBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    /**
     * Observation slot 1 reports here. Only property id 0, a whole-field change, sets bit 2, while
     * other ids return false.
     */
    private boolean onChangeSubtitle(ObservableField<String> subtitleObs, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 counterpart to onChangeSubtitle: a whole-field title change sets bit 1 only.
     */
    private boolean onChangeTitle(ObservableField<String> titleObs, int i) {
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
        String str;
        int i = 0;
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and zeroed under the lock, so changes that arrive during the update
            // queue up for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VelroMexAdapter.VelroMexHolder velroMexHolder = this.item;
        String str2 = null;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 covers bits 1, 4 and 8. Example: the title observable fires, so the flags
            // are 1. Since 1 & 13 is nonzero, the title is re-read; since 1 & 14 is zero, the
            // subtitle block and its views are skipped.
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> titleObs;
                if (velroMexHolder != null) {
                    titleObs = velroMexHolder.getTitleObs();
                } else {
                    titleObs = null;
                }
                // Re-points slot 0 at the current holder's title field. A null holder passes null,
                // which leaves str null, so the title text is set to null.
                updateRegistration(0, titleObs);
                if (titleObs != null) {
                    str = titleObs.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // Mask 14 covers bits 2, 4 and 8. A subtitle change alone gives 2, which misses mask
            // 13, so the title view keeps its text.
            long subtitleFlags = dirtyFlags & 14;
            if (subtitleFlags != 0) {
                ObservableField<String> subtitleObs;
                if (velroMexHolder != null) {
                    subtitleObs = velroMexHolder.getSubtitleObs();
                } else {
                    subtitleObs = null;
                }
                updateRegistration(1, subtitleObs);
                if (subtitleObs != null) {
                    str2 = subtitleObs.get();
                }
                // A null or zero-length subtitle counts as empty. Then i becomes 8 (View.GONE);
                // otherwise it stays 0 (View.VISIBLE).
                boolean isEmpty = TextUtils.isEmpty(str2);
                if (subtitleFlags != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // Hide the container when there is no subtitle.
                if (isEmpty) {
                    i = 8;
                }
            }
        } else {
            // With none of the four bits set, nothing is recomputed and neither view update below
            // runs.
            str = null;
        }
        // Visibility and subtitle text are written in the same pass, so the container always
        // matches the subtitle just set.
        if ((dirtyFlags & 14) != 0) {
            this.container.setVisibility(i);
            TextBindingAdapter.setText(this.subtitleText, str2);
        }
        if ((dirtyFlags & 13) != 0) {
            TextBindingAdapter.setText(this.titleText, str);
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
            // Replaces pending bits with 8, which falls in both mask 13 and mask 14 and so
            // refreshes every view.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Slot numbers match the updateRegistration calls: 0 is the title, 1 the subtitle, and any
        // other slot returns false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeSubtitle((ObservableField) obj, i2);
        }
        return onChangeTitle((ObservableField) obj, i2);
    }

    @Override
    public void setItem(VelroMexAdapter.VelroMexHolder velroMexHolder) {
        this.item = velroMexHolder;
        synchronized (this) {
            // Bit 4 is in both masks, so a new holder makes both observables be re-read and
            // re-registered.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    private ItemTextBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 2 reserves the two observation slots. The icon, action button and subtitle view go
        // to the superclass, while the root and title views are kept here.
        super(bindingComponent, view, 2, (ImageView) objArr[4], (LinearLayout) objArr[3], (TextView) objArr[2]);
        this.container = (LinearLayout) objArr[0];
        this.container.setTag(null);
        this.titleText = (TextView) objArr[1];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The cast is unchecked, so any value passed under id 83 must be a VelroMexHolder.
        if (83 == variableId) {
            setItem((VelroMexAdapter.VelroMexHolder) variable);
            return true;
        }
        return false;
    }
}
