package app.encoding;

import static org.junit.Assert.assertEquals;

import encoders.EncodingException;
import encoders.ObjectWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

/**
 * Writes values through writers built by ObjectWriterBuilder into a StringWriter and compares the
 * exact JSON text.
 */
public class ObjectWriterBuilderTest {

    private static String write(ObjectWriter writer, Object object) throws IOException {
        StringWriter out = new StringWriter();
        writer.write(object, out);
        return out.toString();
    }

    @Test
    public void builtInValuesAndContainersAreWritten() throws IOException {
        // LinkedHashMap keeps insertion order, so the expected text can fix the order of the keys.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", "a\"b");
        map.put("on", true);
        map.put("at", new Date(0));
        map.put("ids", Arrays.asList(1, 2.5));
        map.put("none", null);
        // The quote is escaped and the epoch Date becomes a UTC ISO-8601 string with milliseconds.
        // The null value is written as null, and 1 and 2.5 each keep their own number form.
        assertEquals("{\"name\":\"a\\\"b\",\"on\":true,\"at\":\"1970-01-01T00:00:00.000Z\",\"ids\":[1,2.5],\"none\":null}",
                write(new ObjectWriterBuilder().buildWriter(), map));
    }

    @Test
    public void ignoreNullsReachesWritersAlreadyBuilt() throws IOException {
        ObjectWriterBuilder builder = new ObjectWriterBuilder();
        ObjectWriter writer = builder.buildWriter();
        // This is set after the writer exists, yet the writer drops the null entry, so it reads
        // the setting at write time.
        builder.setIgnoreNulls(true);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", null);
        map.put("b", "x");
        assertEquals("{\"b\":\"x\"}", write(writer, map));
    }

    @Test(expected = EncodingException.class)
    public void aTypeWithoutEncoderIsRefused() throws IOException {
        write(new ObjectWriterBuilder().buildWriter(), new Object());
    }

    @Test
    public void aLaterObjectEncoderReplacesTheBuiltInValueEncoder() throws IOException {
        ObjectWriterBuilder builder = new ObjectWriterBuilder()
                .registerObjectEncoder(String.class, (value, context) -> { });
        // The String is now written by the registered object encoder, which adds nothing, leaving
        // just {} instead of a quoted string.
        assertEquals("{}", write(builder.buildWriter(), "text"));
    }
}
