/*
 * Declares the views of the title-change dialog and the FenneVanTitleDialogFragment that acts as
 * its presenter. The subclass SearchBarBindingImpl supplies these views from the mapped layout. It
 * also implements setPresenter to attach click and drawable-click listeners on a later rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fennevan.FenneVanTitleDialogFragment;
import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.CustomEditTextClear;

/**
 * Binding for the dialog_talk_change_name layout: title, subtitle and hint text plus a clearable search
 * field.
 */
public abstract class SearchBarBinding3 extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView hintText;
    public final CustomEditTextClear searchEdit;
    // variables
    protected FenneVanTitleDialogFragment presenter;

    /**
     * The fields are final and set only here, so a subclass must supply them in the order title,
     * subtitle, hint, search field.
     */
    protected SearchBarBinding3(Object bindingComponent, View root, int localFieldCount
                , AppCompatTextView titleText
                , AppCompatTextView subtitleText
                , AppCompatTextView hintText
                , CustomEditTextClear searchEdit
    ) {
        super(bindingComponent, root, localFieldCount);
                this.titleText = titleText;
                this.subtitleText = subtitleText;
                this.hintText = hintText;
                this.searchEdit = searchEdit;
    }


    /**
     * In SearchBarBindingImpl this stores the presenter, marks dirty bit 0x1 and requests a
     * rebind. The listeners are therefore attached on the next pass, not at once.
     */
    public abstract void setPresenter(FenneVanTitleDialogFragment Presenter);
    /**
     * Passes the component from DataBindingUtil.getDefaultComponent() to the overload below.
     */
    public static SearchBarBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchBarBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires dialog_talk_change_name to produce a SearchBarBinding3.
        return (SearchBarBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_talk_change_name, root, attachToRoot, component);
    }
}
