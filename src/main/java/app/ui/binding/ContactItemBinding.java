/*
 * Holds the eleven views of a contact detail row: three icons, label, subtitle and trailing texts,
 * and divider and spacer views. setItem is left to a concrete subclass, and the two inflate
 * methods create the binding from a fixed layout.
 */
package app.ui.binding;

import android.view.View;

import app.contact.ContactDetailDialog;

public abstract class ContactItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Nothing here assigns it; a subclass's setItem or same-package code must supply it.
     */
    protected ContactDetailDialog mItem;
    public final android.widget.ImageView avatarIcon;
    public final android.widget.ImageView arrowIcon;
    public final android.view.View footerDivider;
    public final android.view.View footerSpacer;
    public final android.widget.TextView labelText;
    public final android.view.View rowDivider;
    public final android.view.View rowSeparator;
    public final android.view.View rowSpacer;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView trailingIcon;
    public final android.widget.TextView trailingText;

    /**
     * Parameter order interleaves icons, texts and plain Views and differs from the field order.
     * Swapping two View-typed arguments, such as rowSeparator and rowDivider, compiles but stores
     * the wrong view.
     */
    protected ContactItemBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView avatarIcon
            , android.view.View rowSeparator
            , android.widget.TextView labelText
            , android.view.View rowDivider
            , android.widget.ImageView arrowIcon
            , android.view.View rowSpacer
            , android.widget.TextView subtitleText
            , android.view.View footerDivider
            , android.widget.ImageView trailingIcon
            , android.view.View footerSpacer
            , android.widget.TextView trailingText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarIcon = avatarIcon;
        this.rowSeparator = rowSeparator;
        this.labelText = labelText;
        this.rowDivider = rowDivider;
        this.arrowIcon = arrowIcon;
        this.rowSpacer = rowSpacer;
        this.subtitleText = subtitleText;
        this.footerDivider = footerDivider;
        this.trailingIcon = trailingIcon;
        this.footerSpacer = footerSpacer;
        this.trailingText = trailingText;
    }
    public abstract void setItem(ContactDetailDialog Item);
    /**
     * Delegates using DataBindingUtil's default component.
     */
    public static ContactItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContactItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the fixed layout id through inflateInternal; the cast throws ClassCastException
        // if that layout binds to a different class.
        return (ContactItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492937, root, attachToRoot, bindingComponent);
    }

}
