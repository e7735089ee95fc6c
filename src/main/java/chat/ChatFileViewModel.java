package chat;

public interface ChatFileViewModel {
}
