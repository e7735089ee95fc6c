/*
 * Shows up to three strings held in labelText1, labelText2 and labelText3, hiding each one's text
 * view when it is empty. The first label's divider and the second label's separator hide with
 * their labels, and the whole container hides when all three are empty. Bits 0x4, 0x1 and 0x2 are
 * tested for the first, second and third label, and 0x8 comes from invalidateAll; executeBindings
 * clears them and recomputes only what they touch. No observables are registered and setVariable
 * accepts nothing, so changes arrive only through those bits.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.util.ViewBindings;

public class ProfileInfoBinding3 extends InfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    // view ids without a binding tag, mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 6 becomes a text view and indexes 7 and 8 the two barriers handed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297226, 6);
        sViewsWithIds.put(2131296618, 7);
        sViewsWithIds.put(2131296619, 8);
    }
    private final LinearLayout container;

    public ProfileInfoBinding3(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the container, and 1 to 8 are passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewsWithIds));
    }
    private ProfileInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (View) bindings[2]
            , (Barrier) bindings[7]
            , (Barrier) bindings[8]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            );
        this.label.setTag(null);
        this.divider.setTag(null);
        this.separator.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.valueSecond.setTag(null);
        this.valueThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 sits in every mask below (0x9, 0xa, 0xc and 0xf), so one pass rewrites all
            // labels and the container.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the pass uses one consistent set of strings.
        String LabelText2 = labelText2;
        String LabelText3 = labelText3;
        String LabelText1 = labelText1;

        // Mask 0x9: second label bit or invalidate.
        long secondFlags = dirtyFlags & 0x9L;
        boolean labelText2NotEmpty;
        int secondVisibility;
        if (secondFlags != 0) {
            boolean empty = TextUtils.isEmpty(LabelText2);
            labelText2NotEmpty = !empty;
            if (secondFlags != 0) {
                if (!empty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            secondVisibility = !empty ? View.VISIBLE : View.GONE;
        } else {
            secondVisibility = 0;
            labelText2NotEmpty = false;
        }

        // Mask 0xa: third label bit or invalidate.
        long thirdFlags = dirtyFlags & 0xaL;
        boolean labelText3NotEmpty;
        int thirdVisibility;
        if (thirdFlags != 0) {
            boolean empty = TextUtils.isEmpty(LabelText3);
            labelText3NotEmpty = !empty;
            if (thirdFlags != 0) {
                if (!empty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            thirdVisibility = !empty ? View.VISIBLE : View.GONE;
        } else {
            thirdVisibility = 0;
            labelText3NotEmpty = false;
        }

        // Mask 0xf: the first label is checked on any change at all, since the container's
        // visibility looks at it first.
        long firstFlags = dirtyFlags & 0xfL;
        boolean labelText1NotEmpty;
        int firstVisibility;
        if (firstFlags != 0) {
            boolean empty = TextUtils.isEmpty(LabelText1);
            labelText1NotEmpty = !empty;
            if (firstFlags != 0) {
                if (!empty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Its own views only need a new visibility when the first label bit or invalidate is
            // set; otherwise firstVisibility stays 0 and is not written.
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= !empty ? 0x200L : 0x100L;
            }
            firstVisibility = (dirtyFlags & 0xcL) != 0 ? !empty ? View.VISIBLE : View.GONE : 0;
        } else {
            labelText1NotEmpty = false;
            firstVisibility = 0;
        }
        // label 2 is only looked at for the container when label 1 is empty
        if ((dirtyFlags & 0x10L) != 0) {
            // If only the first label changed and came out empty, the second label was never
            // evaluated above, so it is checked here; otherwise the container would hide whenever
            // label 1 is blank, even with text in label 2.
            boolean empty = TextUtils.isEmpty(LabelText2);
            labelText2NotEmpty = !empty;
            if ((dirtyFlags & 0x9L) != 0) {
                if (!empty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        long firstOrSecondFlags = dirtyFlags & 0xfL;
        boolean firstOrSecondNotEmpty;
        if (firstOrSecondFlags != 0) {
            // Text in label 1 settles it; otherwise the second label decides.
            firstOrSecondNotEmpty = labelText1NotEmpty ? true : labelText2NotEmpty;
            if (firstOrSecondFlags != 0) {
                if (firstOrSecondNotEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            firstOrSecondNotEmpty = false;
        }
        // label 3 is only looked at for the container when labels 1 and 2 are empty
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: labels "", "" and "x": labels 1 and 2 lead to bit 0x40, label 3 is checked
            // here, and the container stays visible.
            boolean empty = TextUtils.isEmpty(LabelText3);
            labelText3NotEmpty = !empty;
            if ((dirtyFlags & 0xaL) != 0) {
                if (!empty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        long containerFlags = dirtyFlags & 0xfL;
        // Text in any label keeps the container shown; only three empty or null labels hide it.
        boolean anyLabelNotEmpty = containerFlags != 0 ? firstOrSecondNotEmpty ? true : labelText3NotEmpty : false;

        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapter.setText(this.label, LabelText1);
            this.label.setVisibility(firstVisibility);
            // The divider follows the first label's visibility.
            this.divider.setVisibility(firstVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The separator follows the second label.
            this.separator.setVisibility(secondVisibility);
            TextBindingAdapter.setText(this.valueSecond, LabelText2);
            this.valueSecond.setVisibility(secondVisibility);
        }
        if (containerFlags != 0) {
            // Written on any change, since any label can flip the result.
            ViewBindings.setVisibilityFlag(this.container, anyLabelNotEmpty);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextBindingAdapter.setText(this.valueThird, LabelText3);
            this.valueThird.setVisibility(thirdVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
