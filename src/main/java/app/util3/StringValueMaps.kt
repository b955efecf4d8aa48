package app.util3

/**
 * A bridge call's parameter object as text pairs, the form that request query maps and analytics
 * events take: each entry of a map with a non-null key and value, both as their text, in the map's
 * order. Anything that is not a map gives an empty map.
 */
fun Any?.getStringValueMap(): LinkedHashMap<String, String> {
    val result = LinkedHashMap<String, String>()
    (this as? Map<*, *>)?.forEach { (key, value) ->
        if (key != null && value != null) result[key.toString()] = value.toString()
    }
    return result
}
