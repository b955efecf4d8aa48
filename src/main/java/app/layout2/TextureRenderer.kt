/*
 * Loads text and image items for playback and draws each one as a textured quad blended with an
 * external texture. tickResult builds the item map and the per-tick sparse array from the playback
 * format. It then asks the loader for every item and blocks on lock until the callbacks have
 * counted them in, renders text items to bitmaps and checks every bitmap. onReset creates the GL
 * state and uploads each bitmap, onTick draws the entries listed for a tick, and releaseResources
 * wakes any waiting load, deletes textures and empties both maps.
 */
package app.layout2

import android.graphics.Bitmap
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLUtils
import android.os.SystemClock
import android.util.SparseArray
import app.crop.listener.ListUpdater
import app.crop.tick.TickListener
import app.layout2.LiveStreamFragment.ItemType
import app.layout2.LiveStreamFragment.ScaleMode
import app.media7.PlaybackInfo
import app.media7.Player2
import app.media7.Rect2
import app.offline.resource.OfflineResourceWorker
import app.offline.support.OfflineResourceUtils
import app.util3.AppUtils
import layoutdata.ItemMap
import layoutdata.Signal
import org.json.JSONException

/**
 * Draws image and text items with OpenGL, blended with an external (OES) texture.
 *
 * Item bitmaps are loaded asynchronously in [tickResult], uploaded as textures in
 * [onReset], drawn in [onTick] and released in [releaseResources].
 */
class TextureRenderer(val params: Player2) : TickListener {
    /**
     * Its y field is read as a HashMap of items keyed by entry label; onTick looks items up there
     * with entry.label.
     */
    var textures: ItemMap? = null
    /**
     * Its value is read as a SparseArray of GameSession indexed by the tick column passed to
     * onTick.
     */
    var sparseItems: Signal? = null
    /**
     * Set only in onReset; onTick skips every entry and releaseResources deletes no textures while
     * it is null.
     */
    var glState: RenderState? = null
    /**
     * Set by releaseResources so the wait in tickResult ends even if not every item has loaded;
     * cleared at the start of each load round.
     */
    var finished = false
    /**
     * Must be set before tickResult, which otherwise returns 0 without requesting anything.
     */
    var loader: ListUpdater? = null
    /**
     * Always true, so the text branch in onTick depends only on the item type.
     */
    val active       = true
    /**
     * Monitor that guards finished and loadedCount and that the wait and notifyAll calls use.
     */
    val lock = Any()
    /**
     * Incremented by signalLoaded from the callbacks and compared with the item count in
     * tickResult.
     */
    var loadedCount = 0

    companion object {
        /** Counts one loaded item and wakes the thread waiting in [tickResult]. */
        @JvmStatic
        fun signalLoaded(renderer: TextureRenderer) {
            // notifyAll has to run while the monitor is held, or Java throws
            // IllegalMonitorStateException; taking the lock also makes the increment visible to
            // the waiting thread.
            synchronized(renderer.lock) {
                renderer.loadedCount++
                (renderer.lock as Object).notifyAll()
            }
        }
    }

    override fun onStartTick() {
        val batch = params.controller.playback
    }

