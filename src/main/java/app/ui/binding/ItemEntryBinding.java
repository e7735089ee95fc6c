/*
 * Drives a list entry with a title, a detail text, a divider and up to three action rows (start,
 * second, third), each with an icon, label, text color and click listener. The values live in
 * fields inherited from ContactFormBinding5. invalidateAll sets the full-refresh bit and requests
 * a rebind; executeBindings then reads those fields, derives visibilities and icons, and touches
 * only the views whose bits are set. The outer layout is shown when alwaysVisible is true or any
 * of startValue, secondValue and thirdValue has text, and is GONE otherwise.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import res.DrawableResources;

public class ItemEntryBinding extends ContactFormBinding5 {
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Low bits, one per inherited value: 0x1 secondValue, 0x2 secondClick, 0x4 startClick, 0x8
     * secondTextColor, 0x10 thirdTextColor, 0x20 secondText, 0x40 hideDivider, 0x80 startValue,
     * 0x100 startText, 0x200 thirdClick, 0x400 alwaysVisible, 0x800 thirdValue, 0x1000 thirdText,
     * 0x2000 startTextColor, 0x4000 title.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout mainLayout;
    private final AppCompatTextView titleView;
    private final AppCompatTextView detailView;
    private final View dividerView;
    private final LinearLayout startLayout;
    private final AppCompatImageView startIcon;
    private final AppCompatTextView startLabel;
    private final LinearLayout secondLayout;
    private final AppCompatImageView secondIcon;
    private final AppCompatTextView secondLabel;
    private final LinearLayout thirdLayout;
    private final AppCompatImageView thirdIcon;

    public ItemEntryBinding(DataBindingComponent bindingComponent, View root) {
        // 12 views are mapped from the layout, and the private constructor reads them as
        // bindings[0] through bindings[11].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // Each dirty bit marks one bound value; bit 0x8000 forces every binding to run.
    @Override
    protected void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock, so bits set by another thread during the pass trigger
        // a later pass instead of being dropped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each inherited value is read once into a local, so the whole pass works from one set of
        // values.
        String secondValue = this.secondValue;
        ClickListenerBase secondClick = this.secondClick;
        ClickListenerBase startClick = this.startClick;
        int secondTextColor = this.secondTextColor;
        int thirdTextColor = this.thirdTextColor;
        String secondText = this.secondText;
        boolean hideDivider = this.hideDivider;
        String startValue = this.startValue;
        String startText = this.startText;
        ClickListenerBase thirdClick = this.thirdClick;
        boolean alwaysVisible = this.alwaysVisible;
        String thirdValue = this.thirdValue;
        String thirdText = this.thirdText;
        int startTextColor = this.startTextColor;
        String title = this.title;
        // Bits above 0x8000 set from here on record which branch a test took. They exist only in
        // the local copy and never reach this.dirtyFlags, and only 0x4000000 and 0x40000000 are
        // read back later.
        long secondValueMask = dirty & 0x8001L;
        int goneVisibility = 8;
        boolean hasSecondValue;
        int secondLayoutVisibility;
        if (secondValueMask != 0L) {
            boolean empty = TextUtils.isEmpty(secondValue);
            hasSecondValue = !empty;
            if (secondValueMask != 0L) {
                if (!empty) {
                    dirty |= 0x200000000L;
                } else {
                    dirty |= 0x100000000L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so an empty or null secondValue hides the
            // second row.
            secondLayoutVisibility = !empty ? 0 : 8;
        } else {
            secondLayoutVisibility = 0;
            hasSecondValue = false;
        }
        long secondTextMask = dirty & 0x8020L;
        Drawable thirdIconDrawable = null;
        Drawable secondIconDrawable;
        if (secondTextMask != 0L) {
            // The icon depends on whether the label equals one string resource. Equal text picks
            // one drawable, and any other text, null included, picks the other. The start and
            // third rows follow the same rule with their own drawables.
            boolean equals = TextUtils.equals(secondText, secondIcon.getResources().getString(2131821368));
            if (secondTextMask != 0L) {
                dirty |= !equals ? 131072L : 65536L;
            }
            if (!equals) {
                secondIconDrawable = DrawableResources.getDrawable(secondIcon.getContext(), 2131231087);
            } else {
                secondIconDrawable = DrawableResources.getDrawable(secondIcon.getContext(), 2131231086);
            }
        } else {
            secondIconDrawable = null;
        }
        long hideDividerMask = dirty & 0x8040L;
        int dividerVisibility;
        if (hideDividerMask != 0L) {
            if (hideDividerMask != 0L) {
                dirty |= hideDivider ? 524288L : 262144L;
            }
            if (hideDivider) {
                dividerVisibility = 8;
            } else {
                dividerVisibility = 0;
            }
        } else {
            dividerVisibility = 0;
        }
        // 0x8c81 groups every input of the outer layout's visibility: the three values,
        // alwaysVisible and full refresh. So startValue is re-checked whenever any of them
        // changes.
        long startValueMask = dirty & 0x8c81L;
        boolean hasStartValue;
        int startLayoutVisibility;
        if (startValueMask != 0L) {
            boolean empty = TextUtils.isEmpty(startValue);
            hasStartValue = !empty;
            if (startValueMask != 0L) {
                if (!empty) {
                    dirty |= 0x8000000L;
                } else {
                    dirty |= 0x4000000L;
                }
            }
            if ((dirty & 0x8080L) != 0L) {
                dirty |= !empty ? 137438953472L : 68719476736L;
            }
            // The start row is hidden only when startValue is empty, and this is applied below
            // only if bit 0x80 or 0x8000 is set.
            startLayoutVisibility = (dirty & 0x8080L) != 0L && empty ? 8 : 0;
        } else {
            startLayoutVisibility = 0;
            hasStartValue = false;
        }
        long startTextMask = dirty & 0x8100L;
        Drawable startIconDrawable;
        if (startTextMask != 0L) {
            boolean equals = TextUtils.equals(startText, startIcon.getResources().getString(2131821368));
            if (startTextMask != 0L) {
                dirty |= !equals ? 33554432L : 16777216L;
            }
            Context context;
            int drawableId;
            if (!equals) {
                context = startIcon.getContext();
                drawableId = 2131231119;
            } else {
                context = startIcon.getContext();
                drawableId = 2131231118;
            }
            startIconDrawable = DrawableResources.getDrawable(context, drawableId);
        } else {
            startIconDrawable = null;
        }
        long thirdValueMask = dirty & 0x8800L;
        boolean hasThirdValue;
        int thirdLayoutVisibility;
        if (thirdValueMask != 0L) {
            boolean empty = TextUtils.isEmpty(thirdValue);
            hasThirdValue = !empty;
            if (thirdValueMask != 0L) {
                if (!empty) {
                    dirty |= 0x800000000L;
                } else {
                    dirty |= 0x400000000L;
                }
            }
            thirdLayoutVisibility = !empty ? 0 : 8;
        } else {
            thirdLayoutVisibility = 0;
            hasThirdValue = false;
        }
        long thirdTextMask = dirty & 0x9000L;
        if (thirdTextMask != 0L) {
            boolean equals = TextUtils.equals(thirdText, thirdIcon.getResources().getString(2131821368));
            if (thirdTextMask != 0L) {
                dirty |= !equals ? 536870912L : 268435456L;
            }
            Context context;
            int drawableId;
            if (!equals) {
                context = thirdIcon.getContext();
                drawableId = 2131231091;
            } else {
                context = thirdIcon.getContext();
                drawableId = 2131231090;
            }
            thirdIconDrawable = DrawableResources.getDrawable(context, drawableId);
        }
        // Bit 0x4000000 means startValue was empty, so secondValue must be read to decide the
        // outer layout. When startValue has text, this read is skipped.
        if ((dirty & 0x4000000L) != 0L) {
            boolean empty = TextUtils.isEmpty(secondValue);
            hasSecondValue = !empty;
            if ((dirty & 0x8001L) != 0L) {
                if (!empty) {
                    dirty |= 0x200000000L;
                } else {
                    dirty |= 0x100000000L;
                }
            }
        }
        // From here the booleans act as a running OR: hasSecondValue becomes start-or-second,
        // hasThirdValue adds third, and alwaysVisible adds that result to its own value.
        long startOrSecondMask = dirty & 0x8c81L;
        if (startOrSecondMask != 0L) {
            if (hasStartValue) {
                hasSecondValue = true;
            }
            if (startOrSecondMask != 0L) {
                if (hasSecondValue) {
                    dirty |= 0x80000000L;
                } else {
                    dirty |= 0x40000000L;
                }
            }
        } else {
            // When none of those inputs changed, the flags are reset. The outer visibility is then
            // left unapplied, so the reset value is never shown.
            hasSecondValue = false;
        }
        // Bit 0x40000000 means neither startValue nor secondValue had text, so thirdValue is
        // checked next.
        if ((dirty & 0x40000000L) != 0L) {
            boolean empty = TextUtils.isEmpty(thirdValue);
            hasThirdValue = !empty;
            if ((dirty & 0x8800L) != 0L) {
                if (!empty) {
                    dirty |= 0x800000000L;
                } else {
                    dirty |= 0x400000000L;
                }
            }
        }
        long anyValueMask = dirty & 0x8c81L;
        if (anyValueMask != 0L) {
            if (hasSecondValue) {
                hasThirdValue = true;
            }
            if (anyValueMask != 0L) {
                dirty |= hasThirdValue ? 2097152L : 1048576L;
            }
        } else {
            hasThirdValue = false;
        }
        long mainVisibilityMask = dirty & 0x8c81L;
        int mainLayoutVisibility;
        if (mainVisibilityMask != 0L) {
            if (hasThirdValue) {
                alwaysVisible = true;
            }
            if (mainVisibilityMask != 0L) {
                dirty |= alwaysVisible ? 8388608L : 4194304L;
            }
            // Example: startValue "", secondValue "Home", thirdValue null, alwaysVisible false,
            // dirty 0x1. The start check sets 0x4000000 and secondValue is read as non-empty.
            // hasThirdValue and then alwaysVisible become true, so mainLayout gets VISIBLE. With
            // all three values empty and alwaysVisible false, it gets GONE.
            mainLayoutVisibility = alwaysVisible ? 0 : goneVisibility;
        } else {
            mainLayoutVisibility = 0;
        }
        // Applied only when one of its inputs or the full-refresh bit is set, so a title-only
        // change (0x4000) leaves the outer visibility alone.
        if ((dirty & 0x8c81L) != 0L) {
            mainLayout.setVisibility(mainLayoutVisibility);
        }
        if ((dirty & 0xc000L) != 0L) {
            TextBindingAdapter.setText(titleView, title);
        }
        // The detail view shows thirdText, and the third icon changes in the same step because
        // both are keyed to bit 0x1000.
        if ((dirty & 0x9000L) != 0L) {
            TextBindingAdapter.setText(detailView, thirdText);
            ImageBindingAdapter.setImageDrawable(thirdIcon, thirdIconDrawable);
        }
        if ((0x8010L & dirty) != 0L) {
            detailView.setTextColor(thirdTextColor);
        }
        if ((dirty & 0x8040L) != 0L) {
            dividerView.setVisibility(dividerVisibility);
        }
        if ((dirty & 0x8080L) != 0L) {
            startLayout.setVisibility(startLayoutVisibility);
        }
        if ((0x8004L & dirty) != 0L) {
            ViewBindings.setClickListener(startLayout, startClick);
        }
        if ((dirty & 0x8100L) != 0L) {
            ImageBindingAdapter.setImageDrawable(startIcon, startIconDrawable);
            TextBindingAdapter.setText(startLabel, startText);
        }
        if ((0xa000L & dirty) != 0L) {
            startLabel.setTextColor(startTextColor);
        }
        if ((dirty & 0x8001L) != 0L) {
            secondLayout.setVisibility(secondLayoutVisibility);
        }
        if ((0x8002L & dirty) != 0L) {
            ViewBindings.setClickListener(secondLayout, secondClick);
        }
        if ((dirty & 0x8020L) != 0L) {
            ImageBindingAdapter.setImageDrawable(secondIcon, secondIconDrawable);
            TextBindingAdapter.setText(secondLabel, secondText);
        }
        if ((0x8008L & dirty) != 0L) {
            secondLabel.setTextColor(secondTextColor);
        }
        if ((dirty & 0x8800L) != 0L) {
            thirdLayout.setVisibility(thirdLayoutVisibility);
        }
        if ((dirty & 0x8200L) != 0L) {
            ViewBindings.setClickListener(thirdLayout, thirdClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit; every mask in executeBindings includes 0x8000, so
            // the next pass rewrites every view.
            this.dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local field slots, so nothing is observed and there is no field
        // change to handle.
        return false;
    }

    private ItemEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.detailView = (AppCompatTextView) bindings[10];
        this.detailView.setTag(null);
        this.dividerView = (View) bindings[11];
        this.dividerView.setTag(null);
        this.startLayout = (LinearLayout) bindings[2];
        this.startLayout.setTag(null);
        this.startIcon = (AppCompatImageView) bindings[3];
        this.startIcon.setTag(null);
        this.startLabel = (AppCompatTextView) bindings[4];
        this.startLabel.setTag(null);
        this.secondLayout = (LinearLayout) bindings[5];
        this.secondLayout.setTag(null);
        this.secondIcon = (AppCompatImageView) bindings[6];
        this.secondIcon.setTag(null);
        this.secondLabel = (AppCompatTextView) bindings[7];
        this.secondLabel.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[8];
        this.thirdLayout.setTag(null);
        this.thirdIcon = (AppCompatImageView) bindings[9];
        this.thirdIcon.setTag(null);
        // The root is tagged with this binding before invalidateAll schedules the first full pass,
        // after all views are assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and returns false for all, so values reach this binding only
        // through the inherited fields.
        return false;
    }
}
