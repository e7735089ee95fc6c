/*
 * Holds the views of a notification settings screen: six switches, an icon, a summary text and the
 * layouts around them. It also declares a NotificationSettingsModel variable whose setter a
 * concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import settings.NotificationSettingsModel;

public abstract class NotificationSettingsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * No code here writes it; setSettings is abstract.
     */
    protected NotificationSettingsModel mSettings;
    public final ImageView iconView;
    public final SwitchCompat ledSwitch;
    public final RelativeLayout headerRow;
    public final LinearLayout rootLayout;
    public final LinearLayout switchGroup;
    public final SwitchCompat vibrateSwitch;
    public final SwitchCompat previewSwitch;
    public final SwitchCompat bannerSwitch;
    public final TextView summaryText;
    public final SwitchCompat primarySwitch;
    public final SwitchCompat soundSwitch;

    /**
     * The six SwitchCompat parameters share one type, so callers must pass them in this exact
     * order: primary, vibrate, sound, led, banner, preview. A swap compiles but wires the wrong
     * switch.
     */
    protected NotificationSettingsBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , ImageView iconView
            , SwitchCompat primarySwitch
            , SwitchCompat vibrateSwitch
            , SwitchCompat soundSwitch
            , SwitchCompat ledSwitch
            , SwitchCompat bannerSwitch
            , LinearLayout switchGroup
            , SwitchCompat previewSwitch
            , RelativeLayout headerRow
            , TextView summaryText) {
        super(bindingComponent, root, localFieldCount);
        this.headerRow = headerRow;
        this.iconView = iconView;
        this.ledSwitch = ledSwitch;
        this.rootLayout = rootLayout;
        this.vibrateSwitch = vibrateSwitch;
        this.previewSwitch = previewSwitch;
        this.bannerSwitch = bannerSwitch;
        this.switchGroup = switchGroup;
        this.summaryText = summaryText;
        this.primarySwitch = primarySwitch;
        this.soundSwitch = soundSwitch;
    }
    public abstract void setSettings(NotificationSettingsModel Settings);

}
