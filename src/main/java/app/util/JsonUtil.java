/*
 * Provides a lazily built shared Gson with a custom Double format, plus helpers that convert
 * between JSON and objects through the instrumented Gson wrappers.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Instrumented
public class JsonUtil {
    /**
     * Created on the first getGson call and reused afterwards; fromJson and toJson build their own
     * plain Gson instead.
     */
    private static Gson cachedGson;

    public static Gson getGson() {
        if (cachedGson == null) {
            final GsonBuilder builder = new GsonBuilder();
            // Every Double is written as a JSON string in plain notation, so 1.0E10 becomes
            // "10000000000" rather than a number in exponent form; HTML characters such as < are
            // written unescaped.
            builder.registerTypeAdapter(Double.class, (JsonSerializer<Double>) (value, type, jsonSerializationContext) -> serializeDouble(value, type, jsonSerializationContext));

            builder.disableHtmlEscaping();

            cachedGson = builder.create();
        }
        return cachedGson;
    }

    private static JsonElement serializeDouble(Double value, Type type, JsonSerializationContext context) {
        BigDecimal bigValue = BigDecimal.valueOf(value);
        return new JsonPrimitive(bigValue.toPlainString());
    }

    /**
     * Parses into an array of the given array class, then copies it into a modifiable ArrayList.
     */
    public static <T> List<T> parseList(String json, Class<T[]> clazz) {
        var gson = JsonUtil.getGson();
        return new ArrayList<>(Arrays.asList(GsonInstrumentation.fromJson(gson, json, clazz)));
    }

    /**
     * A fresh default Gson is used here and in toJson, so the Double serializer and the disabled
     * HTML escaping do not apply.
     */
    public static <T>T fromJson(String json, Class<T> clazz) {
        var gson = new Gson();
        return GsonInstrumentation.fromJson(gson, json, clazz);
    }

    public static String toJson(Object src) {
        var gson = new Gson();
        return GsonInstrumentation.toJson(gson, src);
    }
}
