package talk;

public interface IncomingContactMessage {
}
