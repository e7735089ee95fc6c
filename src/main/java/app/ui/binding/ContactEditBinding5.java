/*
 * Keeps typed references to four views of one layout (a LinearLayout, an AppCompatTextView, a
 * Toolbar and an ItemContactEdit widget), plus a protected AddGroupPersonalFragment field for a
 * subclass that implements setViewModel. It has no inflate method, so instances come only from a
 * subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.group.AddGroupPersonalFragment;

import com.dalmenex.v2.widget.ItemContactEdit;

public abstract class ContactEditBinding5 extends androidx.databinding.ViewDataBinding {
    public final ItemContactEdit contactEdit;
    public final LinearLayout contentLayout;
    public final AppCompatTextView contactTitle;
    public final Toolbar contactToolbar;
    protected AddGroupPersonalFragment contactModel;

    public abstract void setViewModel(AddGroupPersonalFragment contactViewModel);

    /**
     * Argument order is container, title, toolbar, edit widget.
     */
    protected ContactEditBinding5(Object obj, View view, int i, LinearLayout linearLayout, AppCompatTextView appCompatTextView, Toolbar toolbar, ItemContactEdit itemContactEdit) {
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.contactTitle = appCompatTextView;
        this.contactToolbar = toolbar;
        this.contactEdit = itemContactEdit;
    }
}
