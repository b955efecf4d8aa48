/*
 * Receives the MediaProjectionService binding, gives the service to the ScreenRecordController and
 * installs a ready action on it. When the service later invokes that action, the record dialog
 * opens for the controller's host and a highlights command carrying the room name is posted on the
 * event bus. Disconnection only logs.
 */
package app.live.room4

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.events5.EventBus
import app.live.tabs.PublishRecordDialog
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.services.live.MediaProjectionService
import com.normetra.app.live.msg.nimsdk.customcmd.LiveHighlightsCmd

/**
 * 媒体投影服务连接类
 *
 * 负责管理与媒体投影服务的连接和通信
 */
class MediaProjectionConnection(private val controller: ScreenRecordController) : ServiceConnection {

    /**
     * 服务连接成功回调
     *
     * @param componentName 组件名称，表示已连接的服务
     * @param iBinder 服务返回的Binder对象
     */
    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        // Any other binder type, or null, is ignored, so recordService keeps its earlier value.
        if (iBinder is MediaProjectionService.LocalBinder) {
            // 获取服务实例并保存到类成员中
            val mediaProjectionService = iBinder.service
            val screenRecordController = controller
            screenRecordController.recordService = mediaProjectionService
            // If the service is null, no ready action is set, even though recordService has
            // already been set to null.
            mediaProjectionService?.readyAction = ProjectionReadyAction(screenRecordController)
            // 记录服务连接日志
            Logger2.d(AppUtils.unscramble("MPcCoeoordenrtlrtjeonlaii"), AppUtils.unscramble("ovototncecien oiecenSdrecnn Cn") + componentName)
        }
    }

    /**
     * 服务断开连接回调
     *
     * @param componentName 组件名称，表示断开连接的服务
     */
    override fun onServiceDisconnected(componentName: ComponentName?) {
        // 记录服务断开连接日志
        Logger2.d(AppUtils.unscramble("MPcCoeoordenrtlrtjeonlaii"), AppUtils.unscramble("ovindrscSDtineeen coec") + componentName)
    }

    /**
     * Keeps the controller so the action can read host and room name at the moment the service
     * fires it.
     */
    class ProjectionReadyAction constructor(
        private val controller: ScreenRecordController
    ) : () -> Unit {
        override fun invoke() {
            Logger2.d(AppUtils.unscramble("MPcCoeoordenrtlrtjeonlaii"), AppUtils.unscramble("shihroagDSweloa"))
            // The dialog and the posted LiveHighlightsCmd each call getRoomName() separately, and
            // the third argument to showRecordDialog is fixed to true.
            PublishRecordDialog.showRecordDialog(controller.host, controller.viewModel.getRoomName(), true)
            EventBus.post(LiveHighlightsCmd().also { it.liveId = controller.viewModel.getRoomName() })
        }
    }
}
