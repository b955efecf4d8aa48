package memtrim

import android.content.ComponentCallbacks2
import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide

/** Frees the image caches, the app's largest memory, at a system trim level. */
class Trimmer {
    fun trim(context: Context, level: Int) {
        val glide = Glide.get(context)
        if (level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE) glide.clearMemory() else glide.trimMemory(level)
        Log.i(TrimState.TAG, "trim $level, forced ${TrimState.forced}")
    }
}
