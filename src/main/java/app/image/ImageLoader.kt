package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Size
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException
import com.normetra.app.live.R
import com.normetra.lib.images.loadDrawableRes
import app.chat.compose.ChatUtils
import app.live.audit2.LiveRoomController
import app.live.content.FieldAppender
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import dq0.yi

/**
 * Every load first checks whether the context is destroyed and then does nothing, or only sets a
 * fallback.
 */
object ImageLoader {

    interface ImageLoadListener {
        fun onResourceReady2(resource: Drawable, dataSource: dfl.aB?)
        fun onLoadFailed2(e: GlideException?)
        fun onLoadCleared2()
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(
        context: Context,
        imageView: ImageView,
        uri: String?,
        default: Any? = null,
        configurer: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null,
        listener: ImageLoadListener? = null,
        diskCache: Boolean? = true
    ) {
        // An Int of 0 and any type other than Int or Drawable both mean no fallback drawable.
        val defaultDrawable = when (default) {
            is Int -> if (default != 0) kotlin.jvm.internal.kg_2.n7(context, default) else null
            is Drawable -> default
            else -> null
        }
        // A blank or null uri never starts a request. The view shows the fallback, which may be
        // null.
        if (ActivityUtils.isDestroyed(context) ||uri ==null|| uri.isBlank()) {
            imageView.setImageDrawable(defaultDrawable)
            return
        }
        val glideRequest = com.bumptech.glide.de.eI(context)
            .eI(uri)
            .let{
                // Runs before the listener is attached. A null configurer leaves the request
                // unchanged.
                configurer?.invoke(it) ?: it
            }
            .IU(object : dzM.eN_2<Drawable> {
                override fun y(
                    e: GlideException?,
                    model: Any?,
                    target: dv3.kO<Drawable>?,
                    isFirstResource: Boolean
                ) {

                    Logger2.log(
                        AppUtils.unscramble("GUililetd"), AppUtils.unscramble("ur: l") + uri + AppUtils.unscramble(" oe :,rrr") + e?.message
                    )
                    listener?.onLoadFailed2(e)
                    // The listener is notified before the view is reset to the fallback.
                    imageView.setImageDrawable(defaultDrawable)
                }

                override fun ab(resource: Drawable, model: Any?, dataSource: dfl.aB, isFirstResource: Boolean): Boolean {
                    listener?.onResourceReady2(resource, dataSource)
                    return false
                }
            })
        // A request built from default is passed to Jx only when diskCache is true. Null or false
        // skips it.
        val finalRequest = if (diskCache == true) glideRequest.Jx(
            if (default is Int) com.bumptech.glide.de.eI(context).loadDrawableRes(
                default
            ) else com.bumptech.glide.de.eI(context).y(Drawable::class.java).KW(default)
        ) else glideRequest
        finalRequest.FG(imageView)

    }

    @JvmStatic
    fun loadUriWithRadius(context: Context, ftt: ImageView, uri: Uri?, rad: Float ?= null){
        if (!ActivityUtils.isDestroyed(context)){
            // Without rad, sP gets dq0.kO() and true. With rad, dq0.kO() is combined with yi. The
            // dp value is truncated by toInt.
            val options : dzM.kO = if (rad == null){
                dzM.kO()
                    .sP(dq0.kO(),true)
                    .gK(dmi.pw_2.y)
            }else{
                dzM.kO()
                    .v3(dq0.kO(), yi(UiUtils.dpToPx(rad).toInt()))
                    .gK(dmi.pw_2.y)
            }
            val drawableRequestBuilder = com.bumptech.glide.de.eI(context)
                .y(Drawable::class.java)
            var builderRequestBuilder = drawableRequestBuilder
                .KW(uri)
            // Only a uri whose scheme equals this constant takes the extra Ad step. A null uri
            // skips it.
            if (uri != null && AppUtils.unscramble("aiseduroocerrd.n") == uri.scheme){
                builderRequestBuilder = drawableRequestBuilder.Ad(builderRequestBuilder)
            }
            builderRequestBuilder.y(options)
                .IU(ImageRequestListener(null))
                .FG(ftt)
        }

    }

