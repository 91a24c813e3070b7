/*
 * Gson type adapter that hands reading and writing to the adapter inside an AdapterHolder. After
 * each read, it checks that the result is of the expected class.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class CheckedTypeAdapter<T1> extends TypeAdapter<T1> {

    public final Class<T1> expectedType;

    public final AdapterHolder holder;

    public CheckedTypeAdapter(AdapterHolder holder, Class<T1> type) {
        this.holder = holder;
        this.expectedType = type;
    }

    @Override
    public final T1 read(JsonReader jsonReader) throws IOException {
        // The holder's adapter field is read anew on every call, not captured when this object is
        // built.
        T1 value = (T1) this.holder.adapter.read(jsonReader);
        // Null passes with no check. If an Integer is expected but a String is read, a
        // JsonSyntaxException is thrown that names both classes.
        if (value == null || this.expectedType.isInstance(value)) {
            return value;
        }
        throw new JsonSyntaxException("Expected a " + this.expectedType.getName() + " but was " + value.getClass().getName());
    }

    @Override
    public final void write(JsonWriter jsonWriter, T1 value) throws IOException {
        // Writes are passed straight through, with no type check.
        this.holder.adapter.write(jsonWriter, value);
    }
}
