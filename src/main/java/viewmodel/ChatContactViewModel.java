package viewmodel;

public interface ChatContactViewModel {
}
