/*
 * Walks a value recursively and writes it through a Gson JsonWriter. Each encode call picks one
 * branch by the value's type. Registered encoders write back through this context, as the
 * ObjectEncoderContext and ValueWriter, so nested values take the same path. close flushes the
 * writer once the graph is written.
 */
package app.encoding;

import com.google.gson.stream.JsonWriter;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes one object graph as JSON for ObjectWriterBuilder's writers: numbers, arrays, collections,
 * maps and enums directly, other types through the registered value or object encoders, and the
 * rest through the fallback encoder.
 */
final class EncoderContext implements ObjectEncoderContext, ValueWriter {
    private final JsonWriter jsonWriter;
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;

    EncoderContext(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder,
            boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        // null members of maps are left out when ignoreNulls is set
        this.jsonWriter.setSerializeNulls(!ignoreNulls);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /** Writes [object]; with [inline] an object encoder's fields go into the enclosing object. */
    @SuppressWarnings("unchecked")
    EncoderContext encode(Object object, boolean inline) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
        } else if (object instanceof Number) {
            jsonWriter.value((Number) object);
        } else if (object.getClass().isArray()) {
            jsonWriter.beginArray();
            for (int i = 0, n = Array.getLength(object); i < n; i++) {
                encode(Array.get(object, i), false);
            }
            jsonWriter.endArray();
        } else if (object instanceof Collection) {
            jsonWriter.beginArray();
            for (Object element : (Collection<?>) object) {
                encode(element, false);
            }
            jsonWriter.endArray();
        } else if (object instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                // Keys go through String.valueOf: key 7 becomes "7" and a null key becomes "null".
                jsonWriter.name(String.valueOf(entry.getKey()));
                encode(entry.getValue(), false);
            }
            jsonWriter.endObject();
        } else if (valueEncoders.containsKey(object.getClass())) {
            ((ValueEncoder<Object>) valueEncoders.get(object.getClass())).encode(object, this);
        } else if (objectEncoders.containsKey(object.getClass())) {
            // Encoders are found by the exact runtime class, so a subclass of a registered class
            // goes to the later branches. Unless inline, the encoder's fields are wrapped in their
            // own braces.
            if (!inline) jsonWriter.beginObject();
            ((ObjectEncoder<Object>) objectEncoders.get(object.getClass())).encode(object, this);
            if (!inline) jsonWriter.endObject();
        } else if (object instanceof Enum) {
            // Enums without a registered encoder are written by constant name.
            jsonWriter.value(((Enum<?>) object).name());
        } else {
            // Everything else, including strings and booleans that are not registered, goes to the
            // fallback encoder.
            fallbackEncoder.encode(object, this);
        }
        // Returns this so calls can be chained.
        return this;
    }

    @Override
    public ValueWriter writeString(String value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    @Override
    public ValueWriter writeBoolean(boolean value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    void close() throws IOException {
        // Flushes buffered JSON to the writer; the writer itself stays open.
        jsonWriter.flush();
    }
}
