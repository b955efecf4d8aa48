/*
 * Binds ContentData items into grid cells, drawing either a static footer cell or a thumbnail with
 * a selection toggle and a review-status badge. addFooter inserts one footer entry at position 0
 * and hasFooter reads only that position, so the footer sits at the head of the list. Binding
 * reads the footer flag, the first attachment, isSelect and reviewStatus from each item.
 */
package app.live.content

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ContentData
import com.normetra.lib.images.ImageRequestHelper
import app.upload2.StatusViewUtils
import app.util3.AppUtils
import app.util3.DensityUtils
import app.util3.Logger2
import java.util.Locale

class ContentFooterAdapter : dCs.fg(R.layout.m70, null) {
    public override fun ct(holder: dCs.dR_2?, item: Any?) {
        val contentData = item as ContentData?
        if (contentData == null || holder == null) return

        val contentIv = holder.getView(R.id.k0k) as ImageView
        val contentTag = holder.getView(R.id.k1d) as ImageView
        val videoTag = holder.getView(R.id.i76) as ImageView
        val contentSelect = holder.getView(R.id.i2a) as ImageView
        val statusIv = holder.getView(R.id.i2q) as ImageView
        val statusIcon = holder.getView(R.id.kzl)

        // Footer cells show a centred static icon on a drawable background and hide every tag and
        // status view, so badges from an earlier binding do not remain.
        if (contentData.isFooter) {
            contentIv.scaleType = ImageView.ScaleType.CENTER
            contentSelect.visibility = View.GONE
            contentTag.visibility = View.GONE
            videoTag.visibility = View.GONE
            StatusViewUtils.getDrawable(R.drawable.gdk)?.let {
                contentIv.background = it
            }
            contentIv.setImageResource(R.mipmap.mp4)
            statusIv.visibility = View.INVISIBLE
            statusIcon.visibility = View.INVISIBLE
        } else {
            // Clears the footer background in case this holder last showed the footer.
            contentIv.scaleType = ImageView.ScaleType.CENTER_CROP
            contentIv.background = null
            videoTag.visibility = View.VISIBLE
            // Only the first attachment is used; when attachment is null the remaining views keep
            // their earlier state.
            contentData.attachment?.get(0)?.let { attachment ->
                holder.itemView.context.let { context ->
                    contentSelect.visibility = View.VISIBLE
                    // One option, built from 8dp converted to pixels with this context's density,
                    // is applied to both the nested resource request and the main request.
                    val option = dzM.kO().v3(
                        dq0.kO(),
                        dq0.yi(DensityUtils.dpToPx(context, 8f))
                    )
                    // A null imgUrl fails the check and reaches Glide unchanged; lowercasing with
                    // the default locale makes the prefix test ignore case.
                    var url = attachment.imgUrl
                    // Image URLs that are not http(s) are replaced by the attachment URL with a frame suffix
                    val notHttpUrl = url != null &&
                        !url.lowercase(Locale.getDefault()).startsWith(AppUtils.unscramble("http"))
                    if (notHttpUrl) {
                        Logger2.d(TAG,
                            AppUtils.unscramble("iaeodc=iVoLls") + notHttpUrl + AppUtils.unscramble(",rgmU=il") + url)
                        url = attachment.url + AppUtils.unscramble("?scv/st_w__xpsoh0ghaoeeof0rs=a,,tonj,-spui_op0da,srt_-,")
                    }

                    Glide.with(context)
                        .load(url)
                        .Dr(
                            ImageRequestHelper.fromResource(
                                Glide.with(context),
                                R.mipmap.mcv
                            ).apply(option)
                        )
                        .apply(option)
                        .into(contentIv)

                    // The icon mirrors isSelect; the listener receives the item, this adapter and
                    // the holder.
                    contentSelect.setImageResource(
                        if (contentData.isSelect) R.mipmap.na3
                        else R.mipmap.na2
                    )
                    contentSelect.setOnClickListener(
                        SelectIconClickListener(contentData, this, holder)
                    )

                    // reviewStatus "1" shows a tag whose image depends on isPopularVideo, "-1"
                    // shows a different fixed tag, and any other value, for example "0" or null,
                    // hides the tag and shows the status image and icon.
                    when (contentData.reviewStatus) {
                        "1" -> {
                            contentTag.setImageResource(
                                if (contentData.isPopularVideo) R.mipmap.na8
                                else R.mipmap.naa
                            )
                            contentTag.visibility = View.VISIBLE
                            statusIcon.visibility = View.GONE
                            statusIv.visibility = View.GONE
                        }
                        "-1" -> {
                            contentTag.setImageResource(R.mipmap.na9)
                            contentTag.visibility = View.VISIBLE
                            statusIcon.visibility = View.GONE
                            statusIv.visibility = View.GONE
                        }
                        else -> {
                            statusIv.setImageResource(R.mipmap.mux)
                            statusIv.visibility = View.VISIBLE
                            statusIcon.visibility = View.VISIBLE
                            contentTag.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early when a footer already leads the list, so repeated calls add only one.
     */
    fun addFooter() {
        if (hasFooter()) return
        val contentData = ContentData()
        contentData.isFooter = true
        addData(0, contentData)
    }

    /**
     * True only when the first item is non-null with isFooter set; footers elsewhere in the list
     * are not detected.
     */
    fun hasFooter() =
        (getItem(0) as ContentData?)?.isFooter == true

    companion object {
        val TAG = AppUtils.unscramble("d-q") + ContentFooterAdapter::class.java.simpleName
    }
}
