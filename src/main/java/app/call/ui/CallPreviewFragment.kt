/*
 * Shows a call's pre-connect preview: videoView for two seconds, a nickname and address, the
 * peer's avatar, and an SVGA animation with the session user's avatar inserted as a bitmap.
 * onLaunch inflates layout maa into container id7 and registers on EventBus, and onCreated binds
 * the views. onInit gets the activity-scoped CallViewModel and starts the loads in activity
 * lifecycle coroutines. acceptsEvent reacts to connectSuccess by calling eI on both SVGA views and
 * hiding clickLayout. onDestroy unregisters and reports analytics. View fields stay null until
 * onCreated binds them, and every use of them is null-safe except the !! on actionButton.
 */
package app.call.ui

import adv.ListAppender
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.analytics2.EventBuilder
import app.base.FragmentBridge
import app.call.CallViewModel
import app.callstate.CallState
import app.data.UserInfoRepository
import app.data.UserSession
import app.events4.EventReporter
import app.events5.EventBus
import app.log.Reporter
import app.pay.coins.ImageLoader
import app.ui2.ViewHelper
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.normetra.app.live.R
import com.normetra.app.live.tracking.EventParams
import com.normetra.lib.images.InflaterProvider
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import view.ScreenMetrics

class CallPreviewFragment : FragmentBridge<CallState>() {
    @JvmField
    val logTag4 = AppUtils.decode("UmaoerMmtrCstntnhaScoep")
    var viewModel: CallViewModel?=null
    /**
     * Lazy, so the parser is built on first use inside onInit's coroutine and takes the activity
     * current then, not the null activity a fragment has at construction.
     */
    private val svgaParser: Lazy<com.opensource.svgaplayer.SVGAParser> = lazy { com.opensource.svgaplayer.SVGAParser(activity) }
    private var rootLayout:ConstraintLayout?=null
    private var clickLayout:ConstraintLayout?=null
    private var avatarView:ImageView?=null
    private var nickNameView:TextView?=null
    private var addressView:TextView?=null
    @JvmField
    var actionButton:ImageView?=null
    /**
     * Shown in onCreated and hidden by the delayed coroutine two seconds later.
     */
    private var videoView:SVGAImageView?=null
    /**
     * Target of the SVGA animation loaded in onInit.
     */
    private var previewView:SVGAImageView?=null

    override fun getLayoutRes(): Int {
        throw NullPointerException()
    }

    override fun onCreated() {
        super.onCreated()
        clickLayout=rootView?.findViewById(R.id.kda)
        // Blocks repeated taps for 600 ms.
        clickLayout?.setOnClickListener {
            // Only the tapped view is disabled, and the runnable posted on that same view
            // re-enables it.
            it.isClickable = false
            it.postDelayed({
                it.isClickable = true
            }, 600)
        }
        nickNameView=rootView?.findViewById(R.id.jqg)
        addressView=rootView?.findViewById(R.id.jkc)
        rootLayout=rootView?.findViewById(R.id.kqw)
        rootView?.findViewById<View>(R.id.iw5)?.isVisible=false
        rootView?.findViewById<View>(R.id.i68)?.isVisible=false
        rootView?.findViewById<View>(R.id.i93)?.isVisible=true
        videoView=rootView?.findViewById(R.id.ivz)
        previewView=rootView?.findViewById(R.id.iw3)
        videoView?.visibility=View.VISIBLE
        avatarView=rootView?.findViewById(R.id.ky_)
        actionButton = rootView?.findViewById(R.id.i68)
        actionButton?.isVisible=false
        Logger2.instance.d(logTag4,AppUtils.decode("dtveecloaoqinCmg -,sh"))
        // The !! throws if the layout has no R.id.i68 view, so CallbackBinder never receives a
        // null button.
        actionButton?.setOnClickListener(CallbackBinder(actionButton!!, this))

        activity?.let {
            // This scope belongs to the activity, not the fragment, so it is cancelled only when
            // the activity is destroyed. After 2000 ms it hides videoView even if this fragment is
            // already gone.
            it.lifecycle.coroutineScope.launch {
                delay(2000)
                videoView?.isVisible=false
                videoView?.gK()

            }
        }

        rootLayout?.let { ViewHelper.setMargins(it, 0, 0, 0, ScreenMetrics.resourceDimension) }
    }


    override fun acceptsEvent(modeName: String, eventName: String, payload: Any?): Boolean {
      logEvent(modeName,eventName,payload)
      // Only these three modes are handled. Any other mode, or an unlisted event in one of these
      // modes, returns false.
      if(modeName == "outgoing"|| modeName == "before_connect"
          ||modeName == "all") {
            if (eventName == "connectSuccess") {
                videoView?.eI()
                previewView?.eI()
                // GONE also takes the layout out of measurement, so the tap-blocking area no
                // longer covers anything once connected.
                clickLayout?.setVisibility(View.GONE)
                return true
            } else if (eventName == "beforeConnectSwitchVideoPreviewView") {
                // Re-dispatches as a new event through onEvent before reporting this one handled.
                onEvent(AppUtils.decode("vieod"),
                    AppUtils.decode("shoiecPwieVVvtedwwieir"),true)
                return true
            }
           }
        return false
    }


