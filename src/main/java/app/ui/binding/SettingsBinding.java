/*
 * Declares an abstract binding for a settings layout: container and body LinearLayouts, a switch,
 * a title text, an icon, a toolbar, a subtitle text and a divider, with a SettingsViewModel
 * presenter variable. switchView, subtitleView and divider are @Nullable, so code using them must
 * check for null first. There is no inflate helper, so instances come from a subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import settings.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @Nullable
    public final androidx.appcompat.widget.SwitchCompat switchView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final android.widget.LinearLayout bodyLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Nullable
    public final android.widget.TextView subtitleView;
    @Nullable
    public final android.view.View divider;
    // variables
    @Nullable
    protected SettingsViewModel presenter;
    /**
     * Stores each view; the three nullable ones may be passed as null.
     */
    protected SettingsBinding(Object _bindingComponent, View _root,
 int _localFieldCount, android.widget.LinearLayout container,
 androidx.appcompat.widget.SwitchCompat switchView,
 androidx.appcompat.widget.AppCompatTextView titleView,
 android.widget.LinearLayout bodyLayout,
 android.widget.ImageView iconView,
 androidx.appcompat.widget.Toolbar toolbar,
 android.widget.TextView subtitleView,
 android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.switchView = switchView;
        this.titleView = titleView;
        this.bodyLayout = bodyLayout;
        this.iconView = iconView;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }
    /**
     * Null is allowed for the presenter.
     */
    public abstract void setPresenter(@Nullable SettingsViewModel Presenter);

}
