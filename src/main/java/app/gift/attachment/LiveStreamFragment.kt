/*
 * Holds one ItemRecord parsed from a JSONObject; the constructor passes 13 to BaseAttachment.
 * parseData replaces the record from incoming JSON, and toPayload writes the record back under the
 * same keys. getSummary builds a display string whose form depends on the record's type. Until
 * parseData receives a non-null object the record stays null, so the payload is empty and the
 * summary uses its fallback.
 */
package app.gift.attachment

import com.normetra.app.live.R

import com.alibaba.fastjson.JSONObject
import app.util3.AppResources
import app.util3.AppUtils

class LiveStreamFragment : BaseAttachment(13) {

    companion object {
        const val MOMENT_TYPE_COMMENT = "moment_comment"
        const val MOMENT_TYPE_AUDIT = "moment_audit"
        const val MOMENT_TYPE_TASK = "moment_task"
    }

    /**
     * parseData replaces this as a whole; callers can only read it, through momentData.
     */
    private var data: ItemRecord? = null

    val momentData: ItemRecord?
        get() = data

    override fun parseData(data: JSONObject?) {
        // A null payload keeps any previously parsed record instead of clearing it.
        data ?: return
        this.data = ItemRecord(
            type = data.getString(AppUtils.unscramble("type")),
            title = data.getString(AppUtils.unscramble("ancuoi_dti")),
            subtitle = data.getString(AppUtils.unscramble("anpoeuit_yct")),
            author = data.getString(AppUtils.unscramble("ankcnm_ecoiiatn")),
            width = data.getIntValue(AppUtils.unscramble("anheo_calsivetcl_")),
            height = data.getIntValue(AppUtils.unscramble("ancetpliilec_s_eeov")),
            createdAt = data.getLongValue(AppUtils.unscramble("cno_emtdmi")),
            updatedAt = data.getLongValue(AppUtils.unscramble("mtmdion_e")),
            category = data.getString(AppUtils.unscramble("mtt_mxeonte")),
            tag = data.getString(AppUtils.unscramble("mt_miocnlrepu_")),
            summary = data.getString(AppUtils.unscramble("tilet")),
            previewUrl = data.getString(AppUtils.unscramble("cnetnto")),
            note = data.getString(AppUtils.unscramble("jupm_lur"))
        )
    }

    override fun toPayload(): JSONObject {
        // With no record yet, the result is an empty JSONObject, not null.
        return data?.run {
            JSONObject().apply {
                put(AppUtils.unscramble("type"), type)
                put(AppUtils.unscramble("ancuoi_dti"), title)
                put(AppUtils.unscramble("anpoeuit_yct"), subtitle)
                put(AppUtils.unscramble("ankcnm_ecoiiatn"), author)
                put(AppUtils.unscramble("anheo_calsivetcl_"), width)
                put(AppUtils.unscramble("ancetpliilec_s_eeov"), height)
                put(AppUtils.unscramble("mtmdion_e"), updatedAt)
                put(AppUtils.unscramble("cno_emtdmi"), createdAt)
                put(AppUtils.unscramble("mtt_mxeonte"), category)
                put(AppUtils.unscramble("mt_miocnlrepu_"), tag)
                put(AppUtils.unscramble("tilet"), summary)
                put(AppUtils.unscramble("cnetnto"), previewUrl)
                put(AppUtils.unscramble("jupm_lur"), note)
            }
        } ?: JSONObject()
    }

    // Comment moments put the author in front of the formatted text
    override fun getSummary(): String {
        // A null record makes this type check false, so it takes the else branch.
        return if (data?.type == MOMENT_TYPE_COMMENT) {
            val type = AppResources.getString3(R.string.thd, data?.previewUrl ?: AppUtils.unscramble(""))
            // With author A and formatted text T the result is "A T"; a null author returns T
            // alone.
            data?.author?.let { "$it $type" } ?: type
        } else {
            data?.previewUrl ?: AppUtils.unscramble("")
        }
    }

}
