/*
 * Handles a select click for one media item, enforcing selection limits before selecting. With the
 * max-select mask on, an unselected item is refused with a tip once its limit is reached. When
 * videos and images are mixed, videos count against their own limit and other items against the
 * overall one. After the limit check, a non-empty path to a missing file shows a type message;
 * otherwise the size is adjusted and the item is passed to select.
 */
package picture.listener

import android.text.TextUtils
import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import app.chat.helper.ChatMessageHelper
import kotlin.jvm.internal.kg_2
import tools.MediaSizeUtils
import tools.SelectLimitTips
import unnamed.FileHelper

class MaxSelectClickListener(
  val owner: GiftResource,
  val media: LocalMedia,
  val holder: GiftResource.Holder,
  val path: String
) : View.OnClickListener {

  override fun onClick(view: View) {
    var isTip: Boolean
    val config = owner.config
    val isMaxSelectEnabledMask = config.isMaxSelectEnabledMask
    val context = owner.context
    if (isMaxSelectEnabledMask) {
      if (config.isWithVideoImage) {
        val selectCount = owner.selectedCount()
        var videoCount = 0
        // Counts videos in the current selection. For example, with 2 videos and 3 images selected
        // and maxVideoSelectNum 2, a third video is refused.
        for (i in 0 until selectCount) {
          if (ChatMessageHelper.isVideoPath((owner.selectedMedia[i] as LocalMedia).getMimeType()))
            videoCount++
        }
        val tipMessage: String
        if (ChatMessageHelper.isVideoPath(media.getMimeType())) { // 如果是视频
          // An item whose checkbox is already selected is never blocked by the limits, so clicking
          // it again always gets past this check.
          isTip = !holder.checkBox.isSelected && videoCount >= config.maxVideoSelectNum
          tipMessage = SelectLimitTips.maxSelectMessage(context, config.maxVideoSelectNum, media.getMimeType())
        } else {
          // Non-video items are checked against the total selected count, which includes videos.
          isTip = !holder.checkBox.isSelected && selectCount >= config.maxSelectNum
          tipMessage = SelectLimitTips.maxSelectMessage(context, config.maxSelectNum, media.getMimeType())
        }
        if (isTip) {
          owner.showTip(tipMessage)
          return
        }
      } else {
        isTip = !holder.checkBox.isSelected && owner.selectedCount() >= config.maxSelectNum
        if (isTip) {
          val tipMessage = SelectLimitTips.maxSelectMessage(context, config.maxSelectNum, media.getMimeType())
          owner.showTip(tipMessage)
          return
        }
      }
    }
    val filePath = media.getRealPath()
    // Only a non-empty real path to a missing file is rejected; an empty path goes on to
    // selection.
    if (!TextUtils.isEmpty(filePath) && !FileHelper.fileExists(filePath)) {
      kg_2.xs(context, ChatMessageHelper.getTypeLabel(context, path))
    } else {
      MediaSizeUtils.adjustSize(
        context, media, config.isAndroidQChangeWH, config.isAndroidQChangeVideoWH, null
      )
      owner.select(holder, media)
    }
  }
}