    /**
     * For tick col, looks up the GameSession and draws one quad per entry whose item, GL state and
     * external texture are all available; any missing piece skips just that entry.
     */
    override fun onTick(col: Int) {
        val headerStr = params.controller.playback
        // Returns when there is no playback or it has no audio.
        if (!(headerStr?.hasAudio ?: return)) return

        val position = sparseItems?.value as SparseArray<*>? ?: return
        val obj = position.get(col) as GameSession? ?: return

        val entries = obj.entries ?: return
        for (entry in entries) {
            val map = textures?.y as HashMap<String, LiveStreamFragment>? ?: continue
            val item = map[entry.label] ?: continue
            val state = glState ?: continue
            val renderer = state.lifecycle
            val data = renderer.params.configHolder ?: continue
            val transport = data.config ?: continue
            // Id of the external texture sampled on unit 1; a value of 0 or below skips the entry.
            val textureId = transport.getTextureId()
            if (textureId <= 0) continue

            val program = state.program ?: continue
            GLES20.glUseProgram(program.programId)

            val wmlWindow = headerStr.width
            val hmlWindow = headerStr.height
            val c2 = state.bufferA
            val c2Arr = c2.values as FloatArray
            val invScaledEscape = entry.bounds
            // Fills bufferA with the quad corners for entry.bounds inside the window size; the
            // buffer is then uploaded and bound to the program's timeUniform handle.
            OfflineResourceUtils.fillQuadVertices(wmlWindow, hmlWindow, invScaledEscape, c2Arr)
            c2.set(c2Arr)
            c2.bind(program.timeUniform)

            val enumA = state.bufferB
            val vertex = enumA.values as FloatArray
            val wImg = item.width
            val hImg = item.height
            val wVert = invScaledEscape.width
            val hVert = invScaledEscape.height

            // Only CENTER_FULL looks at the image size; every other mode maps the whole quad
            // rectangle.
            val scaleMode = item.scaleMode
            if (scaleMode != ScaleMode.CENTER_FULL) {
                OfflineResourceWorker.computeTextureMatrix(wVert, hVert, Rect2(0, 0, wVert, hVert), vertex)
            } else if (wVert > wImg || hVert > hImg) {
                // Float aspect ratios avoid integer division; for example, a 200x100 image in a
                // 300x300 quad gives 1 against 2, so the else branch crops Rect2(50, 0, 100, 100),
                // a centred slice with the quad's aspect.
                val aspectVert = wVert * 1f / hVert
                val aspectImg = wImg * 1f / hImg
                val crop = if (aspectVert > aspectImg) {
                    // Keeps the full width and cuts the height to match the quad; a 100x200 image
                    // in a 300x150 quad gives scaled 50, offset 75, Rect2(0, 75, 100, 50).
                    val scaled = (wImg / aspectVert).toInt()
                    val offset = (hImg - scaled) / 2
                    Rect2(0, offset, wImg, scaled)
                } else {
                    val scaledW = (hImg * aspectVert).toInt()
                    val offset = (wImg - scaledW) / 2
                    Rect2(offset, 0, scaledW, hImg)
                }
                OfflineResourceWorker.computeTextureMatrix(wImg, hImg, crop, vertex)
            } else {
                // The quad fits inside the image, so a quad-sized window is taken from the centre;
                // a 400x300 image and a 200x100 quad give srcX 100 and srcY 100.
                val srcX = (wImg - wVert) / 2
                val srcY = (hImg - hVert) / 2
                OfflineResourceWorker.computeTextureMatrix(wImg, hImg, Rect2(srcX, srcY, wVert, hVert), vertex)
            }

            enumA.set(vertex)
            enumA.bind(program.texCoordAttrib)
            // The item texture goes on unit 0 and the external texture on unit 1; each sampler
            // uniform receives its unit index.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, item.textureId)
            GLES20.glUniform1i(program.textureUniform, 0)

            val wCanvas = headerStr.canvasWidth
            val hCanvas = headerStr.canvasHeight
            val positionB = state.bufferC
            val vertexStack = positionB.values as FloatArray
            val windowRect = entry.sizeRect
            // Maps entry.sizeRect inside the canvas to the coordinates used for the external
            // texture.
            OfflineResourceWorker.computeTextureMatrix(wCanvas, hCanvas, windowRect, vertexStack)
            positionB.set(vertexStack)

            // For order 90 the four coordinate pairs move one place: pair 0 takes pair 1, pair 1
            // takes pair 3, pair 3 takes pair 2 and pair 2 takes the old pair 0, which changes
            // which corner of the external texture each vertex samples.
            if (entry.order == 90) {
                val m = positionB.values as FloatArray
                val tmpX = m[0]; val tmpY = m[1]
                m[0] = m[2]; m[1] = m[3]
                m[2] = m[6]; m[3] = m[7]
                m[6] = m[4]; m[7] = m[5]
                m[4] = tmpX; m[5] = tmpY
                positionB.set(m)
            }

            positionB.bind(program.normalAttrib)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glUniform1i(program.resolutionUniform, 1)

            val itemType = item.itemType
            val overlayColor = program.colorUniform
            val itemAlpha = program.positionAttrib
            // Non-text items get the flag 0 and a zero colour; text items get the flag 1 and their
            // colour.
            if (itemType != ItemType.TXT || !renderer.active) {
                GLES20.glUniform1i(itemAlpha, 0)
                GLES20.glUniform4f(overlayColor, 0f, 0f, 0f, 0f)
            } else {
                GLES20.glUniform1i(itemAlpha, 1)
                val colorInt = item.color
                // Unpacks an ARGB int into RGBA floats; 0x80FF0000 becomes 1, 0, 0 and about
                // 0.502.
                GLES20.glUniform4f(overlayColor,
                    ((colorInt ushr 16) and 0xFF) / 255f,
                    ((colorInt ushr 8)  and 0xFF) / 255f,
                    ( colorInt          and 0xFF) / 255f,
                    ((colorInt ushr 24) and 0xFF) / 255f)
            }

            GLES20.glEnable(GLES20.GL_BLEND)
            // Colour is blended by source alpha, while the destination alpha accumulates as source
            // alpha plus the remaining destination share.
            GLES20.glBlendFuncSeparate(
                GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA,
                GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA,
            )
            // The four vertices of each buffer form one quad as a triangle strip.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GLES20.glDisable(GLES20.GL_BLEND)
        }
    }

