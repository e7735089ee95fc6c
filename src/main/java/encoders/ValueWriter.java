package encoders;

import java.io.IOException;

/** Takes the single JSON value a ValueEncoder writes. */
public interface ValueWriter {
    ValueWriter writeString(String value) throws IOException;

    ValueWriter writeBoolean(boolean value) throws IOException;
}
