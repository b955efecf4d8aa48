/*
 * Wraps an org.json JSONArray so reads, appends and comparisons go through methods that lock the
 * wrapper instance. Reads pass through getValue, which wraps nested JSONObject and JSONArray
 * entries in JsonObjectWrapper and JsonArrayWrapper, and the typed getters then hand that value to
 * ValueConverter. Writes go through add, which unwraps wrapper values back to their org.json form
 * before they are stored, so the array receives org.json values rather than wrappers.
 */
package json;

import convert.ValueConverter;
import util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Обертка JSON-массива для синхронизированного взаимодействия с ним через разные потоки
 */
public final class JsonArrayWrapper implements JsonArrayReader {
    /**
     * JSON-массив
     */
    public final JSONArray array;

    /**
     * Конструктор - создание потокобезопасной обертки JSON-массива
     * @param array JSON-массив
     */
    public JsonArrayWrapper(JSONArray array) {
        // The array is kept by reference, not copied, so changes made through the wrapper show in
        // the caller's JSONArray and the other way round.
        this.array = array;
    }

    /**
     * Создание пустого JSON-массив
     * @return потокобезопасный JSON-массив
     */
    public static JsonArrayWrapper empty() {
        // Each call builds a new JSONArray, so two wrappers returned from here never share
        // storage.
        return new JsonArrayWrapper(new JSONArray());
    }

    @Override
    public final JSONArray getArray() {
        // Hands out the live array without taking this wrapper's lock, so changes made directly on
        // it happen outside the wrapper's synchronization.
        return this.array;
    }

    @Override
    public final synchronized String toPrettyString() {
        String result;
        try {
            // Formats with an indent of two spaces, then runs a replace whose search and
            // replacement texts come from AppUtils.unscramble.
            result = this.array.toString(2).replace(AppUtils.unscramble("\\/"), AppUtils.unscramble("/"));
        } catch (Exception e) {
            // Any exception thrown while formatting gives this fixed fallback text instead of
            // propagating.
            result = AppUtils.unscramble("[]");
        }

        return result;
    }

    @Override
    public final synchronized JsonObjectAccess getJsonObject(int index) {
        // The element is read through getValue, so a nested JSONObject reaches
        // ValueConverter.toJsonObject already wrapped.
        return ValueConverter.toJsonObject(this.getValue(index));
    }

    /**
     * Добавить JSON-значение в массив
     * @param value JSON-значение
     * @return признак, указывающий на успешность выполнения операции
     */
    public final synchronized boolean add(Object value) {
        // add locks this wrapper itself, so direct callers and addObject are both covered.
        // Wrappers are unwrapped so the JSONArray holds only org.json values.
        JSONArray target = this.array;
        Object item = value;
        // Wrapper values are swapped for their underlying JSONObject or JSONArray; any other value
        // is stored as given.
        if (value instanceof JsonObjectAccess) {
            item = ((JsonObjectAccess) value).getJson();
        } else if (value instanceof JsonArrayReader) {
            item = ((JsonArrayReader) value).getArray();
        }

        target.put(item);
        // Every path that returns normally reports true.
        return true;
    }

    /**
     * Добавить JSON-объект в массив
     * @param value объект
     * @return признак, указывающий на успешность выполнения операции
     */
    public final synchronized boolean addObject(JsonObjectAccess value) {
        // Goes through add, whose unwrapping stores the wrapper's JSONObject rather than the
        // wrapper itself.
        return this.add(value);
    }

    @Override
    public final boolean equals(Object other) {
        // The class-wide lock is taken before this instance's lock, so at most one equals call
        // between array wrappers runs at a time and the nested lock on the other array cannot
        // interleave with another equals call locking in the opposite order.
        synchronized (JsonArrayWrapper.class) {
        synchronized (this) {
            boolean result;
            if (this == other) {
                result = true;
                return result;
            }

            allEqual:
            {
                if (other != null) {
                    Class otherClass = other.getClass();
                    if (JsonArrayWrapper.class == otherClass) {
                        JsonArrayWrapper otherArray = (JsonArrayWrapper) other;
                        // Different lengths end the comparison at once, and two empty arrays count
                        // as equal without entering the loop.
                        if (this.length() != otherArray.length()) {
                            result = false;
                        } else {
                            if (this.length() == 0) {
                                result = true;
                                return result;
                            }

                            int index = 0;

                            while (true) {
                                if (index >= this.length()) {
                                    break allEqual;
                                }

                                Object item = this.getValue(index);
                                // A null from getValue makes the result false, even when the other
                                // array also gives null at the same index.
                                if (item == null) {
                                    result = false;
                                    break;
                                }

                                // The other array's lock is held only while its element is read
                                // and compared, nested inside this wrapper's lock.
                                synchronized (otherArray) {
                                    Object otherItem = otherArray.getValue(index);
                                    // When this element is a JsonValue, the other element is first
                                    // normalized with JsonPrimitive2.of so that looseEquals
                                    // compares values of the same shape.
                                    result = item instanceof JsonValue;
                                    Object compared = otherItem;
                                    if (result) {
                                        compared = JsonPrimitive2.of(otherItem);
                                    }

                                    result = ValueConverter.looseEquals(item, compared);
                                }

                                if (!result) {
                                    result = false;
                                    break;
                                }

                                ++index;
                            }
                        }

                        return result;
                    }
                }

                result = false;
                return result;
            }

            // Reached only when the loop has passed every index with all elements matching.
            result = true;
            return result;
        }
        }
    }

    @Override
    public final synchronized Double getDouble(int index) {
        // Passes null as the default, so a missing element or one that does not convert gives
        // null.
        return ValueConverter.toDoubleOrDefault(this.getValue(index), (Double) null);
    }

    @Override
    public final synchronized Integer getInt(int index) {
        Integer value = ValueConverter.toIntOrNull(this.getValue(index));
        return value != null ? value : null;
    }

    @Override
    public final synchronized String getString(int index) {
        String value = ValueConverter.toStringOrNull(this.getValue(index));
        return value != null ? value : null;
    }

    @Override
    public final synchronized int hashCode() {
        // The hash is taken from the element count, which equal arrays always share.
        return this.length();
    }

    @Override
    public final synchronized int length() {
        return this.array.length();
    }

    @Override
    public final synchronized String toString() {
        // If org.json's toString returns null, a fallback text from AppUtils.unscramble is
        // returned instead.
        String text = this.array.toString();
        String result;
        if (text != null) {
            result = text;
        } else {
            result = AppUtils.unscramble("[]");
        }

        return result;
    }

    /**
     * Получить значение из JSON-массива.
     * Если обнаруживается вложенный JSON-объект или JSON-массив, то обернуть их в обертку и вернуть значение
     * @param index номер значения в массиве
     * @return значение
     */
    public final Object getValue(int index) {
        // opt returns null for an index outside the array rather than throwing, so out-of-range
        // reads give null.
        Object value = this.array.opt(index);
        if (value == null) {
            value = null;
        } else if (value instanceof JSONObject) {
            // Nested containers are wrapped anew on every read, so each call returns a new wrapper
            // around the same nested JSON instance. This method takes no lock itself; the
            // synchronized accessors call it while holding this wrapper's lock.
            value = new JsonObjectWrapper((JSONObject) value);
        } else if (value instanceof JSONArray) {
            value = new JsonArrayWrapper((JSONArray) value);
        }

        return value;
    }
}
