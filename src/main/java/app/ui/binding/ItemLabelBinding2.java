/*
 * Holds two TextViews and a divider View of one layout, with a protected HistoryItemView field for
 * the subclass that implements setViewModel; no inflate method is offered.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.profile.HistoryItemView;

public abstract class ItemLabelBinding2 extends androidx.databinding.ViewDataBinding {
    public final View labelDivider;
    public final TextView labelText;
    public final TextView labelValue;
    protected HistoryItemView mViewModel;

    public abstract void setViewModel(HistoryItemView historyItemView);

    /**
     * Both TextView arguments share a type: text comes before value.
     */
    protected ItemLabelBinding2(Object obj, View view, int i, TextView textView, TextView labelValue, View labelDivider) {
        super(obj, view, i);
        this.labelText = textView;
        this.labelValue = labelValue;
        this.labelDivider = labelDivider;
    }
}
