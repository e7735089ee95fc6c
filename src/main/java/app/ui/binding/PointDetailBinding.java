/*
 * Binds a card row to a ScheduleViewHolder, filling the subtitle with its date text and the title
 * with its description text. It also picks text colors, the icon and backgrounds from two
 * observable flags. The hidden-time flag takes priority. When it is true, fixed resources are
 * used. When it is false, the all-day flag chooses between two sets. executeBindings sets extra
 * high "branch" bits in its local copy of the dirty flags while it evaluates the hidden-time flag.
 * Those bits then gate the all-day block, so the order of the blocks matters. An empty description
 * hides both the title and the icon.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BackgroundBindingAdapter;
import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.model.image.ScheduleAdapter.ScheduleViewHolder;
import res.DrawableResources;

public class PointDetailBinding extends CardItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * There is no id map, so every bound view is found through its layout tag.
     */
    private static final SparseIntArray viewIdMap = null;

    /**
     * Low bits: 0x1 is observable slot 0 (the all-day flag), 0x2 is slot 1 (the hidden-time flag),
     * 0x4 is slot 2 (date), 0x8 is slot 3 (description), 0x10 is a new model and 0x20 is a full
     * invalidate. Higher bits exist only inside executeBindings.
     */
    private long dirtyFlags = -1;

    public PointDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped: the layout, the divider, the subtitle, the caption, the icon and
        // the title, at indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,  6, includedLayouts, viewIdMap));
    }

    private PointDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[0]
                , (View) bindings[1]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );

        this.cardLayout.setTag(null);
        this.cardDivider.setTag(null);
        this.cardTitle.setTag(null);
        this.cardIcon.setTag(null);
        this.cardSubtitle.setTag(null);
        this.cardCaption.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every read mask (0x3f, 0x33, 0x34, 0x38, 0x32), so a full invalidate
            // refreshes every view.
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handler names do not match the slot contents. Slot 0 is registered with the all-day
        // flag and marks 0x1, and slot 1 is registered with the hidden-time flag and marks 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDetailEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDetailSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDetailLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailSelected(ObservableBoolean detailSelected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeDetailEnabled(ObservableBoolean detailEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeDetailSubtitle(ObservableField<String> detailSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeDetailLabel(ObservableField<String> detailLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void setViewModel(ScheduleViewHolder item) {
        // The new model marks 0x10 and notifies under id 1, the same id that setVariable accepts.
        this.mViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The local copy can gain branch bits during this pass, but only the cleared field is
        // stored back, so those bits never outlive the pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScheduleViewHolder item = this.mViewModel;
        boolean detailSelectedM = false;
        int cardCaptionTextColor = 0;
        String detailSubtitleM = null;
        String detailLabelM = null;
        int detailLabelVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x33 fires on either flag, a new model or an invalidate. An all-day change also
            // passes through here, because the all-day block depends on the branch bits set below.
            if ((dirtyFlags & 0x33L) != 0) {
                ObservableBoolean detailSelected = null;
                if (item != null) {
                    detailSelected = item.getHiddenTimeFlag();
                }
                updateRegistration(1, detailSelected);
                if (detailSelected != null) {
                    detailSelectedM = detailSelected.get();
                }
                if ((dirtyFlags & 0x33L) != 0) {
                    if (detailSelectedM) {
                        // Records which branch the hidden-time flag took. Only the false-branch
                        // set, 0x4100540, is read later: it switches on the all-day block and each
                        // of its sub-steps.
                        dirtyFlags |= 0x8200a80L;
                    } else {
                        dirtyFlags |= 0x4100540L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (detailSelectedM) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (detailSelectedM) {
                        // The caption gets one color when the hidden-time flag is true and the
                        // other otherwise. It is recomputed only under 0x32, so an all-day change
                        // alone leaves it as it is.
                        cardCaptionTextColor = ViewDataBinding.getColorFromResource(this.cardCaption, 2131099773);
                    } else {
                        cardCaptionTextColor = ViewDataBinding.getColorFromResource(this.cardCaption, 2131099768);
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> detailSubtitle = null;
                if (item != null) {
                    detailSubtitle = item.getDateText();
                }
                updateRegistration(2, detailSubtitle);
                if (detailSubtitle != null) {
                    detailSubtitleM = detailSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> detailLabel = null;
                if (item != null) {
                    detailLabel = item.getDescriptionText();
                }
                updateRegistration(3, detailLabel);
                if (detailLabel != null) {
                    detailLabelM = detailLabel.get();
                }
                // TextUtils.isEmpty treats null as empty, so a missing model or field gives GONE.
                boolean detailLabelIsEmpty = TextUtils.isEmpty(detailLabelM);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (!detailLabelIsEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if (!detailLabelIsEmpty) {
                    detailLabelVisibility = View.VISIBLE;
                } else {
                    detailLabelVisibility = View.GONE;
                }
            }
        }

        // colors and drawables used while the hidden-time flag is off depend on the all-day flag
        int cardSubtitleTextColor = 0;
        int cardTitleTextColor = 0;
        Drawable cardIconDrawable = null;
        Drawable cardLayoutBackground = null;
        Drawable cardDividerBackground = null;
        // This block runs only when the hidden-time flag was false in this pass. Example: the
        // all-day flag becomes true while hidden-time is false. The 0x1 bit passes 0x33 and the
        // false branch ORs in 0x4100540, so this block reads true and picks the first title and
        // subtitle colors, the first icon, the layout drawable and the first divider drawable.
        if ((dirtyFlags & 0x4100540L) != 0) {
            ObservableBoolean detailEnabled = null;
            if (item != null) {
                detailEnabled = item.getAllDayFlag();
            }
            // Slot 0 is re-pointed at the model's all-day flag only when this block runs.
            updateRegistration(0, detailEnabled);
            boolean detailEnabledM = false;
            if (detailEnabled != null) {
                detailEnabledM = detailEnabled.get();
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if (detailEnabledM) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (detailEnabledM) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (detailEnabledM) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (detailEnabledM) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (detailEnabledM) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if (detailEnabledM) {
                    cardSubtitleTextColor = ViewDataBinding.getColorFromResource(this.cardSubtitle, 2131099677);
                } else {
                    cardSubtitleTextColor = ViewDataBinding.getColorFromResource(this.cardSubtitle, 2131099768);
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (detailEnabledM) {
                    cardTitleTextColor = ViewDataBinding.getColorFromResource(this.cardTitle, 2131099677);
                } else {
                    cardTitleTextColor = ViewDataBinding.getColorFromResource(this.cardTitle, 2131099768);
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                cardIconDrawable = DrawableResources.getDrawable(this.cardIcon.getContext(),
                        detailEnabledM ? 2131231146 : 2131231145);
            }
            // The layout drawable is picked only in the all-day case. Otherwise
            // cardLayoutBackground stays null and null is what gets passed on when the hidden-time
            // flag is false.
            if ((dirtyFlags & 0x40L) != 0 && detailEnabledM) {
                cardLayoutBackground = DrawableResources.getDrawable(this.cardLayout.getContext(), 2131231297);
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                cardDividerBackground = DrawableResources.getDrawable(this.cardDivider.getContext(),
                        detailEnabledM ? 2131231298 : 2131231301);
            }
        }

        Drawable cardLayoutBackgroundM = null;
        Drawable cardDividerBackgroundM = null;
        Drawable cardIconDrawableM = null;
        int cardTitleTextColorM = 0;
        int cardSubtitleTextColorM = 0;
        // Merges the two paths. When hidden-time is true, fixed resources override everything.
        // Otherwise the values from the all-day block are used as they are, including zeros or
        // nulls for steps that did not run.
        if ((dirtyFlags & 0x33L) != 0) {
            cardLayoutBackgroundM = detailSelectedM
                    ? DrawableResources.getDrawable(this.cardLayout.getContext(), 2131231299) : cardLayoutBackground;
            cardIconDrawableM = detailSelectedM
                    ? DrawableResources.getDrawable(this.cardIcon.getContext(), 2131231147) : cardIconDrawable;
            cardTitleTextColorM = detailSelectedM
                    ? ViewDataBinding.getColorFromResource(this.cardTitle, 2131099773) : cardTitleTextColor;
            cardSubtitleTextColorM = detailSelectedM
                    ? ViewDataBinding.getColorFromResource(this.cardSubtitle, 2131099773) : cardSubtitleTextColor;
            cardDividerBackgroundM = detailSelectedM
                    ? DrawableResources.getDrawable(this.cardDivider.getContext(), 2131231300) : cardDividerBackground;
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // The five style properties are written together under the same mask that computed
            // them, so they always come from one consistent flag state.
            BackgroundBindingAdapter.setBackground(this.cardLayout, cardLayoutBackgroundM);
            BackgroundBindingAdapter.setBackground(this.cardDivider, cardDividerBackgroundM);
            this.cardTitle.setTextColor(cardTitleTextColorM);
            ImageBindingAdapter.setImageDrawable(this.cardIcon, cardIconDrawableM);
            this.cardSubtitle.setTextColor(cardSubtitleTextColorM);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextBindingAdapter.setText(this.cardTitle, detailLabelM);
            // Title and icon share one visibility, so both disappear when the description is
            // empty.
            this.cardTitle.setVisibility(detailLabelVisibility);
            this.cardIcon.setVisibility(detailLabelVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextBindingAdapter.setText(this.cardSubtitle, detailSubtitleM);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Until the first 0x32 pass, cardCaptionTextColor is 0, which is why that mask must
            // include the invalidate bit.
            this.cardCaption.setTextColor(cardCaptionTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 sets the model. Other ids return false without touching the binding.
        if (1 == variableId) {
            setViewModel((ScheduleViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
