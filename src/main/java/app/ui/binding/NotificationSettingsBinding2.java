/*
 * Binds a notification settings screen to a NotificationSettingsViewModel. Two time values, a
 * sound state, a label and three toggle states are read from observable fields into text views,
 * switches and rows. User input flows back through cached listener objects and a click callback.
 * Changes set bits in dirtyFlags: 0x1 to 0x40 for the seven observable slots, 0x80 for a new view
 * model and 0x100 for a full refresh. executeBindings takes those bits under the lock and updates
 * only the affected views. Switch toggles reach onSwitchChanged, row clicks reach onItemClick and
 * the action row reaches onClickAction.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import app.passcode.callbacks.ClickListenerBase;
import app.settings.notification.NotificationSettingsViewModel;

public class NotificationSettingsBinding2 extends SettingNotificationBinding implements callback.ClickCallback.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includes = null;
        // These views have an ID but no bound expression; mapBindings places them at indexes 17 to
        // 19 so the base class can hold them.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(2131297623, 17);
        viewsWithIds.put(2131297640, 18);
        viewsWithIds.put(2131297626, 19);
    }

    /**
     * Root LinearLayout at index 0, kept only so its tag can be cleared.
     */
    private final LinearLayout rootLayout;
    /**
     * Text views for mapped indexes that the base class does not hold; each one receives text,
     * color or style from executeBindings.
     */
    private final AppCompatTextView firstValueText;
    private final AppCompatTextView firstLabelText;
    private final AppCompatTextView secondValueText;
    private final AppCompatTextView thirdValueText;
    private final AppCompatTextView fourthLabelText;
    private final AppCompatTextView fifthText;
    private final AppCompatTextView sixthText;
    private final AppCompatTextView seventhText;
    /**
     * Created on first use and then reused. Each rebind only swaps the view model inside, so views
     * already holding the listener see the new model.
     */
    private NotificationSettingsBinding2.CheckedChangeListener checkedListener;
    private NotificationSettingsBinding2.ClickListener clickListener;
    /**
     * Fixed callback with source id 1 that forwards action row clicks to onClick.
     */
    private final ClickListenerBase clickHandler;
    private long dirtyFlags;

    public NotificationSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty slots are mapped: 0 to 16 carry bound views, and 17 to 19 come from viewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    private NotificationSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // The 7 passed to super is the number of observable slots handled in onFieldChange; the
        // remaining array entries are cast and handed to the base class.
        super(bindingComponent, root, 7,
                bindings[16] != null ? (LinearLayout) bindings[16] : null,
                bindings[2] != null ? (LinearLayout) bindings[2] : null,
                bindings[1] != null ? (ImageView) bindings[1] : null,
                bindings[7] != null ? (SwitchCompat) bindings[7] : null,
                bindings[15] != null ? (SwitchCompat) bindings[15] : null,
                bindings[5] != null ? (SwitchCompat) bindings[5] : null,
                bindings[17] != null ? (RelativeLayout) bindings[17] : null,
                bindings[19] != null ? (LinearLayout) bindings[19] : null,
                bindings[18] != null ? (TextView) bindings[18] : null,
                bindings[8] != null ? (LinearLayout) bindings[8] : null,
                bindings[11] != null ? (LinearLayout) bindings[11] : null);
        // Overwritten by invalidateAll at the end of the constructor, which also schedules the
        // first bind.
        dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        startTimeRow.setTag(null);
        endTimeRow.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        firstValueText = (AppCompatTextView) bindings[10];
        firstValueText.setTag(null);
        firstLabelText = (AppCompatTextView) bindings[12];
        firstLabelText.setTag(null);
        secondValueText = (AppCompatTextView) bindings[13];
        secondValueText.setTag(null);
        thirdValueText = (AppCompatTextView) bindings[14];
        thirdValueText.setTag(null);
        fourthLabelText = (AppCompatTextView) bindings[3];
        fourthLabelText.setTag(null);
        fifthText = (AppCompatTextView) bindings[4];
        fifthText.setTag(null);
        sixthText = (AppCompatTextView) bindings[6];
        sixthText.setTag(null);
        seventhText = (AppCompatTextView) bindings[9];
        seventhText.setTag(null);
        actionRow.setTag(null);
        enabledSwitch.setTag(null);
        vibrateSwitch.setTag(null);
        autoReplySwitch.setTag(null);
        firstToggleRow.setTag(null);
        secondToggleRow.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so actionRow can receive it in the first bind pass under
        // bit 0x100.
        clickHandler = new callback.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Slot 2, the autoReply field. Only field id 0 marks bit 0x4; other ids return false, so no
     * rebind is requested.
     */
    private boolean onAutoReplyChanged(androidx.databinding.ObservableBoolean ObservableBoolean2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the start time field, marks 0x1.
     */
    private boolean onStartTimeChanged(androidx.databinding.ObservableField<Long> ObservableField0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the end time field, marks 0x2.
     */
    private boolean onEndTimeChanged(androidx.databinding.ObservableField<Long> ObservableField1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the label field, marks 0x20.
     */
    private boolean onLabelChanged(androidx.databinding.ObservableField<String> ObservableField2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the soundOn field, marks 0x10.
     */
    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean ObservableBoolean1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, the enabled field, marks 0x40.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ObservableBoolean2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the vibrate field, marks 0x8.
     */
    private boolean onCheckedStateChanged(androidx.databinding.ObservableBoolean ObservableBoolean0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock, so a field change during this pass
        // sets bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationSettingsViewModel viewModel = this.viewModel;
        NotificationSettingsBinding2.CheckedChangeListener viewModelCheckedListener = null;
        NotificationSettingsBinding2.ClickListener viewModelClickListener = null;
        java.lang.String firstView = null;
        java.lang.String secondView = null;
        java.lang.String sound = null;
        java.lang.String label = null;
        int autoReplyFlag = 0;
        int vibrateFlag = 0;
        int enabledFlag = 0;
        int firstValueTextColor = 0;
        int firstLabelTextColor = 0;
        int secondValueTextColor = 0;
        int seventhTextColor = 0;

        // 0x1FF covers every bit set from outside. Each branch below masks its own slot bit plus
        // 0x80 and 0x100, so replacing the view model or invalidating re-reads every value.
        if ((dirtyFlags & 0x1FFL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.databinding.ObservableField<Long> first;
                if (viewModel != null) {
                    first = viewModel.getStartTime();
                } else {
                    first = null;
                }
                // Re-points the slot 0 listener at the current field; a null view model or field
                // drops the old listener.
                updateRegistration(0, first);
                // safeUnbox turns a missing value into 0. The value is divided by 1000 with
                // truncation, and a string resource is appended. Example: 90000 gives 90 and 1999
                // gives 1 before the suffix; a null field shows 0 and the suffix.
                long startTimeGet = androidx.databinding.ViewDataBinding.safeUnbox(first != null ? first.get() : null);
                long viewSecond = startTimeGet / 1000;
                firstView = viewSecond + firstValueText.getResources().getString(2131820832);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.databinding.ObservableField<Long> second;
                if (viewModel != null) {
                    second = viewModel.getEndTime();
                } else {
                    second = null;
                }
                updateRegistration(1, second);
                long endTimeGet = androidx.databinding.ViewDataBinding.safeUnbox(second != null ? second.get() : null);
                long secondView0 = endTimeGet / 1000;
                secondView = secondView0 + secondValueText.getResources().getString(2131820832);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                androidx.databinding.ObservableBoolean autoReply;
                if (viewModel != null) {
                    autoReply = viewModel.isAutoReply();
                } else {
                    autoReply = null;
                }
                updateRegistration(2, autoReply);

                // A null field counts as false. autoReplyFlag carries the result as 0 or 1 to the
                // style setter and the switch.
                boolean viewModelAutoReplyGet = autoReply != null ? autoReply.get() : false;
                autoReplyFlag = viewModelAutoReplyGet ? 1 : 0;
                if ((dirtyFlags & 0x184L) != 0) {
                    dirtyFlags |= viewModelAutoReplyGet ? 0x1000000L : 0x800000L;
                }
            }
            // Listeners are rebound only when the view model is replaced or everything is
            // invalidated. With a null model both locals stay null, so every row and switch loses
            // its listener, while the cached instances keep their previous model.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    if (this.checkedListener == null) {
                        this.checkedListener = new NotificationSettingsBinding2.CheckedChangeListener();
                    }
                    // withPresenter stores the model in the shared instance and returns that same
                    // instance.
                    viewModelCheckedListener = this.checkedListener.withPresenter(viewModel);
                    if (this.clickListener == null) {
                        this.clickListener = new NotificationSettingsBinding2.ClickListener();
                    }
                    viewModelClickListener = this.clickListener.withPresenter(viewModel);
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.databinding.ObservableBoolean vibrate;
                if (viewModel != null) {
                    vibrate = viewModel.isVibrate();
                } else {
                    vibrate = null;
                }
                updateRegistration(3, vibrate);

                boolean viewModelVibrateGet = vibrate != null ? vibrate.get() : false;
                vibrateFlag = viewModelVibrateGet ? 1 : 0;
                if ((dirtyFlags & 0x188L) != 0) {
                    dirtyFlags |= viewModelVibrateGet ? 0x40000L : 0x20000L;
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.databinding.ObservableBoolean soundOn;
                if (viewModel != null) {
                    soundOn = viewModel.isSoundOn();
                } else {
                    soundOn = null;
                }
                // The sound text is one of two string resources chosen by soundOn; a null field
                // takes the false branch.
                updateRegistration(4, soundOn);
                boolean viewModelSoundOnGet = soundOn != null ? soundOn.get() : false;
                if ((dirtyFlags & 0x190L) != 0) {
                    dirtyFlags |= viewModelSoundOnGet ? 0x400L : 0x200L;
                }
                Resources resources;
                int stringId;
                if (viewModelSoundOnGet) {
                    resources = thirdValueText.getResources();
                    stringId = 2131821566;
                } else {
                    resources = thirdValueText.getResources();
                    stringId = 2131821565;
                }
                sound = resources.getString(stringId);
            }
            if ((dirtyFlags & 0x1A0L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> labelField;
                if (viewModel != null) {
                    labelField = viewModel.getLabel();
                } else {
                    labelField = null;
                }
                updateRegistration(5, labelField);

                label = labelField != null ? labelField.get() : null;
            }
            // enabled picks one color resource for four text views when true and another when
            // false. enabledFlag also feeds the style setter, the main switch and whether the two
            // toggle rows accept input.
            if ((dirtyFlags & 0x1C0L) != 0) {
                androidx.databinding.ObservableBoolean enabled;
                if (viewModel != null) {
                    enabled = viewModel.isEnabled();
                } else {
                    enabled = null;
                }
                updateRegistration(6, enabled);

                boolean viewModelEnabledGet = enabled != null ? enabled.get() : false;
                enabledFlag = viewModelEnabledGet ? 1 : 0;
                if ((dirtyFlags & 0x1C0L) != 0) {
                    dirtyFlags |= viewModelEnabledGet ? 0x515000L : 0x28A800L;
                }
                if (viewModelEnabledGet) {
                    firstLabelTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(firstLabelText, 2131100596);
                } else {
                    firstLabelTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(firstLabelText, 2131100570);
                }
                if (viewModelEnabledGet) {
                    secondValueTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(secondValueText, 2131100596);
                } else {
                    secondValueTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(secondValueText, 2131100570);
                }
                if (viewModelEnabledGet) {
                    seventhTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(seventhText, 2131100596);
                } else {
                    seventhTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(seventhText, 2131100570);
                }
                if (viewModelEnabledGet) {
                    firstValueTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(firstValueText, 2131100596);
                } else {
                    firstValueTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(firstValueText, 2131100570);
                }
            }
        }
        // Row and switch listeners are reattached together only on 0x180, the same condition under
        // which they were computed above.
        if ((dirtyFlags & 0x180L) != 0) {
            app.util.ViewBindings.setClickListener(startTimeRow, viewModelClickListener);
            app.util.ViewBindings.setClickListener(endTimeRow, viewModelClickListener);
            app.util.ViewBindings.setCheckedListener(enabledSwitch, viewModelCheckedListener);
            app.util.ViewBindings.setCheckedListener(vibrateSwitch, viewModelCheckedListener);
            app.util.ViewBindings.setCheckedListener(autoReplySwitch, viewModelCheckedListener);
            app.util.ViewBindings.setClickListener(firstToggleRow, viewModelClickListener);
            app.util.ViewBindings.setClickListener(secondToggleRow, viewModelClickListener);
        }
        // Each block below repeats the mask of the branch that computed its value. Example:
        // toggling vibrate sets 0x8, so only the 0x188 block restyles thirdValueText and sets
        // vibrateSwitch.
        if ((dirtyFlags & 0x181L) != 0) {
            adapters.TextBindingAdapter.setText(firstValueText, firstView);
        }
        if ((dirtyFlags & 0x1C0L) != 0) {
            firstValueText.setTextColor(firstValueTextColor);
            firstLabelText.setTextColor(firstLabelTextColor);
            // Not every view gets both: sixthText takes only the style, and the two value texts
            // take only a color.
            app.util.ViewBindings.setTextStyle(firstLabelText, enabledFlag);
            secondValueText.setTextColor(secondValueTextColor);
            app.util.ViewBindings.setTextStyle(sixthText, enabledFlag);
            seventhText.setTextColor(seventhTextColor);
            app.util.ViewBindings.setTextStyle(seventhText, enabledFlag);
            app.util.ViewBindings.setChecked(enabledSwitch, enabledFlag != 0);
            // With enabled false, both toggle rows are disabled while their click listeners stay
            // attached.
            firstToggleRow.setEnabled(enabledFlag != 0);
            secondToggleRow.setEnabled(enabledFlag != 0);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            adapters.TextBindingAdapter.setText(secondValueText, secondView);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            adapters.TextBindingAdapter.setText(thirdValueText, sound);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            app.util.ViewBindings.setTextStyle(thirdValueText, vibrateFlag);
            app.util.ViewBindings.setChecked(vibrateSwitch, vibrateFlag != 0);
        }
        if ((dirtyFlags & 0x1A0L) != 0) {
            adapters.TextBindingAdapter.setText(fourthLabelText, label);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            app.util.ViewBindings.setTextStyle(fifthText, autoReplyFlag);
            app.util.ViewBindings.setChecked(autoReplySwitch, autoReplyFlag != 0);
        }
        // actionRow's handler never changes, so it is attached only on a full refresh (0x100),
        // which the constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            app.util.ViewBindings.setClickListener(actionRow, clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone matches every branch mask in executeBindings, so the next pass reloads
            // all values and reattaches the action row handler.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Called through clickHandler for the action row; sourceId is ignored because only one
     * callback exists. A null view model makes the click do nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        NotificationSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClickAction();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the first argument of updateRegistration: slot 3 is the vibrate
        // field and slot 4 is the soundOn field.
        switch (localFieldId) {
            case 0:
                return onStartTimeChanged((androidx.databinding.ObservableField<Long>) object, fieldId);
            case 1:
                return onEndTimeChanged((androidx.databinding.ObservableField<Long>) object, fieldId);
            case 2:
                return onAutoReplyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onCheckedStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onLabelChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(NotificationSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 makes the next pass re-read every field from the new model, re-register all
            // seven slots and rebind the listeners.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * Adapts the switch callback to the view model. One instance exists per binding, and its
     * target is replaced on each rebind through withPresenter.
     */
    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private NotificationSettingsViewModel value;

        public CheckedChangeListener withPresenter(NotificationSettingsViewModel presenter) {
            this.value = presenter;
            // Returning null for a null presenter lets the caller clear a view's listener with the
            // same call.
            return (presenter == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Relies on withPresenter having stored a non-null model; this listener is attached to
            // views only in that case.
            this.value.onSwitchChanged(compoundButton, checked);
        }
    }

    /**
     * Same pattern for row clicks, forwarding the clicked view itself to onItemClick.
     */
    public static class ClickListener extends ClickListenerBase {
        private NotificationSettingsViewModel value;

        public ClickListener withPresenter(NotificationSettingsViewModel presenter) {
            this.value = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onViewClick(View view) {
            this.value.onItemClick(view);
        }
    }
}
