/*
 * Handles a tap on one media item in the picture selector grid. Taps are skipped when the
 * max-select mask is on and the media's mJ check holds. Otherwise the file's existence is checked,
 * the position is shifted past the camera item, and the media size is adjusted. A previewable or
 * single-direct-return item then either finishes selection, starts cropping, plays a video, opens
 * an audio player dialog, or opens the image preview with the current selection state in a bundle.
 * Any other item is passed to the owner's select.
 */
package picture.listener

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DialogDismissHandler
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import app.picture.crop.ImageCropper
import dialog.ChatMessage
import app.chat.helper.ChatMessageHelper
import kotlin.jvm.internal.kg_2
import app.picture.PictureUtils
import popup.LayoutDialog
import preview.PreviewDataHolder
import app.share.util.ShareUtil
import task.StartTask
import tools.MediaSizeUtils
import unnamed.FileHelper
import app.util3.AppUtils

class ItemClickListener(
  val owner: GiftResource,
  val media: LocalMedia,
  val path: String,
  val position: Int,
  val holder: GiftResource.Holder
) :
  View.OnClickListener {

  override fun onClick(view: View) {
    val config = owner.config
    if (config.isMaxSelectEnabledMask && media.mJ()) {
      return
    }
    val filePath = media.getRealPath()
    val context = owner.context
    // An empty real path is let through as well, so only a non-empty path to a missing file falls
    // to the else branch, which shows a type-specific message.
    if (TextUtils.isEmpty(filePath) || FileHelper.fileExists(filePath)) {
      // positions shift by one when the camera item is shown
      val adapterPosition: Int =
        if (owner.hasCameraItem) position - 1 else position
      // With the camera item shown, a tap at position 0 gives -1 and is ignored; position 3 maps
      // to index 2.
      if (adapterPosition == -1) {
        return
      }
      // This runs before both the preview and the select branches, so each of them receives the
      // adjusted media.
      MediaSizeUtils.adjustSize(
        context,
        media,
        config.isAndroidQChangeWH,
        config.isAndroidQChangeVideoWH,
        null
      )
      // 是单选 / 能预览 / 能预览视频 / 能预览音频
      if (ChatMessageHelper.isImageType(path) && config.enablePreview || config.isSingleDirectReturn
        || ChatMessageHelper.isVideoPath(path) && (config.enPreviewVideo || config.selectionMode == 1)
        || ChatMessageHelper.isAudioPath(path) && (config.enablePreviewAudio || config.selectionMode == 1)
      ) {

        // 视频
        if (ChatMessageHelper.isVideoPath(media.getMimeType())) {
          // A limit of 0 turns the check off, and the tip divides by 1000, so a limit of 3000 is
          // shown as 3.
          if (config.videoMinSecond > 0 && media.ct() < config.videoMinSecond) {
            val temp = context.getString(R.string.tn2, config.videoMinSecond / 1000)
            owner.showTip(temp)
            return
          }
          if (config.videoMaxSecond > 0 && media.ct() > config.videoMaxSecond) {
            val temp = context.getString(R.string.tp1, config.videoMaxSecond / 1000)
            owner.showTip(temp)
            return
          }
        }
        // The cast requires the owner's activity to be a PictureSelectorActivity; any other type
        // throws ClassCastException.
        val activity = owner.activity as PictureSelectorActivity
        val selectionData: MutableList<LocalMedia> = ArrayList()
        // Single selection with direct return skips the preview. Images go to cropping when crop
        // is on and the original image is unchecked, and anything else is handed to ML.
        if (activity.y.selectionMode == 1 && activity.y.isSingleDirectReturn) {
          selectionData.add(media)
          if (activity.y.enableCrop && ChatMessageHelper.isImageType(media.getMimeType()) && !activity.y.isCheckOriginalImage) {
            activity.IU.ab(selectionData)
            ImageCropper.startCrop(activity, media.getPath(), media.getMimeType())
          } else {
            activity.ML(selectionData)
          }
        } else {
          val selectionMedias: List<LocalMedia> =
            activity.IU.getData()
          // Reads the tapped item from the adapter data by the camera-adjusted index, shadowing
          // the constructor's media for the rest of this branch.
          val media = selectionMedias[adapterPosition] as LocalMedia
          val mimeType: String? = media.getMimeType()
          val bundle = Bundle()
          if (ChatMessageHelper.isVideoPath(mimeType)) {
            // In single mode without video preview, a video is selected at once through QV instead
            // of being played.
            if (activity.y.selectionMode == 1 && !activity.y.enPreviewVideo) {
              selectionData.add(media)
              activity.QV(selectionData)
              return
            } else {
              val uiStyle = PictureSelectionConfig.uiStyle
              bundle.putParcelable(AppUtils.unscramble("mKidayee"), media)
              PictureUtils.startVideoPlayActivity(
                activity, bundle
              )
            }
          } else if (ChatMessageHelper.isAudioPath(mimeType)) {// 音频
            // In single mode, audio is also passed straight to QV without the player dialog.
            if (activity.y.selectionMode == 1) {
              selectionData.add(media)
              activity.QV(selectionData)
              return
            }
            val realPath = media.getPath()
            // The player dialog is built only while the activity is not finishing. Its views are
            // stored on the activity, and the click, seek and dismiss handlers are attached before
            // it is shown.
            if (!activity.isFinishing) {
              activity.Qu = LayoutDialog(activity, R.layout.me5)
              activity.Qu.window?.setWindowAnimations(R.style.syg)
              activity.BB_3 = activity.Qu.findViewById(R.id.jqc)
              activity.FG = activity.Qu.findViewById(R.id.jqi)
              activity.Jx = activity.Qu.findViewById(R.id.ihe)
              activity.Dr = activity.Qu.findViewById(R.id.jqh)
              activity.zh = activity.Qu.findViewById(R.id.jj4)
              activity.Ad = activity.Qu.findViewById(R.id.jja)
              activity.Cs = activity.Qu.findViewById(R.id.jj5)
              activity.pw?.postDelayed(StartTask(3, activity, realPath), 30)
              activity.zh.setOnClickListener(activity.fg(realPath))
              activity.Ad.setOnClickListener(activity.fg(realPath))
              activity.Cs.setOnClickListener(activity.fg(realPath))
              activity.Jx.setOnSeekBarChangeListener(ChatMessage(activity))
              activity.Qu.setOnDismissListener(DialogDismissHandler(1, activity, realPath))
              activity.pw?.post(activity.Wo)
              activity.Qu.show()
            }
          } else {
            val uiStyle = PictureSelectionConfig.uiStyle
            val list = activity.IU.aZ()
            // The preview holder receives a copy of the full adapter list, while the bundle
            // carries the list returned by aZ.
            PreviewDataHolder.getInstance().previewData = ArrayList(selectionMedias)
            // The cast throws if aZ returns a list that is not an ArrayList.
            bundle.putParcelableArrayList(AppUtils.unscramble("steiceLtls"), list as ArrayList<LocalMedia>)
            bundle.putInt(AppUtils.unscramble("piistnoo"), adapterPosition)
            bundle.putBoolean(AppUtils.unscramble("igsnirilOa"), activity.y.isCheckOriginalImage)
            bundle.putBoolean(
              AppUtils.unscramble("iwroaahSCesm"),
              activity.IU.ab
            )
            bundle.putLong(
              AppUtils.unscramble("btcdiue_k"),
              ShareUtil.toLong(activity.sP.getTag(R.id.jsf))
            )
            bundle.putInt(AppUtils.unscramble("page"), activity.oY)
            bundle.putParcelable(AppUtils.unscramble("PreCgetfuoilictnocerS"), activity.y)
            bundle.putInt(
              AppUtils.unscramble("contu"),
              ShareUtil.toInt(activity.sP.getTag(R.id.js7))
            )
            bundle.putString(
              AppUtils.unscramble("cneyttrcerriorDu"),
              activity.sP.text.toString()
            )

            PictureUtils.startPreviewActivity(
              activity,
              activity.y.isWeChatStyle, bundle,
              if (activity.y.selectionMode == 1)
                69
              else
                609
            )
          }
        }
      } else {
        // Items that are neither previewable nor single-direct-return are passed with their holder
        // to the owner's select.
        owner.select(holder, media)
      }
    } else {
      kg_2.xs(context, ChatMessageHelper.getTypeLabel(context, path))
    }
  }
}
