/*
 * Gathers the settings of a live room as Gson reads them from JSON: games and themes, room type
 * and status, title, cover and announcement, mic-taking ways, mode lists, a TicketConfig and a
 * NoticeInfo. The nested TicketConfig and NoticeInfo bring their own equals and hashCode, so
 * comparing two configs also compares those nested objects field by field. All fourteen fields
 * flow through equals, hashCode and toString in one order, and that order must stay aligned across
 * the three when a field is added.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.live.data.TakeMic

class LiveRoomConfig {
    @SerializedName("game_list")
    val gameList: List<GameInfo> = ArrayList()

    @SerializedName("room_type")
    val roomType: Int = 0

    @SerializedName("rules")
    private val rules: String = ""

    /**
     * Starts at 1 rather than 0, so a JSON body without a status key leaves the room with status
     * 1.
     */
    @SerializedName("status")
    val status = 1

    @SerializedName("theme_list")
    val themeList: List<GameInfo> = ArrayList()

    /**
     * Unlike the other lists, takeMicWays and modeTypes default to null, so readers must treat a
     * missing key as null rather than an empty list.
     */
    @SerializedName("take_mic_way_list")
    val takeMicWays: List<TakeMic>? = null

    @SerializedName("title")
    val title: String? = ""

    @SerializedName("cover")
    val cover: String? = ""

    @SerializedName("announcement")
    val announcement: String? = ""

    @SerializedName("mode_type_list")
    val modeTypes: List<ModeSelection>? = null

    @SerializedName("ticket_config")
    val ticketConfig: TicketConfig? = null

    @SerializedName("live_mode_type_list")
    val liveModeTypes: List<ThemeOption> = ArrayList()

    @SerializedName("notice_info")
    val noticeInfo: NoticeInfo? = null

    /**
     * Read from is_need_change_cover, and false when the key is absent.
     */
    @SerializedName("is_need_change_cover")
    val needChangeCover: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveRoomConfig) return false

        val that = other
        if (gameList != that.gameList) return false
        if (roomType != that.roomType) return false
        if (rules != that.rules) return false
        if (status != that.status) return false
        if (themeList != that.themeList) return false
        if (takeMicWays != that.takeMicWays) return false
        if (title != that.title) return false
        if (cover != that.cover) return false
        if (announcement != that.announcement) return false
        if (modeTypes != that.modeTypes) return false
        if (ticketConfig != that.ticketConfig) return false
        if (liveModeTypes != that.liveModeTypes) return false
        if (noticeInfo != that.noticeInfo) return false
        if (needChangeCover != that.needChangeCover) return false

        return true
    }

    /**
     * Nullable fields add 0 when null. needChangeCover adds 1231 for true or 1237 for false, as
     * Boolean.hashCode does on the JVM.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + gameList.hashCode()
        result = 31 * result + roomType.hashCode()
        result = 31 * result + rules.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + themeList.hashCode()
        result = 31 * result + (takeMicWays?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (announcement?.hashCode() ?: 0)
        result = 31 * result + (modeTypes?.hashCode() ?: 0)
        result = 31 * result + (ticketConfig?.hashCode() ?: 0)
        result = 31 * result + liveModeTypes.hashCode()
        result = 31 * result + (noticeInfo?.hashCode() ?: 0)
        result = 31 * result + needChangeCover.hashCode()
        return result
    }

    /**
     * Builds the debug text from label literals, some passed through AppUtils.unscramble, followed
     * by each field in equals order and a closing parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("LoIamtCn(iefaigenbvgi=sfTLo"))
        sb.append(gameList).append(",m=Trep oyo")
        sb.append(roomType).append(",eurl= s")
        sb.append(rules).append(",ts=s aut")
        sb.append(status).append(",mte=Lhtes i")
        sb.append(themeList).append(",eatky c=WasitiLM")
        sb.append(takeMicWays).append(",litt= e")
        sb.append(title).append(",eocv= r")
        sb.append(cover).append(",om ntu=enncnae")
        sb.append(announcement).append(",eL ytT=edopsmi")
        sb.append(modeTypes).append(",kn tge=ociCitf")
        sb.append(ticketConfig)
        sb.append(AppUtils.unscramble(",eTildLiy=e eoMptvs"))
        sb.append(liveModeTypes).append(",ifont=Ieonc ")
        sb.append(noticeInfo).append(AppUtils.unscramble(",eao de=CvNCergneshi"))
        sb.append(needChangeCover)
        sb.append(')')
        return sb.toString()
    }
}
