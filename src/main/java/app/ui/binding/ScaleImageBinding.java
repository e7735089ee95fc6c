/*
 * Declares a scalable image, a selected-image overlay and their RelativeLayout container, plus a
 * MapFragment slot filled through the abstract setItem. ScaleImageSelectBinding extends it and
 * wires the overlay's click to the fragment; the static inflate helpers create a binding from the
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.ScaleImageView;

import map.floor.MapFragment;

public abstract class ScaleImageBinding extends ViewDataBinding {

  public final ScaleImageView imageView;

  public final AppCompatImageView selectedImageView;

  public final RelativeLayout container;

  /**
   * Has no getter here; ScaleImageSelectBinding assigns it in setItem and reads it in
   * executeBindings.
   */
  protected MapFragment mItem;

  protected ScaleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleImageView imageView, AppCompatImageView selectedImageView, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.selectedImageView = selectedImageView;
    this.container = container;
  }

  public abstract void setItem(MapFragment Item);

  public static ScaleImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScaleImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast to ScaleImageBinding assumes the layout given here yields that type; otherwise
    // ClassCastException is thrown.
    return ((ScaleImageBinding)inflateInternal(inflater, 2131492940, root, attachToRoot, component));
  }
}
