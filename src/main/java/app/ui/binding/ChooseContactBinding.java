/*
 * Gives a contact-picker screen typed access to its toolbar, back and search icons, search input,
 * contact chooser, loading bar and contact list. It also holds a TalkCreatePresenter slot for a
 * subclass to bind against. The constructor only stores the views it is handed, and the presenter
 * field is protected, so only subclass code can set or read it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.talk.create.TalkCreatePresenter;
import com.dalmenex.v2.widget.talk.ItemChooseContact;
import com.dalmenex.v2.widget.talk.custom.CustomRecyclerView;

public abstract class ChooseContactBinding extends ViewDataBinding {

    public final View overlay;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView searchIcon;
    public final AppCompatEditText searchInput;
    public final ItemChooseContact contactChooser;
    public final ConstraintLayout contentLayout;
    public final ProgressBar loadingBar;
    public final CustomRecyclerView contactList;
    public final Toolbar toolbar;
    // variables
    protected TalkCreatePresenter presenter;

    /**
     * Several arguments share a type, such as backIcon and searchIcon. Swapping two of them still
     * compiles but wires the wrong view into the field, so a subclass must pass them in field
     * order.
     */
    protected ChooseContactBinding(Object bindingComponent, View root, int localFieldCount
                , View overlay
                , AppCompatImageView backIcon
                , AppCompatImageView searchIcon
                , AppCompatEditText searchInput
                , ItemChooseContact contactChooser
                , ConstraintLayout contentLayout
                , ProgressBar loadingBar
                , CustomRecyclerView contactList
                , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
                this.overlay = overlay;
                this.backIcon = backIcon;
                this.searchIcon = searchIcon;
                this.searchInput = searchInput;
                this.contactChooser = contactChooser;
                this.contentLayout = contentLayout;
                this.loadingBar = loadingBar;
                this.contactList = contactList;
                this.toolbar = toolbar;
    }


}
