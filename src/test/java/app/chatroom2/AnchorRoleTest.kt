package app.chatroom2

import androidx.fragment.app.FragmentActivity
import app.data.UserSession
import app.util3.AppUtils
import com.normetra.app.live.ShadowMMKV
import com.normetra.app.live.lib_commons.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class AnchorRoleTest {

    /** WebSceneHelper refuses the web scene to an anchor with a toast: each anchor type the other user models read. */
    @Test
    fun eachAnchorTypeIsRefusedTheWebSceneAndAUserIsNot() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        for (scrambled in listOf("thnacr_o", "chnacr_o", "lhnacr_o")) {
            UserSession.saveUserInfo(UserInfo().also { it.uid = "10002"; it.utype = AppUtils.unscramble(scrambled) })
            ShadowToast.reset()
            assertFalse(scrambled, WebSceneHelper.tryOpenWebScene(activity))
            assertEquals(scrambled, 1, ShadowToast.shownToastCount())
        }
        UserSession.saveUserInfo(UserInfo().also { it.uid = "10001"; it.utype = AppUtils.unscramble("user") })
        ShadowToast.reset()
        runCatching { WebSceneHelper.tryOpenWebScene(activity) }
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