    override fun onDestroy() {
        // Unregistering comes before the analytics, so the bus has stopped delivering to this
        // fragment while they are built.
        EventBus.unregister(this)
        super.onDestroy()
        // viewModel is null if onInit never ran. Its `toString()` then yields "null", and
        // missing ids report as "".
        EventReporter.reportMenuEvent(viewModel?.dialTimeout.toString(),content?.extraInfo?.meetMatchTag?:"",
            "",content?.peerId?:"",
            content?.extraInfo?.callTagId?:"",content?.channelName?:"")
        val event = EventBuilder(AppUtils.decode("m__tlalhdncaec"))
        // Adds two key/value pairs: the peer id and the view model's callState string. Null
        // content fields fall back to "".
        EventParams.putTwoEntries("ttaueg_dri", event, content?.peerId?:"", "ctlema_il",
            viewModel?.callState.toString())
        EventParams.putTwoEntries("tga", event, content?.extraInfo?.meetMatchTag?:"",
            "ctdali_a_gl", content?.extraInfo?.callTagId?:"")
        event.putParam(AppUtils.decode("ci_dath"),content?.channelName?:"")
        Reporter.report(event)
    }


    override fun onInit() {
        super.onInit()
        val event = EventBuilder(AppUtils.decode("benccnfo_on_tmee_oaectlnclorp"))
        event.putParam(AppUtils.decode("ci_dath"), content?.channelName)
        event.putParam(AppUtils.decode("ctdali_a_gl"), content?.extraInfo?.callTagId)
        event.putParam(ListAppender.append("fasel", event, AppUtils.decode("icgo_nisnmi"), "ic_rosnha"),
            AppUtils.decode("fasel"))
        Reporter.report(event)
        // The view model is scoped to the activity, so it is shared with other fragments there. It
        // is null until onInit runs.
        viewModel = ViewModelProvider(activity!!).get(CallViewModel::class.java)

        // This coroutine and the one below run independently, each waiting on its own IO fetch, so
        // their results can land in either order.
        activity?.let {
            it.lifecycle.coroutineScope.launch {
                // The fetch runs on Dispatchers.IO. The lifecycle scope resumes on the main thread
                // before any view is touched.
                val remote = withContext(Dispatchers.IO) {
                    // A missing view model or callId becomes an empty id rather than null.
                    UserInfoRepository.fetchUserInfo(viewModel?.callId.orEmpty())
                }
                // A null result sets the name to "" and the address to null.
                nickNameView?.text = remote?.nickName?:""
                addressView?.text = remote?.addressNew
                previewView?.let {
                    com.opensource.svgaplayer.SVGAParser.y(svgaParser.value, AppUtils.decode("aas_hcsimt_saimuvnaemrs_s/cangmc.t"),object : com.opensource.svgaplayer.aB(it) {
                        override fun onError() {
                            Logger2.instance.d(logTag4,AppUtils.decode("err"))
                        }
                        override fun y(videoItem: SVGAVideoEntity) {
                            val sVGADynamicEntity = SVGADynamicEntity()
                            try {
                                // If the fragment is detached, activity!! throws. The catch below
                                // logs the message, and no drawable is set.
                                Glide.with(activity!!).asBitmap()
                                    .load(UserSession.getUserInfo2()?.avatarUrl?:"")
                                    .apply(
                                        RequestOptions().transform(CropCircleWithBorderTransformation(app.imageload.AppUtils.dipToPixels(1f).toInt(),
                                            AppResources.getColorInt(R.color.dq0)),CenterCrop()))
                                    .listener(object : RequestListener<Bitmap> {
                                        // preload() loads asynchronously, so this callback runs
                                        // after setImageDrawable and adds the bitmap to the same
                                        // entity later.
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            model: Any,
                                            target: Target<Bitmap>?,
                                            dataSource: DataSource,
                                            isFirstResource: Boolean
                                        ) : Boolean {
                                            sVGADynamicEntity.bitmaps.put(AppUtils.decode("img1"), resource)
                                            // Returning true tells Glide the resource is handled,
                                            // so no target receives it.
                                            return true
                                        }

                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Bitmap>,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // Returning false lets Glide's own failure handling
                                            // run, and nothing is added to the entity.
                                            return false
                                        }
                                    }).preload()
                                it.setImageDrawable(SVGADrawable(videoItem, sVGADynamicEntity))
                                it.gK()
                            } catch (e: Exception) {
                                Logger2.instance.d(logTag4,e.message)

                            }
                        }
                    })
                }
            }
        }

        activity?.let {
            it.lifecycle.coroutineScope.launch {
                val remote = withContext(Dispatchers.IO) {
                    // The avatar comes from the peer's info, not the session user's. A null result
                    // leaves avatarView untouched.
                    UserInfoRepository.fetchUserInfo(content?.peerId.orEmpty())
                }
                remote?.let {
                    // DrawableFilterAction ignores the drawable it is given and answers with the
                    // current in-call flag.
                    ImageLoader.loadAvatar(avatarView, it,DrawableFilterAction)
                }
            }
        }

    }

    override fun onLaunch() {
        super.onLaunch()
        // Pairs with EventBus.unregister in onDestroy.
        EventBus.registerIfAnnotated(this)
        Logger2.instance.d(logTag4,AppUtils.decode("UmaoentStp aahnermCroecrCeotsMnt"))
            val inflater = InflaterProvider.from(activity)
            // Inflating with a null parent drops the layout's root params. The explicit MATCH_PARENT
            // params make it fill R.id.id7.
            val inflate = inflater.inflate(R.layout.maa, null)
            // If rootView or id7 is missing, the inflated view is never attached.
            val root = rootView?.findViewById<ViewGroup?>(R.id.id7)
            root?.addView(inflate, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

}
