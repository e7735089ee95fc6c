package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import progress.ProgressViewModel;

/**
 * Base for a progress list screen. It has a loading bar, a list and a footer progress bar.
 */
public abstract class ProgressListBinding3 extends androidx.databinding.ViewDataBinding {

  public final ProgressBar loadingBar;

  public final RecyclerView listView;

  public final ProgressBar footerProgress;

  protected ProgressViewModel viewModel;

  /**
   * The two ProgressBar arguments have the same type, so swapping them still compiles.
   */
  protected ProgressListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingBar, RecyclerView listView, ProgressBar footerProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.listView = listView;
    this.footerProgress = footerProgress;
  }

  public abstract void setViewModel(ProgressViewModel viewModel);
}
