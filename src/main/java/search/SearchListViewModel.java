package search;

public interface SearchListViewModel {
}