    /**
     * InterruptedException can come out of the wait below.
     */
    @Throws(InterruptedException::class, JSONException::class)
    override fun tickResult(metadata: PlaybackInfo): Int {
        // Without audio nothing is loaded and 0 is returned.
        if (!metadata.hasAudio) return 0

        val loader = this.loader
        if (loader == null) {
            AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
            AppUtils.unscramble("Ihuiptosye FrmsteRccee ")
            return 0
        }

        // When format is null the maps from an earlier call are kept.
        val t11 = metadata.format
        if (t11 != null) {
            textures = ItemMap(t11)
        }
        val t12 = metadata.format
        if (t12 != null) {
            sparseItems = Signal(t12)
        }

        // Clears a finished flag left by an earlier release, so that release does not end this
        // round's wait.
        synchronized(lock) {
            finished = false
        }
        SystemClock.elapsedRealtime()
        // The number of map items that the wait below expects to see signalled.
        val itemCount = (textures?.y as HashMap<*, *>?)?.size ?: 0
        AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
        AppUtils.unscramble("lrroros Saua ccelo=tt  ed")

        // Reset before any request is made, so the count covers only callbacks from this round.
        loadedCount = 0
        val assetPair = textures?.y as HashMap<*, LiveStreamFragment>?
        if (assetPair != null) {
            val it0 = assetPair.values.iterator()
            while (it0.hasNext()) {
                val headerStr = it0.next()
                when (headerStr.itemType) {
                    ItemType.TXT -> {
                        AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
                        AppUtils.unscramble("f exhct tt")
                        // TextCallback stores the text; the bitmap is drawn from it after the
                        // wait.
                        loader.bindItem(Descriptor(headerStr), TextCallback(headerStr, this))
                    }
                    ItemType.IMG -> {
                        AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
                        AppUtils.unscramble("f eh mctigea")
                        // BitmapCallback stores the bitmap, or a transparent 16x16 one when null
                        // arrives, so an image item always ends with a bitmap.
                        loader.bindAction(Descriptor(headerStr), BitmapCallback(headerStr, this))
                    }
                    else -> {}
                }
            }
        }

        // Wait until all resources are signaled ready
        // or interrupted by release
        synchronized(lock) {
            // Looping rechecks the condition after every wake-up; with three items the thread
            // wakes after each signal and leaves when loadedCount reaches 3, or earlier when
            // releaseResources sets finished.
            while (loadedCount < itemCount && !finished) {
                (lock as Object).wait()
            }
        }
        AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
        AppUtils.unscramble("fRrnscuc=syecootSehect ")
        SystemClock.elapsedRealtime()
        AppUtils.unscramble("ms")

        // Draw text to bitmap
        try {
            val texturePair = textures?.y as HashMap<*, LiveStreamFragment>?
            if (texturePair != null) {
                val it1 = texturePair.values.iterator()
                while (it1.hasNext()) {
                    val headerStr = it1.next()
                    if (headerStr.itemType == ItemType.TXT) {
                        // Runs only after the wait, when the callbacks have stored each text.
                        headerStr.bitmap = AppUtils.drawTextBitmap(headerStr)
                    }
                }
            }
        } catch (e: OutOfMemoryError) {
            AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
            AppUtils.unscramble("dtOatr   MwxOe")
            e.toString()
            // Running out of memory while drawing text returns 10006 instead of propagating the
            // error.
            return 10006
        }
        AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
        AppUtils.unscramble("lrraoou  edsce")

        // Every item must end with a bitmap that is not ALPHA_8; the first item that fails either
        // check returns 10006.
        val check = textures?.y as HashMap<*, LiveStreamFragment>?
        if (check != null) {
            val it2 = check.values.iterator()
            while (it2.hasNext()) {
                val headerStr = it2.next()
                val bitmap = headerStr.bitmap ?: run {
                    AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
                    AppUtils.unscramble("mnci  ssgris")
                    headerStr.toString()
                    return 10006
                }
                if (bitmap.config == Bitmap.Config.ALPHA_8) {
                    AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
                    AppUtils.unscramble("src ")
                    headerStr.toString()
                    AppUtils.unscramble(" astA_mtbHt  buLp iem8A oPn")
                    return 10006
                }
            }
        }
        // 0 is returned once all items have passed the checks.
        return 0
    }

