/*
 * Binds a row's title text, subtitle text and icon to the inherited title, subtitle, enabled,
 * selected and clickHandler fields. executeBindings copies and clears mDirtyFlags under the lock
 * and tests one mask per output, each combining one input bit with bit 32. Mask 33 drives the
 * subtitle text and the row's visibility, 34 the icon's visibility, 36 the icon's listener, 40 the
 * title color and 48 the title text. Bit 32, set by invalidateAll, is in every mask, so a full
 * invalidation rebinds all of them.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import adapters.TextBindingAdapter;
import app.util.ViewBindings;

public class ItemTalkBinding extends HeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Only the divider in slot 4 is mapped by id; slots 1 to 3 are views with bindings and
        // slot 0 is the root.
        sViewsWithIds.put(2131297940, 4);
    }

    public ItemTalkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemTalkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: title text 2, subtitle text 1, icon 3, divider 4; localFieldCount 0, so no
        // observables are watched.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[3], (View) bindings[4]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // Tags left by inflation are cleared above, and this call schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the bit that every mask in executeBindings includes, so one pass rebinds every
            // view.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each input is read once into a local, so the rest of the pass works from one snapshot of
        // the fields.
        String str = this.subtitle;
        boolean z = this.enabled;
        ClickListenerBase clickListenerBase = this.clickHandler;
        boolean z2 = this.selected;
        String str2 = this.title;
        int i;
        int i2;
        int i3;
        int i4;
        if ((currentDirtyFlags & 33) != 0) {
            String trim;
            boolean isEmpty;
            if (str != null) {
                trim = str.trim();
            } else {
                trim = null;
            }
            // Trimming first means null and whitespace-only subtitles both count as empty; e.g. "
            // " trims to "" and gives visibility 8 (GONE), while " a " gives 0 (VISIBLE).
            isEmpty = TextUtils.isEmpty(trim);
            if ((currentDirtyFlags & 33) != 0) {
                if (isEmpty) {
                    currentDirtyFlags |= 64;
                } else {
                    currentDirtyFlags |= 128;
                }
            }
            // The whole row is hidden while the text is blank
            if (isEmpty) {
                i = 8;
            } else {
                i = 0;
            }
        } else {
            // With bits 1 and 32 clear, i keeps 0 but is never applied, because the visibility
            // update under mask 33 is skipped as well.
            i = 0;
        }
        if ((currentDirtyFlags & 34) != 0) {
            // When enabled the icon gets visibility 0 (VISIBLE), otherwise 8 (GONE).
            if (z) {
                currentDirtyFlags |= 512;
            } else {
                currentDirtyFlags |= 256;
            }
            if (z) {
                i2 = 0;
            } else {
                i2 = 8;
            }
        } else {
            i2 = 0;
        }
        if ((currentDirtyFlags & 40) != 0) {
            // The title color is one of two color resources chosen by selected and resolved
            // through the title view.
            if (z2) {
                i3 = 2048;
            } else {
                i3 = 1024;
            }
            currentDirtyFlags |= (long) i3;
            if (z2) {
                i4 = getColorFromResource(this.titleText, 2131099738);
            } else {
                i4 = getColorFromResource(this.titleText, 2131099768);
            }
        } else {
            i4 = 0;
        }
        if ((33 & currentDirtyFlags) != 0) {
            // The subtitle text is set from the untrimmed value; only the visibility test used the
            // trimmed copy.
            TextBindingAdapter.setText(this.subtitleText, str);
            this.rootLayout.setVisibility(i);
        }
        if ((currentDirtyFlags & 40) != 0) {
            this.titleText.setTextColor(i4);
        }
        if ((48 & currentDirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleText, str2);
        }
        if ((currentDirtyFlags & 34) != 0) {
            this.icon.setVisibility(i2);
        }
        if ((currentDirtyFlags & 36) != 0) {
            // The listener is reset only under mask 36, independently of enabled, so a hidden icon
            // keeps whatever listener it last received.
            ViewBindings.setClickListener(this.icon, clickListenerBase);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled here; every call returns false.
        return false;
    }
}
