/*
 * Holds typed references to the views of a list screen: a toolbar with a back button, title and
 * subtitle, a divider, a RecyclerView, an empty-state text and a count text. It takes a
 * ContactDownloadFragment as its model. A subclass passes the views to the constructor, which
 * assigns each final field once, and implements setModel to bind the fragment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ContactDownloadFragment;

public abstract class FragmentListBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the implementing subclass can keep the fragment passed to setModel here; it is
   * null until something assigns it.
   */
  protected ContactDownloadFragment mModel;

  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatTextView titleText, AppCompatTextView subtitleText,
      View divider, TextView emptyText, RecyclerView listView, TextView countText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.emptyText = emptyText;
    this.listView = listView;
    this.countText = countText;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable ContactDownloadFragment model);
}
