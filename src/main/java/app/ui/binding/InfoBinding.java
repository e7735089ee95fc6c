/*
 * Abstract binding that exposes a label, three value texts, a divider, a separator and two
 * barriers, and keeps three label strings for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {
    public final Barrier endBarrier;
    public final AppCompatTextView label;
    public final View divider;
    /**
     * No setter is declared here, so these strings stay null unless a subclass assigns them.
     */
    protected String labelText1;
    protected String labelText2;
    protected String labelText3;
    public final View separator;
    public final Barrier startBarrier;
    public final AppCompatTextView valueFirst;
    public final AppCompatTextView valueSecond;
    public final AppCompatTextView valueThird;

    /**
     * The argument order, not the field order, decides which view lands where; the three value
     * texts are the last three arguments.
     */
    protected InfoBinding(Object component, final android.view.View root, final int fieldCount, final AppCompatTextView label, final View divider, final Barrier startBarrier, final Barrier endBarrier, final View separator, final AppCompatTextView valueFirst, final AppCompatTextView valueSecond, final AppCompatTextView valueThird) {
        super(component, root, fieldCount);
        this.label = label;
        this.divider = divider;
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.separator = separator;
        this.valueFirst = valueFirst;
        this.valueSecond = valueSecond;
        this.valueThird = valueThird;
    }
}
