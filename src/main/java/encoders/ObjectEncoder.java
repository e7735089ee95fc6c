package encoders;

import java.io.IOException;

/** Writes a value of type T as a JSON object through the context. */
public interface ObjectEncoder<T> {
    void encode(T value, ObjectEncoderContext context) throws IOException;
}
