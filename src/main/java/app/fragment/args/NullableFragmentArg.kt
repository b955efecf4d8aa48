/*
 * Nullable counterpart of the non-null delegate: reads return null instead of a default, writing
 * null removes the key, and keyOverride, when non-null, replaces the derived key.
 */
package app.fragment.args

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.util3.AppUtils
import java.io.Serializable
import kotlin.reflect.KProperty

/** 可空属性委托，映射到 arguments */
class NullableFragmentArg<T>(
    val type: Class<T>,
    val keyOverride: String?
) {
    /**
     * Returns null when there are no arguments or no such key; if the key holds a different type,
     * the Bundle getter's default of 0, false or null comes back.
     */
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        val key = keyOf(thisRef, property)
        val args = thisRef.arguments ?: return null
        if (!args.containsKey(key)) return null
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            String::class.java -> args.getString(key)
            java.lang.Integer.TYPE -> args.getInt(key, 0)
            java.lang.Boolean.TYPE -> args.getBoolean(key, false)
            java.lang.Long.TYPE -> args.getLong(key, 0L)
            java.lang.Float.TYPE -> args.getFloat(key, 0f)
            java.lang.Double.TYPE -> args.getDouble(key, 0.0)
            else -> {
                // Parcelable classes are read with getParcelable, and every other non-primitive
                // class with getSerializable.
                if (Parcelable::class.java.isAssignableFrom(type)) {
                    args.getParcelable<Parcelable>(key)
                } else {
                    args.getSerializable(key)
                }
            }
        } as? T
    }

    /**
     * Creates and attaches a Bundle even when value is null. Removing the key makes the next read
     * return null through the containsKey check.
     */
    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val key = keyOf(thisRef, property)
        when (value) {
            null -> args.remove(key)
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

    /**
     * With keyOverride "id" the key is "id" whatever the class or property; without one it is the
     * class simple name, an underscore, then the property name.
     */
    fun keyOf(thisRef: Fragment, property: KProperty<*>): String {
        return keyOverride ?: "${thisRef::class.simpleName}_${property.name}"
    }
}
