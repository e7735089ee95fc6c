/*
 * Declares an abstract holder for a settings screen made of a header and a footer layout and a
 * RecyclerView. It also holds one row with an icon, a title and a SwitchCompat inside their
 * containers. The SettingsViewModel slot is filled by a concrete subclass through setSettings,
 * which binds it into these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import settings.SettingsViewModel;

public abstract class SettingsListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final RelativeLayout layoutSwitch;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final SwitchCompat switchToggle;

    /**
     * Stores the view model last assigned by the subclass, and it stays null until then.
     */
    protected SettingsViewModel mSettings;

    /**
     * The base ViewDataBinding first takes the component, the root and the observable slot count,
     * and then each of the eight views is stored unchanged.
     */
    protected SettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutHeader, LinearLayout layoutFooter, RecyclerView recyclerView,
            ImageView imageIcon, LinearLayout layoutItem, RelativeLayout layoutSwitch,
            TextView textTitle, SwitchCompat switchToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.recyclerView = recyclerView;
        this.imageIcon = imageIcon;
        this.layoutItem = layoutItem;
        this.layoutSwitch = layoutSwitch;
        this.textTitle = textTitle;
        this.switchToggle = switchToggle;
    }

    /**
     * The argument may be null, so implementations must cope with having no view model.
     */
    public abstract void setSettings(@Nullable SettingsViewModel setting);
}
