/*
 * Abstract binding for the image_item layout, holding an icon image, a title text and an
 * ImageItemModel variable. Static inflate methods create it from a LayoutInflater, optionally
 * attaching it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.image.ContactGridAdapter.ImageItemModel;

public abstract class ImageItemBinding2 extends ViewDataBinding {

    // views
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    // variables
    protected ImageItemModel model;

    protected ImageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconImage, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setModel(ImageItemModel model);

    /**
     * Returns the model field, which is null until it is assigned.
     */
    public ImageItemModel getModel() {
        return model;
    }

    public static ImageItemBinding2 inflate(LayoutInflater inflater, 
      ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageItemBinding2 inflate(LayoutInflater inflater, 
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root. The cast fails at run
        // time if the layout's binding class does not extend this type.
        return (ImageItemBinding2) ViewDataBinding.inflateInternal(inflater, com.dalmenex.v2.R.layout.image_item, root, attachToRoot, bindingComponent);
    }

}
