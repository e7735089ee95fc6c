/*
 * Abstract data-binding holder for a detail layout made of three LinearLayout groups and eight
 * text views, split into labels and values. Callers create it through inflate, which passes the
 * app's default binding component to inflateWithComponent. inflateInternal then inflates one fixed
 * layout resource and returns a concrete subclass. That subclass implements setModel and fills the
 * views from the ItemModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import details.ItemModel;

public abstract class DetailTextsBinding extends ViewDataBinding {
    public final LinearLayout groupOne;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final LinearLayout groupTwo;
    public final AppCompatTextView valueOne;
    public final AppCompatTextView valueTwo;

    public final AppCompatTextView valueThree;
    public final AppCompatTextView valueFour;
    public final LinearLayout groupThree;
    public final AppCompatTextView labelThree, labelFour;

    protected ItemModel model;

    /**
     * Arguments arrive in the order group, two labels, group, four values, group, two labels, and
     * each is stored in that order, so a subclass that passes them in a different order binds the
     * wrong view to each field name.
     */
    protected DetailTextsBinding(Object obj, View view, int i, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, LinearLayout linearLayout2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,AppCompatTextView appCompatTextView5,AppCompatTextView appCompatTextView6, LinearLayout linearLayout3, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8) {
        super(obj, view, i);
        this.groupOne = linearLayout;
        this.labelOne = appCompatTextView;
        this.labelTwo = appCompatTextView2;
        this.groupTwo = linearLayout2;
        this.valueOne = appCompatTextView3;
        this.valueTwo = appCompatTextView4;

        this.valueThree = appCompatTextView5;
        this.valueFour = appCompatTextView6;
        this.groupThree = linearLayout3;
        this.labelThree = appCompatTextView7;
        this.labelFour = appCompatTextView8;
    }

    /**
     * attachToParent is passed straight through: with true the inflated view is also added to
     * viewGroup, while the binding is returned either way.
     */
    public static DetailTextsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailTextsBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast succeeds only if the fixed layout resource's generated binding extends this
        // class. The component argument is the data-binding component used for binding adapters.
        return (DetailTextsBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492985, viewGroup, z, obj);
    }

    public abstract void setModel(ItemModel itemModel);
}
