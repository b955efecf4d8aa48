/*
 * Lets the host pick and crop a single cover image for a live room and, when an upload event
 * arrives, saves the uploaded URL as the room cover through the live API and shows it. bindView
 * must run first, because it fills the lateinit fields for ViewModels and views that the click
 * handlers and upload callbacks read later. Clicks call openPicker, which hands its result to
 * MediaPickCallback. Separately, CoverUpload events reach onUploadImage on the main thread, which
 * starts an updateRoomInfo request in the party ViewModel's scope. CoverUrlCallback then records
 * the URL per cover index and refreshes the image when that index matches the current room type.
 */
package app.live.room4

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.events4.EventReporter
import app.events5.Subscribe as BindEventBus
import app.gift.send.CallStateViewModel
import app.gift.send.PartyViewModel
import app.image.ImageLoader
import app.live.CoverUpload
import app.live.model4.LiveRoomConfig
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import app.pay.PayPageLauncher
import app.dialog6.qI as MediaPicker
import kotlinx.coroutines.CoroutineStart
import app.live.dispatch.toStateHolder
import com.normetra.lib.frame.network.model.NetException
import app.storage.KvStore
import app.support.CommonHelpers
import app.ui2.DialogHelper
import app.util3.ActiveStateObserver
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.setOnPulseClick
import room.presenter.BaseRoomPresenter
import com.google.android.material.imageview.ShapeableImageView
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.luck.picture.lib.config.PictureSelectionConfig
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

