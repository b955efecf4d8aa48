package provider

import android.util.LruCache

/** A flag for each of the last maxSize keys; the least recently used key is dropped first. */
class BooleanProvider<K : Any>(maxSize: Int) : LruCache<K, Boolean>(maxSize)
