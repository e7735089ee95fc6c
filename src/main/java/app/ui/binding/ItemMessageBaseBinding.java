/*
 * Abstract data-binding base for a message row: it exposes the name, time, icon and divider views
 * and keeps protected fields for a click handler, the own, read and selected flags, and the text
 * and time strings. No setters are declared here, so these fields change only through subclass
 * code.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;

public abstract class ItemMessageBaseBinding extends ViewDataBinding {
    public final AppCompatTextView nameView;
    public final AppCompatTextView timeView;
    public final AppCompatImageView iconView;
    public final View divider;
    protected ClickListenerBase clickHandler;
    protected boolean isOwn;
    protected boolean isRead;
    protected boolean isSelected;
    protected String text;
    protected String time;

    protected ItemMessageBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView nameView, AppCompatTextView timeView, AppCompatImageView iconView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.timeView = timeView;
        this.iconView = iconView;
        this.divider = divider;
    }
}
