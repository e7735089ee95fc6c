/*
 * Abstract binding for the ItemInternalContactDetailCallHistory row, exposing four text views, two
 * image views and two ConstraintLayout Layer helpers, plus a protected item slot. A concrete
 * subclass passes the mapped views to the constructor, which sets up ViewDataBinding before
 * storing them, and implements setItem to accept the row's item.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.ItemInternalContactDetailCallHistory;

public abstract class CallHistoryItemBinding extends ViewDataBinding {

    protected ItemInternalContactDetailCallHistory mItem;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    public final androidx.appcompat.widget.AppCompatTextView durationText;
    /**
     * A Layer is a ConstraintLayout helper that applies rotation, scale, translation and
     * visibility to all the views it references as one group.
     */
    public final androidx.constraintlayout.helper.widget.Layer infoLayer;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
	public final androidx.constraintlayout.helper.widget.Layer iconLayer;
    public final androidx.appcompat.widget.AppCompatImageView callIcon;
    public final androidx.appcompat.widget.AppCompatTextView numberText;
    public final androidx.appcompat.widget.AppCompatImageView typeIcon;

    public abstract void setItem(ItemInternalContactDetailCallHistory Item);

    protected CallHistoryItemBinding(Object component, View root, int localFieldCount,
                                     AppCompatTextView dateText, AppCompatTextView durationText,
                                     Layer infoLayer, AppCompatTextView nameText,
                                     Layer iconLayer, AppCompatImageView callIcon,
                                     AppCompatTextView numberText, AppCompatImageView typeIcon) {
        // The superclass must be set up before any view field is stored; localFieldCount fixes how
        // many observables the subclass may register.
        super(component, root, localFieldCount);
        this.dateText = dateText;
        this.durationText = durationText;
        this.infoLayer = infoLayer;
        this.nameText = nameText;
        this.iconLayer = iconLayer;
        this.callIcon = callIcon;
        this.numberText = numberText;
        this.typeIcon = typeIcon;
    }
}
