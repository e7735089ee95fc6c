/*
 * Checks that JsonUtil's shared Gson writes doubles as quoted plain decimal strings, and that
 * parseList returns a list that can grow.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;

public class JsonUtilTest {

    @Test
    public void doublesAreWrittenAsPlainStringsNeverInExponentForm() {
        // 1.0E-7 comes out with eight decimals as "0.00000010", and 1.23456789E10 comes out with
        // no fraction at all.
        assertEquals("\"0.00000010\"", JsonUtil.getGson().toJson(1.0E-7));
        assertEquals("\"12345678900\"", JsonUtil.getGson().toJson(1.23456789E10));
    }

    @Test
    public void parseListGivesAMutableList() {
        List<String> list = JsonUtil.parseList("[\"a\",\"b\"]", String[].class);
        // This add would throw if parseList returned a fixed-size or unmodifiable list.
        list.add("c");
        assertEquals(3, list.size());
    }
}
