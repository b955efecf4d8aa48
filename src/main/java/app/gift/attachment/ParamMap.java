package app.gift.attachment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The JSON tree that custom messages are read from and written to: an object is a ParamBundle (keys in
 * insertion order), an array a ParamList, and Parser reads one from text.
 */
public final class ParamMap
{
    private ParamMap()
    {
    }

    /**
     * A JSON object. The typed getters convert numbers, strings and booleans into one another, and
     * answer null (or 0 and false for the *Value forms) for a missing key.
     */
    public static class ParamBundle extends LinkedHashMap<String, Object>
    {
        public ParamBundle()
        {
        }

        public ParamBundle(Map<String, ?> values)
        {
            super(values);
        }

        public ParamBundle putValue(Object value, String key)
        {
            put(key, value);
            return this;
        }

        public ParamBundle putField(Object value, String key)
        {
            return putValue(value, key);
        }

        public ParamBundle putString(String value, String key)
        {
            return putValue(value, key);
        }

        public ParamBundle putInt(int value, String key)
        {
            return putValue(value, key);
        }

        public ParamBundle putLong(long value, String key)
        {
            return putValue(value, key);
        }

        public Object getParam(String key)
        {
            return get(key);
        }

        /**
         * The value under key as the given class: strings, numbers and booleans are converted, a nested
         * object is returned as a ParamBundle; any other mismatch throws ClassCastException.
         */
        @SuppressWarnings("unchecked")
        public <T> T getParam(Class<T> type, String key)
        {
            Object value = get(key);
            if (value == null || type.isInstance(value))
            {
                return (T) value;
            }
            if (type == String.class)
            {
                return (T) getString(key);
            }
            if (type == Integer.class || type == int.class)
            {
                return (T) getInteger(key);
            }
            if (type == Long.class || type == long.class)
            {
                return (T) getLong(key);
            }
            if (type == Boolean.class || type == boolean.class)
            {
                return (T) getBoolean(key);
            }
            if (type == ParamBundle.class)
            {
                return (T) getBundle(key);
            }
            if (type == ParamList.class)
            {
                return (T) getList(key);
            }
            return type.cast(value);
        }

        public String getString(String key)
        {
            Object value = get(key);
            return value == null ? null : value instanceof String ? (String) value : ParamMap.toJsonValueString(value);
        }

        public String getStringValue(String key)
        {
            return getString(key);
        }

        public Integer getInteger(String key)
        {
            Long value = getLong(key);
            return value == null ? null : value.intValue();
        }

        public int getInt(String key)
        {
            return getIntValue(key);
        }

        public int getIntValue(String key)
        {
            Integer value = getInteger(key);
            return value == null ? 0 : value;
        }

        public Long getLong(String key)
        {
            Object value = get(key);
            if (value == null)
            {
                return null;
            }
            if (value instanceof Number)
            {
                return ((Number) value).longValue();
            }
            if (value instanceof Boolean)
            {
                return (Boolean) value ? 1L : 0L;
            }
            String text = value.toString().trim();
            if (text.isEmpty() || text.equals("null"))
            {
                return null;
            }
            if (text.indexOf('.') >= 0)
            {
                return (long) Double.parseDouble(text);
            }
            return Long.parseLong(text);
        }

        public long getLongValue(String key)
        {
            Long value = getLong(key);
            return value == null ? 0L : value;
        }

        public Boolean getBoolean(String key)
        {
            Object value = get(key);
            if (value == null)
            {
                return null;
            }
            if (value instanceof Boolean)
            {
                return (Boolean) value;
            }
            if (value instanceof Number)
            {
                return ((Number) value).intValue() == 1;
            }
            String text = value.toString().trim();
            return text.equalsIgnoreCase("true") || text.equals("1");
        }

        public boolean getBooleanValue(String key)
        {
            Boolean value = getBoolean(key);
            return value != null && value;
        }

        /**
         * The nested object under key; a string is parsed as JSON. Throws when the value is no object.
         */
        @SuppressWarnings("unchecked")
        public ParamBundle getBundle(String key)
        {
            Object value = get(key);
            if (value == null || value instanceof ParamBundle)
            {
                return (ParamBundle) value;
            }
            if (value instanceof Map)
            {
                return new ParamBundle((Map<String, ?>) value);
            }
            if (value instanceof String)
            {
                return Parser.parse((String) value);
            }
            throw new ClassCastException(value.getClass().getName());
        }

        /**
         * The array under key; a string is parsed as a JSON array. Throws when the value is no array.
         */
        public ParamList getList(String key)
        {
            Object value = get(key);
            if (value == null || value instanceof ParamList)
            {
                return (ParamList) value;
            }
            if (value instanceof Collection)
            {
                return new ParamList((Collection<?>) value);
            }
            if (value instanceof String)
            {
                return Parser.parseList((String) value);
            }
            throw new ClassCastException(value.getClass().getName());
        }

        public String toJsonString()
        {
            return ParamMap.toJsonValueString(this);
        }

        @Override
        public String toString()
        {
            return toJsonString();
        }
    }

    /**
     * A JSON array.
     */
    public static class ParamList extends ArrayList<Object>
    {
        public ParamList()
        {
        }

        public ParamList(Collection<?> values)
        {
            super(values);
        }

        public String toJsonString()
        {
            return ParamMap.toJsonValueString(this);
        }

        @Override
        public String toString()
        {
            return toJsonString();
        }
    }

    /**
     * Reads JSON text into ParamBundle and ParamList trees; JSON null becomes null.
     */
    public static final class Parser
    {
        private Parser()
        {
        }

        public static ParamBundle parse(String json)
        {
            try
            {
                return (ParamBundle) fromJson(new JSONObject(json));
            }
            catch (JSONException e)
            {
                throw new IllegalArgumentException(e);
            }
        }

        public static ParamList parseList(String json)
        {
            try
            {
                return (ParamList) fromJson(new JSONArray(json));
            }
            catch (JSONException e)
            {
                throw new IllegalArgumentException(e);
            }
        }

        private static Object fromJson(Object value) throws JSONException
        {
            if (value instanceof JSONObject)
            {
                JSONObject object = (JSONObject) value;
                ParamBundle bundle = new ParamBundle();
                Iterator<String> keys = object.keys();
                while (keys.hasNext())
                {
                    String key = keys.next();
                    bundle.put(key, fromJson(object.get(key)));
                }
                return bundle;
            }
            if (value instanceof JSONArray)
            {
                JSONArray array = (JSONArray) value;
                ParamList list = new ParamList();
                for (int i = 0; i < array.length(); i++)
                {
                    list.add(fromJson(array.get(i)));
                }
                return list;
            }
            return value == JSONObject.NULL ? null : value;
        }
    }

    static String toJsonValueString(Object value)
    {
        Object json = toJson(value);
        return json instanceof String ? (String) json : String.valueOf(json);
    }

    private static Object toJson(Object value)
    {
        if (value instanceof Map)
        {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
            {
                try
                {
                    object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
                }
                catch (JSONException e)
                {
                    throw new IllegalArgumentException(e);
                }
            }
            return object;
        }
        if (value instanceof Collection)
        {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value)
            {
                array.put(toJson(item));
            }
            return array;
        }
        return value;
    }
}
