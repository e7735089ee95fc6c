/*
 * Abstract binding that holds direct references to a toolbar layout's views: twelve tab views,
 * twelve image buttons, twelve labels and the Toolbar. It also holds a MainScreenController
 * variable. It declares no setter, getter or inflate method, so a subclass fills every field
 * through the constructor and handles the variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.screen.main.MainScreenController;

public abstract class MainToolbarBinding extends ViewDataBinding {

    // views
    public final View tabHome;
    /**
     * Tab views are held as plain View, so only View methods are reachable without a cast.
     */
    public final View tabChat;
    public final View tabContacts;
    public final View tabCall;
    public final View tabSettings;
    public final View tabMore;
    public final View tabSearch;
    public final View tabNotice;
    public final View tabProfile;
    public final View tabShop;
    public final View tabFriend;
    public final View tabEvent;
    /**
     * The buttons are ImageButton fields; no click handling is attached in this class.
     */
    public final ImageButton buttonBack;
    public final ImageButton buttonSearch;
    public final ImageButton buttonMenu;
    public final ImageButton buttonAdd;
    public final ImageButton buttonShare;
    public final ImageButton buttonCall;
    public final ImageButton buttonMail;
    public final ImageButton buttonHelp;
    public final ImageButton buttonSetting;
    public final ImageButton buttonAlarm;
    public final ImageButton buttonRefresh;
    public final ImageButton buttonClose;
    /**
     * The label text views follow the same names as the tab views, from Home through Event.
     */
    public final TextView labelHome;
    public final TextView labelChat;
    public final TextView labelContacts;
    public final TextView labelCall;
    public final TextView labelSettings;
    public final TextView labelMore;
    public final TextView labelSearch;
    public final TextView labelNotice;
    public final TextView labelProfile;
    public final TextView labelShop;
    public final TextView labelFriend;
    public final TextView labelEvent;
    /**
     * The Toolbar is the last constructor argument.
     */
    public final Toolbar toolbar;
    // variables
    protected MainScreenController mainScreen;

    /**
     * Takes thirty-seven view arguments and stores them one to one in declaration order. The
     * subclass must pass them in exactly this order, because many share a type and a swap would
     * still compile but bind the wrong view.
     */
    protected MainToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View tabHome, View tabChat, View tabContacts, View tabCall, View tabSettings,
        View tabMore, View tabSearch, View tabNotice, View tabProfile, View tabShop,
        View tabFriend, View tabEvent, ImageButton buttonBack, ImageButton buttonSearch,
        ImageButton buttonMenu, ImageButton buttonAdd, ImageButton buttonShare,
        ImageButton buttonCall, ImageButton buttonMail, ImageButton buttonHelp,
        ImageButton buttonSetting, ImageButton buttonAlarm, ImageButton buttonRefresh,
        ImageButton buttonClose, TextView labelHome, TextView labelChat,
        TextView labelContacts, TextView labelCall, TextView labelSettings,
        TextView labelMore, TextView labelSearch, TextView labelNotice,
        TextView labelProfile, TextView labelShop, TextView labelFriend,
        TextView labelEvent, Toolbar toolbar) {
        // Runs before any field is assigned, receiving the root and the number of observable
        // slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabHome = tabHome;
        this.tabChat = tabChat;
        this.tabContacts = tabContacts;
        this.tabCall = tabCall;
        this.tabSettings = tabSettings;
        this.tabMore = tabMore;
        this.tabSearch = tabSearch;
        this.tabNotice = tabNotice;
        this.tabProfile = tabProfile;
        this.tabShop = tabShop;
        this.tabFriend = tabFriend;
        this.tabEvent = tabEvent;
        this.buttonBack = buttonBack;
        this.buttonSearch = buttonSearch;
        this.buttonMenu = buttonMenu;
        this.buttonAdd = buttonAdd;
        this.buttonShare = buttonShare;
        this.buttonCall = buttonCall;
        this.buttonMail = buttonMail;
        this.buttonHelp = buttonHelp;
        this.buttonSetting = buttonSetting;
        this.buttonAlarm = buttonAlarm;
        this.buttonRefresh = buttonRefresh;
        this.buttonClose = buttonClose;
        this.labelHome = labelHome;
        this.labelChat = labelChat;
        this.labelContacts = labelContacts;
        this.labelCall = labelCall;
        this.labelSettings = labelSettings;
        this.labelMore = labelMore;
        this.labelSearch = labelSearch;
        this.labelNotice = labelNotice;
        this.labelProfile = labelProfile;
        this.labelShop = labelShop;
        this.labelFriend = labelFriend;
        this.labelEvent = labelEvent;
        this.toolbar = toolbar;
    }
}