    override fun onStopTick() {}

    // Nothing to prepare before the ticks: the items load in tickResult, their textures in onReset.
    override fun onPrepare() {}

    /**
     * Creates the GL state and uploads one texture per item; a null playback does not stop it,
     * only one without audio does.
     */
    override fun onReset() {
        val headerStr2 = params.controller.playback 
        if (headerStr2 != null && !headerStr2.hasAudio) return
        // Create the OpenGL state
        AppUtils.unscramble("Al.nuieAgPilainxmPMrmnyi")
        AppUtils.unscramble("me idintrr enxi")
        val state = RenderState(this)
        state.program = ShaderProgram()
        val header = state
        // Published before the uploads; onTick and releaseResources test this field.
        glState = header

        // Disable depth testing
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)

        val texturePair = textures?.y as HashMap<*, LiveStreamFragment>?
        if (texturePair != null) {
            val it3 = texturePair.values.iterator()
            while (it3.hasNext()) {
                val headerStr = it3.next()
                AppUtils.unscramble("Al.enyxrenPRaeiMdmri")
                AppUtils.unscramble("is=ridIn ct")
                val bitmap = headerStr.bitmap
                val texIds = IntArray(1)
                // Stays 0 when generation fails or the bitmap is null or recycled, and
                // releaseResources skips deleting a 0 id.
                var textureId = 0
                GLES20.glGenTextures(1, texIds, 0)
                if (texIds[0] != 0) {
                    if (bitmap == null) {
                        GLES20.glDeleteTextures(1, texIds, 0)
                    } else if (bitmap.isRecycled) {
                        GLES20.glDeleteTextures(1, texIds, 0)
                        AppUtils.unscramble("TrlexiteuUt")
                        AppUtils.unscramble("bpeeacisdRmlctiy ")
                    } else {
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texIds[0])
                        // A mipmapped minifying filter needs the glGenerateMipmap call after the
                        // upload, or the texture is incomplete in GLES 2.
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR)
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
                        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D)
                        // Unbinding keeps later texture calls from changing this texture.
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
                        textureId = texIds[0]
                    }
                }
                headerStr.textureId = textureId
                AppUtils.unscramble("Al.enyxrenPRaeiMdmri")
                AppUtils.unscramble("trgePme=outraxr")
                AppUtils.unscramble(",u=redIttex")
            }
        }
    }

    /**
     * Ends any pending load first, then deletes item textures, passes the image items to the
     * loader and empties both maps.
     */
    fun releaseResources() {
        synchronized(lock) {
            // Set and notified before the audio check, so a thread blocked in tickResult wakes
            // even when the rest is skipped.
            finished = true
            (lock as? Object)?.notifyAll()
        }

        val headerStr4 = params.controller.playback
        if (headerStr4 != null && !headerStr4.hasAudio) return

        // Delete textures, recycle text bitmaps and clear the item maps
        val needLoads = ArrayList<Descriptor>()
        val texturePair = textures?.y as HashMap<*, LiveStreamFragment>?
        if (texturePair != null) {
            val it4 = texturePair.values
            val it5 = it4.iterator()
            while (it5.hasNext()) {
                val headerStr = it5.next()
                // Textures exist only after onReset has created glState.
                if (glState != null) {
                    val texId = headerStr.textureId
                    if (texId != 0) {
                        GLES20.glDeleteTextures(1, intArrayOf(texId), 0)
                    }
                }
                when (headerStr.itemType) {
                    ItemType.IMG -> {
                        needLoads.add(Descriptor(headerStr))
                    }
                    ItemType.TXT -> {
                        // Text bitmaps come from drawTextBitmap in tickResult, so they are
                        // recycled here; image bitmaps are not.
                        headerStr.bitmap?.recycle()
                    }
                    else -> {}
                }
            }
        }
        loader?.setItems(needLoads)
        // Clears the same HashMap that textures holds, so onTick finds no items until the next
        // tickResult, and a second release finds nothing to delete and passes the loader an empty
        // list.
        texturePair?.clear()
        val hap = sparseItems?.value as SparseArray<*>?
        hap?.clear()
    }

    override fun onDestroy() {
        // Both onDestroy and onDetach only call releaseResources.
        releaseResources()
    }

    fun onDetach() {
        releaseResources()
    }
}
