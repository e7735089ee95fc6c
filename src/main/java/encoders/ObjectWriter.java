package encoders;

import java.io.IOException;
import java.io.Writer;

/** Writes an object as JSON to a Writer. */
public interface ObjectWriter {
    void write(Object object, Writer writer) throws IOException;
}
