/*
 * Passes radio group binding attributes to the data binding library's RadioGroupBindingAdapter, so
 * the checked button can be set and bound both ways.
 */
package adapters;

import android.widget.RadioGroup;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

/** android:checkedButton and its listeners for radio groups. */
public class RadioBindingAdapter {

    @BindingAdapter("android:checkedButton")
    public static void setCheckedButton(RadioGroup view, int id) {
        // The library adapter calls check only when id differs from the checked id, so setting the
        // same id fires no change event.
        RadioGroupBindingAdapter.setCheckedButton(view, id);
    }

    @BindingAdapter(value = {"android:onCheckedChanged", "android:checkedButtonAttrChanged"}, requireAll = false)
    public static void setListeners(RadioGroup view, RadioGroup.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        RadioGroupBindingAdapter.setListeners(view, listener, attrChange);
    }
}
