package app.device

import android.os.Parcel
import android.os.Parcelable

/**
 * Shared steps of the models' Parcelable readers and of a few builders: read one list item,
 * interpolate, start a text with a separator.
 */
object ParcelListReader {
    /** Reads one item with creator, adds it to list, and returns the index moved on by step. */
    @JvmStatic
    fun <T> readItem(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }

    /** The value fraction of the way from start to end, plus offset: (end - start) * fraction + offset. */
    @JvmStatic
    fun lerp(end: Float, start: Float, fraction: Float, offset: Float): Float = (end - start) * fraction + offset

    /** A builder holding text followed by separator, for the caller to append the rest. */
    @JvmStatic
    fun withSeparator(text: String?, separator: Char): StringBuilder = StringBuilder().append(text).append(separator)
}
