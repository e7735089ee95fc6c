/*
 * Holds the eleven views of the notification settings screen and the NotificationSettingsViewModel
 * they show. The model is set through setVariable or the abstract setViewModel. The constructor
 * only stores the views the concrete binding resolved. setVariable compares the id with
 * app.BR.viewModel and forwards the cast value, returning false for any other id so the caller
 * knows the variable was not taken.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.settings.notification.NotificationSettingsViewModel;

/**
 * The call popup settings screen (fragment_setting_notification), bound to its
 * NotificationSettingsViewModel by NotificationSettingsBinding2: the rows that open the hold time
 * and delay pickers, the sound and vibration rows, the on/off, vibration and auto-reply switches,
 * and the action icon that opens the position picker.
 */
public abstract class SettingNotificationBinding extends ViewDataBinding {
    /**
     * These view fields carry no null annotations; each holds whatever view the concrete binding
     * passes to the constructor.
     */
    public final LinearLayout secondToggleRow;
    public final LinearLayout firstToggleRow;
    public final ImageView actionRow;
    public final SwitchCompat enabledSwitch;
    public final SwitchCompat vibrateSwitch;
    public final SwitchCompat autoReplySwitch;
    public final RelativeLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final TextView statusText;
    public final LinearLayout startTimeRow;
    public final LinearLayout endTimeRow;

    protected NotificationSettingsViewModel viewModel;

    protected SettingNotificationBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout secondToggleRow, LinearLayout firstToggleRow, ImageView actionRow,
            SwitchCompat enabledSwitch, SwitchCompat vibrateSwitch, SwitchCompat autoReplySwitch,
            RelativeLayout headerLayout, LinearLayout bodyLayout, TextView statusText,
            LinearLayout startTimeRow, LinearLayout endTimeRow) {
        super(bindingComponent, root, localFieldCount);
        this.secondToggleRow = secondToggleRow;
        this.firstToggleRow = firstToggleRow;
        this.actionRow = actionRow;
        this.enabledSwitch = enabledSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.autoReplySwitch = autoReplySwitch;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.statusText = statusText;
        this.startTimeRow = startTimeRow;
        this.endTimeRow = endTimeRow;
    }

    /**
     * Implemented by the concrete binding; setVariable relies on it for the only variable this
     * layout accepts.
     */
    public abstract void setViewModel(NotificationSettingsViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id is read from app.BR rather than written as a literal, so it follows whatever id
        // that class assigns to viewModel. Null passes through, but a value of another type makes
        // the cast throw ClassCastException.
        if (app.BR.viewModel == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
            return true;
        }
        return false;
    }
}
