package com.normetra.lib.images

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/**
 * Loads the drawables that the wrapped views show. DatingApplication gives the one instance the
 * application context, and the package's signature that tells this app's resources apart.
 */
class DrawableLoader private constructor() {
    var context: Context? = null
    var signature: ByteArray? = null

    /**
     * The drawable id from context's resources, or from the application's when context is null;
     * density 0 takes the screen's own. Null when no context is known.
     */
    fun getDrawable2(id: Int, context: Context?, density: Int): Drawable? {
        val ctx = context ?: this.context ?: return null
        return ResourcesCompat.getDrawableForDensity(ctx.resources, id, density, ctx.theme)
    }

    companion object {
        private val instance = DrawableLoader()

        @JvmStatic
        fun getInstance(): DrawableLoader = instance
    }
}
