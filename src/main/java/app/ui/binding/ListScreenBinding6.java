package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.telnozo.ClearConfirmDialog;

/**
 * Base for the list screen layout. It holds its views and leaves binding the ClearConfirmDialog to
 * the subclass.
 */
public abstract class ListScreenBinding6 extends androidx.databinding.ViewDataBinding {

  public final AppCompatTextView titleView;

  public final View divider;

  public final AppCompatImageView iconView;

  public final AppCompatTextView subtitleView;

  public final TextView statusView;

  public final RecyclerView listView;

  public final TextView countView;

  public final Toolbar toolbar;

  protected ClearConfirmDialog viewModel;

  /**
   * The views must be passed in the declared order. _localFieldCount is the subclass's observable
   * slot count.
   */
  protected ListScreenBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, View divider, AppCompatImageView iconView,
      AppCompatTextView subtitleView, TextView statusView, RecyclerView listView,
      TextView countView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.divider = divider;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
    this.listView = listView;
    this.countView = countView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ClearConfirmDialog viewModel);
}
