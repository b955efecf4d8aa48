package app.data

import app.live.upload.UserBalanceViewModel
import com.normetra.app.live.ShadowMMKV
import com.normetra.app.live.lib_commons.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class UserSessionTest {

    @Test
    fun punishAndCashChangesOfTheSavedUserReachTheBalanceModelAlsoWhenMadeInPlace() {
        val model = UserBalanceViewModel()
        model.setListening(true)
        val user = UserInfo().also { it.uid = "10001"; it.punishLevel = 2 }
        UserSession.saveUserInfo(user)
        assertEquals(2, model.punishLevel.value)

        // UserInfoSync changes the saved user itself before saving it again.
        UserSession.getUserInfo()!!.cashLevel = "7"
        UserSession.saveUserInfo(UserSession.getUserInfo()!!)
        assertEquals(7, model.cashLevel.value)
        model.setListening(false)
    }
}
