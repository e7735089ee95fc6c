/*
 * Abstract data-binding base for a list row with a call image, a delete container and a subtitle
 * text. It keeps the row's VelroMexHolder and offers static inflate methods that build the
 * concrete binding from a fixed layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.velromex.VelroMexAdapter.VelroMexHolder;

public abstract class IconListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnCall;
    @NonNull
    public final LinearLayout btnDelete;
    @NonNull
    public final TextView subtitleText;

    /**
     * getItem reads this field; only subclasses write it, since setItem is abstract here.
     */
    protected VelroMexHolder item;

    protected IconListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnCall
        , LinearLayout btnDelete
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall = btnCall;
        this.btnDelete = btnDelete;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable VelroMexHolder item);

    @Nullable
    public VelroMexHolder getItem() {
        return item;
    }

    @NonNull
    public static IconListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the process-wide default DataBindingComponent from DataBindingUtil
        // and leaves the rest to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated variant takes the component explicitly; inflateInternal creates the concrete
     * binding for the layout, and the cast assumes that binding extends this base type.
     */
    @NonNull
    @Deprecated
    public static IconListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // 2131493120 is the layout resource of this binding
        return (IconListBinding) inflateInternal(inflater, 2131493120, root, attachToRoot, bindingComponent);
    }
}
