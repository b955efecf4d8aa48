/*
 * Callback for an SVGA parse request. When y receives the parsed entity, it stores the entity in
 * the shared cache under its key. If that key still equals the value in currentKey, it also wraps
 * the entity in an SVGADrawable and puts it on the image view. Otherwise a stale result is cached
 * but never displayed. onError and ab do nothing beyond returning.
 */
package app.bindrequest

import androidx.compose.runtime.State
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGADrawable

class SvgaLoadCallback(
    svgaCache: MutableMap<String, SVGAVideoEntity?>,
    key: String, imageView: SVGAImageView,
    currentKey: State<String?>
) : SVGAParser.de {
    private val svgaCache: MutableMap<String, SVGAVideoEntity?>
    private val key: String
    private val imageView: SVGAImageView
    private val currentKey: State<String?>

    init {
        this.svgaCache = svgaCache
        this.key = key
        this.imageView = imageView
        this.currentKey = currentKey
    }

    /**
     * A failed parse leaves the cache and the image view unchanged.
     */
    override fun onError() {}

    override fun y(entity: SVGAVideoEntity) {
        // The entity is cached before the key check, so the cache is filled even when the view has
        // moved on to another key.
        svgaCache[key] = entity
        // Only show the animation if this key is still the one currently requested
        if (key == currentKey.value) {
            val drawable = SVGADrawable(entity)
            imageView.setImageDrawable(drawable)
            imageView.gK()
        }
    }

    override fun ab(): SVGAParser.de.aB? {
        return null
    }
}
