package app.search;

/**
 * What the search tabs bind to: the taps on the search button and on a tab.
 */
public interface TabViewModel {

    void onSearchClick();

    void onTabClick();
}
