/*
 * Exposes every view of one large layout as a public final field (title, subtitle, caption, header
 * and footer text, numbered label, value and extra TextViews, numbered LinearLayout rows and
 * divider Views) and inflates that layout. It declares no view-model variable and no setter;
 * ProfileBindingImpl builds it from a bindings array and supplies the binding lifecycle. Callers
 * inflate, then read or write the views directly through these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ProfileBinding extends androidx.databinding.ViewDataBinding {
    /**
     * ProfileBindingImpl fills titleText, subtitleText and captionText from bindings 12, 15 and
     * 20, the first three views it passes to the constructor.
     */
    public final TextView captionText;
    /**
     * Eight plain View dividers; ProfileBindingImpl fills them from bindings 9, 17, 25, 33, 42,
     * 51, 60 and 69, and the number in a field name does not follow index order (dividerEight gets
     * 25, dividerOne gets 51).
     */
    public final View dividerEight;
    public final View dividerFive;
    public final View dividerFour;
    public final View dividerOne;
    public final View dividerSeven;
    public final View dividerSix;
    public final View dividerThree;
    public final View dividerTwo;
    /**
     * Nineteen extra TextViews; the number in the name says nothing about position, for example
     * extraOne comes from bindings[64] and extraFifteen from bindings[5].
     */
    public final TextView extraEight;
    public final TextView extraEighteen;
    public final TextView extraEleven;
    public final TextView extraFifteen;
    public final TextView extraFive;
    public final TextView extraFour;
    public final TextView extraFourteen;
    public final TextView extraNine;
    public final TextView extraNineteen;
    public final TextView extraOne;
    public final TextView extraSeven;
    public final TextView extraSeventeen;
    public final TextView extraSix;
    public final TextView extraSixteen;
    public final TextView extraTen;
    public final TextView extraThirteen;
    public final TextView extraThree;
    public final TextView extraTwelve;
    public final TextView extraTwo;
    /**
     * headerText and footerText take bindings 4 and 7 in ProfileBindingImpl.
     */
    public final TextView footerText;
    public final TextView headerText;
    /**
     * Seven label TextViews; labelOne and labelSix sit among the first constructor parameters,
     * while the other five come at the end of the list.
     */
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelSeven;
    public final TextView labelSix;
    public final TextView labelThree;
    public final TextView labelTwo;
    /**
     * Twenty-eight LinearLayout rows; rowTwentyFive receives bindings[0], the one slot
     * sViewsWithIds does not key, and ProfileBindingImpl clears its tag right after construction.
     */
    public final LinearLayout rowEight;
    public final LinearLayout rowEighteen;
    public final LinearLayout rowEleven;
    public final LinearLayout rowFifteen;
    public final LinearLayout rowFive;
    public final LinearLayout rowFour;
    public final LinearLayout rowFourteen;
    public final LinearLayout rowNine;
    public final LinearLayout rowNineteen;
    public final LinearLayout rowOne;
    public final LinearLayout rowSeven;
    public final LinearLayout rowSeventeen;
    public final LinearLayout rowSix;
    public final LinearLayout rowSixteen;
    public final LinearLayout rowTen;
    public final LinearLayout rowThirteen;
    public final LinearLayout rowThree;
    public final LinearLayout rowTwelve;
    public final LinearLayout rowTwenty;
    public final LinearLayout rowTwentyEight;
    public final LinearLayout rowTwentyFive;
    public final LinearLayout rowTwentyFour;
    public final LinearLayout rowTwentyOne;
    public final LinearLayout rowTwentySeven;
    public final LinearLayout rowTwentySix;
    public final LinearLayout rowTwentyThree;
    public final LinearLayout rowTwentyTwo;
    public final LinearLayout rowTwo;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Seven value TextViews; valueOne and valueTwo follow labelOne in the parameter list, the
     * other five come near the end.
     */
    public final TextView valueFive;
    public final TextView valueFour;
    public final TextView valueOne;
    public final TextView valueSeven;
    public final TextView valueSix;
    public final TextView valueThree;
    public final TextView valueTwo;

    /**
     * Takes 74 views in a layout-specific order that differs from field order, and many
     * neighbouring parameters share a type, so a caller must match each position exactly; a wrong
     * position still compiles and only shows as the wrong view on screen.
     */
    protected ProfileBinding(Object obj, View view, int i, TextView titleText, TextView subtitleText, TextView captionText, TextView labelOne, TextView valueOne, TextView valueTwo, TextView headerText, TextView footerText, TextView extraOne, TextView extraTwo, TextView extraThree, TextView labelSix, TextView extraFour, TextView extraFive, TextView extraSix, TextView extraEight, TextView extraNine, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, View dividerTwo, LinearLayout rowSix, LinearLayout rowSeven, LinearLayout rowEight, View dividerThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowNine, View dividerEight, LinearLayout rowTwentyTwo, LinearLayout rowEleven, LinearLayout rowTen, View dividerFive, LinearLayout rowTwentyThree, LinearLayout rowTwelve, LinearLayout rowThirteen, LinearLayout rowFourteen, LinearLayout rowFifteen, LinearLayout rowSixteen, LinearLayout rowSeventeen, View dividerFour, LinearLayout rowEighteen, LinearLayout rowNineteen, LinearLayout rowTwenty, View dividerOne, LinearLayout rowTwentyOne, LinearLayout rowTwentyFour, LinearLayout rowTwentyFive, LinearLayout rowTwentySix, LinearLayout rowTwentySeven, LinearLayout rowTwentyEight, View dividerSeven, View dividerSix, TextView extraSeven, TextView extraEleven, TextView extraTen, TextView extraTwelve, TextView extraThirteen, TextView extraFourteen, TextView extraFifteen, TextView extraSixteen, TextView extraSeventeen, TextView extraEighteen, TextView extraNineteen, TextView valueThree, TextView valueFive, TextView labelThree, TextView labelFour, TextView valueFour, TextView valueSeven, TextView valueSix, TextView labelSeven, TextView labelFive, TextView labelTwo) {
        // The base class receives the binding component, root view and the int argument, which
        // ProfileBindingImpl passes as 0, before any field is set.
        super(obj, view, i);
        // Each parameter is stored under the field of the same name, so here names decide the
        // mapping, while on the ProfileBindingImpl side position alone does.
        this.captionText = captionText;
        this.dividerEight = dividerEight;
        this.dividerFive = dividerFive;
        this.dividerFour = dividerFour;
        this.dividerOne = dividerOne;
        this.dividerSeven = dividerSeven;
        this.dividerSix = dividerSix;
        this.dividerThree = dividerThree;
        this.dividerTwo = dividerTwo;
        this.extraEight = extraEight;
        this.extraEighteen = extraEighteen;
        this.extraEleven = extraEleven;
        this.extraFifteen = extraFifteen;
        this.extraFive = extraFive;
        this.extraFour = extraFour;
        this.extraFourteen = extraFourteen;
        this.extraNine = extraNine;
        this.extraNineteen = extraNineteen;
        this.extraOne = extraOne;
        this.extraSeven = extraSeven;
        this.extraSeventeen = extraSeventeen;
        this.extraSix = extraSix;
        this.extraSixteen = extraSixteen;
        this.extraTen = extraTen;
        this.extraThirteen = extraThirteen;
        this.extraThree = extraThree;
        this.extraTwelve = extraTwelve;
        this.extraTwo = extraTwo;
        this.footerText = footerText;
        this.headerText = headerText;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSix = labelSix;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.rowEight = rowEight;
        this.rowEighteen = rowEighteen;
        this.rowEleven = rowEleven;
        this.rowFifteen = rowFifteen;
        this.rowFive = rowFive;
        this.rowFour = rowFour;
        this.rowFourteen = rowFourteen;
        this.rowNine = rowNine;
        this.rowNineteen = rowNineteen;
        this.rowOne = rowOne;
        this.rowSeven = rowSeven;
        this.rowSeventeen = rowSeventeen;
        this.rowSix = rowSix;
        this.rowSixteen = rowSixteen;
        this.rowTen = rowTen;
        this.rowThirteen = rowThirteen;
        this.rowThree = rowThree;
        this.rowTwelve = rowTwelve;
        this.rowTwenty = rowTwenty;
        this.rowTwentyEight = rowTwentyEight;
        this.rowTwentyFive = rowTwentyFive;
        this.rowTwentyFour = rowTwentyFour;
        this.rowTwentyOne = rowTwentyOne;
        this.rowTwentySeven = rowTwentySeven;
        this.rowTwentySix = rowTwentySix;
        this.rowTwentyThree = rowTwentyThree;
        this.rowTwentyTwo = rowTwentyTwo;
        this.rowTwo = rowTwo;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueFive = valueFive;
        this.valueFour = valueFour;
        this.valueOne = valueOne;
        this.valueSeven = valueSeven;
        this.valueSix = valueSix;
        this.valueThree = valueThree;
        this.valueTwo = valueTwo;
    }

    /**
     * Delegates to the four-argument overload with the library's default binding component; with
     * attachToParent true the new root is added to viewGroup.
     */
    public static ProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The result is cast to ProfileBinding; a layout whose binding is another class would make
        // the cast throw ClassCastException.
        return (ProfileBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, 2131492913, viewGroup, attachToParent, obj);
    }
}