    fun loadSized(
        context: Context,
        imageView: ImageView,
        uri: String = AppUtils.unscramble(""),
        default : Int = 0,
        size: Size? = null,
        radius: Int? = null,
        listener: FieldAppender? = null
    ) {
        if (!ActivityUtils.isDestroyed(context)){
            val builderRequestBuilder = com.bumptech.glide.de.eI(context)
            // An empty uri loads the default resource instead.
            val requestBuilder = if (uri.isEmpty()) builderRequestBuilder.loadDrawableRes(default) else builderRequestBuilder.eI(uri)
            (if (size != null && size.width > 0 && size.height > 0) requestBuilder.jv(size.width, size.height) else requestBuilder)
                .let {
                    if (radius != null) it.Jx(com.bumptech.glide.de.eI(context).loadDrawableRes(radius)) else it
                }
                .HI(SimpleImageTarget(listener,imageView))
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadResource(context: Context, imageView: ImageView, res: Int = 0, cache: Boolean = true, scale: Int = 1) {
        if (!ActivityUtils.isDestroyed(context)) {
            // With cache false, v3 receives an empty array and dq0.kO() is not applied.
            val requestOptions = dzM.kO().v3(*(if (cache) arrayOf(dq0.kO()) else arrayOf<dq0.kO>()))
            com.bumptech.glide.de.eI(context).loadDrawableRes(res).let {
                // Scales above 1 also set PREFER_RGB_565 on both options.
                if (scale > 1) {
                    it.sc(dq0.jp.eI, dfl.de.PREFER_RGB_565)
                        .sc(dpB.eN_2.y, dfl.de.PREFER_RGB_565)
                } else it
            }.let {
                // Width and height are 0 before layout, so the size is applied only to a measured
                // view. Integer division: 300x200 at scale 2 gives 150x100.
                if (imageView.width > 0 && imageView.height > 0) {
                    it.jv(imageView.width / scale, imageView.height / scale)
                } else it
            }.y(requestOptions).FG(imageView)
        }
    }


    fun loadThumbnail(
        imageView: ImageView,
        src: String?,
        default : Int = 0,
        isGIF: Boolean = false,
        isDownSameScale: Boolean = false
    ) {
        val context = imageView.context
        if (ActivityUtils.isDestroyed(context)) {
            return
        }
        dzM.kO()
            .gK(if (isGIF) dmi.pw_2.y else dmi.pw_2.aZ)
            .sc(dq0.jp.eI,
                dfl.de.PREFER_RGB_565
            )
            .sc(dpB.eN_2.y,
                dfl.de.PREFER_RGB_565
            )
            .sc(dq0.kg_2.gK, dq0.kg_2.y)
            .mJ(com.bumptech.glide.dR_2.HIGH)
        .v3(dq0.kO(), rx3.de(10, 2))
            .let {
                com.bumptech.glide.de.eI(context).eI(src).y(it)
            }.let {
                // A default of 0 or below attaches no Jx request.
                if (default > 0) it.Jx(
                    com.bumptech.glide.de.eI(context).loadDrawableRes(
                        default
                    )
                ) else it
            }.also {
                if (imageView.width > 0 && imageView.height > 0) {
                    it.jv(
                        imageView.width / if (isDownSameScale) 2 else 1,
                        imageView.height / if (isDownSameScale) 2 else 1
                    )
                }
            }.also {
                // For GIFs the request ends with Gj and is not passed to imageView with FG.
                if (isGIF) {
                    it.Gj()
                } else {
                    it.FG(imageView)
                }
            }
    }

    @JvmStatic
    @JvmOverloads
    fun loadWithOptions(
        context: Context, imageView: ImageView,
        src: String?,
        corners: Float = 0f,
        default : Int = componentLazy.value.placeholderRes() ?: R.mipmap.mcz ,
        errorHolder: Int = 0,
        isGIF: Boolean = false,
        isDebug: Boolean = false
    ) {
        if (ActivityUtils.isDestroyed(context)){
            return
        }
        // The view's own context is checked as well as the passed one.
        if (ActivityUtils.isDestroyed(imageView.context)){
            return
        }
        // Covers both null and "".
        if (TextUtils.isEmpty(src)) {
            imageView.setImageResource(default)
            return
        } else {
            val options = dzM.kO()
                .v3(
                    rx3.aZ_2(
                        app.imageload.AppUtils.dipToPixels(corners).toInt(),
                        if (corners > 0) {
                            // A rounded image takes errorHolder's color when it is positive,
                            // otherwise R.color.dpv. A corners value of 0 always uses R.color.dq0.
                            if (errorHolder > 0) {
                                AppResources.getColorInt(errorHolder)
                            } else {
                                AppResources.getColorInt(R.color.dpv)
                            }
                        } else {
                            AppResources.getColorInt(R.color.dq0)
                        }
                    ),
                    dq0.kO()
                )
                .gK(if (isGIF) dmi.pw_2.y else dmi.pw_2.aZ)
            // Logs the hashCode of src, not src itself.
            if (isDebug) Logger2.log(AppUtils.unscramble("GSeoicrleud"), "${AppUtils.unscramble("lua lo rd")}${src?.hashCode() ?: 0}${AppUtils.unscramble(",or:dplae")}$isGIF")
            com.bumptech.glide.de.gK(imageView)
                .eI(src).y(options)
                .let {
                    if (imageView.width > 0 && imageView.height > 0) {
                        it.jv(imageView.width, imageView.height)
                    } else {
                        it
                    }
                }.let {
                    // The placeholder gets the same options, so it is shaped like the image.
                    if (default > 0) it.Jx(com.bumptech.glide.de.gK(imageView).let { request ->
                        request.loadDrawableRes(
                            default
                        )
                    }.y(options)) else it
                }.also {
                    if (isGIF) {
                        it.Gj()
                    } else {
                        it.FG(imageView)
                    }
                }
            return
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadWithTransforms(
        context: Context,
        imageView: ImageView,
        uri: String?,
        radius: Float? = null,
        placeholder: Any? = null,
        otherTransformations: List<dfl.kg_2<Bitmap>>? = null,
        targetSize: Int = 0,
        listener: ImageLoadListener? = null
    ) {
        if (!ActivityUtils.isDestroyed(context)) {
            // List order: dq0.kO(), then the radius in pixels if given, then the caller's
            // transformations.
            val options = dzM.kO().v3(
                *mutableListOf<dfl.kg_2<Bitmap>>().apply {
                    add(dq0.kO())
                    radius?.let {
                        add(
                            yi(
                                UiUtils.dpToPx(
                                    it
                                ).toInt()
                            )
                        )
                    }
                    otherTransformations?.let { addAll(it) }
                }.toTypedArray()
            )
            com.bumptech.glide.de.eI(context)
                .eI(uri)
                .let {
                    placeholder?.let { ph ->
                        it.Jx(
                            (if (ph is Int) com.bumptech.glide.de.eI(context).loadDrawableRes(ph) else com.bumptech.glide.de.eI(context).y(Drawable::class.java).KW(ph)).y(options)
                        )
                    } ?: it
                }
                .y(options)
                .IU(object : dzM.eN_2<Drawable> {
                    override fun ab(
                        resource: Drawable,
                        model: Any?,
                        dataSource: dfl.aB,
                        isFirstResource: Boolean
                    ): Boolean{
                        listener?.onResourceReady2(resource, dataSource)
                        return false
                    }

                    override fun y(
                        e: GlideException?,
                        model: Any?,
                        target: dv3.kO<Drawable>?,
                        isFirstResource: Boolean
                    ) {
                         // Unlike loadImage, a failure does not change the view here.
                         listener?.onLoadFailed2(e)
                    }
                })
                .FG(imageView)
        }
    }
    /**
     * Resolved on first use, which is the first loadWithOptions call that relies on the default.
     */
    private val componentLazy = lazy {
        ChatUtils.getJointService(LiveRoomController::class.java)
    }
    
    fun loadWithCallbacks(
        context: Context,
        view: ImageView,
        url: String?,
        roundCorner: Float = 0F,
        placeholder: Any? = null,
        colorId: Int = 0,
        onLoadFailed: () -> Unit = {},
        onResourceReady: (Drawable) -> Unit
    ){
        if (ActivityUtils.isDestroyed(context)) {
            return
        }
        // With no url, the placeholder is shown by type, or null for other types. onLoadFailed
        // still runs, so callers see one failure path.
        if (TextUtils.isEmpty(url)) {
            if (placeholder is Drawable){
                view.setImageDrawable(placeholder)
            }else if (placeholder is Int){
                view.setImageResource(placeholder)
            }else{
                view.setImageDrawable(null)
            }

            onLoadFailed.invoke()
            return
        } else {
            val options = dzM.kO()
                .v3(
                    rx3.aZ_2(
                        app.imageload.AppUtils.dipToPixels(roundCorner).toInt(),
                        if (roundCorner > 0) {
                            if (colorId > 0) {
                                AppResources.getColorInt(colorId)
                            } else {
                                AppResources.getColorInt(R.color.dpv)
                            }
                        } else {
                            AppResources.getColorInt(R.color.dq0)
                        }
                    ),
                    dq0.kO()
                )
            com.bumptech.glide.de.eI(context).eI(url).y(options)
                .sc(dpB.eN_2.ab, true)
                .let {
                    if (placeholder != null) it.Jx(com.bumptech.glide.de.eI(context).y(Drawable::class.java).let { request ->
                        request.KW(placeholder)
                    }.y(options)) else it
                }.let {
                    it.y(options)
                }.let {
                    // A custom target, so the loaded drawable goes to onResourceReady and not
                    // directly into view.
                    it.HI(object : dv3.iu<Drawable>(view) {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            super.onLoadCleared(placeholder)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // super runs first, so the view's error state is set before the
                            // callback.
                            super.onLoadFailed(errorDrawable)
                            onLoadFailed.invoke()
                        }

                        override fun y(placeholder: Drawable?) {
                            // The loaded drawable is handed to onResourceReady instead of the view.
                        }

                        override fun onResourceReady(resource: Drawable, transition: dwZ.de<in Drawable>?) {
                            onResourceReady.invoke(resource)
                        }

                    })
                }
            return
        }
    }

    fun loadWithListeners(
        context: Context,
        imageView: ImageView,
        url: String?,
        onLoadFailed: () -> Unit = {},
        onResourceReady: (Drawable) -> Unit
    ) {
        // No rounding, no placeholder and no color.
        loadWithCallbacks(context,imageView,url,0F,null,0,onLoadFailed,onResourceReady)
    }
    @JvmStatic
    fun preload(context: Context, src: String?) {
        if (ActivityUtils.isDestroyed(context)) {
            return
        }
        if (TextUtils.isEmpty(src)
        ) {
            return
        }

        // Ends with Gj, with no view attached.
        com.bumptech.glide.de.eI(context)
            .eI(src)
            .Gj()
    }

    fun loadThumbnailDefaults(
        imageView: ImageView,
        src: String?,
        default : Int = 0,
        isDebug: Boolean = false
    ) {
        // Always loads as non-GIF.
        loadThumbnail(imageView, src, default, false, isDebug)
    }

}