@BindEventBus
class LiveCoverViewHolder(
    root: View,
    owner: androidx.lifecycle.LifecycleOwner
) : BaseRoomPresenter(root, owner) {
    @JvmField
    var uploading: Boolean = false
    var loadingDialog: Dialog? = null
    private lateinit var uploadViewModel: CallStateViewModel
    lateinit var liveViewModel: PartyViewModel
    private lateinit var uploadButton: TextView
    private var statusText: TextView? = null
    private var changeButton: View? = null
    lateinit var selectButton: TextView
    private lateinit var coverImage: ShapeableImageView
    @JvmField
    val dialogLazy: Lazy<Dialog> = lazy { PayPageLauncher.createLoadingDialog(host, false) }
    private var emptyView: View? = null
    private var subscription: ActiveStateObserver? = null
    /**
     * Read by CoverUrlCallback: while this is null, uploaded URLs are recorded but the cover image
     * is not refreshed.
     */
    @JvmField
    var currentRoom: LiveRoomConfig? = null
    /**
     * Maps cover index to the latest uploaded URL; a second upload for the same index replaces the
     * earlier entry.
     */
    private val attachUrls = HashMap<Int, String>()

    /**
     * Must run before onUploadImage or CoverUrlCallback, which read lateinit fields set here;
     * ViewModelProvider(host) returns the same ViewModel instances to every caller using the same
     * host.
     */
    override fun bindView(root: View) {
        // 获取或创建ViewModel实例
        uploadViewModel = ViewModelProvider(host).get(CallStateViewModel::class.java)
        liveViewModel = ViewModelProvider(host).get(PartyViewModel::class.java)

        // 初始化所有视图
        selectButton = root.findViewById(R.id.j49)
        uploadButton = root.findViewById(R.id.j55)
        coverImage = root.findViewById(R.id.ktu)
        root.findViewById<ImageView>(R.id.k0t)
        emptyView = root.findViewById(R.id.jtm)
        statusText = root.findViewById(R.id.j45)
        changeButton = root.findViewById(R.id.kx1)

        // The upload button and the cover image both open the type-2 picker, so aspectX is 4; only
        // the button reports an event.
        uploadButton.setOnPulseClick {
            openPicker(2)
            reportEvent(AppUtils.unscramble("coerv"), AppUtils.unscramble("mpionyol_buto"))
        }
        // 设置封面图片点击监听器
        coverImage.setOnPulseClick {
            openPicker(2)
        }

        // 创建变更按钮点击处理器
        val openPickerHandler: (Int) -> Unit = { type -> openPicker(type) }
        // 设置选择按钮点击监听器
        selectButton.setOnPulseClick {
            // Type 1 gives aspectX 3, so model.ct receives 3 and 4.
            openPickerHandler(1)
            reportEvent(AppUtils.unscramble("coerv"), AppUtils.unscramble("mpionyol_ueslc"))
        }

        // 设置变更按钮点击监听器
        changeButton?.setOnPulseClick {
            openPickerHandler(2)
            reportEvent(AppUtils.unscramble("coerv"), AppUtils.unscramble("mpionyol_ueslc"))
        }

        // 初始化活跃状态观察者
        subscription = ActiveStateObserver(host) { _ ->
        }
    }

    override fun onRoomInfo(liveRoomInfo: LiveRoomInfo) {

    }

    /**
     * 处理图片上传事件
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadImage(event: CoverUpload) {
        // 检查上传状态
        val uploadStatus = event.uploadStatus
        // 如果上传成功，更新直播间封面
        if (uploadStatus.isSuccess && !KvStore.getBoolean(AppUtils.unscramble("ktlyte_sev_ria"))) {
            val roomViewModel = liveViewModel
            val coverUrl = uploadStatus.attach?.url ?: AppUtils.unscramble("")
            val request = toStateHolder(
                RemoteServiceFactory.create(LiveApi::class.java, true, true).updateRoomInfo(
                    coverUrl,
                    AppUtils.unscramble(""),
                    AppUtils.unscramble(""),
                    AppUtils.unscramble(""),
                    event.getCoverIndex(),
                    AppUtils.unscramble(""),
                    0,
                    AppUtils.unscramble("s_titrleav")
                )
            )
            DialogHelper.notifyDismissed(request)
            // Runs in the party ViewModel's scope, so the request's lifetime follows that
            // ViewModel rather than this presenter's onRelease.
            request.launch(roomViewModel.viewModelScope, CoroutineStart.DEFAULT)
            // Observers are registered with a null owner; data goes to CoverUrlCallback, which
            // ignores the response value itself, and a NetException goes to UploadErrorCallback,
            // which only logs it.
            request.data.observe(
                null,
                CoverUrlCallback(
                    event,
                    this
                )
            )
            request.error.observe(null, UploadErrorCallback)
        }
        // 关闭加载对话框
        dialogLazy.value.dismiss()
    }

    /**
     * Fields are nulled after use, so a second call finds nothing to dismiss or detach.
     */
    override fun onRelease() {
        // 关闭对话框
        loadingDialog?.dismiss()
        loadingDialog = null

        // 分离活跃状态观察者
        subscription?.detach()
        subscription = null
    }

    /**
     * 设置上传状态
     */
    fun setUploadingState(uploading: Boolean) {
        // 根据上传状态更新状态文字及颜色
        if (uploading) {
            statusText?.setText(R.string.tev)
            statusText?.setTextColor(context!!.getColor(R.color.cre))
        } else {
            statusText?.setText(R.string.tex)
            statusText?.setTextColor(context!!.getColor(R.color.crd))
        }
    }

    /**
     * 打开图片选择器
     * @param type 为2时按4:4裁剪，否则按3:4裁剪
     */
    fun openPicker(type: Int) {
        val aspectX = if (type == 2) 4 else 3
        val model = MediaPicker(host).bD(1)
        model.bD()
        val config: PictureSelectionConfig = model.y
        config.isCompress = true
        config.compressQuality = 30
        config.maxSelectNum = 1
        config.isGif = false
        config.enableCrop = true
        model.ct(aspectX, 4)
        config.isCamera = false
        model.ab(MediaPickCallback(this, type))
    }

    /**
     * Takes the URL from the original event, not from the response. Example: with
     * currentRoom.roomType 1, an event with cover index 1 updates the image and resets the status
     * text, while index 2 is only stored in attachUrls.
     */
    class CoverUrlCallback constructor(
        private val event: CoverUpload,
        private val presenter: LiveCoverViewHolder
    ) : (Any?) -> Unit {
        override fun invoke(@Suppress("UNUSED_PARAMETER") result: Any?) {
            val uploadData = event.uploadStatus
            val url = uploadData.attach?.url ?: AppUtils.unscramble("")
            presenter.reportEvent(AppUtils.unscramble("coerv"), AppUtils.unscramble("myoifd"))
            Logger2.i(AppUtils.unscramble("molgm-s"), AppUtils.unscramble("ooand:a mlpIeUg") + url)
            presenter.attachUrls[event.getCoverIndex()] = url
            val room = presenter.currentRoom
            if (room != null && event.getCoverIndex() == room.roomType) {
                ImageLoader.loadWithTransforms(
                    context = presenter.context!!,
                    imageView = presenter.coverImage,
                    uri = url,
                    radius = 8f,
                    placeholder = R.mipmap.mcv
                )
                presenter.setUploadingState(uploading = false)
            }
        }
    }

    /**
     * One instance serves every request; it only logs the exception, leaving the status text and
     * cover unchanged.
     */
    object UploadErrorCallback : (NetException) -> Unit {
        override fun invoke(result: NetException) {
            Logger2.e(
                AppUtils.unscramble("LrwerreinevllPCiTlteotveoi"),
                AppUtils.unscramble("ooae:aeol:nmrgprrUI d") + result
            )
        }
    }

    /**
     * Sends the category and action along with a fixed third argument and a fourth argument chosen
     * by CommonHelpers.isInterviewee().
     */
    fun reportEvent(category: String, action: String) {
        EventReporter.reportFromRole(
            category,
            action,
            AppUtils.unscramble("bee_fvierlo"),
            if (CommonHelpers.isInterviewee()) AppUtils.unscramble("arnhoc") else AppUtils.unscramble("user")
        )
    }

    /**
     * Static forms for Java callers, each delegating to the instance method of the same name.
     */
    companion object {
        /** The picker for [roomType]'s cover (the click listeners' form); no room type opens type 0's. */
        @JvmStatic
        fun openPicker(holder: LiveCoverViewHolder, roomType: Int?) = holder.openPicker(roomType ?: 0)

        @JvmStatic
        fun reportEvent(holder: LiveCoverViewHolder, category: String, action: String) = holder.reportEvent(category, action)
    }
}
