/*
 * Holds the views of a list screen layout (a RecyclerView, a container, a footer, an action button
 * and three ImageViews) and the ListViewModel bound to them. Static inflate methods build the
 * concrete binding for a fixed layout resource. setViewModel is left to a subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import list.ListViewModel;

public abstract class ChatListBinding extends ViewDataBinding {

  @Bindable
    protected ListViewModel mViewModel;

  @NonNull

  public final Button actionButton;
  @NonNull

  public final ImageView icon;
  @NonNull

  public final ConstraintLayout container;
  @NonNull

  public final LinearLayout footer;
  @NonNull

  public final RecyclerView list;
  @NonNull

  public final ImageView leftIcon;
  @NonNull

  public final ImageView rightIcon;

  /**
   * The constructor only stores the views it is given. The parameter order differs from the field
   * declarations, so callers must follow this signature.
   */
  protected ChatListBinding(Object bindingComponent, View root,
      int localFieldCount, ImageView iconView0, ConstraintLayout containerView1,
      RecyclerView listView2, ImageView leftIconView3, ImageView rightIconView4,
      LinearLayout footerView5, Button actionButtonView8
      ) {
    super(bindingComponent, root, localFieldCount);
    this.icon  = iconView0;
    this.container  = containerView1;
    this.list  = listView2;
    this.leftIcon  = leftIconView3;
    this.rightIcon  = rightIconView4;
    this.footer  = footerView5;
    this.actionButton  = actionButtonView8;
  }

    @NonNull

  public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the fixed layout resource, and its result is cast to this type. A
    // layout whose binding is not a ChatListBinding would fail here.
    return (ChatListBinding)ViewDataBinding.inflateInternal(inflater, 2131492944, root, attachToRoot, bindingComponent);
  }

  public abstract void setViewModel(@Nullable ListViewModel viewModel);
}
