/*
 * Declares an abstract binding for a search bar layout: a LinearLayout container, a search
 * EditText, a result RecyclerView, count and badge texts, and image buttons for back, search,
 * filter, sort, close, more and help. Every view field is @NonNull, so each must exist in the
 * layout. A protected presenter field is declared, but there is no setter or inflate helper, so
 * only subclasses set it or create instances.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fennevan.FenneVanPresenterImpl;

public abstract class SearchBarBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView filterButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sortButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView moreButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badgeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView helpButton;
    // variables
    @Nullable
    protected FenneVanPresenterImpl presenter;
    /**
     * Seven parameters share the AppCompatImageView type and two share AppCompatTextView. A caller
     * must pass them in exactly this order, because a swapped pair compiles and silently binds the
     * wrong button.
     */
    protected SearchBarBinding2(Object _bindingComponent, View _root,
 int _localFieldCount, android.widget.LinearLayout container,
 androidx.appcompat.widget.AppCompatEditText searchInput,
 androidx.recyclerview.widget.RecyclerView resultList,
 androidx.appcompat.widget.AppCompatImageView backButton,
 androidx.appcompat.widget.AppCompatImageView searchButton,
 androidx.appcompat.widget.AppCompatImageView filterButton,
 androidx.appcompat.widget.AppCompatTextView countText,
 androidx.appcompat.widget.AppCompatImageView sortButton,
 androidx.appcompat.widget.AppCompatImageView closeButton,
 androidx.appcompat.widget.AppCompatImageView moreButton,
 androidx.appcompat.widget.AppCompatTextView badgeText,
 androidx.appcompat.widget.AppCompatImageView helpButton) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.filterButton = filterButton;
        this.countText = countText;
        this.sortButton = sortButton;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.badgeText = badgeText;
        this.helpButton = helpButton;
    }
}
