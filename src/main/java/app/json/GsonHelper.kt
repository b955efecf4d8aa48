/*
 * Keeps one lazily built Gson and wraps its parse calls so that any exception is printed and
 * becomes a null result. toStringList uses org.json instead and returns whatever elements it read
 * before a JSONException. GsonHolder holds a separate Gson that reads Map through MapDeserializer.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList

object GsonHelper {

    /**
     * serializeNulls makes toJson2 write null fields as null instead of dropping them.
     */
    @JvmField
    val gsonLazy = lazy { GsonBuilder().serializeNulls().create() }

    @JvmStatic
    fun <T> fromJsonType(json: String?, type: TypeToken<*>): T?{
        return try {
            gsonLazy.value.fromJson(json, type.type)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> fromJsonObject(obj: JsonObject?, clasz: Class<T>): T?{
        return try {
            gsonLazy.value.fromJson(obj, clasz)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> fromJsonString(clasz: Class<T>, json: String?): T?{
        return try {
            gsonLazy.value.fromJson(json, clasz)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }
    @JvmStatic
    fun toJson2(`object`: Any): String {
        return gsonLazy.value.toJson(`object`)
    }

    /** toJson2 under the other name that callers use. */
    @JvmStatic
    fun toJson(`object`: Any): String = toJson2(`object`)

    /** fromJsonString under the other name that callers use. */
    @JvmStatic
    fun <T> fromJson(clasz: Class<T>, json: String?): T? = fromJsonString(clasz, json)


    /**
     * Each element becomes its toString form, so nested arrays or objects come back as JSON text;
     * e.g. [1,"a"] gives "1" and "a". Malformed input yields an empty list.
     */
    fun toStringList(json: String): ArrayList<String>{
        val arrayList = ArrayList<String>()
        try {
            val jsonArray = JSONArray(json)
            for (i in 0 until jsonArray.length()){
                arrayList.add(jsonArray.get(i).toString())
            }
        }catch (e: JSONException){
            e.printStackTrace()
        }
        return arrayList
    }
    object GsonHolder {
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Map::class.java, MapDeserializer())
            .create()
    }

}
