/*
 * Bridges a web page in a WebView to native features: the page calls the @JavascriptInterface
 * methods, and replies go back by building a JSON with JsHelper.buildRequestJson(eventId, name,
 * data) and loading a URL made of a fixed prefix, that JSON and a closing parenthesis. Image,
 * avatar, PDF, photo and video pickers feed upload models or a video controller, and their results
 * arrive later through LiveData observers set up in the constructor. The shared eventId field
 * therefore decides which page request an asynchronous result answers. Image and content replies
 * go out at most once per event id and per non-empty URL. initPickPdfLauncher must run before
 * uploadPDF can open a picker, and release undoes the launcher and the video controller.
 */
package com.normetra.app.live.internal.activity.login

import kotlinx.coroutines.Dispatchers

import app.analytics2.EventBuilder
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.coroutine.AppCoroutines
import app.CameraPolicy
import app.home.HomeActivity
import app.ui.screens.main.pages.restricted.RestrictedActivity
import app.home.live.ui.pages.tabs.LivePlayerActivity.Launcher
import app.ui.screens.main.pages.user.IncomeReportActivity
import pages.live.main.profile.edit.ProfileEditActivity
import app.live.call.voice.LiveRoomActivity
import app.live.call.video.RoomActivity

import app.upload2.CountdownCallback
import app.upload2.uploadMedia
import bridge.PdfUploader

import builder.JsonBuilder

import app.events5.EventBus

import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.AnimDownloadListener
import com.normetra.app.live.internal.dialog.AnimPlayListener
import com.normetra.app.live.internal.dialog.CloseAnimDialogClick
import com.normetra.app.live.internal.dialog.DismissDialogLambda
import com.normetra.app.live.internal.dialog.EffectEndDismisser
import com.normetra.app.live.internal.dialog.EffectEndDismisser2
import com.normetra.app.live.internal.dialog.OnDismissAction
import com.normetra.app.live.internal.dialog.SelectContactDialog
import com.normetra.app.live.internal.dialog.StopEffectOnDismiss
import com.normetra.app.live.lib_commons.base.BaseJsImp
import com.normetra.app.live.lib_commons.model.ContentData
import com.normetra.app.live.lib_commons.model.GameRankEnterCarInfo
import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.model.web.UploadStatus
import com.normetra.app.live.lib_commons.web.JsHelper
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.lib.images.InflaterProvider
import com.luck.picture.lib.entity.LocalMedia

import config.FeedbackApi
import app.bridge4.UserProfile
import app.diagnostics.Settings2

import content.ContentInfo

import view.ScreenMetrics

import app.call.state.GameBalanceEvent
import event.OpenPageEvent
import event.QualityReviewEvent

import game.GameInfoEvent

import app.live.model4.MicGiftParams

import gson.GsonProvider

import app.storage.ActivityUtils

import invite.RelationshipInviteDialog

import java.util.Locale

import app.prefs2.JsonUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject


import app.torraren.reward.PayLauncher

import app.dialog6.qI

import profile.UpdateUserModel
import profile.UploadModel

import callbacks.LoadCallback


import com.normetra.app.live.lib_commons.model.PayExtraInfo

import relation2.RelationType

import app.events4.EventReporter

import app.live.event.RoomCmdEvent

import app.live.room6.BaseLiveRoomActivity

import app.gift.send.LiveRoomViewModel

import app.chat.compose.ChatUtils

import app.data.UserSession

import share.ShareDialog

import tracking.BaseMessage

import app.ui2.ViewHelper

import user.UserInfoService

import app.util3.ActivityStack
import util.AppUtils
import app.util3.ViewClicks
import app.util3.DialogFactory
import app.util3.LevelConfigs
import app.util3.Logger2 as Logger
import util.PageType
import app.util3.ToastUtils
import app.splash.DispatchRunnable2

import video.VideoUploadController

/**
 * WebView calls JavaScript interface methods on its own background thread, not the main thread, so
 * every method that touches the WebView, views or dialogs first hops over with web.post or the
 * activity's lifecycleScope.
 */
class ComInfoJsImp : BaseJsImp {

    /**
     * True from the moment uploadPDF launches the picker until onPdfPicked or the delayed check
     * after a resume clears it; onAppLifecycle schedules that check only while this is true.
     */
    private var pdfSelecting = false

    companion object {

        private const val TAG = "ComInfoJsImp"

        /**
         * Static wrapper that lets the launcher callback, or any caller holding an instance, reach
         * the private onPdfPicked with a given result.
         */
        @JvmStatic
        fun handleActivityResult(impl: ComInfoJsImp, result: ActivityResult) = impl.onPdfPicked(result)

        const val KEY_CID = "cid"

        const val KEY_THEME = "theme"
        const val VALUE_THEME_LIGHT = "light"
        const val VALUE_THEME_DARK = "dark"

        /**
         * 图片墙页面
         */
        private const val PATH_IMAGE_WALL = 0

        /** DeferredTabTask's kind 1: the linked-video upload of uploadVideoWithUrl for the page's eventId. */
        @JvmStatic
        fun runUploadVideoWithUrl(eventId: Int, jsImp: ComInfoJsImp) = jsImp.uploadVideoWithUrl(eventId)

        /** onAppLifecycle's delayed check after a resume: a file pick that gave no result counts as cancelled. */
        @JvmStatic
        fun runOnAppLifecycle(jsImp: ComInfoJsImp) = with(jsImp) {
            // 选择文件后未返回结果，按取消处理
            if (pdfSelecting) {
                // Cleared before replying, so a second delayed check finds nothing to do and sends
                // no second reply.
                pdfSelecting = false
                // Same fixed failure reply that onPdfPicked sends on a cancel, addressed to the
                // eventId stored by uploadPDF.
                val data = JsHelper.buildRequestJson(eventId, AppUtils.unscramble("udlFDpaPo"), AppUtils.unscramble("{t\"\":oa\"a0spc}s uns\"\"cug \"l\"\"tdm,al:e"))
                activity?.let {
                    // lifecycleScope dispatches on the main thread, as loadUrl needs, and its
                    // coroutines are cancelled once the activity is destroyed, so the reply is
                    // then dropped.
                    it.lifecycleScope.launch {
                        web.loadUrl(AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") + data + ")")
                    }
                }
            }
        }
    }

    /**
     * Null until initPickPdfLauncher runs; while it is null, uploadPDF opens nothing.
     */
    private var pickPdfLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * 已回传的事件和图片地址，同一事件或地址只回传一次
     */
    private val returnImgEvent = ArrayList<Int>()
    /**
     * Both lists are filled only inside the posted blocks of imageReturn and uploadContentReturn.
     * A null or empty URL is never stored, so empty failure replies are blocked only by event id.
     * Example: after event 5 returns URL A, event 6 with URL A is dropped, and so is event 5 with
     * URL B.
     */
    private val returnImgUrl = ArrayList<String>()

    /**
     * Id of the page request that pending asynchronous results answer. Several entry points
     * overwrite it, so a late result goes to whichever request set it last. Because the property
     * is internal, its JVM accessors get mangled names and don't clash with getEventId and
     * setEventId.
     */
    internal var eventId = 0

    /**
     * 事件名称
     */
    @get:JvmName("eventNameValue")
    @set:JvmName("assignEventName")
    var eventName = AppUtils.unscramble("")

