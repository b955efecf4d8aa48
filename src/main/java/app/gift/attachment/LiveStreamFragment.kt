package app.gift.attachment

import com.normetra.app.live.R

import app.gift.attachment.ParamMap.ParamBundle
import app.util3.AppResources
import app.util3.AppUtils

/**
 * Holds at most one moment, and it is replaced as a whole on each non-null parse.
 */
class LiveStreamFragment : BaseAttachment(13) {

    companion object {
        const val MOMENT_TYPE_COMMENT = "moment_comment"
        const val MOMENT_TYPE_AUDIT = "moment_audit"
        const val MOMENT_TYPE_TASK = "moment_task"
    }

    private var data: DelayedCheckTask? = null

    /**
     * Null until parseData receives a non-null bundle.
     */
    val momentData: DelayedCheckTask?
        get() = data

    /**
     * A null bundle keeps the previously parsed moment instead of clearing it.
     */
    override fun parseData(data: ParamBundle?) {
        data ?: return
        this.data = DelayedCheckTask(
            type = data.getString(AppUtils.unscramble("type")),
            title = data.getString(AppUtils.unscramble("ancuoi_dti")),
            subtitle = data.getString(AppUtils.unscramble("anpoeuit_yct")),
            author = data.getString(AppUtils.unscramble("ankcnm_ecoiiatn")),
            width = data.getInt(AppUtils.unscramble("anheo_calsivetcl_")),
            height = data.getInt(AppUtils.unscramble("ancetpliilec_s_eeov")),
            createdAt = data.getLong(AppUtils.unscramble("cno_emtdmi")),
            updatedAt = data.getLong(AppUtils.unscramble("mtmdion_e")),
            category = data.getString(AppUtils.unscramble("mtt_mxeonte")),
            tag = data.getString(AppUtils.unscramble("mt_miocnlrepu_")),
            summary = data.getString(AppUtils.unscramble("tilet")),
            previewUrl = data.getString(AppUtils.unscramble("cnetnto")),
            note = data.getString(AppUtils.unscramble("jupm_lur"))
        )
    }

    /**
     * With nothing parsed yet, an empty bundle is returned.
     */
    override fun toPayload(): ParamBundle {
        return data?.run {
            ParamBundle().apply {
                putString(type, AppUtils.unscramble("type"))
                putString(title , AppUtils.unscramble("ancuoi_dti"))
                putString(subtitle , AppUtils.unscramble("anpoeuit_yct"))
                putString(author , AppUtils.unscramble("ankcnm_ecoiiatn"))
                putInt(width , AppUtils.unscramble("anheo_calsivetcl_"))
                putInt(height , AppUtils.unscramble("ancetpliilec_s_eeov"))
                putLong(updatedAt , AppUtils.unscramble("mtmdion_e"))
                putLong(createdAt , AppUtils.unscramble("cno_emtdmi"))
                putString(category, AppUtils.unscramble("mtt_mxeonte"))
                putString(tag , AppUtils.unscramble("mt_miocnlrepu_"))
                putString(summary , AppUtils.unscramble("tilet"))
                putString(previewUrl, AppUtils.unscramble("cnetnto"))
                putString(note, AppUtils.unscramble("jupm_lur"))
            }
        } ?: ParamBundle()
    }

    // Comment moments put the author in front of the formatted text
    override fun getSummary(): String {
        // Only the exact MOMENT_TYPE_COMMENT value takes this branch. A missing previewUrl is
        // passed to the string resource as the fallback string.
        return if (data?.type == MOMENT_TYPE_COMMENT) {
            val type = AppResources.getString3(R.string.thd, data?.previewUrl ?: AppUtils.unscramble(""))
            "${data?.author} $type"
        } else {
            // Other types, and a null or unknown type, show previewUrl alone.
            data?.previewUrl ?: AppUtils.unscramble("")
        }
    }

}
