/*
 * Backs the profile settings screen. loadUserInfo fetches the user from UserApi2 and posts the
 * user, the language and the avatar. populateOptions turns a UserInfo into the ordered option rows
 * held in liveData, which findOption and updateOption then read and republish. updateAvatar picks
 * an avatar URL and, for anchors, a placeholder based on the audit status. The language row's flag
 * comes from languageEnabled, which is computed once at construction.
 */
package app.live.upload

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.util3.AppConfig
import app.data.UserSession
import app.live.api.UserApi2
import app.network3.RemoteServiceFactory
import app.upload2.StatusViewUtils
import app.support.CommonHelpers
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.SettingOption
import com.normetra.app.live.lib_commons.model.UserInfo
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

class SettingsViewModel : BaseViewModel<ArrayList<SettingOption>>() {
    val tags = MutableLiveData<List<String>>()
    val selectedOption = MutableLiveData<SettingOption>()
    val avatarUrl = MutableLiveData<String>()
    val avatarPlaceholder = MutableLiveData<Int>()
    val userInfo = MutableLiveData<UserInfo>()
    val language = MutableLiveData<String>()

    @JvmField
    val optionValues = HashMap<String, String>()

    /**
     * The value is true for a non-interviewee; for an interviewee it is true only when none of the
     * key codes 6, 7, 8, 40 and 44 match.
     */
    val languageEnabled: Boolean = run {
        val isInterviewee = CommonHelpers.isInterviewee()
        !isInterviewee || !KeyCodes.isTargetKey(6) && !KeyCodes.isTargetKey(7) && !KeyCodes.isTargetKey(8) && !KeyCodes.isTargetKey(40) && !KeyCodes.isTargetKey(44)
    }

    @JvmField
    var optionNames: LinkedHashMap<String, String> = buildLocaleMap()

    init {
        AppConfig.getUserConfig()
    }

    /**
     * Nothing here calls populateOptions, so the option rows are not rebuilt from the fetched
     * user.
     */
    fun loadUserInfo() {
        viewModelScope.launch {
            try {
                // Any exception from the service lookup or the request is caught and only printed,
                // so nothing is posted on failure.
                val userService = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
                val response = userService.getUserInfo(AppUtils.unscramble("arctac_,adt,etraa_naagak,rka__s,ra_uc,a_rtcvutp_tiilvivrtsyurleaalaavvrncakuadmliiatuaalk_r,gaaet,nnt_euuta"))
                val info = response.data
                // A response that is not a success posts nothing.
                if (response.isSuccess) {
                    Logger2.d(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("rae=t") + info.avatarClickRate + AppUtils.unscramble(" kn=ra ") + info.avatarClickRank)
                    userInfo.postValue(info)
                    updateAvatar(info)
                    language.postValue(response.data.language)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun findOption(id: Int): SettingOption? {
        // Returns null before populateOptions has run, or when no row has the given id.
        return liveData.value?.firstOrNull { it.id == id }
    }

    fun populateOptions(info: UserInfo) {
        // optionValues is cleared here but never filled by this method.
        optionValues.clear()
        val options = ArrayList<SettingOption>()
        // Rows are added in a fixed order with ids 1, 2, 3, 4 and 8, and findOption looks them up
        // by these ids.
        options.add(SettingOption(1, StatusViewUtils.getString2(R.string.tmy), info.nickName, true))
        val gender = if (info.isMale()) {
            StatusViewUtils.getString2(R.string.ti3)
        } else if (info.isFemale()) {
            StatusViewUtils.getString2(R.string.sga)
        } else {
            StatusViewUtils.getString2(R.string.tlc)
        }
        // The flag is true only when the gender text equals the R.string.tlc label, which happens
        // when the user is neither male nor female.
        options.add(SettingOption(2, StatusViewUtils.getString2(R.string.tyw), gender, gender == StatusViewUtils.getString2(R.string.tlc)))
        options.add(SettingOption(3, StatusViewUtils.getString2(R.string.nt9), formatBirthday(info), true))
        options.add(SettingOption(4, StatusViewUtils.getString2(R.string.t9i), info.language, languageEnabled))
        val intro = StatusViewUtils.getString2(R.string.ty8)
        options.add(SettingOption(8, intro, info.intro, true))
        // setValue must run on the main thread, unlike the postValue calls elsewhere in this
        // class.
        liveData.setValue(options)
        updateAvatar(info)
    }

    fun updateOption(option: SettingOption?, value: String?) {
        if (option != null) {
            option.value = value
            // Setting the same list again notifies observers after a row has been changed in
            // place.
            liveData.setValue(liveData.value)
        }
    }

    fun updateAvatar(info: UserInfo) {
        avatarUrl.postValue(info.avatarUrl)
        // A user who is an anchor neither by info nor by session gets avatarUrl posted a second
        // time and no placeholder.
        if (!info.isAnchor && !UserSession.isAnchorRole()) {
            avatarUrl.postValue(info.avatarUrl)
            return
        }
        // For anchors, three audit status values each pick a placeholder, one of which is 0; any
        // other value falls back to mux.
        avatarPlaceholder.postValue(when (info.avatarAuditStatus) {
            AppUtils.unscramble("0") -> R.mipmap.mux
            AppUtils.unscramble("1") -> 0
            AppUtils.unscramble("-1") -> R.mipmap.muy
            else -> R.mipmap.mux
        })
        // Only an avatarAuditStatus of "1" shows avatarUrl; every other status shows
        // avatarAuditUrl.
        avatarUrl.postValue(if (info.avatarAuditStatus == "1") info.avatarUrl else info.avatarAuditUrl)
    }

    companion object {
        @JvmStatic
        fun formatBirthday(info: UserInfo): String {
            // A birthday of 0 shows the same R.string.tlc label that is used for an unknown
            // gender.
            return if (info.birthday == 0L) {
                StatusViewUtils.getString2(R.string.tlc)
            } else {
                // The birthday is stored in seconds and is converted here to milliseconds:
                // 946684800 becomes 946684800000. Calendar fields 1, 2 and 5 are the year, the
                // zero-based month (hence the +1) and the day, read in the device's time zone.
                val timeInMillis = info.birthday * 1000
                String.format(Locale.CHINESE, AppUtils.unscramble("%%%4d0--d2d200"), Calendar.getInstance().apply { setTimeInMillis(timeInMillis) }.get(1), Calendar.getInstance().apply { setTimeInMillis(timeInMillis) }.get(2) + 1, Calendar.getInstance().apply { setTimeInMillis(timeInMillis) }.get(5))
            }
        }
    }

    /**
     * Keys from R.array.ge are paired by index with values from R.array.gd, keeping the array
     * order; if the two arrays differ in length, the map is empty.
     */
    private fun buildLocaleMap(): LinkedHashMap<String, String> {
        val keys = StatusViewUtils.getStringArray2(R.array.ge)
        val values = StatusViewUtils.getStringArray2(R.array.gd)
        if (keys.size != values.size) return LinkedHashMap()
        val map = LinkedHashMap<String, String>()
        for (i in keys.indices) {
            map[keys[i]] = values[i]
        }
        return map
    }
}
