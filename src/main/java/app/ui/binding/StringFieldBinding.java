/*
 * Base binding holding two string values, a count and two flags for a layout. It declares only the
 * two string setters, which a subclass implements along with the view updates.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringFieldBinding extends ViewDataBinding {
    protected String mFirstValue;
    protected String mSecondValue;
    protected int mCount;
    protected boolean mFlagOne;
    protected boolean mFlagTwo;

    protected StringFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFirstValue(String firstValue);

    public abstract void setSecondValue(String secondValue);
}
