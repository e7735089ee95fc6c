/*
 * Collects per-class encoders and produces ObjectWriter instances that use them. Registering a
 * class as an object encoder or a value encoder removes it from the other map, so each class ends
 * up with one encoder. String, Boolean and Date get value encoders at construction, and a class
 * with no encoder goes to a fallback that throws. Each write builds a fresh EncoderContext,
 * encodes, then closes it.
 */
package app.encoding;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ObjectWriter;
import encoders.EncodingException;
import encoders.ValueEncoder;
import encoders.ValueWriter;

import config.Configurable;
import config.Configurator;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class ObjectWriterBuilder implements Configurable<ObjectWriterBuilder> {
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    /**
     * Static fields are set when the class loads, before any instance exists, so this can read
     * unknownTypeEncoder even though it is declared further down.
     */
    private ObjectEncoder<Object> fallbackEncoder = unknownTypeEncoder;
    private boolean ignoreNulls = false;

    public ObjectWriterBuilder() {
        registerValueEncoder(String.class, stringEncoder);
        registerValueEncoder(Boolean.class, booleanEncoder);
        registerValueEncoder(Date.class, dateEncoder);
    }

    public ObjectWriterBuilder setIgnoreNulls(boolean ignoreNulls) {
        this.ignoreNulls = ignoreNulls;
        return this;
    }

    @Override
    public <T> ObjectWriterBuilder registerObjectEncoder(Class<T> type, ObjectEncoder<? super T> encoder) {
        objectEncoders.put(type, encoder);
        // A later registration replaces an earlier one even across kinds. For example, registering
        // an object encoder for String drops the built-in string encoder.
        valueEncoders.remove(type);
        return this;
    }

    public <T> ObjectWriterBuilder registerValueEncoder(Class<T> type, ValueEncoder<? super T> encoder) {
        valueEncoders.put(type, encoder);
        objectEncoders.remove(type);
        return this;
    }

    // Fallback encoder that rejects unregistered types, and the built-in value encoders.

    private static void failUnknownType(Object value, ObjectEncoderContext context) throws IOException {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    private static final ObjectEncoder<Object> unknownTypeEncoder = ObjectWriterBuilder::failUnknownType;

    private static void encodeString(String s, ValueWriter writer) throws IOException {
        writer.writeString(s);
    }

    private static final ValueEncoder<String> stringEncoder = ObjectWriterBuilder::encodeString;

    private static void encodeBoolean(Boolean b, ValueWriter writer) throws IOException {
        writer.writeBoolean(b);
    }

    private static final ValueEncoder<Boolean> booleanEncoder = ObjectWriterBuilder::encodeBoolean;

    private static final class DateEncoder implements ValueEncoder<Date> {
        /**
         * Formats dates in UTC with milliseconds and a literal Z, so new Date(0) becomes
         * "1970-01-01T00:00:00.000Z". Locale.US keeps the digits ASCII whatever the device locale.
         */
        private static final DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Date t, ValueWriter writer) throws IOException {
            writer.writeString(isoFormat.format(t));
        }
    }

    private static final DateEncoder dateEncoder = new DateEncoder();

    // Writer builder

    public ObjectWriter buildWriter() {
        return new ObjectWriter() {

            @Override
            public void write(Object object, java.io.Writer w) throws IOException {
                // Reads ignoreNulls and the encoder maps at write time, so settings changed after
                // buildWriter still apply to later writes.
                final EncoderContext context = new EncoderContext(w, objectEncoders, valueEncoders, fallbackEncoder, ignoreNulls);

                context.encode(object, false);
                context.close();
            }
        };
    }

    public ObjectWriterBuilder configure(Configurator configurator) {
        // Lets the configurator register its encoders in one place, then returns the builder for
        // chaining.
        configurator.configure(this);
        return this;
    }
}
