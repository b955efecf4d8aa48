package storage

import android.content.Context

/**
 * Where the app keeps its own files. The diagnostics (ContextFetcher, on the IO dispatcher) build
 * their log paths under it.
 */
object ByteDecoder {
    /** The path of the app's files directory. */
    @JvmStatic
    fun fetch(context: Context): String = context.filesDir.path
}
