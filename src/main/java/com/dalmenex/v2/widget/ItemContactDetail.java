/*
 * Row view that inflates a data-binding layout into itself and passes itself to the binding as the
 * contactDetail variable, so the layout reads the public observable fields. Each setter updates
 * one observable and the layout follows its changes. setIsMultiLine is the exception: it changes
 * the inflated value text view directly.
 */
package com.dalmenex.v2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.binding.ContactDetailBinding3;

public class ItemContactDetail extends LinearLayout {

    public ObservableField<String> titleText = new ObservableField<>();

    public ObservableField<String> dataText = new ObservableField<>();

    private Context context;

    public ObservableInt iconPcSkype = new ObservableInt();

    public ObservableBoolean hideDivider = new ObservableBoolean();

    public ObservableBoolean isBlue = new ObservableBoolean();

    private ContactDetailBinding3 binding;

    public ItemContactDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBinding();
    }

    private void initBinding() {
        // With attachToRoot true, the inflated layout becomes a child of this row; the layout
        // resource id is fixed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                2131493071, this, true);
        // Binding the row itself lets the layout expressions read its public observables.
        binding.setContactDetail(this);
    }

    public void setIconPcSkype(int resId) {
        iconPcSkype.set(resId);
    }

    public void setIsBlue(boolean isBlue){
        this.isBlue.set(isBlue);
    }

    public void setIsHideDivider(boolean isHideDivider) {
        this.hideDivider.set(isHideDivider);
    }

    public void setIsMultiLine(boolean isMultiLine){
        if(isMultiLine){
            // Integer.MAX_VALUE removes the line limit and clearing ellipsize lets the full value
            // wrap; the else branch shows a single line that ends in an ellipsis.
            this.binding.valueText.setMaxLines(Integer.MAX_VALUE);
            this.binding.valueText.setEllipsize(null);
        }else{
            this.binding.valueText.setMaxLines(1);
            this.binding.valueText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public void setTextData(String textData) {
        this.dataText.set(textData);
    }

    public void setTextTitle(String textTitle) {
        this.titleText.set(textTitle);
    }
}
