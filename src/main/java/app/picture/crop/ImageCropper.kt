/*
 * Builds crop requests from the global PictureSelectionConfig and starts crop activities that
 * return a result. startCrop sends one image path to UCropActivity with request code 69.
 * startMultiCrop picks one CutInfo entry from the list and launches PictureMultiCuttingActivity
 * with code 609. Both return early when kg_2.ue() is true and show the R.string.tnp message for
 * empty input. Both also place the destination file in the cache directory. buildOptions fills in
 * the toolbar, status bar and title colours from the crop style or from theme attributes, then
 * copies the config's crop flags onto the options object that both launchers use.
 */
package app.picture.crop

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.normetra.app.live.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.yalantis.ucrop.PictureMultiCuttingActivity
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.fy
import com.yalantis.ucrop.model.CutInfo
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.kg_2
import app.chat.helper.ChatMessageHelper
import pickerutil.CropFileNameUtils
import pickerutil.DirUtils
import pickerutil.NameUtils
import pickerutil.ThemeUtils
import pickerutil.VersionUtils
import text.StringDecoder

/**
 * Launches the uCrop-based image cropping UI for user-selected images.
 *
 * Supports both single-image cropping ([startCrop]) and batch cropping of
 * multiple images ([startMultiCrop]). The cropping options are derived from
 * [PictureSelectionConfig] and an optional [PictureCropParameterStyle] override.
 */
object ImageCropper {
    @JvmStatic
    fun startCrop(activity: Activity, path: String, fileName: String) {
        // When kg_2.ue() returns true nothing is launched and no message is shown.
        if (kg_2.ue()) {
            return
        }
        // An empty path shows the tnp string through kg_2.xs and stops before any file or Uri is
        // built.
        if (TextUtils.isEmpty(path)) {
            kg_2.xs(
                activity.applicationContext,
                activity.getString(R.string.tnp)
            )
            return
        }
        val oldFragmentStyle = PictureSelectionConfig.uiStyle
        val config = PictureSelectionConfig.de.y
        val isHttp = ChatMessageHelper.isHttpUrl(path)

        // fileName is rewritten by replacing one decoded string with another, and the result
        // becomes the suffix of the generated destination name.
        val newFileName = fileName.replace(StringDecoder.decode("i/mgea"), StringDecoder.decode("."))
        // A non-empty renameCropFileName is used as the destination name unchanged; otherwise the
        // name is a fresh NameUtils.createName value followed by the suffix above.
        val destination = File(
            DirUtils.getCacheDir(activity.applicationContext),
            if (TextUtils.isEmpty(config.renameCropFileName)) NameUtils.createName(StringDecoder.decode("IRG_PMCO_")) + newFileName
            else config.renameCropFileName
        )
        // Only a non-http path on a device below Android Q is wrapped with Uri.fromFile; http
        // paths, and every path on Android Q or later, are parsed as given.
        val sourceUri = if (!isHttp && !VersionUtils.isAndroidQ()) Uri.fromFile(File(path)) else Uri.parse(path)

        //设置样式
        val b = buildOptions(activity)
        //设置源uri及目标uri
        val options = fy.y(sourceUri, Uri.fromFile(destination)).apply { ab.putAll(b.y()) }
        // Both branches launch UCropActivity with request code 69, so the enter-animation setting
        // does not change what is started; the caller's onActivityResult must handle code 69.
        if (PictureSelectionConfig.windowAnimationStyle.activityCropEnterAnimation != 0) {
            options.y.setClass(activity, UCropActivity::class.java)
            activity.startActivityForResult(
                options.y.putExtras(options.ab),
                69
            )
        } else {
            options.y.setClass(activity, UCropActivity::class.java)
            activity.startActivityForResult(
                options.y.putExtras(options.ab),
                69
            )
        }
    }

