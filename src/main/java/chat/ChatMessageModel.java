package chat;

public interface ChatMessageModel {
}
