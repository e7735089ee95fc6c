/*
 * Declares the views of a search screen (back button, divider, search input, two progress bars and
 * a result RecyclerView) bound to a ThanksListModel. The constructor assigns each final field
 * once, and subclasses implement setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.thanks4.ThanksListModel;

import com.dalmenex.v2.widget.CustomEditTextSearch;

public abstract class SearchBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomEditTextSearch searchInput;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ProgressBar pagingProgress;

  /**
   * Protected, so the subclass can keep the ThanksListModel given to setModel here; it is null
   * until assigned.
   */
  protected ThanksListModel model;

  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, View divider, CustomEditTextSearch searchInput,
      ProgressBar searchProgress, RecyclerView resultList, ProgressBar pagingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.divider = divider;
    this.searchInput = searchInput;
    this.searchProgress = searchProgress;
    this.resultList = resultList;
    this.pagingProgress = pagingProgress;
  }

  public abstract void setModel(@Nullable ThanksListModel model);
}
