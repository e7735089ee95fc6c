/*
 * Checks that JsonValidator.isValidJson accepts only complete JSON objects. An empty object and an
 * object holding an array pass, while an empty string, a top-level array and a cut-off object
 * fail. It runs under Robolectric with a plain Application.
 */
package util.json;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonValidatorsTest {

    @Test
    public void onlyAJsonObjectPasses() {
        assertTrue(JsonValidators.JsonValidator.isValidJson("{}"));
        assertTrue(JsonValidators.JsonValidator.isValidJson("{\"a\":[1,2]}"));
        assertFalse(JsonValidators.JsonValidator.isValidJson(""));
        assertFalse(JsonValidators.JsonValidator.isValidJson("[1,2]"));
        assertFalse(JsonValidators.JsonValidator.isValidJson("{\"a\":"));
    }
}
