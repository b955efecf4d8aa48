/*
 * Wraps Glide behind static helpers that turn a URL, URI, resource id or placeholder into a
 * request. They apply crops, rounding, bordered circles, blur or downsampling, then send the
 * result to an ImageView, a custom target, a text span or only the cache. Most entry points first
 * check ActivityUtils.isDestroyed on the context and skip the request when it is true, so nothing
 * starts for a torn-down screen. Results reach callers through ImageLoadListener or plain lambdas,
 * which the RequestListener and target objects forward to. componentLazy supplies loadWithOptions'
 * default placeholder, and load, loadWithListeners and loadThumbnailDefaults only pick arguments
 * and delegate.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Size
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException
import com.normetra.app.live.R
import com.normetra.lib.images.loadDrawableRes
import app.chat.compose.ChatUtils
import app.live.audit2.LiveRoomController
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

object ImageLoader {

    /**
     * Loads url into imageView with placeHolder shown while it is missing; isCircle crops it to a
     * circle (loadWithOptions), otherwise it is loaded as given (loadImage). A null context falls
     * back to the view's own (AppUtils2's avatars, PartyRoomHeader's party cover).
     */
    @JvmStatic
    fun load(context: Context?, imageView: ImageView, url: String?, placeHolder: Int = 0, isCircle: Boolean = false) {
        val host = context ?: imageView.context
        if (isCircle) {
            // The circle path passes placeHolder as default, replacing the componentLazy-based
            // default, so a placeHolder of 0 means no thumbnail there.
            loadWithOptions(host, imageView, url, default = placeHolder)
        } else {
            loadImage(host, imageView, url, placeHolder)
        }
    }

    /**
     * Puts the picture at url, sized width x height, into spannableStringBuilder as an image span at
     * index targetUrl (over a one-character placeholder) and hands the text to textViewSetter. A
     * picture already in imageCache (url -> Drawable) is placed at once; another is fetched by Glide
     * first and then kept there (ItemListAdapter's reply icons).
     */
    @JvmStatic
    fun load(
        context: Context,
        url: String,
        imageCache: MutableMap<String, Any>,
        width: Int,
        height: Int,
        targetUrl: Int,
        spannableStringBuilder: android.text.SpannableStringBuilder,
        textViewSetter: (android.text.SpannableStringBuilder) -> Unit
    ) {
        // place inserts a new space at targetUrl clamped into 0..length, so an index past the end
        // appends and a negative one prepends; e.g. with length 5 and targetUrl 9 the space goes
        // at 5 and the span covers 5..6. Each call inserts one more character.
        val place: (Drawable) -> Unit = { drawable ->
            drawable.setBounds(0, 0, width, height)
            val index = targetUrl.coerceIn(0, spannableStringBuilder.length)
            spannableStringBuilder.insert(index, " ")
            spannableStringBuilder.setSpan(
                android.text.style.ImageSpan(drawable), index, index + 1,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textViewSetter(spannableStringBuilder)
        }
        // A value of another type stored under url fails the safe cast, counts as a miss and is
        // overwritten once Glide delivers.
        val cached = imageCache[url] as? Drawable
        if (cached != null) {
            place(cached)
            return
        }
        // CustomTarget gets width and height so Glide decodes at that size; the drawable arrives
        // after this method has returned.
        Glide.with(context).load(url).into(object : com.bumptech.glide.request.target.CustomTarget<Drawable>(width, height) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                imageCache[url] = resource
                place(resource)
            }

            // A cleared load leaves both imageCache and the already placed text as they are.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Receives results from loadImage and loadWithTransforms through their RequestListeners, and
     * from loadSized through SimpleImageTarget.
     */
    interface ImageLoadListener {
        fun onResourceReady2(resource: Drawable, dataSource: DataSource?)
        fun onLoadFailed2(e: GlideException?)
        fun onLoadCleared2()
    }

    /**
     * loadImage from a fragment that may already be gone (MicUserInfoDialog): without the
     * fragment's context or the view nothing is loaded.
     */
    @JvmStatic
    fun loadImage(fragment: Fragment?, imageView: ImageView?, uri: String?) {
        val context = fragment?.context ?: return
        loadImage(context, imageView ?: return, uri)
    }

    /**
     * Loads uri into imageView, falling back to default (a resource id or Drawable) when the
     * context is destroyed, the uri is null or blank, or the load fails. configurer may change the
     * builder before the listener is attached.
     */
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
        // A resource id of 0, and any type other than Int or Drawable, resolve to null, so the
        // fallback then clears the view; e.g. a String default gives null here.
        val defaultDrawable = when (default) {
            is Int -> if (default != 0) ContextCompat.getDrawable(context, default) else null
            is Drawable -> default
            else -> null
        }
        // This fallback happens before any Glide call, so listener hears nothing on these paths.
        if (ActivityUtils.isDestroyed(context) ||uri ==null|| uri.isBlank()) {
            imageView.setImageDrawable(defaultDrawable)
            return
        }
        val glideRequest = Glide.with(context)
            .load(uri)
            .let{
                // Any listener set by configurer is replaced by the one attached next, because
                // RequestBuilder.listener replaces rather than adds.
                configurer?.invoke(it) ?: it
            }
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {

                    // Logs the uri with the exception message, which may be null.
                    Logger2.log(
                        AppUtils.unscramble("GUililetd"), AppUtils.unscramble("ur: l") + uri + AppUtils.unscramble(" oe :,rrr") + e?.message
                    )
                    listener?.onLoadFailed2(e)
                    // The listener is notified before the view is reset to the fallback, which
                    // stays: the failure counts as handled.
                    imageView.setImageDrawable(defaultDrawable)
                    return true
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    listener?.onResourceReady2(resource, dataSource)
                    // Returning false lets Glide put the drawable into imageView as usual after
                    // listener has seen it.
                    return false
                }
            })
        // A request built from default is passed to thumbnail only when diskCache is true. Null or false
        // skips it.
        val finalRequest = if (diskCache == true) glideRequest.thumbnail(
            if (default is Int) Glide.with(context).loadDrawableRes(
                default
            ) else Glide.with(context).`as`(Drawable::class.java).load(default)
        ) else glideRequest
        finalRequest.into(imageView)

    }

    /**
     * Center-crops uri into ftt with DATA disk caching and optional rounding of rad dp, reporting
     * through ImageRequestListener(null).
     */
    @JvmStatic
    fun loadUriWithRadius(context: Context, ftt: ImageView, uri: Uri?, rad: Float ?= null){
        if (!ActivityUtils.isDestroyed(context)){
            // Without rad, CenterCrop is required. With rad, CenterCrop is combined with RoundedCorners. The
            // dp value is truncated by toInt.
            val options : RequestOptions = if (rad == null){
                RequestOptions()
                    .transform(CenterCrop())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            }else{
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(UiUtils.dpToPx(rad).toInt()))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            }
            val drawableRequestBuilder = Glide.with(context)
                .`as`(Drawable::class.java)
            var builderRequestBuilder = drawableRequestBuilder
                .load(uri)
            // Only a uri whose scheme equals this constant takes the extra error step. A null uri
            // skips it.
            if (uri != null && AppUtils.unscramble("aiseduroocerrd.n") == uri.scheme){
                // The error fallback is the builder as it stood before clone, so a failed load of
                // such a uri is requested once more for the same model; the options and listener
                // below go on the clone.
                builderRequestBuilder = builderRequestBuilder.clone().error(builderRequestBuilder)
            }
            builderRequestBuilder.apply(options)
                .listener(ImageRequestListener(null))
                .into(ftt)
        }

    }

    /**
     * Loads uri, or the default resource when uri is empty, into a SimpleImageTarget holding
     * imageView and listener. A size with both sides positive fixes the decode size; otherwise
     * Glide sizes from the target.
     */
    fun loadSized(
        context: Context,
        imageView: ImageView,
        uri: String = AppUtils.unscramble(""),
        default : Int = 0,
        size: Size? = null,
        radius: Int? = null,
        listener: ImageLoadListener? = null
    ) {
        if (!ActivityUtils.isDestroyed(context)){
            val builderRequestBuilder = Glide.with(context)
            val requestBuilder = if (uri.isEmpty()) builderRequestBuilder.loadDrawableRes(default) else builderRequestBuilder.load(uri)
            (if (size != null && size.width > 0 && size.height > 0) requestBuilder.override(size.width, size.height) else requestBuilder)
                .let {
                    // radius is in dp, truncated to whole pixels after conversion. Only this
                    // branch adds the default resource as a thumbnail; a null radius leaves the
                    // request without one.
                    if (radius != null) it.transform(RoundedCorners(UiUtils.dpToPx(radius.toFloat()).toInt())).thumbnail(Glide.with(context).loadDrawableRes(default)) else it
                }
                .into(SimpleImageTarget(listener,imageView) as Target<Drawable>)
        }
    }

    /**
     * Loads resource res into imageView, trading quality for memory when scale is above 1.
     */
    @JvmStatic
    @JvmOverloads
    fun loadResource(context: Context, imageView: ImageView, res: Int = 0, cache: Boolean = true, scale: Int = 1) {
        if (!ActivityUtils.isDestroyed(context)) {
            // With cache false, transform receives an empty array and CenterCrop() is not applied.
            val requestOptions = RequestOptions().transform(*(if (cache) arrayOf(CenterCrop()) else arrayOf<CenterCrop>()))
            Glide.with(context).loadDrawableRes(res).let {
                if (scale > 1) {
                    // RGB_565 stores two bytes per pixel instead of four, applied to both bitmap
                    // and GIF decoding.
                    it.set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                } else it
            }.let {
                // A laid-out view is decoded at its size divided by scale, with integer division;
                // e.g. 300x200 with scale 2 gives 150x100, and scale 1 keeps the view size. An
                // unmeasured view gets no override.
                if (imageView.width > 0 && imageView.height > 0) {
                    it.override(imageView.width / scale, imageView.height / scale)
                } else it
            }.apply(requestOptions).into(imageView)
        }
    }


    /**
     * Loads src center-cropped and passed through BlurTransformation(10, 2) at high priority,
     * decoding as RGB_565 with AT_MOST downsampling. GIFs are cached as DATA, everything else as
     * AUTOMATIC.
     */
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
        RequestOptions()
            .diskCacheStrategy(if (isGIF) DiskCacheStrategy.DATA else DiskCacheStrategy.AUTOMATIC)
            .set(Downsampler.DECODE_FORMAT,
                DecodeFormat.PREFER_RGB_565
            )
            .set(GifOptions.DECODE_FORMAT,
                DecodeFormat.PREFER_RGB_565
            )
            .set(DownsampleStrategy.OPTION, DownsampleStrategy.AT_MOST)
            .priority(Priority.HIGH)
        .transform(CenterCrop(), BlurTransformation(10, 2))
            .let {
                Glide.with(context).load(src).apply(it)
            }.let {
                // A default of 0 or below attaches no thumbnail request.
                if (default > 0) it.thumbnail(
                    Glide.with(context).loadDrawableRes(
                        default
                    )
                ) else it
            }.also {
                // isDownSameScale halves both sides of a measured view, e.g. 400x300 becomes
                // 200x150; an unmeasured view keeps Glide's own sizing.
                if (imageView.width > 0 && imageView.height > 0) {
                    it.override(
                        imageView.width / if (isDownSameScale) 2 else 1,
                        imageView.height / if (isDownSameScale) 2 else 1
                    )
                }
            }.also {
                // For GIFs the request ends with preload and is not passed to imageView with into.
                if (isGIF) {
                    it.preload()
                } else {
                    it.into(imageView)
                }
            }
    }

    /**
     * Crops src into a circle with a border of corners dp plus CenterCrop. An empty src shows
     * default directly; a positive default is also a thumbnail run through the same options. Both
     * the given context and the view's context must be alive, and the request is bound to
     * imageView.
     */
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
        if (ActivityUtils.isDestroyed(imageView.context)){
            return
        }
        if (TextUtils.isEmpty(src)) {
            imageView.setImageResource(default)
            return
        } else {
            val options = RequestOptions()
                .transform(
                    CropCircleWithBorderTransformation(
                        app.imageload.AppUtils.dipToPixels(corners).toInt(),
                        if (corners > 0) {
                            if (errorHolder > 0) {
                                AppResources.getColorInt(errorHolder)
                            } else {
                                AppResources.getColorInt(R.color.dpv)
                            }
                        } else {
                            AppResources.getColorInt(R.color.dq0)
                        }
                    ),
                    CenterCrop()
                )
                .diskCacheStrategy(if (isGIF) DiskCacheStrategy.DATA else DiskCacheStrategy.AUTOMATIC)
            // Only the hash code of src is logged, 0 for null, together with isGIF.
            if (isDebug) Logger2.log(AppUtils.unscramble("GSeoicrleud"), "${AppUtils.unscramble("lua lo rd")}${src?.hashCode() ?: 0}${AppUtils.unscramble(",or:dplae")}$isGIF")
            Glide.with(imageView)
                .load(src).apply(options)
                .let {
                    if (imageView.width > 0 && imageView.height > 0) {
                        it.override(imageView.width, imageView.height)
                    } else {
                        it
                    }
                }.let {
                    if (default > 0) it.thumbnail(Glide.with(imageView).let { request ->
                        request.loadDrawableRes(
                            default
                        )
                    }.apply(options)) else it
                }.also {
                    // A GIF is only fetched into the cache; this call sets nothing on imageView
                    // for it.
                    if (isGIF) {
                        it.preload()
                    } else {
                        it.into(imageView)
                    }
                }
            return
        }
    }

    /**
     * Loads uri into imageView with the transformation list built below. The same options go on
     * the optional placeholder thumbnail, which may be a resource id or any model Glide can load
     * as a Drawable. Both listener callbacks return false, so Glide still shows the result or
     * error on the view.
     */
    @JvmStatic
    @JvmOverloads
    fun loadWithTransforms(
        context: Context,
        imageView: ImageView,
        uri: String?,
        radius: Float? = null,
        placeholder: Any? = null,
        otherTransformations: List<Transformation<Bitmap>>? = null,
        targetSize: Int = 0,
        listener: ImageLoadListener? = null
    ) {
        if (!ActivityUtils.isDestroyed(context)) {
            // List order: CenterCrop, then the radius in pixels if given, then the caller's
            // transformations.
            val options = RequestOptions().transform(
                *mutableListOf<Transformation<Bitmap>>().apply {
                    add(CenterCrop())
                    radius?.let {
                        add(
                            RoundedCorners(
                                UiUtils.dpToPx(
                                    it
                                ).toInt()
                            )
                        )
                    }
                    otherTransformations?.let { addAll(it) }
                }.toTypedArray()
            )
            Glide.with(context)
                .load(uri)
                .let {
                    placeholder?.let { ph ->
                        it.thumbnail(
                            (if (ph is Int) Glide.with(context).loadDrawableRes(ph) else Glide.with(context).`as`(Drawable::class.java).load(ph)).apply(options)
                        )
                    } ?: it
                }
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean{
                        listener?.onResourceReady2(resource, dataSource)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                         listener?.onLoadFailed2(e)
                         return false
                    }
                })
                .into(imageView)
        }
    }
    /**
     * Resolved on first access, which happens whenever loadWithOptions evaluates its default
     * placeholder argument. A null placeholderRes() falls back to R.mipmap.mcz.
     */
    @JvmField
    val componentLazy = lazy {
        ChatUtils.getJointService(LiveRoomController::class.java)
    }
    
    /**
     * Uses the same bordered-circle crop as loadWithOptions, with GIF animation disabled, but
     * hands the drawable to onResourceReady instead of the view. An empty url shows placeholder (a
     * Drawable or resource id, otherwise nothing) and reports onLoadFailed at once.
     */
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
            val options = RequestOptions()
                .transform(
                    CropCircleWithBorderTransformation(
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
                    CenterCrop()
                )
            Glide.with(context).load(url).apply(options)
                .set(GifOptions.DISABLE_ANIMATION, true)
                .let {
                    // The placeholder thumbnail gets the same circle options so it matches the
                    // final shape; a null placeholder adds none.
                    if (placeholder != null) it.thumbnail(Glide.with(context).`as`(Drawable::class.java).let { request ->
                        request.load(placeholder)
                    }.apply(options)) else it
                }.let {
                    it.apply(options)
                }.let {
                    it.into(object : ImageViewTarget<Drawable>(view) {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            super.onLoadCleared(placeholder)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            // Runs after the base class has shown any error drawable on view.
                            onLoadFailed.invoke()
                        }

                        override fun setResource(placeholder: Drawable?) {
                            // The loaded drawable is handed to onResourceReady instead of the view.
                        }

                        // With a placeholder thumbnail this can fire twice: first with the
                        // thumbnail, then with the full image.
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            onResourceReady.invoke(resource)
                        }

                    })
                }
            return
        }
    }

    /**
     * Same as loadWithCallbacks with no border width, which selects R.color.dq0, no placeholder
     * and no colorId.
     */
    fun loadWithListeners(
        context: Context,
        imageView: ImageView,
        url: String?,
        onLoadFailed: () -> Unit = {},
        onResourceReady: (Drawable) -> Unit
    ) {
        loadWithCallbacks(context,imageView,url,0F,null,0,onLoadFailed,onResourceReady)
    }
    /**
     * Fetches src into Glide's caches with no target, so a later load of the same string can be
     * served from them. Empty or null src and a destroyed context are ignored.
     */
    @JvmStatic
    fun preload(context: Context, src: String?) {
        if (ActivityUtils.isDestroyed(context)) {
            return
        }
        if (TextUtils.isEmpty(src)
        ) {
            return
        }

        // Ends with preload, with no view attached.
        Glide.with(context)
            .load(src)
            .preload()
    }

    /**
     * isDebug is passed on as isDownSameScale, so true halves the decode size; the request is
     * never treated as a GIF.
     */
    fun loadThumbnailDefaults(
        imageView: ImageView,
        src: String?,
        default : Int = 0,
        isDebug: Boolean = false
    ) {
        loadThumbnail(imageView, src, default, false, isDebug)
    }

}
