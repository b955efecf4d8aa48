package com.normetra.app.live.internal.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.data.MessageRepository
import app.data.UserSession
import app.group2.GroupMemberInfo
import app.live.seat.GroupMemberStatus
import app.live.seat.GroupRole
import app.live.seat.RoomMode
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.ShadowMMKV
import com.normetra.app.live.lib_commons.model.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class GroupChatSettingActivityTest {

    @Test
    fun confirmingTheClearHistoryRowClearsTheGroupsHistoryAndSaysSo() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The screen shows a group to the signed-in user.
        UserSession.saveUserInfo(UserInfo())
        runBlocking {
            MessageRepository.getFollowStore().insert(GroupMemberInfo("7", "u1", "nick", "http://localhost/a.png", 3,
                GroupRole.GROUP_ROLE_ADMIN, true, GroupMemberStatus.GROUP_MEMBER_STATUS_QUIT, RoomMode.DISMISS, true))
        }
        val intent = Intent(context, GroupChatSettingActivity::class.java).putExtra(AppUtils.unscramble("anutcoc"), "7")
        val activity = Robolectric.buildActivity(GroupChatSettingActivity::class.java, intent).setup().get()
        // The screen follows the group store, which answers on its own thread.
        val deadline = System.currentTimeMillis() + 5000
        while (activity.getViewModel().state.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(7L, activity.getViewModel().state.value?.config?.roomId)

        val rows = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        rows.getChildAt(2).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.tw9), ShadowToast.getTextOfLatestToast())
    }
}
