/*
 * Parses any JSON value into plain Java values. Arrays become ArrayList, objects become
 * LinkedTreeMap so key order is kept, strings, booleans and null map directly, and numbers become
 * Long when integral and Double otherwise. read calls itself for every nested value. write is
 * handed unchanged to Gson's default Object adapter.
 */
package app.json4;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    private final TypeAdapter<Object> delegate;

    public ObjectTypeAdapter() {
        // The delegate comes from a fresh Gson instance, so writing uses Gson's built-in Object
        // handling and never goes through this adapter.
        delegate = new Gson().getAdapter(Object.class);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        Object o;
        // peek does not consume anything, so each branch below must consume exactly the token it
        // handles or the reader falls out of step.
        JsonToken t = in.peek();

        switch (t) {
            case BEGIN_ARRAY:
                o = new ArrayList();
                in.beginArray();

                while (in.hasNext()) {
                    ((List) o).add(read(in));
                }

                in.endArray();
                break;
            case BEGIN_OBJECT:
                o = new LinkedTreeMap();
                in.beginObject();

                while (in.hasNext()) {
                    ((LinkedTreeMap) o).put(in.nextName(), read(in));
                }

                in.endObject();
                break;
            case STRING:
                o = in.nextString();
                break;
            case NUMBER:

                // Integer literals are read directly as Long; other numbers are read as double and
                // narrowed to Long only when nothing is lost, so 3 becomes 3L and 2.5 stays 2.5.
                final String numStr = in.nextString();
                try {
                    o = Long.valueOf(numStr);
                    break;
                } catch (NumberFormatException e) {
                    // not a plain integer literal within long range
                }
                final double dbNum = Double.parseDouble(numStr);
                // A value above the long range would saturate when cast, so it is returned as a
                // Double at once; for example 1e19 stays 1.0E19.
                if (dbNum > 9.223372036854776E18D) {
                    return Double.valueOf(dbNum);
                }
                final long lngNum = (long) dbNum;
                // Example: "1e3" fails Long.valueOf, parses as 1000.0, casts to 1000 and compares
                // equal, so the result is 1000L; "3.0" likewise becomes 3L.
                o = dbNum == lngNum ? (Object) Long.valueOf(lngNum) : Double.valueOf(dbNum);
                break;
            case BOOLEAN:
                o = in.nextBoolean();
                break;
            case NULL:
                in.nextNull();
                o = null;
                break;
            default:
                // Reached for tokens no branch handles, such as NAME or END_ARRAY, so read must
                // only be called where a value starts.
                throw new IllegalStateException();
        }

        return o;
    }
}