    /**
     * 是否禁用相机
     */
    private val closeCamera: Boolean
        get() = CameraPolicy.isCameraDisabled() || activity is RestrictedActivity

    /**
     * Set only when the constructor runs with a live activity and no dialog; otherwise
     * deleteAlbum, sendYxWelcome and the album save step do nothing.
     */
    private var updateUserModel: UpdateUserModel? = null

    /**
     * Set like updateUserModel, and also reassigned by the album and avatar handlers.
     * ViewModelProvider returns the same UploadModel instance for the same activity, so the
     * observers attached in the constructor still see those uploads.
     */
    private var uploadModel: UploadModel? = null

    /**
     * 视频上传
     */
    private var mVideoUploadController: VideoUploadController? = null


    /**
     * Observers are registered only for a live activity without a dialog. They use the activity as
     * lifecycle owner, so they stop on destroy, and ViewModelProvider shares these models with
     * anything else scoped to that activity.
     */
    constructor(
        activity: AppCompatActivity?,
        webView: WebView,
        dialog: Dialog? = null
    ) : super(
        activity,
        webView,
        dialog
    ) {
        if (activity != null && !activity.isDestroyed) {
            if (dialog == null) {
                updateUserModel = ViewModelProvider(activity).get(UpdateUserModel::class.java)
                uploadModel = ViewModelProvider(activity).get(UploadModel::class.java)
                // 上传成功
                uploadModel?.uploadResult?.observe(activity) { url ->
                    Logger.log(
                        AppUtils.unscramble("CfmnpJImoIos"),
                        AppUtils.unscramble("rt=.sgselmu") +
                                url +
                                AppUtils.unscramble(" acotkah=eafnvCIr") +
                                (getUploadModel()?.uploadedUrl ?: AppUtils.unscramble(""))
                    )
                    // Prefers the model's uploadedUrl over the emitted value. Example: emitted "x"
                    // and uploadedUrl "y" reply with "y"; uploadedUrl null or empty replies with
                    // "x". onGetAvatarResult clears uploadedUrl before each avatar upload so an
                    // older value is not reused.
                    if (getUploadModel()?.uploadedUrl?.isNotEmpty() == true) {
                        imageReturn(
                            getEventId(),
                            getUploadModel()?.uploadedUrl ?: url
                        )
                    } else {
                        imageReturn(
                            getEventId(),
                            url
                        )
                    }
                }
                // 上传失败
                uploadModel?.uploadError?.observe(activity) { message ->
                    Logger.log(
                        AppUtils.unscramble("CfmnpJImoIos"),
                        AppUtils.unscramble("rt=.sgselmu") + message
                    )
                    // Only this exact message text is shown as a toast; any other error is just
                    // logged.
                    if (message == "The picture is illegal, please modify") {
                        ToastUtils.show(message)
                    }
                    // Every error still answers the page, with an empty URL, so the page is not
                    // left waiting; the event-id check in imageReturn stops a second answer for
                    // the same event.
                    imageReturn(getEventId(), AppUtils.unscramble(""))
                }
                // 上传内容
                uploadModel?.contentResult?.observe(activity) { contentData: ContentData ->
                    // 只处理第一张图片
                    Logger.log(
                        AppUtils.unscramble("CfmnpJImoIos"),
                        AppUtils.unscramble("rt=.sgselmu") + contentData.attachment?.get(0)
                    )
                    // Only the first attachment's big image URL is used; if it is null, nothing is
                    // saved and this path sends no reply.
                    val imgBigUrl = contentData.attachment?.get(0)?.imgBigUrl
                    if (imgBigUrl != null) {
                        updateUserModel?.let { model ->
                            val itemId = contentData.getItemId()
                            val scene = AppUtils.unscramble("arcnino_h")
                            // Saving runs in the model's own scope rather than the bridge's. The
                            // page reply for content is sent only by the contentUpdated observer
                            // below.
                            model.viewModelScope.launch {
                                model.saveContent(imgBigUrl, scene, itemId)
                            }
                        }
                    }
                }
                // 更新相册和封面
                updateUserModel?.contentUpdated?.observe(activity) { result ->
                    uploadContentReturn(getEventId(), result.url, result.videoUrl, result.contentInfo)
                }
            }
        }
    }

    /**
     * Sends one reply for eventId, choosing between two reply names by isVideo. url may be a plain
     * URL or a JSON string, and nothing here deduplicates it, unlike imageReturn. The work is
     * posted because loadUrl must run on the WebView's thread.
     */
    internal fun commonReturn(eventId: Int, url: String?, isVideo: Boolean = false) {
        web.post {
            val modifiedData = JsHelper
                .buildRequestJson(
                    eventId,
                    if (isVideo) AppUtils.unscramble("udoVledpaio") else AppUtils.unscramble("udlgmpaIo"),
                    url
                )
            Logger.d(
                AppUtils.unscramble("CfmnpJImoIos"),
                AppUtils.unscramble("rntaea  vtrd  raauat") + modifiedData
            )
            web.loadUrl(
                AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") +
                        modifiedData +
                        ")"
            )
        }
    }

    // 从图库中选择图片
    private val pictureSelector: qI by lazy {
        // Created on first use with the activity at that moment and reused by every picker call on
        // this bridge.
        qI(activity)
    }

    /**
     * Gallery-only avatar picker, used by uploadAvatar when the camera is disabled; the chosen
     * media goes to onGetAvatarResult together with this call's eventId.
     */
    internal fun gallerySelectAvatar(eventId: Int) {
        if (activity == null) {
            return
        }
        val selector = pictureSelector.bD(1)
        selector.bD()
        val config = selector.y
        config.selectionMode = 1
        config.isCompress = true
        config.compressQuality = 30
        config.isGif = false // 不显示gif
        selector.ct(3, 4)
        selector.aZ(true)
        config.enableCrop = true
        // closeCamera is read again on every access: it is true under CameraPolicy or inside
        // RestrictedActivity, and then the picker's camera option is switched off.
        if (closeCamera) {
            config.isCamera = false
        }
        selector.ab(object : LoadCallback<Any?> {
            override fun onStart() {}

            override fun onCancel() {}

            // The picker hands back untyped items; they are cast to LocalMedia here, and the cast
            // is not checked at runtime.
            override fun onSuccess(list: List<Any?>) {
                @Suppress("UNCHECKED_CAST")
                onGetAvatarResult(list as List<LocalMedia>, eventId)
            }
        })
    }

    /**
     * Example: imageReturn(7, "a.jpg") sends a reply and records 7 and a.jpg; a later
     * imageReturn(7, "b.jpg") or imageReturn(8, "a.jpg") is dropped. The checks run immediately,
     * but the lists change only when the posted block runs.
     */
    internal fun imageReturn(eventId: Int, url: String?, isVideo: Boolean = false) {
        if (returnImgEvent.contains(eventId)) {
            return
        }
        if (returnImgUrl.contains(url)) {
            return
        }
        // Posted here, and commonReturn posts again, so the JavaScript call runs two main-thread
        // turns after this method returns.
        web.post {
            commonReturn(eventId, url, isVideo)
            returnImgEvent.add(eventId)
            if (!TextUtils.isEmpty(url)) {
                url?.let { it1 ->
                    returnImgUrl.add(
                        it1
                    )
                }
            }
        }
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, or it throws.
     * This must therefore run while the activity is being created; until then uploadPDF does
     * nothing.
     */
    fun initPickPdfLauncher() {
        pickPdfLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> handleActivityResult(this, result) }
    }

