/*
 * Binds one row of a like list to a LikeListAdapter.LikeViewHolder. Six observables supply a like
 * count, a hidden flag and four strings, and a click listener forwards taps on the row to the
 * holder. Each observable owns one dirty bit from 0x1 to 0x20, a new holder sets 0x40 and a full
 * invalidation sets 0x80. executeBindings clears the bits and re-reads and re-registers only the
 * observables whose masks are hit. It then derives visibility, color, alpha and a capped count
 * label, and writes only the affected views. The nickname string feeds an image loader rather than
 * a text view.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapter.LikeListAdapter;
import app.passcode.callbacks.ClickListenerBase;
import adapters.TextBindingAdapter;
import app.util.ViewBindings;

public class TalkItemBinding extends BaseItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Both tables are null, so mapBindings uses no included layouts or id lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created on the first pass that has a holder and reused afterwards.
     */
    private TalkItemClickListener mClickListener;

    /**
     * Bits 0x1 to 0x20 follow observable slots 0 to 5, 0x40 marks a new holder and 0x80 a full
     * invalidation. Higher bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TalkItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six views, and the constructor casts them by index before handing them to
        // BaseItemBinding2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TalkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 here is the observable slot count, which matches slots 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6, (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[2]);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textDetail.setTag(null);
        this.textCount.setTag(null);
        this.layoutRoot.setTag(null);
        this.imageIcon.setTag(null);
        setRootTag(root);
        // Because invalidateAll raises 0x80, the first pass writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask checked in executeBindings (0xff, 0xc0, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0 and
            // 0xe0) contains 0x80, so a full invalidation refreshes every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(LikeListAdapter.LikeViewHolder viewModel) {
        // The holder is stored in the base class's mViewModel before 0x40 is raised, so the next
        // pass reads it.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Reports variable id 1 as changed for the new holder.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order must match the updateRegistration calls: 0 is the like count, 1 hidden, 2 the
        // second item, 3 the first item, 4 the subtitle and 5 the nickname.
        switch (localFieldId) {
            case 0 :
                return onChangeIntegerField((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeBooleanField((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStringField4((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeStringField8((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeStringField16((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeStringField32((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIntegerField(ObservableField<Integer> IntegerField, int fieldId) {
        // Only fieldId 0, a change of the value itself, marks the count bit 0x1 and returns true,
        // and other ids trigger nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanField(ObservableBoolean BooleanField, int fieldId) {
        // Marks bit 0x2, which drives the detail text color and the icon alpha.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField4(ObservableField<String> StringField, int fieldId) {
        // Marks bit 0x4 for the second item, which ends up in textSubtitle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField8(ObservableField<String> StringField, int fieldId) {
        // Marks bit 0x8 for the first item, which ends up in textTitle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField16(ObservableField<String> StringField, int fieldId) {
        // Marks bit 0x10 for the subtitle string, which ends up in textDetail.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField32(ObservableField<String> StringField, int fieldId) {
        // Marks bit 0x20 for the nickname, which is passed to the icon image loader.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets changes made during this pass
            // schedule the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LikeListAdapter.LikeViewHolder viewModel = mViewModel;
        Integer viewModelLikeCountGet;
        boolean likeCountOverLimit;
        int viewModelHiddenGetAlpha;
        int viewModelHiddenGetColor;
        TalkItemClickListener clickListener;
        String viewModelSecondItemGet;
        int secondItemVisibility;
        String viewModelFirstItemGet;
        int firstItemVisibility;
        String viewModelSubtitleGet;
        String viewModelNicknameGet;

        // 0xff covers every bit that onFieldChange, setViewModel or invalidateAll can set. When
        // none is set, the else branch gives every local an empty default.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<Integer> viewModelLikeCount = null;
                if (viewModel != null) {
                    viewModelLikeCount = viewModel.getLikeCount();
                }
                // Re-points slot 0 at the current holder's count, so a new holder replaces the old
                // listener, and a null count clears the slot.
                updateRegistration(0, viewModelLikeCount);
                viewModelLikeCountGet = null;
                if (viewModelLikeCount != null) {
                    viewModelLikeCountGet = viewModelLikeCount.get();
                }
                // safeUnbox turns a null count into 0, so a missing count never exceeds the limit.
                // For example, 1000 sets 0x20000 and later shows the fixed label, while 999 sets
                // 0x10000 and is shown as its number.
                likeCountOverLimit = ViewDataBinding.safeUnbox(viewModelLikeCountGet) > 999;
                if (likeCountOverLimit) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            } else {
                viewModelLikeCountGet = null;
                likeCountOverLimit = false;
            }

            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableBoolean viewModelHidden = null;
                if (viewModel != null) {
                    viewModelHidden = viewModel.getHidden();
                }
                updateRegistration(1, viewModelHidden);
                boolean viewModelHiddenGet = false;
                if (viewModelHidden != null) {
                    viewModelHiddenGet = viewModelHidden.get();
                }
                if (viewModelHiddenGet) {
                    dirtyFlags |= 0xa000L;
                } else {
                    dirtyFlags |= 0x5000L;
                }
                // A hidden row draws the icon at alpha 97 of 255 (about 38 percent) and uses a
                // second color resource for the detail text, while a visible row uses full alpha
                // 255.
                viewModelHiddenGetAlpha = viewModelHiddenGet ? 97 : 255;
                viewModelHiddenGetColor = viewModelHiddenGet
                        ? ViewDataBinding.getColorFromResource(textDetail, 2131100643)
                        : ViewDataBinding.getColorFromResource(textDetail, 2131100640);
            } else {
                // These zeros are never applied, because the writes that use them are guarded by
                // the same 0xc2 mask that chose this branch.
                viewModelHiddenGetAlpha = 0;
                viewModelHiddenGetColor = 0;
            }

            // The listener is rebuilt only for a new holder or a full invalidation. A null holder
            // leaves it null, and that null is passed to the row's click setter.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                if (mClickListener == null) {
                    mClickListener = new TalkItemClickListener();
                }
                clickListener = mClickListener.withViewModel(viewModel);
            } else {
                clickListener = null;
            }

            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableField<String> viewModelSecondItem = null;
                if (viewModel != null) {
                    viewModelSecondItem = viewModel.getSecondItem();
                }
                updateRegistration(2, viewModelSecondItem);
                viewModelSecondItemGet = null;
                if (viewModelSecondItem != null) {
                    viewModelSecondItemGet = viewModelSecondItem.get();
                }
                // TextUtils.isEmpty treats null and empty strings alike, so a missing second item
                // sets textSubtitle to GONE.
                boolean secondItemEmpty = TextUtils.isEmpty(viewModelSecondItemGet);
                if (secondItemEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                secondItemVisibility = secondItemEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelSecondItemGet = null;
                // This 0 is only a placeholder, because with mask 0xc4 clear the subtitle view is
                // not written.
                secondItemVisibility = 0;
            }

            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableField<String> viewModelFirstItem = null;
                if (viewModel != null) {
                    viewModelFirstItem = viewModel.getFirstItem();
                }
                updateRegistration(3, viewModelFirstItem);
                viewModelFirstItemGet = null;
                if (viewModelFirstItem != null) {
                    viewModelFirstItemGet = viewModelFirstItem.get();
                }
                // The same emptiness rule applies to the first item, which controls textTitle's
                // visibility.
                boolean firstItemEmpty = TextUtils.isEmpty(viewModelFirstItemGet);
                if (firstItemEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
                firstItemVisibility = firstItemEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelFirstItemGet = null;
                firstItemVisibility = 0;
            }

            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Slot 4 tracks the subtitle string, which is later written into textDetail.
                updateRegistration(4, viewModelSubtitle);
                viewModelSubtitleGet = null;
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            } else {
                viewModelSubtitleGet = null;
            }

            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableField<String> viewModelNickname = null;
                if (viewModel != null) {
                    viewModelNickname = viewModel.getNickname();
                }
                // Slot 5 tracks the nickname used to load the icon image.
                updateRegistration(5, viewModelNickname);
                viewModelNicknameGet = null;
                if (viewModelNickname != null) {
                    viewModelNicknameGet = viewModelNickname.get();
                }
            } else {
                viewModelNicknameGet = null;
            }
        } else {
            // When nothing is dirty every local is emptied, and none of the view writes below run,
            // since each is guarded by a mask inside 0xff.
            viewModelNicknameGet = null;
            viewModelLikeCountGet = null;
            clickListener = null;
            viewModelFirstItemGet = null;
            viewModelSubtitleGet = null;
            viewModelSecondItemGet = null;
            viewModelHiddenGetAlpha = 0;
            viewModelHiddenGetColor = 0;
            likeCountOverLimit = false;
            secondItemVisibility = 0;
            firstItemVisibility = 0;
        }

        String likeCountText = null;
        // The plain number is built only when the count is at most 999 (bit 0x10000), so a null
        // count leaves it null.
        if ((dirtyFlags & 0x10000L) != 0L && viewModelLikeCountGet != null) {
            likeCountText = viewModelLikeCountGet.toString();
        }
        // counts above 999 show a fixed label instead of the number
        String likeCountLabel = null;
        if ((dirtyFlags & 0xc1L) != 0L) {
            // A count of 42 gives the label 42, and with no holder or no count the label is null
            // because likeCountOverLimit stays false.
            likeCountLabel = likeCountOverLimit ? textCount.getResources().getString(2131821794) : likeCountText;
        }

        // The first item goes to textTitle and the second to textSubtitle, and each view also
        // takes its visibility from that string's emptiness.
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextBindingAdapter.setText(this.textTitle, viewModelFirstItemGet);
            this.textTitle.setVisibility(firstItemVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextBindingAdapter.setText(this.textSubtitle, viewModelSecondItemGet);
            this.textSubtitle.setVisibility(secondItemVisibility);
        }
        // The subtitle observable feeds textDetail, whose color is set separately from the hidden
        // flag.
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextBindingAdapter.setText(this.textDetail, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The color int and alpha were resolved earlier in this pass, so these calls only
            // apply those values.
            this.textDetail.setTextColor(viewModelHiddenGetColor);
            this.imageIcon.setAlpha(viewModelHiddenGetAlpha);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextBindingAdapter.setText(this.textCount, likeCountLabel);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // Taps anywhere on the root layout reach the holder's onClick.
            ViewBindings.setClickListener(this.layoutRoot, clickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // Loads the icon from the nickname string, and the other arguments are the same for
            // every row.
            ViewBindings.loadImageWithStatus(this.imageIcon, viewModelNicknameGet, true, 0, false);
        }
    }

    /**
     * Holds the last holder given to withViewModel and passes each tapped view to its onClick.
     */
    public static class TalkItemClickListener extends ClickListenerBase {
        private LikeListAdapter.LikeViewHolder mViewModel;
        @Override
        public void onClick(View arg0) {
            this.mViewModel.onClick(arg0);
        }
        public TalkItemClickListener withViewModel(LikeListAdapter.LikeViewHolder viewModel) {
            this.mViewModel = viewModel;
            // A null holder yields a null listener.
            return (viewModel == null) ? null : this;
        }
    }
}
