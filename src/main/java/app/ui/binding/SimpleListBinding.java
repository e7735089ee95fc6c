/*
 * Wraps a layout holding a single RecyclerView and creates it through the data binding runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenex.v2.R;

public abstract class SimpleListBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView recyclerView;

    protected SimpleListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView RecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = RecyclerView;
    }

    @NonNull
    public static SimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates R.layout.dialog_select_reaction with no parent and without attaching it, so the
        // caller places the root view itself. The cast fails if that layout's binding does not
        // extend this class.
        return (SimpleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_reaction, null, false, component);
    }

}