    /** The PDF pick's result: the launcher's callback, which ConfigHolder also hands on through handleActivityResult. */
    private fun onPdfPicked(result: ActivityResult) {
        // Cleared on every result, so the delayed check after a resume will not also report a
        // cancel.
        pdfSelecting = false
        if (result.resultCode == Activity.RESULT_OK) {
            pdfSelecting = false
            val intent = result.data
            val pdfUris = ArrayList<Uri>()
            // 处理单选或多选结果
            val clipData = intent?.clipData
            // Multiple selection arrives in clipData, a single pick only in data. Example: three
            // chosen files give three URIs, but uploadPdfFile uploads only the first.
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    pdfUris.add(clipData.getItemAt(i).uri)
                }
            } else {
                intent?.data?.let { uri -> pdfUris.add(uri) }
            }
            uploadPdfFile(pdfUris)
        } else if (result.resultCode == Activity.RESULT_CANCELED || result.data == null) {
            // Reached on cancel or when no data came back. A result code other than OK or CANCELED
            // that still carries data sends no reply at all.
            val data = JsHelper.buildRequestJson(eventId, AppUtils.unscramble("udlFDpaPo"), AppUtils.unscramble("{t\"\":oa\"a0spc}s uns\"\"cug \"l\"\"tdm,al:e"))
            activity?.let {
                it.lifecycleScope.launch {
                    web.loadUrl(AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") + data + ")")
                }
            }
        }
    }

    /**
     * Uploads only the first chosen image, with a fixed scene. eventId is stored so that observers
     * reading getEventId() answer this request.
     */
    internal fun onGetAlbumResult(list: List<LocalMedia>, eventId: Int) {
        if (list.isNotEmpty() && activity != null) {
            val activity = activity
            if (activity == null || !activity.isDestroyed) {
                // This fetches the same UploadModel instance the constructor observes. When the
                // bridge was built with a dialog, no observers were attached, so no reply follows.
                this.uploadModel = ViewModelProvider(activity!!).get(UploadModel::class.java)
                if (list.isNotEmpty()) {
                    uploadModel?.uploadImage(list[0], AppUtils.unscramble("ncoiamhe_n"))
                    this.eventId = eventId
                }
            }
        }
    }

    /**
     * Avatar counterpart of onGetAlbumResult: only the first item is uploaded, and eventId is
     * stored for the observers that read getEventId().
     */
    internal fun onGetAvatarResult(list: List<LocalMedia>, eventId: Int) {
        if (list.isNotEmpty() && activity != null) {
            val activity = activity
            if (activity == null || !activity.isDestroyed) {
                this.uploadModel = ViewModelProvider(activity!!).get(UploadModel::class.java)
                if (list.isNotEmpty()) {
                    val uploadModel = this.uploadModel
                    if (uploadModel != null) {
                        val media = list[0]
                        val scene = AppUtils.unscramble("arcnino_h")
                        // Cleared so that the uploadResult observer falls back to the emitted URL
                        // unless this upload sets a new uploadedUrl.
                        uploadModel.uploadedUrl = null
                        // Runs in GlobalScope, so the upload is not cancelled when the activity
                        // goes away; the reply still depends on the observers bound to the
                        // activity's lifecycle.
                        GlobalScope.launch {
                            uploadModel.uploadAvatar(media, scene)
                        }
                    }
                    this.eventId = eventId
                }
            }
        }
    }

    /**
     * Call when the page goes away; it unregisters the PDF launcher and releases the video
     * controller.
     */
    fun release() {
        pickPdfLauncher?.unregister()
        mVideoUploadController?.release()
    }

    fun getEventId(): Int {
        return eventId
    }

    fun getEventName(): String {
        return eventName
    }

    fun setEventId(eventId: Int) {
        this.eventId = eventId
    }

    fun setEventName(eventName: String) {
        this.eventName = eventName
    }

    /**
     * uploadModel is private, so Kotlin generates no JVM accessors for it, and these methods don't
     * clash with the property.
     */
    fun getUploadModel(): UploadModel? {
        return uploadModel
    }

    fun setUploadModel(uploadModel: UploadModel?) {
        this.uploadModel = uploadModel
    }

    fun getUploadPdfFileLiveData(): MutableLiveData<UploadStatus> {
        return uploadPdfFileLiveData
    }

    fun getUploadPhotoLiveData(): MutableLiveData<UploadStatus> {
        return uploadPhotoLiveData
    }

    /**
     * Status channels for photo and PDF uploads. uploadMedia and PdfUploader post to them, and so
     * does a cancelled photo pick; they are not sent to the page through the JavaScript reply
     * path.
     */
    internal val uploadPhotoLiveData = MutableLiveData<UploadStatus>()

    internal val uploadPdfFileLiveData = MutableLiveData<UploadStatus>()
    /**
     * Uploads only the first media item, in the activity's lifecycle scope, with the outcome in
     * uploadPhotoLiveData; an empty list or a destroyed activity does nothing.
     */
    private fun uploadPhoto(result: List<LocalMedia>) {
        val activity = activity
        if (activity != null) {
            if (!result.isEmpty() && !activity.isDestroyed) {
                if (result.isNotEmpty()) {
                    uploadMedia(result[0], activity.lifecycleScope, uploadPhotoLiveData)
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.IO inside the activity's lifecycle scope, so it is cancelled when the
     * activity is destroyed; only the first URI is uploaded.
     */
    private fun uploadPdfFile(uris: List<Uri>) {
        val activity = activity
        if (activity != null && !uris.isEmpty() && !activity.isDestroyed) {
            // 只上传第一个文件
            val uri = uris[0]
            activity.lifecycleScope.launch(Dispatchers.IO) {
                PdfUploader.upload(uri, activity, uploadPdfFileLiveData)
            }
        }
    }

    /**
     * Same once-per-event and once-per-URL rule as imageReturn, but the reply is a JSON object. It
     * holds videoUrl plus a nested object with the content id, shown flag and text, which default
     * to 0, false and empty when contentInfo is null. url is used only for deduplication and is
     * not sent.
     */
    private fun uploadContentReturn(
        eventId: Int,
        url: String?,
        videoUrl: String?,
        contentInfo: ContentInfo?
    ) {
        if (returnImgEvent.contains(eventId)) {
            return
        }
        if (returnImgUrl.contains(url)) {
            return
        }
        // 动画
        val animationRelation = JsonBuilder()
        // put takes the value first and the key second.
        animationRelation.put(contentInfo?.id ?: 0L, AppUtils.unscramble("cnorcees_rrtu"))
        animationRelation.put(contentInfo?.isShown ?: false, AppUtils.unscramble("ions_nwtohsce_t"))
        animationRelation.put(contentInfo?.text ?: AppUtils.unscramble(""), AppUtils.unscramble("scn_tnwooeht"))
        // 内容
        val infoAttr = JsonBuilder()
        infoAttr.put(videoUrl, AppUtils.unscramble("ii_demt"))
        infoAttr.put(animationRelation, AppUtils.unscramble("c_rc_kpciseph"))
        val info = infoAttr.build()
        // The lists are updated only inside this posted block, after the reply has been queued.
        web.post {
            commonReturn(
                eventId,
                info,
                false
            )
            returnImgEvent.add(eventId)
            if (!TextUtils.isEmpty(url)) {
                url?.let { it1 ->
                    returnImgUrl.add(
                        it1
                    )
                }
            }
        }
    }


    /**
     * Creates the controller once and keeps it. It receives uploadModel as it is at this moment,
     * so a later reassignment of the field does not reach the controller.
     */
    private fun initVideoUploadController(
        webView: WebView,
        activity: AppCompatActivity?
    ) {
        if (mVideoUploadController != null) return
        if (activity != null) {
            mVideoUploadController = VideoUploadController(webView, activity, uploadModel)
        }
    }

    /**
     * 关闭dialog
     */
    @JavascriptInterface
    fun closeDialog() {
        // Does nothing when the activity is gone or the stack has no top activity; with no dialog,
        // the null-aware call makes it a no-op.
        if (ActivityUtils.isActivityGone(activity) || (ActivityStack
                .instance
                .findTopActivity() == null)
        ) {
            return
        }
        dialog?.dismiss()
    }

    /**
     * 删除相册数据
     */
    @JavascriptInterface
    fun deleteAlbum(data: String?) {
        // The page's raw string is passed on unchanged; no reply is sent from here.
        updateUserModel?.deleteAlbum(data)
    }

    /**
     * 获取公共参数
     */
    @JavascriptInterface
    fun getCommonParams(eventId: Int) {
        // Unlike the other getters, this stores eventId, so later asynchronous replies also go to
        // this request.
        this.eventId = eventId
        val allParams = JsHelper.buildBaseParams()
        activity?.let {
            it.lifecycleScope.launch {
                // The base params map is turned into a JSON object string as the reply data.
                val data = JsHelper.buildRequestJson(eventId, "getCommonParams", JSONObject(allParams as Map<*, *>).toString())
                web.loadUrl(AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") + data + ")")
            }
        }
    }

    /**
     * 获取国家信息
     */
    @JavascriptInterface
    fun getCountry(eventId: Int) {
        // The JSON text is assembled by concatenation: two Settings2 values and the locale from
        // the UserProfile service, each placed between fixed string pieces.
        val dataJson = StringBuilder()
            .append(AppUtils.unscramble("{nsoeu:ir\"ct\""))
            .append(Settings2.primaryValue)
            .append(AppUtils.unscramble(",g\"n:aalue\"g"))
            .append(Settings2.secondaryValue)
            .append(AppUtils.unscramble(",\"ocu\"\":"))
            .append(ChatUtils.getJointService(UserProfile::class.java).getLocale())
            .append(AppUtils.unscramble("\"}"))
            .toString()
        val modifiedData = JsHelper.buildRequestJson(eventId,AppUtils.unscramble(          "guetoCnytr"),      dataJson)
        activity?.let {
            it.lifecycleScope.launch {
                web.loadUrl(
                    AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") +
                            modifiedData +
                            ")"
                )
            }
        }
    }

    /**
     * 获取支持的路由表
     */
    @JavascriptInterface
    fun getSupportedRouter(eventId: Int) {
        web.post {
            // Each Route's path maps to an array of its params' values; for example, a route with
            // two params gives its path mapped to [v1, v2]. Any exception while building gives
            // null, which is sent as an empty data string.
            val routes = runCatching {
                val jsonObject = JSONObject()
                for (route in CountdownCallback.Route.values()) {
                    val params = route.params
                    val values = ArrayList<Any?>(params.size)
                    for (param in params) {
                        values.add(param.value)
                    }
                    jsonObject.put(route.path, JSONArray(values))
                }
                jsonObject
            }.getOrNull()
            val modifiedData = JsHelper.buildRequestJson(
                eventId,
                AppUtils.unscramble("gpetStepouurteoRrd"),
                routes?.toString() ?: AppUtils.unscramble("")
            )
            web.loadUrl(
                AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") +
                        modifiedData +
                        ")"
            )
        }
    }

    /**
     * 获取token
     */
    @JavascriptInterface
    fun getToken(eventId: Int) {
        Logger.d(
            AppUtils.unscramble("CfmnpJImoIos"),
            AppUtils.unscramble("gkt neoeT") + eventId
        )
        if (activity != null) {
            web.post {
                // Read on the main thread from the session preferences; a missing token is sent as
                // the empty default.
                val token = UserSession.prefs.prefs.getString(
                    AppUtils.unscramble("k5ehnt_y_keo"),
                    AppUtils.unscramble("")
                )
                val modifiedData =      JsHelper.buildRequestJson(eventId,AppUtils.unscramble(          "gkTtonee"),      token)
                web.loadUrl(
                    AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") +
                            modifiedData +
                            ")"
                )
            }
        }
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    fun getUserInfo(eventId: Int) {
        if (activity != null) {
            web.post {
                val userInfo = UserSession.getUserInfo2()
                // A missing user gives an empty data string instead of JSON.
                val modifiedData =      JsHelper.buildRequestJson(eventId,AppUtils.unscramble(          "geortfnesIU"),      if (userInfo != null) JsonUtil.toJson(userInfo) else AppUtils.unscramble(""))
                web.loadUrl(
                    AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") +
                            modifiedData +
                            ")"
                )
            }
        }
    }

    /**
     * 获取用户状态
     */
    @JavascriptInterface
    fun getUserState(eventId: Int) {
        // Example: with a LiveRoomActivity whose view model has invite code "AB", both flags are
        // true. With only HomeActivity on the stack, the first flag is true and the second false.
        // With none of these activities, both are false.
        val dataMap: MutableMap<String, Boolean> = LinkedHashMap()
        val activity1: Activity? = ActivityStack.findActivity(
            LiveRoomActivity::class.java
        )
        val activity2: Activity? = ActivityStack.findActivity(
            RoomActivity::class.java
        )
        var share = false
        if (activity1 != null || activity2 != null) {
            var roomViewModel: LiveRoomViewModel? = null
            if (activity1 != null) {
                // The view model is taken from the first of the two room activities that is a
                // BaseLiveRoomActivity; if neither is one, share stays false.
                if (activity1 is BaseLiveRoomActivity) {
                    roomViewModel = activity1.viewModel
                }
            }
            if (roomViewModel == null && activity2 != null) {
                if (activity2 is BaseLiveRoomActivity
                ) {
                    roomViewModel = activity2.viewModel
                }
            }
            if (roomViewModel != null) {
                share = roomViewModel.getInviteCode().length > 0
            }
        } else {
            val activity3 = ActivityStack.findActivity(
                HomeActivity::class.java
            )
            if (activity3 != null) {
                share = true
            }
        }
        dataMap[AppUtils.unscramble("ia_simyeglpna_g")] = share
        // True whenever either room activity is on the stack, whatever share turned out to be.
        dataMap[AppUtils.unscramble("i__siolmenivo_r")] =
            activity1 != null || activity2 != null
        val jsonStr = JsonUtil.toJson(dataMap)
        Logger.d(
            AppUtils.unscramble("CfmnpJImoIos"),
            AppUtils.unscramble("getvdtte s:Iree Utean S=") +
                    eventId +
                    AppUtils.unscramble(",a mp=  rsa") +
                    jsonStr
        )
        val data = JsHelper.buildRequestJson(eventId, AppUtils.unscramble("getseSUtraet"),  jsonStr)
        activity?.let {
            it.lifecycleScope.launch {
                web.loadUrl(AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") + data + ")")
            }
        }
    }

    /**
     * 跳转页面
     */
    @JavascriptInterface
    fun goPage(path: Int) {
        // Only path 0 is handled: the page event is posted and then this activity finishes. Any
        // other value is ignored.
        if (path == PATH_IMAGE_WALL) { // 返回图片墙
            EventBus.post(OpenPageEvent(PageType.ImageWall))
            activity?.finish()
        }
    }

    /**
     * 支付
     */
    @JavascriptInterface
    fun goPayment(productNo: String?) {
        val activity = activity
        if (activity != null) {
            // Launched on Dispatchers.IO in the activity's scope; productNo is passed to
            // PayLauncher as it is, null included.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                PayLauncher.payProduct(productNo, activity)
            }
        }
    }

    /**
     * 跳转主APP
     */
    @JavascriptInterface
    fun jumpMain() {
        val activity = activity
        if (activity != null) {
            Logger.log(
                AppUtils.unscramble("CfmnpJImoIos"),
                AppUtils.unscramble("jmmniu ap")
            )
            // The home screen is started before closePage runs, and nothing is done when there is
            // no activity.
            activity.startActivity(Intent(this.activity, HomeActivity::class.java))
            closePage()
        }
    }

    /**
     * onAppLifecycle
     */
    @JavascriptInterface
    fun onAppLifecycle(jsMethod: String?) {
        // The delayed runnable is queued only on a resume while a PDF pick is pending. If
        // onPdfPicked runs within the 500 ms, it clears pdfSelecting first.
        if(pdfSelecting){
            if(jsMethod == "onResume"){
                web.postDelayed(DispatchRunnable2(this, 10), 500L)
            }
        }
        // Every lifecycle event, whether or not a pick is pending, is forwarded to the page with
        // jsMethod inserted between a fixed prefix and suffix.
        activity?.let {
            it.lifecycleScope.launch {
                web.loadUrl(AppUtils.unscramble("jc:pc(soilaneatyrLvfp'eipcA") + jsMethod + AppUtils.unscramble("')"))
            }
        }
    }

    /**
     * app通知事件
     */
    @JavascriptInterface
    fun onAppNotify(params: String?) {
        Logger.d(
            AppUtils.unscramble("CfmnpJImoIos"),
            AppUtils.unscramble("oNyap ni:fptaAtdo") +
                    params
        )
        activity?.let {
            it.lifecycleScope.launch {
                // params is inserted into the JavaScript text as it is, between a fixed prefix and
                // suffix.
                web.loadUrl(AppUtils.unscramble("jc:pfvppysnirNaAatoto'i(") + params + AppUtils.unscramble("')"))
            }
        }
    }

    /**
     * 动画播放器
     */
    @JavascriptInterface
    fun openAnimationDialog(eventId: Int, params: String?) {
        Logger.d(
            AppUtils.unscramble("CfmnpJImoIos"),
            AppUtils.unscramble("dbnaDgeAilwnnqei t-op,oomai") +
                    eventId +
                    "," +
                    params
        )
        // Returns early for a gone activity or empty params; JSON errors are caught below and only
        // logged, so the page gets no reply either way.
        if (ActivityUtils.isActivityGone(activity) || TextUtils.isEmpty(params)) {
            return
        }
        try {
            val jsonObject = JSONObject(params)
            val url = jsonObject.optString(AppUtils.unscramble("ulr"))
            val type = jsonObject.optString(AppUtils.unscramble("type"))
            val isCIChat = jsonObject.optBoolean(AppUtils.unscramble("aiCnisnehFmsoil"))
            if (!TextUtils.isEmpty(url)) {
                // The dialog work is posted to the main thread, and the activity is checked again
                // there because it may have ended in the meantime.
                web.post {
                    val activity = activity
                    if (!ActivityUtils.isActivityInvalid(activity)) {
                        val contentView = InflaterProvider.from(activity).inflate(
                            R.layout.p6z,
                            null
                        )
                        val dialog = DialogFactory.createCenteredDialog(
                            activity, contentView,
                            true, false, false, false, false, false, 0.0f, 504
                        )
                        val ivClose = contentView.findViewById<ImageView>(R.id.kyv)
                        val effectView = contentView.findViewById<AnimEffectView>(R.id.iwa)
                        val loading = contentView.findViewById<ProgressBar>(R.id.i9h)
                        // Play count: 1 when the JSON flag is set, otherwise 9.
                        if (isCIChat) {
                            effectView.setLoop(1) //只播放1次
                        } else {
                            effectView.setLoop(9)
                        }
                        ViewClicks.setDebouncedClick(ivClose, CloseAnimDialogClick(dialog))
                        effectView.setListener(
                            AnimPlayListener(
                                loading,
                                effectView,
                                dialog
                            )
                        )
                        dialog.setOnDismissListener(
                            StopEffectOnDismiss(effectView, 0)
                        )
                        // The effect view is sized to the full screen width and height.
                        ViewHelper.setSize(
                            effectView,
                            ScreenMetrics.screenWidth,
                            ScreenMetrics.screenHeight
                        )
                        dialog.show()
                        val lowerUrl = url.lowercase(Locale.getDefault())
                        // && binds tighter than ||. Type 1 applies when the lowered URL ends with
                        // the suffix string, when it contains both the other fixed string and that
                        // suffix, or when type equals "svag"; otherwise it is type 2. Example: a
                        // URL ending in the suffix gives 1 whatever type says.
                        val animType = if (lowerUrl.endsWith(AppUtils.unscramble(".sgav")) ||
                            lowerUrl.contains(
                                AppUtils.unscramble("?")
                            ) && lowerUrl.contains(AppUtils.unscramble(".sgav")) ||
                            type == "svag"
                        ) 1 else 2
                        // The URL's hashCode string is the playback key, so the same URL always
                        // gives the same key.
                        effectView.startPlayback(animType, url.hashCode().toString(), url, false)
                        effectView.setDownloadListener(AnimDownloadListener())
                    }
                }
            }
        } catch (e: Exception) {
            Logger.d(
                AppUtils.unscramble("CfmnpJImoIos"),
                AppUtils.unscramble("dbnaDgeAilwnnqei t-op,oomai") + e
            )
        }
    }

    /**
     * 游戏大厅入场动画
     */
    @JavascriptInterface
    fun openGameEntranceAnimationDialog(eventId: Int, params: String?) {
        Logger.d(
            AppUtils.unscramble("CfmnpJImoIos"),
            AppUtils.unscramble("oateaDgGrnoomntleAini,aacenipnmE") +
                    eventId +
                    "," +
                    params
        )
        if (ActivityUtils.isActivityGone(activity) || TextUtils.isEmpty(params)) {
            return
        }
        val activity = activity
        if (activity != null) {
            web.post {
                // Checked again on the main thread, since the activity may have ended between the
                // call and this posted block.
                if (!ActivityUtils.isActivityInvalid(activity) && !params.isNullOrEmpty()) {
                    try {
                        // A parse failure or a view setup failure is caught and logged, and the
                        // dialog is then never shown.
                        val info = GsonProvider.gson.fromJson(params, GameRankEnterCarInfo::class.java)
                        val inflater = InflaterProvider.from(activity)
                        val contentView = inflater.inflate(R.layout.p65, null)
                        val dialog = DialogFactory.createCenteredDialog(
                            activity, contentView,
                            true, false, false, false, false, false, 0.0f, 504
                        )
                        // Touching outside does not close this dialog. Both effect views get
                        // listeners that hold the dialog, and the entrance view also gets a
                        // debounced click handler holding it.
                        dialog.setCanceledOnTouchOutside(false)
                        val entranceView = contentView.findViewById<AnimEffectView>(R.id.l1t)
                        val bannerView = contentView.findViewById<AnimEffectView>(R.id.l1r)
                        entranceView.setListener(EffectEndDismisser2(entranceView, dialog))
                        bannerView.setListener(EffectEndDismisser(bannerView, dialog))
                        ViewClicks.setDebouncedClick(entranceView, DismissDialogLambda(dialog))
                        val entranceAnimationUrl = info.entranceAnimationUrl
                        // The entrance plays with type 2; a null URL gives the key "0".
                        entranceView.startPlayback(
                            2,
                            (entranceAnimationUrl?.hashCode() ?: 0).toString(),
                            info.entranceAnimationUrl,
                            false
                        )
                        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white
                        // (0xFFFFFFFF); this paint draws the banner's text element.
                        val paint = TextPaint(1)
                        paint.color = -1
                        paint.textSize = 25.0f
                        val bannerAnimationUrl = info.bannerAnimationUrl
                        val bannerKey = (bannerAnimationUrl?.hashCode() ?: 0).toString()
                        val bannerUrl = info.bannerAnimationUrl
                        val avatarKey = AppUtils.unscramble("tx")
                        val avatar = info.userInfo?.avatar ?: AppUtils.unscramble("")
                        // The avatar falls back to a bundled mipmap; a missing level becomes 0
                        // before the icon lookup, and the anchor flag selects the icon set.
                        val avatarElement = AnimEffectView.UrlMediaSource(avatarKey, avatar, R.mipmap.mcz, true)
                        val levelKey = AppUtils.unscramble("lv")
                        val level = info.userInfo?.level ?: 0
                        val levelElement = AnimEffectView.MediaSource2.MediaSourceFactory.create3(
                            levelKey,
                            LevelConfigs.iconUrl(level, info.userInfo?.isAnchor() == true)
                        )
                        val textKey = AppUtils.unscramble("txet")
                        val content = info.content.toString()
                        val textElement = AnimEffectView.TextMediaSource(textKey, content, paint, Layout.Alignment.ALIGN_NORMAL, 1)
                        val elements = arrayOf(avatarElement, levelElement, textElement)
                        // The banner plays with type 1 and three keyed elements, the avatar, the
                        // level icon and the text, which it fills in while playing.
                        bannerView.startPlayback(1, bannerKey, bannerUrl, false, *elements)
                        // On dismiss, the listener receives both effect views.
                        dialog.setOnDismissListener(OnDismissAction(0, entranceView, bannerView))
                        dialog.show()
                    } catch (e: Exception) {
                        Log.i(
                            AppUtils.unscramble("xsasDhiUgo-rle"),
                            AppUtils.unscramble("saneDgwarahRComt:kielnGoEr a") + e.printStackTrace()
                        )
                    }
                }
            }
        }
    }

    /**
     * 打开优秀案例页
     */
    @JavascriptInterface
    fun openGoodCase(eventId: Int) {
        // Nothing is logged or started without an activity; the activity is also checked for being
        // gone before launching.
        if (activity == null) {
            return
        }
        Logger.d(
            AppUtils.unscramble("CfmnpJImoIos"),
            AppUtils.unscramble("dbnC, oeeoqe Gwsa-pdo") +
                    eventId
        )
        val activity = activity ?: return
        if (ActivityUtils.isActivityGone(activity)) {
            return
        }
        Logger.log(
            AppUtils.unscramble("dboateeUClWpnqerVd-odrliool"),
            AppUtils.unscramble("sGaiadvrsoCt ooeetd")
        )
        // Opens the player screen with a fixed argument and then reports one tracking event.
        Launcher.start(
            activity,
            AppUtils.unscramble("VIEOD")
        )
        val trackEvent = EventBuilder(AppUtils.unscramble("wp_oli_vuedadboe"))
        trackEvent.put(AppUtils.unscramble("sy_bteup"), AppUtils.unscramble("ogcedp__esnoao"))
        EventReporter.report(trackEvent, false, 3)
    }

    /**
     * 打开网页游戏
     */
    @JavascriptInterface
    fun openWebGame(params: String?) {
        val gameInfo = JsonUtil.fromJson(
            GameInfo::class.java, params
        )
        // When parsing yields null, no event is posted and the page gets no reply.
        if (gameInfo != null) {
            EventBus.post(GameInfoEvent(gameInfo))
        }
    }

    /**
     * 完善信息数据存储
     */
    @JavascriptInterface
    fun saveCompleteInfo(value: Int) {
        // putInt takes the value first and then the key.
        UserSession.prefs.prefs.putInt(
            value,
            AppUtils.unscramble("uimeosln_esofpri_ect_")
        )
    }

    /**
     * 发送欢迎语
     */
    @JavascriptInterface
    fun sendYxWelcome() {
        // Does nothing when updateUserModel was never set, as happens when the bridge was built
        // with a dialog.
        updateUserModel?.let {
            it.viewModelScope.launch {
                UpdateUserModel.sendWelcome()
            }
        }
    }

    /**
     * 分享
     */
    @JavascriptInterface
    fun share(mime: String?, url: String?) {
        val activity = activity
        if (activity != null) {
            // Reports the show before opening the dialog; the two lambdas build the shared content
            // and copy the link only when the dialog calls them.
            BaseMessage.report(AppUtils.unscramble("show"), AppUtils.unscramble(""))
            ShareDialog.show(
                activity,
                { ShareDialog.buildContent(mime, url) },
                { ShareDialog.copyLink(activity, url) }
            )
        }
    }

    /**
     * 直播间发送礼物
     */
    @JavascriptInterface
    fun showGiftPanel(eventId: Int, fromId: String?, type: String?) {
        // An invalid activity ends the call with a log line; eventId and eventName stay unchanged
        // then.
        if (ActivityUtils.isActivityInvalid(activity)) {
            Logger.log(
                AppUtils.unscramble("CfmnpJImoIos"),
                AppUtils.unscramble("sinctIaGeiigf yettlwvlllaos haiP")
            )
            return
        }
        // eventId and eventName are recorded before the room command is posted, so later replies
        // are tied to this gift request.
        this.eventId = eventId
        eventName = AppUtils.unscramble("sinwaGlPteofh")
        activity?.let {
            Logger.log(
                AppUtils.unscramble("CfmnpJImoIos"),
                AppUtils.unscramble("sinvdGenoatfewePh=t Il") +
                        eventId +
                        AppUtils.unscramble(",ncse= e") +
                        fromId +
                        AppUtils.unscramble(",e=taditgUr") +
                        type
            )
            AppCoroutines.launch {
                // The command carries the H5 source type along with the page's fromId and type
                // strings.
                EventBus.post(RoomCmdEvent(8216, MicGiftParams(false, SendGiftFromType.H5.type, fromId, type)))
            }
        }
    }

    /**
     * 直播间打开礼物弹窗
     */
    @JavascriptInterface
    fun showGiftPanelWithJsonParams(str: String?) {

        // Any exception, such as unparsable JSON, is swallowed here without a log, and nothing
        // after the failing step runs.
        runCatching {
            Logger.d(
                AppUtils.unscramble("CfmnpJImoIos"),
                AppUtils.unscramble("sinoPhaG lwtef") +
                        str
            )
            val jsonObject = JSONObject(str)
            val type = jsonObject.optString(AppUtils.unscramble("tba"), AppUtils.unscramble(""))
            val fromId: String = jsonObject.optString(AppUtils.unscramble("gditIf"), AppUtils.unscramble(""))
            val sendGiftOperation = jsonObject.optInt(AppUtils.unscramble("cPoegleas"), 1) // 1关闭弹窗，2关闭弹窗或页面

            val sendGiftInfo = MicGiftParams(
                false,
                SendGiftFromType.H5.type,
                fromId,
                type
            )

            // Posted before the operation is checked, and with no activity check, so the room
            // command goes out even when nothing is closed afterwards.
            EventBus.post(RoomCmdEvent(8216, sendGiftInfo))

            // Example: operation 2 inside a dialog closes only the dialog, while on a full page it
            // finishes the activity. Operation 1 never finishes the activity, and any other value
            // leaves both open.
            if (sendGiftOperation == 1) {
                dialog?.dismiss()
            } else if (sendGiftOperation == 2) {
                val dialog = dialog
                if (dialog != null) {
                    dialog.dismiss()
                } else {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * 充值弹窗
     */
    @JavascriptInterface
    fun showRechargeDialog(eventId: Int) {
        // Records eventId and eventName before opening the recharge flow, so later replies reach
        // this request.
        this.eventId = eventId
        eventName = AppUtils.unscramble("seglwrociRaaohhDge")
        activity?.let {
            // The recharge dialog, opened for the web page's scene.
            PayLauncher.showPayFragment(it, EventScene.Web, null, PayExtraInfo())
        }
    }

    /**
     * 好友关系邀请弹窗
     */
    @JavascriptInterface
    fun showRelationshipInviteDialog(str: String?) {
        runCatching {
            Logger.d(
                AppUtils.unscramble("CfmnpJImoIos"),
                AppUtils.unscramble("seoptlvdRnnie aiDeosenlv tahiwgIhoIit") +
                        eventId +
                        AppUtils.unscramble(" mraa ps") +
                        str
            )
            val jsonObject = JSONObject(str)
            val type: Int = jsonObject.optInt(AppUtils.unscramble("type"), 0)
            val targetUserId: String = jsonObject.optString(AppUtils.unscramble("ttaueg_dri"), AppUtils.unscramble(""))
            val fromId: String = jsonObject.optString(AppUtils.unscramble("from"), AppUtils.unscramble(""))

            // The type is matched against the RelationType codes. An unknown code, an empty target
            // id or a missing activity shows nothing; parse errors are logged by onFailure.
            activity?.supportFragmentManager?.let { fm ->
                RelationType.entries.find { it.code == type }?.let { typeEnum ->
                    if (!targetUserId.isNullOrEmpty()) {
                        RelationshipInviteDialog.show(fm, typeEnum, targetUserId, fromId)
                    }
                    Unit
                }
            }
        }.onFailure { e ->
            Logger.d(
                AppUtils.unscramble("CfmnpJImoIos"),
                AppUtils.unscramble("seoptlrhahiooRse onDrtvrigienlwIa i") +
                        e
            )
        }
    }

    /**
     * 打开好友 tab，并弹出“在线好友”选择框
     */
    @JavascriptInterface
    fun showRelationshipOnlineDialog(json: String?) {
        // Launched in the activity's scope, so the dialog opens on the main thread; json is passed
        // on unparsed.
        activity?.let { act ->
            act.lifecycleScope.launch {
                RelationshipInviteDialog.showOnline(act, json)
            }
        }
    }


    /**
     * 打开“选择联系人”弹窗
     */
    @JavascriptInterface
    fun showRelationshipSelectContactDialog(str: String?) {
        runCatching {
            Logger.d(
                AppUtils.unscramble("CfmnpJImoIos"),
                AppUtils.unscramble("seopcti totitconwnlagdaetvRSDIsn eeheoilClha") +
                        eventId +
                        AppUtils.unscramble(" mraa ps") +
                        str
            )
            val jsonObject = JSONObject(str)
            val type: Int = jsonObject.optInt(AppUtils.unscramble("type"), 0)
            val fromId: String = jsonObject.optString(AppUtils.unscramble("from"), AppUtils.unscramble(""))

            // Unlike the invite dialog, there is no target id check: any known type code opens the
            // dialog, and unknown codes do nothing.
            activity?.supportFragmentManager?.let { fm ->
                RelationType.entries.find { it.code == type }?.let { typeEnum ->
                    SelectContactDialog.show(fm, typeEnum, fromId)
                    Unit
                }
            }
        }.onFailure { e ->
            Logger.d(
                AppUtils.unscramble("CfmnpJImoIos"),
                AppUtils.unscramble("seopcti rRneoDehtSnloalcrleaoioiawth rsCgt") +
                        e
            )
        }
    }

    /**
     * 执行对应类型的Deeplink
     */
    @JavascriptInterface
    fun startDeeplink(params: String?) {
        // Uses the top activity of the stack rather than this bridge's activity; empty params, or
        // an empty stack, do nothing.
        if (!TextUtils.isEmpty(params)) {
            val activity = ActivityStack.findTopActivity()
            if (activity != null) {
                CountdownCallback.start(activity, params)
            }
        }
    }

    /**
     * 营收报表
     */
    @JavascriptInterface
    fun startIncomeReport() {
        val activity = activity ?: return
        val info = UserSession.getSavedUid()
        val intent = Intent(activity, IncomeReportActivity::class.java)
        // The saved uid goes into the intent as an extra under a fixed key.
        intent.putExtra(AppUtils.unscramble("arnuoh_dci"), info)
        activity.startActivity(intent)
    }

    /**
     * 跳转页面
     */
    @JavascriptInterface
    fun startPage(params: String) {
        val activity = activity
        if (activity != null) {
            // params is loaded into this WebView as a URL on the main thread; no reply is sent
            // back.
            activity.lifecycleScope.launch {
                web?.loadUrl(params)
            }
        }
    }

    /**
     * 打开支付页
     */
    @JavascriptInterface
    fun startPay() {
        val activity = activity
        if (activity != null) {
            // Unlike startPay(eventId), this overload records no eventId or eventName.
            PayLauncher.startPaymentDefault(activity, EventScene.Web, null)
        }
    }

    /**
     * 质量检测
     */
    @JavascriptInterface
    fun startQualityReview() {
        if (activity == null) {
            return
        }
        // Only posts the event, and only when there is an activity; the page gets no reply.
        EventBus.post(QualityReviewEvent())
    }

    /**
     * 编辑资料
     */
    @JavascriptInterface
    fun startUserEdit() {
        val activity = activity ?: return
        activity.startActivity(Intent(activity, ProfileEditActivity::class.java))
    }

    /**
     * 打开信息卡
     */
    @JavascriptInterface
    fun startUserInfoCard(params: String?) {
        Log.d(
            AppUtils.unscramble("CfmnpJImoIos"),
            AppUtils.unscramble("sUnrdara toisdtCrufI\uff1a e=") + params
        )
        // Only params is checked; the activity passed on may be null.
        if (params != null) {
            ChatUtils.get(
                UserInfoService::class.java
            ).showUserInfoDialog(
                activity,
                params
            )
        }
    }

    /**
     * 提交反馈
     */
    @JavascriptInterface
    fun submitFeedbackId(eventId: Int, params: String?) {
        // The result goes through commonReturn, so it skips the once-per-event rule of imageReturn
        // and uses the image reply name.
        FeedbackApi.submit(
            params,
            onResult = { result -> commonReturn(eventId, result) }
        )
    }

    /**
     * 游戏余额更新
     */
    @JavascriptInterface
    fun updateGameBalance() {
        // Posts an empty balance event; the page gets no reply.
        EventBus.post(GameBalanceEvent())
    }

    /**
     * 上传相册
     */
    @JavascriptInterface
    fun uploadAlbum(eventId: Int) {
        // Same picker setup as gallerySelectAvatar, but the result goes to onGetAlbumResult, and
        // eventId is stored only once a result arrives.
        if (activity == null) {
            return
        }
        Logger.d(
            AppUtils.unscramble("CfmnpJImoIos"),
            AppUtils.unscramble("uduoba laml p") +
                    eventId
        )
        val selector = pictureSelector.bD(1)
        selector.bD()
        val config = selector.y
        config.selectionMode = 1
        config.isCompress = true
        config.compressQuality = 30
        config.isGif = false // 不显示gif
        selector.ct(3, 4)
        selector.aZ(true)
        config.enableCrop = true
        // With the camera disabled by policy or by RestrictedActivity, the picker's camera option
        // is switched off.
        if (closeCamera) {
            config.isCamera = false
        }
        selector.ab(object : LoadCallback<Any?> {
            override fun onStart() {}

            override fun onCancel() {}

            override fun onSuccess(list: List<Any?>) {
                @Suppress("UNCHECKED_CAST")
                onGetAlbumResult(list as List<LocalMedia>, eventId)
            }
        })
    }

    /**
     * 上传头像
     */
    @JavascriptInterface
    fun uploadAvatar(eventId: Int) {
        if (activity == null) {
            return
        }
        Logger.d(
            AppUtils.unscramble("CfmnpJImoIos"),
            AppUtils.unscramble("udtlvpaa roaa ") +
                    eventId
        )
        // With the camera disabled, the gallery picker is used instead. Otherwise a camera request
        // with crop is built, and its result also goes to onGetAvatarResult.
        if (closeCamera) {
            gallerySelectAvatar(eventId)
        } else {
            val photoAvatarRequester = pictureSelector.ab(1)
            photoAvatarRequester.bD()
            val config = photoAvatarRequester.y
            config.isCompress = true
            config.isUseCustomCamera = true
            config.compressQuality = 30
            config.buttonFeatures = 257
            config.enableCrop = true
            photoAvatarRequester.ct(3, 4)
            photoAvatarRequester.ab(object : LoadCallback<Any?> {
                override fun onStart() {}

                override fun onCancel() {}

                override fun onSuccess(list: List<Any?>) {
                    @Suppress("UNCHECKED_CAST")
                    onGetAvatarResult(list as List<LocalMedia>, eventId)
                }
            })
        }
    }

    /**
     * 选择并上传PDF
     */
    @JavascriptInterface
    fun uploadPDF(eventId: Int) {
        // eventId is stored before the activity check, so even a call that opens nothing changes
        // where later replies go.
        this.eventId = eventId
        if (activity == null) {
            return
        }
        val intent = Intent(AppUtils.unscramble("aitanNUn.to_Eon.OdeOMiiN.DnCtdrcETP")).apply {
            addCategory(AppUtils.unscramble("aitcoPLoet.BdtrA.aEreEnN.dOynngi"))
            type = AppUtils.unscramble("acnptdafoilipp/") //指定PDF过滤
        }
        // pdfSelecting is set only when the launcher exists, so without initPickPdfLauncher no
        // pick starts and no cancel reply follows.
        pickPdfLauncher?.let {
            pdfSelecting = true
            it.launch(intent)
        }
    }

    /**
     * 上传照片
     */
    @JavascriptInterface
    fun uploadPhoto(eventId: Int) {
        // eventId is recorded, but this path reports through uploadPhotoLiveData rather than a
        // JavaScript reply.
        this.eventId = eventId
        if (activity == null) {
            return
        }
        val pictureRequest = pictureSelector.bD(1)
        pictureRequest.bD()
        val config = pictureRequest.y
        config.selectionMode = 1
        config.isCompress = true
        config.isGif = false // 不显示gif
        pictureRequest.aZ(true)
        config.enableCrop = true
        if (closeCamera) {
            config.isCamera = false
        }
        pictureRequest.ab(object : LoadCallback<Any?> {
            override fun onStart() {}

            override fun onCancel() {
                // postValue can be called from any thread, so the picker's callback thread does
                // not matter here.
                getUploadPhotoLiveData().postValue(
                    UploadStatus(
                        false,
                        AppUtils.unscramble("udconalacel p")
                    )
                )
            }

            override fun onSuccess(list: List<Any?>) {
                @Suppress("UNCHECKED_CAST")
                uploadPhoto(list as List<LocalMedia>)
            }
        })
    }

    /**
     * 上传视频
     */
    @JavascriptInterface
    fun uploadVideo(eventId: Int) {
        if (activity == null) {
            return
        }
        // Controller creation and selection run on the main thread; the result goes back through
        // commonReturn with the video reply name.
        web.post {
            initVideoUploadController(
                web,
                activity
            )
            Logger.d(
                AppUtils.unscramble("CfmnpJImoIos"),
                AppUtils.unscramble("dbodquV,peei  daowl-") + eventId
            )
            mVideoUploadController?.onActionSelected { result -> commonReturn(eventId, result, true) }
        }
    }

    /**
     * 上传含有链接返回视频信息
     */
    @JavascriptInterface
    fun uploadVideoWithUrl(eventId: Int) {
        if (activity == null) {
            return
        }
        web.post {
            initVideoUploadController(
                web,
                activity
            )
            Logger.d(
                AppUtils.unscramble("CfmnpJImoIos"),
                AppUtils.unscramble("dbodt eaorwdiqlh e-Wp,luiUV") + eventId
            )
            val controller = mVideoUploadController
            if (controller != null) {
                // uploadVideo does not reset these fields, and the controller is shared, so the
                // values set here stay on it for later calls.
                controller.mode = 3
                controller.maxDuration = 60
                controller.scene = AppUtils.unscramble("fws_bbmoejr_")
                controller.onActionSelected { result -> commonReturn(eventId, result, true) }
            }
        }
    }

    /**
     * 支付
     */
    @JavascriptInterface
    fun startPay(eventId: Int) {
        // Records eventId and eventName, then opens the same default payment flow as startPay()
        // with the web scene.
        this.eventId = eventId
        eventName = AppUtils.unscramble("sPratyta")
        val activity = activity
        if (activity != null) {
            PayLauncher.startPaymentDefault(activity, EventScene.Web, null)
        }
    }
}
