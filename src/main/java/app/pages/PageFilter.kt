package app.pages

import android.app.Activity
import app.main.live.feature.chat.call.CallActivity
import com.normetra.app.live.internal.activity.NotificationHandleActivity
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import com.normetra.app.live.thirdlib.nimsdk.activity.GroupChatActivity
import pages.live.main.call.video.page.CallMatchActivity
import pages.live.main.call.voice.page.VoiceCallActivity
import pages.live.main.chat.session.SessionActivity
import pages.live.main.chat.session.detail.SessionDetailActivity

/**
 * The screens that an incoming system call must not interrupt (SystemCallHandler's popup or message
 * check): the call screens, the chat screens and the notification popup.
 */
object PageFilter {

    @JvmStatic
    fun isExcluded(activity: Activity?): Boolean =
        activity is CallActivity || activity is CallMatchActivity || activity is VoiceCallActivity ||
            activity is PrivateRoomActivity || activity is SessionActivity ||
            activity is SessionDetailActivity || activity is GroupChatActivity ||
            activity is NotificationHandleActivity
}
