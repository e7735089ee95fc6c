package encoders;

import java.io.IOException;

/** Writes a value of type T as a single JSON value. */
public interface ValueEncoder<T> {
    void encode(T value, ValueWriter writer) throws IOException;
}
