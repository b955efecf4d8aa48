/*
 * Delegate that keeps a non-null fragment property in the fragment's arguments Bundle, under a key
 * built from the runtime class name and the property name. Reads fall back to defaultProvider when
 * nothing usable is stored. The declared Class chooses the getter on read, and the value's runtime
 * type chooses the putter on write.
 */
package app.fragment.args

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.util3.AppUtils
import java.io.Serializable
import kotlin.reflect.KProperty

/** 非空属性委托，映射到 arguments */
class FragmentArg<T>(
    val type: Class<T>,
    val defaultProvider: () -> T
) {
    /**
     * Primitive getters match only primitive class tokens such as Int::class.javaPrimitiveType; a
     * boxed class like java.lang.Integer falls through to getSerializable.
     */
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val key = keyOf(thisRef, property)
        val args = thisRef.arguments ?: return defaultProvider()
        if (!args.containsKey(key)) return defaultProvider()
        @Suppress("UNCHECKED_CAST")
        val value = when (type) {
            String::class.java -> args.getString(key)
            java.lang.Integer.TYPE -> args.getInt(key, 0)
            java.lang.Boolean.TYPE -> args.getBoolean(key, false)
            java.lang.Long.TYPE -> args.getLong(key, 0L)
            java.lang.Float.TYPE -> args.getFloat(key, 0f)
            java.lang.Double.TYPE -> args.getDouble(key, 0.0)
            else -> if (Parcelable::class.java.isAssignableFrom(type)) args.getParcelable<Parcelable>(key) else args.getSerializable(key)
        } as? T
        return value ?: defaultProvider()
    }

    /**
     * Attaches a new Bundle when the fragment has none. String is tested before Serializable, so a
     * String is written with putString and read back by getString; a value matching no case throws
     * IllegalArgumentException.
     */
    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val key = keyOf(thisRef, property)
        when (value) {
            is String -> args.putString(key, value)
            is Int -> args.putInt(key, value)
            is Boolean -> args.putBoolean(key, value)
            is Long -> args.putLong(key, value)
            is Float -> args.putFloat(key, value)
            is Double -> args.putDouble(key, value)
            is Parcelable -> args.putParcelable(key, value)
            is Serializable -> args.putSerializable(key, value)
            else -> throw IllegalArgumentException(AppUtils.unscramble("Updeotu ppetysrn"))
        }
    }

    companion object {
        @JvmStatic
        fun keyOf(thisRef: Fragment, property: KProperty<*>): String {
            return "${thisRef::class.simpleName}_${property.name}"
        }
    }
}
