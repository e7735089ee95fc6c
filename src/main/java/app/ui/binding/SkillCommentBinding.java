/*
 * Shows a comment, remarks and skill text from a ProfileNoteView in one row, with dividers between
 * them. The row is hidden when all three are empty. Field listeners and setViewModel set low bits
 * in mDirtyFlags, and executeBindings snapshots them and re-reads the affected observable fields.
 * It then derives has-text booleans and ORs extra branch bits into its local copy, so that later
 * blocks re-read a field whenever a decision depends on it. Empty or null text sets its view to
 * GONE, and the value text is filled from a string resource on a full rebind.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.profile.ProfileNoteView;
import app.util.ViewBindings;

public class SkillCommentBinding extends DetailRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view has a fixed index; all six come from layout tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mRootView;
    // 0x1: remarks, 0x2: skill, 0x4: comment, 0x8: view model, 0x10: full rebind; higher bits are branch flags
    private long mDirtyFlags = -1;

    public SkillCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 entries: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SkillCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 observable slots: remarks (0), skill (1) and comment (2).
        super(bindingComponent, root, 3,
                (AppCompatTextView) bindings[2],
                (View) bindings[3],
                (View) bindings[5],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6]
        );
        this.titleText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.unitText.setTag(null);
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
            // 0x10 is included in every write mask below, so one full pass refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used with updateRegistration.
        switch(localFieldId) {
            case 0 :
                return onChangeObsRemarks((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeObsSkill((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeObsComment((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObsRemarks(ObservableField<String> field, int fieldId) {
        // Only a whole-value change, fieldId 0, is recorded; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObsSkill(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObsComment(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProfileNoteView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileNoteView viewModel = this.viewModel;
        // 8 is View.GONE.
        int goneVisibility = 8;
        String comment = null;
        ObservableField<String> obsRemarks = null;
        boolean rootVisible = true;
        int dividerTopVisibility = 0;
        boolean hasRemarks;
        ObservableField<String> obsSkill;
        String skill;
        boolean hasSkill;
        boolean hasComment;
        int commentVisibility;
        int remarksVisibility;
        int skillVisibility;
        String remarks;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b is full rebind, view model, skill or remarks. Remarks are needed for the label
            // and for the bottom divider, which also depends on skill.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModel != null) {
                    obsRemarks = viewModel.getObsRemarks();
                } else {
                    obsRemarks = null;
                }
                updateRegistration(0, obsRemarks);
                if (obsRemarks != null) {
                    remarks = obsRemarks.get();
                } else {
                    remarks = null;
                }
                boolean remarksEmpty = TextUtils.isEmpty(remarks);
                hasRemarks = !remarksEmpty;
                if ((dirtyFlags & 0x4000L) != 0) {
                    dirtyFlags |= !remarksEmpty ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= !remarksEmpty ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    dirtyFlags |= !remarksEmpty ? 0x10000L : 0x8000L;
                }
                // The label is written only under 0x19. When only skill changed, this stays
                // VISIBLE but is never applied.
                remarksVisibility = (dirtyFlags & 0x19L) != 0 && remarksEmpty ? 8 : 0;
            } else {
                remarksVisibility = 0;
                hasRemarks = false;
                obsRemarks = null;
                remarks = null;
            }

            long skillDirty = dirtyFlags & 0x1aL;
            if (skillDirty != 0) {
                if (viewModel != null) {
                    obsSkill = viewModel.getObsSkill();
                } else {
                    obsSkill = null;
                }
                updateRegistration(1, obsSkill);
                if (obsSkill != null) {
                    skill = obsSkill.get();
                } else {
                    skill = null;
                }
                boolean skillEmpty = TextUtils.isEmpty(skill);
                hasSkill = !skillEmpty;
                if (skillDirty != 0) {
                    dirtyFlags |= !skillEmpty ? 0x1000000L : 0x800000L;
                }
                skillVisibility = !skillEmpty ? 0 : 8;
            } else {
                skillVisibility = 0;
                hasSkill = false;
                obsSkill = null;
                skill = null;
            }

            ObservableField<String> obsComment;
            // The comment is read on any content change, because the top divider and root
            // visibility below both depend on it.
            if (viewModel != null) {
                obsComment = viewModel.getObsComment();
            } else {
                obsComment = null;
            }
            updateRegistration(2, obsComment);
            if (obsComment != null) {
                comment = obsComment.get();
            }
            boolean commentEmpty = TextUtils.isEmpty(comment);
            hasComment = !commentEmpty;
            if ((dirtyFlags & 0x1fL) != 0) {
                // 16640 is 0x4100 and 8320 is 0x2080. A non-empty comment sets 0x4000, which
                // selects the top-divider rule, and an empty one sets 0x80. Either bit runs the
                // next block.
                dirtyFlags |= !commentEmpty ? 16640L : 8320L;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                dirtyFlags |= !commentEmpty ? 4194304L : 2097152L;
            }
            commentVisibility = (dirtyFlags & 0x1cL) != 0 && commentEmpty ? 8 : 0;
        } else {
            commentVisibility = 0;
            hasComment = false;
            hasRemarks = false;
            hasSkill = false;
            remarksVisibility = 0;
            skillVisibility = 0;
            comment = null;
            obsSkill = null;
            skill = null;
            remarks = null;
        }

        // Re-reads remarks whenever content is dirty, so hasRemarks is correct even when the first
        // remarks block was skipped. Example: flags 0x4 skip the 0x1b block, then 0x4100 or 0x2080
        // leads here.
        if ((dirtyFlags & 0x4080L) != 0) {
            ObservableField<String> remarksField = viewModel != null ? viewModel.getObsRemarks() : obsRemarks;
            updateRegistration(0, remarksField);
            if (remarksField != null) {
                remarks = remarksField.get();
            }
            boolean remarksEmpty = TextUtils.isEmpty(remarks);
            hasRemarks = !remarksEmpty;
            // With a non-empty comment, 0x20 marks the remarks as empty, so the skill is fetched
            // for the top divider.
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= !remarksEmpty ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= !remarksEmpty ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= !remarksEmpty ? 0x10000L : 0x8000L;
            }
        }

        long contentDirty = dirtyFlags & 0x1fL;
        boolean hasCommentOrRemarks;
        if (contentDirty != 0) {
            if (hasComment) {
                hasCommentOrRemarks = true;
            } else {
                hasCommentOrRemarks = hasRemarks;
            }
            if (contentDirty != 0) {
                dirtyFlags |= hasCommentOrRemarks ? 262144L : 131072L;
            }
        } else {
            hasCommentOrRemarks = false;
        }

        // Fetches skill when a later rule needs it. 0x20 means a comment but no remarks. 0x10000
        // means remarks present, needed for the bottom divider. 0x20000 means neither comment nor
        // remarks, needed for the root.
        if ((dirtyFlags & 0x30020L) != 0) {
            if (viewModel != null) {
                obsSkill = viewModel.getObsSkill();
            }
            updateRegistration(1, obsSkill);
            if (obsSkill != null) {
                skill = obsSkill.get();
            }
            boolean skillEmpty = TextUtils.isEmpty(skill);
            hasSkill = !skillEmpty;
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= !skillEmpty ? 16777216L : 8388608L;
            }
        }

        boolean showDividerTop;
        // Top divider rule, part one: when a comment exists, show the divider if remarks or skill
        // have text.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (hasRemarks) {
                showDividerTop = true;
            } else {
                showDividerTop = hasSkill;
            }
        } else {
            showDividerTop = false;
        }

        long dividerBottomDirty = dirtyFlags & 0x1bL;
        int dividerBottomVisibility;
        if (dividerBottomDirty != 0) {
            boolean hasRemarksAndSkill;
            // The bottom divider shows only when both remarks and skill have text. Example:
            // remarks "a" and skill "" give GONE.
            if (hasRemarks) {
                hasRemarksAndSkill = hasSkill;
            } else {
                hasRemarksAndSkill = false;
            }
            if (dividerBottomDirty != 0) {
                dirtyFlags |= hasRemarksAndSkill ? 1048576L : 524288L;
            }
            if (!hasRemarksAndSkill) {
                dividerBottomVisibility = 8;
            } else {
                dividerBottomVisibility = 0;
            }
        } else {
            dividerBottomVisibility = 0;
        }

        long rootDirty = dirtyFlags & 0x1fL;
        if (rootDirty != 0) {
            // rootVisible starts true and is kept when comment or remarks have text; otherwise
            // skill decides. So the row shows when any of the three texts is non-empty.
            if (!hasCommentOrRemarks) {
                rootVisible = hasSkill;
            }
        } else {
            rootVisible = false;
        }
        if (rootDirty != 0) {
            // Part two: without a comment the top divider is hidden. Example: comment "c", remarks
            // "" and skill "s" give VISIBLE, while an empty comment gives GONE regardless of the
            // others.
            if (!hasComment) {
                showDividerTop = false;
            }
            if (rootDirty != 0) {
                dirtyFlags |= showDividerTop ? 1024L : 512L;
            }
            dividerTopVisibility = showDividerTop ? 0 : goneVisibility;
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // The comment is shown in titleText, and it is rewritten when the comment, the view
            // model or everything is dirty.
            TextBindingAdapter.setText(this.titleText, comment);
            this.titleText.setVisibility(commentVisibility);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            this.dividerTop.setVisibility(dividerTopVisibility);
            // setVisibilityFlag receives true when at least one of the three texts is present.
            ViewBindings.setVisibilityFlag(this.mRootView, rootVisible);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.dividerBottom.setVisibility(dividerBottomVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The text is fixed, so it is set only on a full rebind.
            TextBindingAdapter.setText(this.valueText, this.valueText.getResources().getString(2131821266));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // labelText shows the remarks, and unitText below shows the skill.
            TextBindingAdapter.setText(this.labelText, remarks);
            this.labelText.setVisibility(remarksVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextBindingAdapter.setText(this.unitText, skill);
            this.unitText.setVisibility(skillVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 60 is handled, and a value of another type fails the cast. Other ids return
        // false.
        if (60 == variableId) {
            setViewModel((ProfileNoteView) variable);
            return true;
        }
        return false;
    }
}
