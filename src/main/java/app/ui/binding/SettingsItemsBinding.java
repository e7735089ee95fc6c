/*
 * Binds a SettingsViewModel to a settings screen of fifteen ItemSetting rows plus an avatar image,
 * and drives row visibility, two row titles and click handling from the view model. Nine
 * ObservableBoolean getters on the view model are watched in local field slots 0 to 8, and each
 * one marks its own bit (1 << slot) in mDirtyFlags when it fires. Bit 512 marks a new view model
 * and bit 1024 a full invalidation. executeBindings takes those bits, recomputes only the values
 * whose masks match, then pushes them to the rows. Clicks on rows two to fifteen go to one shared
 * ItemClickHandler, while the avatar goes through ClickCallback into onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import callback.ClickCallback;
import com.dalmenex.v2.BR;
import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.ItemSetting;
import androidx.appcompat.content.res.AppCompatResources;
import settings.SettingsViewModel;

public class SettingsItemsBinding extends SettingsScreenBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout5;
    /**
     * Avatar click listener, built once in the constructor with this binding as its
     * ClickCallback.Listener and attached to avatarView on each full invalidation.
     */
    @NonNull
    private final ClickListenerBase mCallback26;
    /**
     * Created the first time executeBindings needs it and reused afterwards; bindViewModel
     * re-targets it at whichever view model is current.
     */
    private ItemClickHandler clickHandler;
    // One bit per observable / variable whose binding has to be re-evaluated
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // These two views are found by resource id rather than by binding tag. The oauth_token
        // view lands in slot 17 and user_info_layout in slot 18 of the mapBindings array, and the
        // private constructor passes them up as a RelativeLayout and a TextView. Neither gets a
        // setTag(null) call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oauth_token, 17);
        sViewsWithIds.put(R.id.user_info_layout, 18);
    }

    public SettingsItemsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Nineteen slots: 0 is the root ConstraintLayout, 1 the avatar ImageView, 2 to 16 the
        // ItemSetting rows in the order the private constructor casts them, and 17 and 18 the
        // id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1, the getSeventhSettingVisible observable, bit 2, mask 1538. Like all nine handlers
     * here, only BR._all counts as a change: it sets the slot's bit under the lock shared with
     * executeBindings and returns true, and any other property id returns false.
     */
    private boolean onChangeObservable1(ObservableBoolean observable, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the getNinthSettingVisible observable; bit 8, matched by mask 1544.
     */
    private boolean onChangeObservable3(ObservableBoolean observable, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the getTenthSettingVisible observable; bit 4, matched by mask 1540.
     */
    private boolean onChangeObservable2(ObservableBoolean observable, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, the getFourteenthSettingVisible observable; bit 64, matched by mask 1600.
     */
    private boolean onChangeObservable6(ObservableBoolean observable, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, the getFifteenthSettingVisible observable; bit 128, matched by mask 1664.
     */
    private boolean onChangeObservable7(ObservableBoolean observable, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the getSecondSettingAltTitle observable; bit 16, matched by mask 1552, which
     * re-picks the second row's title rather than a visibility.
     */
    private boolean onChangeObservable4(ObservableBoolean observable, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, the getThirteenthSettingVisible observable; bit 256, matched by mask 1792.
     */
    private boolean onChangeObservable8(ObservableBoolean observable, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the getThirdSettingVisible observable; bit 32, matched by mask 1568.
     */
    private boolean onChangeObservable5(ObservableBoolean observable, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the getSixthSettingVisible observable; bit 1, matched by mask 1537.
     */
    private boolean onChangeObservable0(ObservableBoolean observable, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags3;
        int visibility0;
        int visibility1;
        int visibility2;
        int visibility3;
        String text2Setting;
        int visibility4;
        int visibility5;
        boolean visibility13;
        ItemClickHandler clickHandler;
        int visibility6;
        String textSetting10;
        // Snapshot and clear under the lock, so changes that arrive mid-pass set new bits and
        // schedule another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags3 = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.viewModel;
        // 2047 is bits 1 through 1024 together. Every inner mask is 1536 (view model plus
        // invalidation) plus one observable's bit; for example, 1537 = 1024 + 512 + 1 for the
        // sixth row. So a new view model or invalidateAll recomputes everything, while a single
        // flag firing recomputes only its own row.
        if ((2047 & dirtyFlags3) != 0) {
            if ((dirtyFlags3 & 1537) != 0) {
                int visibility;
                ObservableBoolean displayWaitingPinCode;
                if (viewModel != null) {
                    displayWaitingPinCode = viewModel.getSixthSettingVisible();
                } else {
                    displayWaitingPinCode = null;
                }
                // Watches this observable in slot 0, replacing what the slot watched before. When
                // the view model or observable is null, the slot is cleared and the row ends up
                // hidden.
                updateRegistration(0, displayWaitingPinCode);
                if (displayWaitingPinCode != null) {
                    visibility = displayWaitingPinCode.get() ? 1 : 0;
                } else {
                    visibility = 0;
                }
                if ((dirtyFlags3 & 1537) != 0) {
                    if (visibility != 0) {
                        dirtyFlags3 |= 1048576;
                    } else {
                        dirtyFlags3 |= 524288;
                    }
                }
                // true gives View.VISIBLE (0); false or null gives View.GONE (8). The seventh,
                // tenth, ninth, third, fourteenth and fifteenth rows below use the same mapping.
                if (visibility != 0) {
                    visibility0 = 0;
                } else {
                    visibility0 = 8;
                }
            } else {
                visibility0 = 0;
            }
            if ((dirtyFlags3 & 1538) != 0) {
                int visibility7;
                ObservableBoolean displayViewAllTwoFaMessage;
                if (viewModel != null) {
                    displayViewAllTwoFaMessage = viewModel.getSeventhSettingVisible();
                } else {
                    displayViewAllTwoFaMessage = null;
                }
                updateRegistration(1, displayViewAllTwoFaMessage);
                if (displayViewAllTwoFaMessage != null) {
                    visibility7 = displayViewAllTwoFaMessage.get() ? 1 : 0;
                } else {
                    visibility7 = 0;
                }
                if ((dirtyFlags3 & 1538) != 0) {
                    if (visibility7 != 0) {
                        dirtyFlags3 |= 65536;
                    } else {
                        dirtyFlags3 |= 32768;
                    }
                }
                if (visibility7 != 0) {
                    visibility1 = 0;
                } else {
                    visibility1 = 8;
                }
            } else {
                visibility1 = 0;
            }
            if ((dirtyFlags3 & 1540) != 0) {
                int visibility8;
                ObservableBoolean displayEnable2Fa;
                if (viewModel != null) {
                    displayEnable2Fa = viewModel.getTenthSettingVisible();
                } else {
                    displayEnable2Fa = null;
                }
                updateRegistration(2, displayEnable2Fa);
                if (displayEnable2Fa != null) {
                    visibility8 = displayEnable2Fa.get() ? 1 : 0;
                } else {
                    visibility8 = 0;
                }
                if ((dirtyFlags3 & 1540) != 0) {
                    if (visibility8 != 0) {
                        dirtyFlags3 |= 16384;
                    } else {
                        dirtyFlags3 |= 8192;
                    }
                }
                if (visibility8 != 0) {
                    visibility2 = 0;
                } else {
                    visibility2 = 8;
                }
            } else {
                visibility2 = 0;
            }
            if ((dirtyFlags3 & 1544) != 0) {
                int visibility9;
                ObservableBoolean displayQuickSettings;
                if (viewModel != null) {
                    displayQuickSettings = viewModel.getNinthSettingVisible();
                } else {
                    displayQuickSettings = null;
                }
                updateRegistration(3, displayQuickSettings);
                if (displayQuickSettings != null) {
                    visibility9 = displayQuickSettings.get() ? 1 : 0;
                } else {
                    visibility9 = 0;
                }
                if ((dirtyFlags3 & 1544) != 0) {
                    if (visibility9 != 0) {
                        dirtyFlags3 |= 67108864;
                    } else {
                        dirtyFlags3 |= 33554432;
                    }
                }
                if (visibility9 != 0) {
                    visibility3 = 0;
                } else {
                    visibility3 = 8;
                }
            } else {
                visibility3 = 0;
            }
            if ((dirtyFlags3 & 1552) != 0) {
                int pos1InCol1;
                ObservableBoolean pos1InCol11;
                if (viewModel != null) {
                    pos1InCol11 = viewModel.getSecondSettingAltTitle();
                } else {
                    pos1InCol11 = null;
                }
                updateRegistration(4, pos1InCol11);
                int pos1InCol12;
                if (pos1InCol11 != null) {
                    pos1InCol1 = pos1InCol11.get() ? 1 : 0;
                } else {
                    pos1InCol1 = 0;
                }
                if ((dirtyFlags3 & 1552) != 0) {
                    if (pos1InCol1 != 0) {
                        dirtyFlags3 |= 262144;
                    } else {
                        dirtyFlags3 |= 131072;
                    }
                }
                if (pos1InCol1 != 0) {
                    // Chooses between two string resources: the first when the alt-title flag is
                    // true, and the second when it is false, the observable is null or there is no
                    // view model. The text is then read through the second row's own Resources.
                    pos1InCol12 = 2131821614;
                } else {
                    pos1InCol12 = 2131821594;
                }
                text2Setting = secondSetting.getResources().getString(pos1InCol12);
            } else {
                text2Setting = null;
            }
            if ((dirtyFlags3 & 1568) != 0) {
                int visibility10;
                ObservableBoolean displayExternalAuthentication;
                if (viewModel != null) {
                    displayExternalAuthentication = viewModel.getThirdSettingVisible();
                } else {
                    displayExternalAuthentication = null;
                }
                updateRegistration(5, displayExternalAuthentication);
                if (displayExternalAuthentication != null) {
                    visibility10 = displayExternalAuthentication.get() ? 1 : 0;
                } else {
                    visibility10 = 0;
                }
                if ((dirtyFlags3 & 1568) != 0) {
                    if (visibility10 != 0) {
                        dirtyFlags3 |= 16777216;
                    } else {
                        dirtyFlags3 |= 8388608;
                    }
                }
                if (visibility10 != 0) {
                    visibility4 = 0;
                } else {
                    visibility4 = 8;
                }
            } else {
                visibility4 = 0;
            }
            // The handler and the tenth-row title are worked out only when bit 512 or 1024 is set
            // and a view model exists; otherwise both stay null. Those values are applied only
            // when 1536 matched. So in a pass caused by a single flag (for example only bit 2),
            // the rows keep their existing listeners and tenth title.
            if ((dirtyFlags3 & 1536) == 0 || viewModel == null) {
                clickHandler = null;
                textSetting10 = null;
            } else {
                ItemClickHandler clickHandler2 = this.clickHandler;
                if (clickHandler2 == null) {
                    clickHandler2 = new ItemClickHandler();
                    this.clickHandler = clickHandler2;
                }
                // bindViewModel returns this for a non-null model, which the check above
                // guarantees here, so one instance serves all fourteen rows.
                ItemClickHandler clickHandler3 = clickHandler2.bindViewModel(viewModel);
                // The tenth row's title is a plain String rather than an observable, read only
                // when bit 512 or 1024 is set. A later change inside the view model is therefore
                // not shown until setViewModel or invalidateAll runs again.
                textSetting10 = viewModel.getTenthSettingTitle();
                clickHandler = clickHandler3;
            }
            if ((dirtyFlags3 & 1600) != 0) {
                int visibility11;
                ObservableBoolean displayWifiSettings;
                if (viewModel != null) {
                    displayWifiSettings = viewModel.getFourteenthSettingVisible();
                } else {
                    displayWifiSettings = null;
                }
                updateRegistration(6, displayWifiSettings);
                if (displayWifiSettings != null) {
                    visibility11 = displayWifiSettings.get() ? 1 : 0;
                } else {
                    visibility11 = 0;
                }
                if ((dirtyFlags3 & 1600) != 0) {
                    if (visibility11 != 0) {
                        dirtyFlags3 |= 4194304;
                    } else {
                        dirtyFlags3 |= 2097152;
                    }
                }
                if (visibility11 != 0) {
                    visibility5 = 0;
                } else {
                    visibility5 = 8;
                }
            } else {
                visibility5 = 0;
            }
            if ((dirtyFlags3 & 1664) != 0) {
                int visibility12;
                ObservableBoolean displayIpSecurity;
                if (viewModel != null) {
                    displayIpSecurity = viewModel.getFifteenthSettingVisible();
                } else {
                    displayIpSecurity = null;
                }
                updateRegistration(7, displayIpSecurity);
                if (displayIpSecurity != null) {
                    visibility12 = displayIpSecurity.get() ? 1 : 0;
                } else {
                    visibility12 = 0;
                }
                if ((dirtyFlags3 & 1664) != 0) {
                    if (visibility12 != 0) {
                        dirtyFlags3 |= 4096;
                    } else {
                        dirtyFlags3 |= 2048;
                    }
                }
                if (visibility12 != 0) {
                    visibility6 = 0;
                } else {
                    visibility6 = 8;
                }
            } else {
                visibility6 = 0;
            }
            // The thirteenth row keeps the raw boolean and hands it to
            // ViewBindings.setVisibilityFlag instead of mapping it to VISIBLE or GONE here; false
            // is used when the view model or observable is null.
            if ((dirtyFlags3 & 1792) != 0) {
                ObservableBoolean displayAccountRemoval;
                if (viewModel != null) {
                    displayAccountRemoval = viewModel.getThirteenthSettingVisible();
                } else {
                    displayAccountRemoval = null;
                }
                updateRegistration(8, displayAccountRemoval);
                if (displayAccountRemoval != null) {
                    visibility13 = displayAccountRemoval.get();
                } else {
                    visibility13 = false;
                }
            } else {
                visibility13 = false;
            }
        } else {
            visibility13 = false;
            visibility6 = 0;
            visibility0 = 0;
            visibility1 = 0;
            visibility2 = 0;
            clickHandler = null;
            textSetting10 = null;
            visibility3 = 0;
            text2Setting = null;
            visibility4 = 0;
            visibility5 = 0;
        }
        // This block needs bit 1024. The fixed icons and titles, the hidden arrow marks on the
        // first and fifth rows, and the avatar listener are set only on a full invalidation: the
        // constructor's invalidateAll or a later call. setViewModel or a flag change never sets
        // them. The second and tenth rows get their icons here, but their titles come from the
        // view-model blocks.
        if ((dirtyFlags3 & 1024) != 0) {
            ViewBindings.setClickListener(this.avatarView, this.mCallback26);
            this.firstSetting.setHiddenArrowMark(true);
            this.secondSetting.setIconImage(AppCompatResources.getDrawable(this.secondSetting.getContext(), 2131231108));
            this.thirdSetting.setIconImage(AppCompatResources.getDrawable(this.thirdSetting.getContext(), 2131231107));
            this.thirdSetting.setTextTitle(this.thirdSetting.getResources().getString(2131821595));
            this.fourthSetting.setIconImage(AppCompatResources.getDrawable(this.fourthSetting.getContext(), 2131231115));
            this.fourthSetting.setTextTitle(this.fourthSetting.getResources().getString(2131821031));
            this.fifthSetting.setHiddenArrowMark(true);
            this.fifthSetting.setIconImage(AppCompatResources.getDrawable(this.fifthSetting.getContext(), 2131231096));
            this.fifthSetting.setTextTitle(this.fifthSetting.getResources().getString(2131821599));
            this.sixthSetting.setIconImage(AppCompatResources.getDrawable(this.sixthSetting.getContext(), 2131231110));
            this.sixthSetting.setTextTitle(this.sixthSetting.getResources().getString(2131821600));
            this.seventhSetting.setIconImage(AppCompatResources.getDrawable(this.seventhSetting.getContext(), 2131231111));
            this.seventhSetting.setTextTitle(this.seventhSetting.getResources().getString(2131821601));
            this.eighthSetting.setIconImage(AppCompatResources.getDrawable(this.eighthSetting.getContext(), 2131231112));
            this.eighthSetting.setTextTitle(this.eighthSetting.getResources().getString(2131821604));
            this.ninthSetting.setIconImage(AppCompatResources.getDrawable(this.ninthSetting.getContext(), 2131231109));
            this.ninthSetting.setTextTitle(this.ninthSetting.getResources().getString(2131821596));
            this.tenthSetting.setIconImage(AppCompatResources.getDrawable(this.tenthSetting.getContext(), 2131231049));
            this.eleventhSetting.setIconImage(AppCompatResources.getDrawable(this.eleventhSetting.getContext(), 2131231113));
            this.eleventhSetting.setTextTitle(this.eleventhSetting.getResources().getString(2131821615));
            this.twelfthSetting.setIconImage(AppCompatResources.getDrawable(this.twelfthSetting.getContext(), 2131230984));
            this.twelfthSetting.setTextTitle(this.twelfthSetting.getResources().getString(2131821616));
            this.thirteenthSetting.setIconImage(AppCompatResources.getDrawable(this.thirteenthSetting.getContext(), 2131231114));
            this.thirteenthSetting.setTextTitle(this.thirteenthSetting.getResources().getString(2131821617));
            this.fourteenthSetting.setIconImage(AppCompatResources.getDrawable(this.fourteenthSetting.getContext(), 2131231106));
            this.fourteenthSetting.setTextTitle(this.fourteenthSetting.getResources().getString(2131821618));
            this.fifteenthSetting.setIconImage(AppCompatResources.getDrawable(this.fifteenthSetting.getContext(), 2131231103));
            this.fifteenthSetting.setTextTitle(this.fifteenthSetting.getResources().getString(2131821635));
        }
        // Rows two to fifteen share one handler, or all receive null when there is no view model;
        // the first row and the avatar are not in this set.
        if ((dirtyFlags3 & 1536) != 0) {
            ViewBindings.setClickListener(this.secondSetting, clickHandler);
            ViewBindings.setClickListener(this.thirdSetting, clickHandler);
            ViewBindings.setClickListener(this.fourthSetting, clickHandler);
            ViewBindings.setClickListener(this.fifthSetting, clickHandler);
            ViewBindings.setClickListener(this.sixthSetting, clickHandler);
            ViewBindings.setClickListener(this.seventhSetting, clickHandler);
            ViewBindings.setClickListener(this.eighthSetting, clickHandler);
            ViewBindings.setClickListener(this.ninthSetting, clickHandler);
            ViewBindings.setClickListener(this.tenthSetting, clickHandler);
            this.tenthSetting.setTextTitle(textSetting10);
            ViewBindings.setClickListener(this.eleventhSetting, clickHandler);
            ViewBindings.setClickListener(this.twelfthSetting, clickHandler);
            ViewBindings.setClickListener(this.thirteenthSetting, clickHandler);
            ViewBindings.setClickListener(this.fourteenthSetting, clickHandler);
            ViewBindings.setClickListener(this.fifteenthSetting, clickHandler);
        }
        if ((dirtyFlags3 & 1552) != 0) {
            this.secondSetting.setTextTitle(text2Setting);
        }
        if ((1568 & dirtyFlags3) != 0) {
            this.thirdSetting.setVisibility(visibility4);
        }
        if ((dirtyFlags3 & 1537) != 0) {
            this.sixthSetting.setVisibility(visibility0);
        }
        if ((dirtyFlags3 & 1538) != 0) {
            this.seventhSetting.setVisibility(visibility1);
        }
        if ((dirtyFlags3 & 1544) != 0) {
            this.ninthSetting.setVisibility(visibility3);
        }
        if ((dirtyFlags3 & 1540) != 0) {
            this.tenthSetting.setVisibility(visibility2);
        }
        if ((dirtyFlags3 & 1792) != 0) {
            // Only the thirteenth row goes through setVisibilityFlag; the other watched rows get
            // setVisibility with a precomputed constant.
            ViewBindings.setVisibilityFlag(this.thirteenthSetting, visibility13);
        }
        if ((dirtyFlags3 & 1600) != 0) {
            this.fourteenthSetting.setVisibility(visibility5);
        }
        if ((dirtyFlags3 & 1664) != 0) {
            this.fifteenthSetting.setVisibility(visibility6);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the flags with 1024 alone. Because 1024 is in every mask, the next pass
     * recomputes every row and also reruns the fixed icon and title setup.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    /**
     * Listener entry reached through the avatar's ClickCallback. The int argument is ignored, and
     * a click with no view model set does nothing.
     */
    @Override
    public final void onClick(int i, View view) {
        SettingsViewModel vm = viewModel;
        if (vm != null) {
            vm.onAvatarClick();
        }
    }

    /**
     * Routes a watched observable's change to the handler for its slot. These slot numbers match
     * the updateRegistration calls in executeBindings, so the two must be changed together.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeObservable0((ObservableBoolean) object, i);
            case 1:
                return onChangeObservable1((ObservableBoolean) object, i);
            case 2:
                return onChangeObservable2((ObservableBoolean) object, i);
            case 3:
                return onChangeObservable3((ObservableBoolean) object, i);
            case 4:
                return onChangeObservable4((ObservableBoolean) object, i);
            case 5:
                return onChangeObservable5((ObservableBoolean) object, i);
            case 6:
                return onChangeObservable6((ObservableBoolean) object, i);
            case 7:
                return onChangeObservable7((ObservableBoolean) object, i);
            case 8:
                return onChangeObservable8((ObservableBoolean) object, i);
            default:
                return false;
        }
    }

    /**
     * Stores the model and marks bit 512, so every view-model block reruns and re-registers its
     * slot against the new model's observables. It then notifies with id 94, the id setVariable
     * accepts, and schedules a rebind. Bit 1024 is not set, so icons and fixed titles are left as
     * they are.
     */
    @Override
    public void setViewModel(@Nullable SettingsViewModel Object) {
        viewModel = Object;
        synchronized (this) {
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }


    /**
     * The 9 passed to the superclass is the number of observable slots (0 to 8). mDirtyFlags
     * starts at -1 and is replaced with 1024 by invalidateAll at the end. mCallback26 is created
     * before that call, so it exists by the time a pass binds it to the avatar.
     */
    private  SettingsItemsBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] objects) {
        super(bindingComponent, view, 9, (ImageView) objects[1], (RelativeLayout) objects[17], (ItemSetting) objects[15], (ItemSetting) objects[4], (ItemSetting) objects[5], (ItemSetting) objects[14], (ItemSetting) objects[16], (ItemSetting) objects[11], (ItemSetting) objects[7], (ItemSetting) objects[12], (ItemSetting) objects[9], (ItemSetting) objects[13], (ItemSetting) objects[8], (ItemSetting) objects[2], (ItemSetting) objects[10], (TextView) objects[18], (ItemSetting) objects[6], (ItemSetting) objects[3]);
        this.mDirtyFlags = -1;
        this.rootLayout5 = (ConstraintLayout) objects[0];
        this.rootLayout5.setTag(null);
        this.avatarView.setTag(null);
        this.firstSetting.setTag(null);
        this.secondSetting.setTag(null);
        this.thirdSetting.setTag(null);
        this.fourthSetting.setTag(null);
        this.fifthSetting.setTag(null);
        this.sixthSetting.setTag(null);
        this.seventhSetting.setTag(null);
        this.eighthSetting.setTag(null);
        this.ninthSetting.setTag(null);
        this.tenthSetting.setTag(null);
        this.eleventhSetting.setTag(null);
        this.twelfthSetting.setTag(null);
        this.thirteenthSetting.setTag(null);
        this.fourteenthSetting.setTag(null);
        this.fifteenthSetting.setTag(null);
        setRootTag(view);
        this.mCallback26 = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Shared row click listener. It passes the clicked view itself to onSettingClick, which is
     * what lets one instance serve every row.
     */
    public static class ItemClickHandler extends ClickListenerBase {
        /**
         * Set by bindViewModel and dereferenced in onViewClick; executeBindings installs the
         * handler only after binding a non-null model.
         */
        private SettingsViewModel viewModel;

        @Override
        public void onViewClick(View view) {
            viewModel.onSettingClick(view);
        }

        /**
         * Stores the model even when it is null, and returns this, or null for a null model, so
         * the caller can install the result directly as the listener.
         */
        public ItemClickHandler bindViewModel(SettingsViewModel SettingsViewModel) {
            this.viewModel = SettingsViewModel;
            return SettingsViewModel == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 94 is handled, and any other id returns false to say this layout has no such
        // variable. A non-null value that is not a SettingsViewModel throws ClassCastException.
        if (94 == variableId) {
            setViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }
}
