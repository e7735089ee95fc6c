/*
 * Exposes the zoomable TouchImageView and close button of the enlarged-image dialog. Two static
 * inflate helpers build the dialog's layout and return it already bound as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.contactdetail.ImageViewerViewModel;

import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.TouchImageView;

/**
 * Base binding for R.layout.dialog_enlarge_avatar. Both views are final and non-null. The concrete subclass
 * decides what setViewModel binds.
 */
public abstract class ImageViewerBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TouchImageView imageView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Protected holder for the ImageViewerViewModel given to setViewModel; null until assigned.
   */
  protected ImageViewerViewModel mViewModel;

  protected ImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchImageView imageView, AppCompatImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.closeButton = closeButton;
  }

  public abstract void setViewModel(@Nullable ImageViewerViewModel viewModel);

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that never configured one can still
    // inflate.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout into root, attaching it only when attachToRoot is
    // true, and returns the binding created for that layout typed as this class; component may be
    // null.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_enlarge_avatar, root, attachToRoot, component);
  }
}
