/*
 * Holds the views of a detail layout paired with InfoBottomSheetFragment. It has three rows, each
 * a ConstraintLayout with a label, an icon and a value; rows two and three also have a sub-value.
 * It also holds three extra text views, a top text and a constraint Barrier. All references are
 * final and set once in the constructor, and setViewModel is left to a subclass, which stores the
 * fragment in mViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.history.sheet.InfoBottomSheetFragment;

public abstract class ContentBinding extends ViewDataBinding {
    /**
     * Typed as the fragment itself, so a subclass reads its values directly from
     * InfoBottomSheetFragment.
     */
    protected InfoBottomSheetFragment mViewModel;
    /**
     * A ConstraintLayout Barrier is a helper that draws nothing and lines up constraints against
     * the outer edge of the views it references.
     */
    public final Barrier barrier;
    public final AppCompatTextView firstLabel;
    public final AppCompatImageView firstIcon;
    public final AppCompatTextView firstValue;
    public final ConstraintLayout firstLayout;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView secondSubValue;
    public final AppCompatImageView secondIcon;
    public final AppCompatTextView secondValue;
    public final ConstraintLayout secondLayout;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView thirdSubValue;
    public final AppCompatImageView thirdIcon;
    public final AppCompatTextView thirdValue;
    public final ConstraintLayout thirdLayout;
    public final AppCompatTextView extraTextOne;
    public final AppCompatTextView extraTextTwo;
    public final AppCompatTextView extraTextThree;
    public final AppCompatTextView topText;

    /**
     * Parameters follow the field order one to one. Most are AppCompatTextView, so passing them in
     * another order still compiles and would put, for example, a label where a value belongs.
     */
    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, AppCompatTextView firstLabel, AppCompatImageView firstIcon, AppCompatTextView firstValue, ConstraintLayout firstLayout, AppCompatTextView secondLabel, AppCompatTextView secondSubValue, AppCompatImageView secondIcon, AppCompatTextView secondValue, ConstraintLayout secondLayout, AppCompatTextView thirdLabel, AppCompatTextView thirdSubValue, AppCompatImageView thirdIcon, AppCompatTextView thirdValue, ConstraintLayout thirdLayout, AppCompatTextView extraTextOne, AppCompatTextView extraTextTwo, AppCompatTextView extraTextThree, AppCompatTextView topText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.firstLabel = firstLabel;
        this.firstIcon = firstIcon;
        this.firstValue = firstValue;
        this.firstLayout = firstLayout;
        this.secondLabel = secondLabel;
        this.secondSubValue = secondSubValue;
        this.secondIcon = secondIcon;
        this.secondValue = secondValue;
        this.secondLayout = secondLayout;
        this.thirdLabel = thirdLabel;
        this.thirdSubValue = thirdSubValue;
        this.thirdIcon = thirdIcon;
        this.thirdValue = thirdValue;
        this.thirdLayout = thirdLayout;
        this.extraTextOne = extraTextOne;
        this.extraTextTwo = extraTextTwo;
        this.extraTextThree = extraTextThree;
        this.topText = topText;
    }

    public abstract void setViewModel(InfoBottomSheetFragment viewModel);
}
