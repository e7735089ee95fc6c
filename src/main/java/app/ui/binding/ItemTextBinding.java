/*
 * Abstract data-binding base for a text setting row with title, subtitle and value texts, an icon
 * and a divider, plus protected title, subtitle, value, enabled and listener variables for
 * subclasses to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;

public abstract class ItemTextBinding extends ViewDataBinding {
    /**
     * No setters are declared here, so these variables are filled only by subclasses and stay null
     * until then.
     */
    protected String mTitle;
    protected String mSubtitle;
    protected String mValue;
    /**
     * This flag stays false until a subclass assigns it.
     */
    protected boolean mEnabled;
    protected ClickListenerBase mListener;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final View divider;

    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView valueText
        , androidx.appcompat.widget.AppCompatImageView iconView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconView = iconView;
        this.divider = divider;
    }
}