    /**
     * 多文件裁剪
     */
    @JvmStatic
    fun startMultiCrop(activity: Activity, list: ArrayList<CutInfo>) {
        if (kg_2.ue()) {
            return
        }
        // An empty list shows the same message as startCrop and launches nothing.
        if (list.size == 0) {
            kg_2.xs(
                activity.applicationContext,
                activity.getString(R.string.tnp)
            )
            return
        }
        val oldFragmentStyle = PictureSelectionConfig.uiStyle
        val config = PictureSelectionConfig.de.y
        //设置样式
        val b = buildOptions(activity)
        b.fl(list)
        val count = list.size
        var position = 0
        // In mixed mode (chooseMode 0 with isWithVideoImage), when the first entry's eN() value is
        // a video path, position moves to the first entry whose eN() is an image type. For
        // example, [video, video, image] gives position 2; with no image, position stays 0.
        if (config.chooseMode == 0 && config.isWithVideoImage) {
            //video
            val firstUrl = if (count > 0) list[0].eN() else StringDecoder.decode("")
            val isVideo = ChatMessageHelper.isVideoPath(firstUrl)
            if (isVideo) {
                for (i in 0 until count) {
                    val media = list[i]
                    if (media == null || !ChatMessageHelper.isImageType(media.eN())) {
                        continue
                    }
                    position = i
                    break
                }
            }
        }
        // The list is non-empty and the loop only assigns valid indexes, so this branch always
        // runs, for the chosen entry.
        if (position < list.count()) {
            val media = list[position]
            val isHttp = ChatMessageHelper.isHttpUrl(media.hW())
            val mimeType = media.eN()
            // A non-empty y() is used as a file path; otherwise hW() becomes a Uri under the same
            // local, http and Android Q rule as startCrop.
            val inputUri: Uri = if (TextUtils.isEmpty(media.y())) {
                if (!isHttp && !VersionUtils.isAndroidQ()) Uri.fromFile(File(media.hW())) else Uri.parse(
                    media.hW()
                )
            } else {
                Uri.fromFile(File(media.y()))
            }
            val newFileName = mimeType.replace(StringDecoder.decode("i/mgea"), StringDecoder.decode("."))
            // Without renameCropFileName a generated name plus suffix is used. With it, a
            // non-camera batch of more than one item gets CropFileNameUtils.cropFileName of that
            // name, while a camera capture or a single item keeps the name unchanged.
            val sourceUri: Uri?
            val destination = File(
                DirUtils.getCacheDir(activity),
                if (TextUtils.isEmpty(config.renameCropFileName)) NameUtils.createName(StringDecoder.decode("IRG_PMCO_")) + newFileName else if (!config.camera && count != 1) CropFileNameUtils.cropFileName(
                    config.renameCropFileName
                ) else config.renameCropFileName
            )
            sourceUri = inputUri
            val options = fy.y(
                sourceUri,
                Uri.fromFile(destination)
            ).apply { ab.putAll(b.y()) }
            // Both branches start PictureMultiCuttingActivity with request code 609, whatever the
            // enter-animation value.
            if (PictureSelectionConfig.windowAnimationStyle.activityCropEnterAnimation != 0) {
                options.y.setClass(activity, PictureMultiCuttingActivity::class.java)
                activity.startActivityForResult(
                    options.y.putExtras(options.ab),
                    609
                )
            } else {
                options.y.setClass(activity, PictureMultiCuttingActivity::class.java)
                activity.startActivityForResult(
                    options.y.putExtras(options.ab),
                    609
                )
            }
        }
    }

