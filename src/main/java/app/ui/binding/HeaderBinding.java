/*
 * Abstract data-binding holder for a header with title and subtitle texts, an icon and a divider.
 * Title, subtitle, the enabled and selected flags, and a click handler are held as fields for a
 * concrete subclass to apply.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;

public abstract class HeaderBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView icon;
    public final View divider;
    protected ClickListenerBase clickHandler;
    protected boolean enabled;
    protected boolean selected;
    protected String subtitle;
    protected String title;

    /**
     * Only the four views are set here. The variable fields keep their Java defaults, null and
     * false, until a subclass writes them.
     */
    protected HeaderBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, View view2) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.icon = appCompatImageView;
        this.divider = view2;
    }
}
