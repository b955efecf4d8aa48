package app.util3

import app.data.UserSession
import com.normetra.app.live.ShadowMMKV
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.lib.cloudconfig.core.ConfigManager
import com.google.gson.JsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class UserFeatureCheckerTest {

    @Test
    fun onlyAUidThatStandsWholeInTheConfiguredListHasTheFeature() {
        val list = JsonObject().also { it.addProperty(AppUtils.unscramble(""), "10001,20002") }
        val base = JsonObject().also { it.add(AppUtils.unscramble("fiesn_scrnpuinomoti"), list) }
        ConfigManager.applyConfig(JsonObject().also { it.add(AppUtils.unscramble("base"), base) }.toString())

        UserSession.saveUserInfo(UserInfo().also { it.uid = "0002" })
        assertFalse(UserFeatureChecker.isFeatureEnabledForUser())
        UserSession.saveUserInfo(UserInfo().also { it.uid = "20002" })
        assertTrue(UserFeatureChecker.isFeatureEnabledForUser())
    }
}