    /**
     * When config.uCropOptions is set, every setter below is called on that same config object
     * rather than a copy; otherwise a new fy.aB is filled and returned.
     */
    @JvmStatic
    fun buildOptions(context: Context): fy.aB {
        val oldFragmentStyle = PictureSelectionConfig.uiStyle
        val config = PictureSelectionConfig.de.y
        val cropStyle = PictureSelectionConfig.cropStyle
        var imageToolbarColor = 0
        var imageStatusBarColor = 0
        var imageTitleColor = 0
        var navBarColor = 0
        var isChangeStatusBarFontColor = false
        // With a crop style, its values are taken as given and zero stays zero. The toolbar colour
        // stays 0 unless cropTitleColor is non-zero, and navBarColor comes only from this branch.
        if (cropStyle != null) {
            navBarColor = cropStyle.cropNavBarColor
            isChangeStatusBarFontColor = cropStyle.isChangeStatusBarFontColor
            imageStatusBarColor = cropStyle.cropTitleBarBackgroundColor
            if (imageStatusBarColor == 0) {
                imageStatusBarColor = 0
            }
            imageTitleColor = cropStyle.cropStatusBarColorPrimaryDark
            if (imageTitleColor == 0) {
                imageTitleColor = 0
            }
            val cropTitleColor = cropStyle.cropTitleColor
            if (cropTitleColor != 0) {
                imageToolbarColor = cropTitleColor
            }
        } else {
            // Without a style, each zero config colour falls back to a theme attribute. For
            // example, cropTitleBarBackgroundColor 0 becomes the resolved c4u colour. The font
            // flag reads attribute c53 only when the config flag is false.
            isChangeStatusBarFontColor = config.isChangeStatusBarFontColor
            isChangeStatusBarFontColor = if (!isChangeStatusBarFontColor) {
                ThemeUtils.resolveBoolean(R.attr.c53, context)
            } else {
                config.isChangeStatusBarFontColor
            }
            imageStatusBarColor = config.cropTitleBarBackgroundColor
            if (imageStatusBarColor == 0) {
                imageStatusBarColor = ThemeUtils.resolveColor(R.attr.c4u, context)
            }
            imageTitleColor = (if (config.cropStatusBarColorPrimaryDark == 0) {
                ThemeUtils.resolveColor(R.attr.c4n, context)
            } else {
                config.cropStatusBarColorPrimaryDark
            })
            imageToolbarColor = config.cropTitleColor
            if (imageToolbarColor == 0) {
                imageToolbarColor = ThemeUtils.resolveColor(R.attr.c4o, context)
            }
        }
        val cropOptions = config.uCropOptions ?: fy.aB()
        cropOptions.ct(isChangeStatusBarFontColor)
        cropOptions.sh(imageStatusBarColor)
        cropOptions.ue(imageTitleColor)
        cropOptions.vq(imageToolbarColor)
        cropOptions.gK(config.circleDimmedLayer)
        cropOptions.nc(config.circleDimmedColor)
        cropOptions.kg(config.circleDimmedBorderColor)
        cropOptions.eN(config.circleStrokeWidth)
        cropOptions.pX(config.showCropFrame)
        cropOptions.iz(config.isDragFrame)
        cropOptions.sc(config.showCropGrid)
        cropOptions.n7(config.scaleEnabled)
        cropOptions.oY(config.rotateEnabled)
        cropOptions.aZ(config.isMultipleSkipCrop)
        cropOptions.pw(config.hideBottomControls)
        cropOptions.hW(config.cropCompressQuality)
        cropOptions.mJ(config.renameCropFileName)
        cropOptions.ab(config.camera)
        cropOptions.lN(navBarColor)
        cropOptions.eI(config.isWithVideoImage)
        cropOptions.jv(config.freeStyleCropEnabled)
        cropOptions.jY(PictureSelectionConfig.windowAnimationStyle.activityCropExitAnimation)
        cropOptions.xs(config.aspect_ratio_x, config.aspect_ratio_y)
        cropOptions.bD(config.isMultipleRecyclerAnimation)
        // An output size is set only when both dimensions are positive; for example 800 by 0
        // leaves it unset.
        if (config.cropWidth > 0 && config.cropHeight > 0) {
            cropOptions.sP(config.cropWidth, config.cropHeight)
        }
        return cropOptions
    }
}
