/*
 * Abstract binding for a screen with a Toolbar, three image views and a TalkListComposeView, with
 * no model variable; the constructor sets up ViewDataBinding and stores the five views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talklist.TalkListComposeView;

public abstract class TalkListBinding extends ViewDataBinding {

    public final AppCompatImageView searchIcon;
    public final AppCompatImageView menuIcon;
    public final AppCompatImageView backIcon;
    public final Toolbar toolbar;
    public final TalkListComposeView talkListView;

    /**
     * talkListView comes before toolbar in this parameter list, so subclasses must pass the views
     * in this order, not in field order.
     */
    protected TalkListBinding(Object component, View root, int localFieldCount, AppCompatImageView searchIcon,
                          AppCompatImageView menuIcon,
                          AppCompatImageView backIcon,
                          TalkListComposeView talkListView, Toolbar toolbar) {
        // The superclass must be initialised before the views are stored.
        super(component, root, localFieldCount);
        this.searchIcon = searchIcon;
	this.menuIcon = menuIcon;
        this.backIcon = backIcon;
        this.talkListView = talkListView;
        this.toolbar = toolbar;
    }
}
