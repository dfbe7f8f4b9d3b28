/*
 * Gson adapter that turns a JSON number of epoch milliseconds into a Date.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Deserializa um JSON (milissegundos) para data.
 * 
 */
public final class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public final Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A non-primitive element throws IllegalStateException. For example, 1500 gives a Date 1.5
        // seconds after the epoch.
        return new Date(json.getAsJsonPrimitive().getAsLong());
    }

}
