package encoders;

/** What an ObjectEncoder writes its object into (app.encoding.EncoderContext). */
public interface ObjectEncoderContext {
}
