/*
 * Holds the views of a layout built around a CustomEditTextSearch input: a Toolbar, an
 * AppCompatSpinner, a RecyclerView result list inside a SwipeRefreshLayout, and a number of text,
 * icon and layout views. All 24 are public final fields that the constructor assigns once. The
 * bindable model is a FolderContactListFragment. setViewModel is left to a concrete subclass,
 * which decides how the fragment's state reaches these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.playlist.FolderContactListFragment;

import com.dalmenex.v2.widget.CustomEditTextSearch;

public abstract class SearchScreenBinding extends ViewDataBinding {

  @NonNull
  
  public final AppCompatImageView backButton;
  @NonNull
  
  public final TextView hintText;
  @NonNull
  
  public final ImageView searchIcon;
  @NonNull
  
  public final CustomEditTextSearch searchInput;
  @NonNull
  
  public final TextView emptyText;
  @NonNull
  
  public final ImageView clearIcon;
  /**
   * Seven LinearLayouts and two RelativeLayouts are declared. Nothing in this class sets their
   * visibility or content.
   */
  @NonNull
  
  public final LinearLayout headerLayout;
  @NonNull
  
  public final LinearLayout contentLayout;
  @NonNull
  
  public final LinearLayout buttonLayout;
  @NonNull
  
  public final LinearLayout footerLayout;
  @NonNull
  
  public final LinearLayout toolbarLayout;
  @NonNull
  
  public final LinearLayout filterLayout;
  @NonNull
  
  public final LinearLayout bottomLayout;
  @NonNull
  
  public final RelativeLayout emptyLayout;
  @NonNull
  
  public final RelativeLayout loadingLayout;
  @NonNull
  
  public final AppCompatTextView titleLabel;
  @NonNull
  
  public final AppCompatTextView subtitleLabel;
  @NonNull
  
  public final AppCompatTextView actionLabel;
  @NonNull
  
  public final TextView titleText;
  @NonNull
  
  public final TextView subtitleText;
  @NonNull
  
  public final RecyclerView resultList;
  /**
   * Declared as a SwipeRefreshLayout, so pull-to-refresh callbacks must be attached to it by other
   * code.
   */
  @NonNull
  
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  
  public final AppCompatSpinner spinner;
  @NonNull
  
  public final Toolbar toolbar;

  /**
   * The bindable model is a FolderContactListFragment, and subclasses read it through this
   * protected field.
   */
  @Bindable
    protected FolderContactListFragment mViewModel;

  /**
   * The views arrive in slot order 0 to 23, and each is stored one to one. This order differs from
   * the field declarations: titleText, for example, is slot 1 but is declared near the end.
   * Callers must follow this signature, not the field list.
   */
  protected SearchScreenBinding(Object bindingComponent, View root,
      int localFieldCount, AppCompatImageView backButtonView0, TextView titleTextView1,
      TextView subtitleTextView2, TextView hintTextView3, ImageView searchIconView4,
      CustomEditTextSearch searchInputView5, TextView emptyTextView6,
      ImageView clearIconView7, LinearLayout headerLayoutView8,
      LinearLayout contentLayoutView9, LinearLayout buttonLayoutView10,
      LinearLayout footerLayoutView11, LinearLayout toolbarLayoutView12,
      LinearLayout filterLayoutView13, RecyclerView resultListView14,
      SwipeRefreshLayout refreshLayoutView15, LinearLayout bottomLayoutView16,
      AppCompatSpinner spinnerView17, RelativeLayout emptyLayoutView18,
      RelativeLayout loadingLayoutView19, Toolbar toolbarView20,
      AppCompatTextView titleLabelView21, AppCompatTextView subtitleLabelView22,
      AppCompatTextView actionLabelView23) {
    // localFieldCount tells ViewDataBinding how many observables a subclass may register.
    super(bindingComponent, root, localFieldCount);
    this.backButton  = backButtonView0;
    this.titleText  = titleTextView1;
    this.subtitleText  = subtitleTextView2;
    this.hintText  = hintTextView3;
    this.searchIcon  = searchIconView4;
    this.searchInput  = searchInputView5;
    this.emptyText  = emptyTextView6;
    this.clearIcon  = clearIconView7;
    this.headerLayout  = headerLayoutView8;
    this.contentLayout  = contentLayoutView9;
    this.buttonLayout  = buttonLayoutView10;
    this.footerLayout  = footerLayoutView11;
    this.toolbarLayout  = toolbarLayoutView12;
    this.filterLayout  = filterLayoutView13;
    this.resultList  = resultListView14;
    this.refreshLayout  = refreshLayoutView15;
    this.bottomLayout  = bottomLayoutView16;
    this.spinner  = spinnerView17;
    this.emptyLayout  = emptyLayoutView18;
    this.loadingLayout  = loadingLayoutView19;
    this.toolbar  = toolbarView20;
    this.titleLabel  = titleLabelView21;
    this.subtitleLabel  = subtitleLabelView22;
    this.actionLabel  = actionLabelView23;
  }

  /**
   * Accepts null. Each subclass decides what a new or null fragment does to the views.
   */
  public abstract void setViewModel(@Nullable FolderContactListFragment viewModel);
}
