/*
 * Declares the root, icon and label views of a chat text layout along with a message variable, and
 * inflates that layout; a concrete subclass implements setMessage.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ChatTextLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Nothing in this class assigns it; filling it is left to a subclass's setMessage and binding
     * code.
     */
    protected java.lang.String mMessage;
    public final AppCompatImageView iconTopic;
    public final TextView label;
    public final ConstraintLayout rootLayout;

    protected ChatTextLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , AppCompatImageView iconTopic
            , TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconTopic = iconTopic;
        this.label = label;
    }
    public abstract void setMessage(java.lang.String Message);
    /**
     * Uses DataBindingUtil's default component, then inflateInternal with a fixed layout id and a
     * cast that throws ClassCastException if the layout binds to another type.
     */
    public static ChatTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ChatTextLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493132, root, attachToRoot, bindingComponent);
    }

}
