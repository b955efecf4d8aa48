/*
 * Collects stateless helpers behind one object that is also an EventListener2, whose callback only
 * writes to the log. The largest path turns a Facebook ShareContent into an Android Bundle.
 * buildShareBundle picks a branch by the content's runtime subtype and registers any media with
 * NativeAppCallAttachmentStore. It then adds subtype keys to the keys that createBaseBundle writes
 * for every share. The other helpers cover Compose pointer changes, text-field extraction for
 * input methods, easing, date and number parsing, bounded system properties, a
 * permission-rationale decision, camera-permission logging and variable-font construction, and
 * none of them reads the four mutable fields.
 */
package app.share.util

import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.ExtractedText
import app.analytics2.EventBuilder
import app.device2.DeviceCheck
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.text.font.Font as FontSource
import app.game.callback.EventListener2
import app.log.Reporter
import app.offline.support.OfflineResourceUtils
import app.settings2.PrefStore
import app.share.result.ShareResultBuilder
import com.facebook.share.internal.CameraEffectJSONUtility
import com.facebook.share.internal.ShareInternalUtility
import app.sharesupport.JsonUtils
import com.facebook.internal.NativeAppCallAttachmentStore
import app.system.util.NetworkUtils
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation.Setting
import androidx.compose.ui.text.font.FontVariation.Settings
import androidx.compose.ui.text.font.FontVariation.italic as ItalicSetting
import androidx.compose.ui.text.font.FontVariation.weight as WeightSetting
import androidx.compose.ui.text.font.FontWeight
import app.util.errors.ThrowHelpers
import app.util3.AppUtils
import app.util3.LevelInfo
import app.util3.DateFormats
import app.util3.Logger2
import app.util3.OverlayPermissionChecker
import com.facebook.FacebookException
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideoContent
import com.normetra.app.live.internal.dialog.PermissionDialogs
import com.normetra.app.live.tracking.EventParams
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONException

object ShareUtil : EventListener2 {

    @JvmField
    var firstFontSource: FontSource? = null

    @JvmField
    var secondFontSource: FontSource? = null

    /**
     * The optional HTTP-DNS resolver: StartupConfig.initStartupTasks sets it when the chat server's
     * addresses are known; RpcService.initialize resolves hosts through it.
     */
    @JvmField
    var fontRegular: Lazy<*>? = null

    /**
     * The optional dynamic-domain tunnel (a DownloadTask), which StartupConfig clears: RpcService hands
     * it to DomainRewriteInterceptor, and WebSocketUrlResolver connects through it while it runs.
     */
    @JvmField
    var fontMedium: Lazy<*>? = null

    /**
     * Builds an ExtractedText that always reports the whole field: the full string from offset 0,
     * with the selection copied unchanged from the TextFieldValue, so a reversed selection keeps
     * start greater than end.
     */
    @JvmStatic
    fun toExtractedText(spec: TextFieldValue): ExtractedText {
        val et = ExtractedText()
        val text = spec.annotatedString.text
        et.text = text
        et.startOffset = 0
        et.partialEndOffset = text.length
        // A partial start offset of -1 marks the snapshot as not being a partial change, so
        // receivers treat it as the complete text.
        et.partialStartOffset = -1

        val sel = spec.selection
        val selectionStart = sel.start
        val selectionEnd = sel.end
        et.selectionStart = selectionStart
        et.selectionEnd = selectionEnd

        // The single-line flag is set only when the text has no newline, so an empty field also
        // counts as single-line.
        val flags = if (!spec.annotatedString.text.contains('\n')) {
            ExtractedText.FLAG_SINGLE_LINE
        } else {
            0
        }
        et.flags = flags

        return et
    }

    /**
     * True only for the change in which the pointer lifts: it was down in the previous event and
     * is up now. Consumption is not checked here.
     */
    @JvmStatic
    fun isTrailingOnly(item: PointerInputChange): Boolean = !item.pressed && item.previousPressed

    /**
     * This is like isLeadingOnly but additionally requires the change not to be consumed.
     */
    @JvmStatic
    fun isSticky(item: PointerInputChange): Boolean = !item.isConsumed && item.pressed && !item.previousPressed

    /**
     * Each supported subtype gets its own key set on top of createBaseBundle. Any other
     * ShareContent returns null. Media is registered through NativeAppCallAttachmentStore.addAttachments before the
     * bundle is returned.
     */
    @JvmStatic
    fun buildShareBundle(uuid: UUID, content: ShareContent<*, *>, z: Boolean): Bundle? {
        // The z flag goes unchanged to createBaseBundle in every branch, and each branch adds its
        // own keys after the base keys, so a subtype key with the same name as a base key would
        // overwrite it.
        when (content) {
            is ShareLinkContent -> {
                val bundle = createBaseBundle(content, z)
                // The link branch writes the quote, then the content URL under two more keys
                // besides the one createBaseBundle already stored. A null URL leaves both keys
                // out.
                JsonUtils.putBundleValue(AppUtils.unscramble("QUTEO"), content.quote, bundle)
                val firstKey = AppUtils.unscramble("MNLSRE_EKNSEIG")
                val uri = content.contentUrl
                if (uri != null) {
                    JsonUtils.putBundleValue(firstKey, uri.toString(), bundle)
                }
                val secondKey = AppUtils.unscramble("TTPRIASEYAGDL_")
                val uri1 = content.contentUrl
                if (uri1 != null) {
                    JsonUtils.putBundleValue(secondKey, uri1.toString(), bundle)
                }
                return bundle
            }
            is SharePhotoContent -> {
                // A null photo URL list becomes an empty one, so this branch always writes the
                // photo key, possibly with an empty list.
                val photoUrls = ShareInternalUtility.getPhotoUrls(content, uuid) ?: listOf()
                val bundle = createBaseBundle(content, z)
                bundle.putStringArrayList(
                    AppUtils.unscramble("PSHTOO"),
                    ArrayList(photoUrls)
                )
                return bundle
            }
            is ShareVideoContent -> {
                // Only a video with a local URL gets an attachment. Otherwise videoUrl stays null
                // and is still passed to putBundleValue for the video key.
                var videoUrl: String? = null
                val video = content.video
                if (video != null) {
                    val uri = video.localUrl
                    if (uri != null) {
                        val entry = NativeAppCallAttachmentStore.Attachment(uuid, null, uri)
                        NativeAppCallAttachmentStore.addAttachments(listOf(entry))
                        videoUrl = entry.attachmentUrl
                    }
                }
                val resultListener = createBaseBundle(content, z)
                JsonUtils.putBundleValue(AppUtils.unscramble("TILET"), content.contentTitle, resultListener)
                JsonUtils.putBundleValue(AppUtils.unscramble("DINPSOIERTC"), content.contentDescription, resultListener)
                JsonUtils.putBundleValue(AppUtils.unscramble("VIEOD"), videoUrl, resultListener)
                return resultListener
            }
            is ShareMediaContent -> {
                val mediaList = content.media
                var bundleList: List<Bundle>? = null
                if (mediaList != null) {
                    // Attachments and per-item bundles are collected together. An item for which
                    // ShareResultBuilder.createAttachment returns null is dropped from both, so
                    // the media list can be shorter than content.media.
                    val mediaEntries = ArrayList<NativeAppCallAttachmentStore.Attachment>()
                    val bundles = ArrayList<Bundle>()
                    for (media in mediaList) {
                        val entry = ShareResultBuilder.createAttachment(uuid, media)
                        val mediaBundle: Bundle?
                        if (entry == null) {
                            mediaBundle = null
                        } else {
                            mediaEntries.add(entry)
                            mediaBundle = Bundle()
                            mediaBundle.putString(AppUtils.unscramble("type"), media.mediaType.name)
                            mediaBundle.putString(AppUtils.unscramble("uir"), entry.attachmentUrl)
                        }
                        if (mediaBundle != null) {
                            bundles.add(mediaBundle)
                        }
                    }
                    // All media attachments are registered in one call after the loop. With a null
                    // media list nothing is registered and the media key holds an empty list.
                    NativeAppCallAttachmentStore.addAttachments(mediaEntries)
                    bundleList = bundles
                }
                val bundle = createBaseBundle(content, z)
                bundle.putParcelableArrayList(
                    AppUtils.unscramble("MEIAD"),
                    ArrayList(bundleList ?: emptyList())
                )
                return bundle
            }
            is ShareCameraEffectContent -> {
                val textures = content.textures
                var textureBundle: Bundle? = null
                if (textures != null) {
                    val b = Bundle()
                    val entries = ArrayList<NativeAppCallAttachmentStore.Attachment>()
                    // For each texture key, a bitmap wins over a URI. A key with neither is left
                    // out of the texture bundle, and each kept key maps to its attachment URL.
                    for (key in textures.keySet()) {
                        val uri = textures.getTextureUri(key)
                        val bitmap = textures.getTextureBitmap(key)
                        val entry: NativeAppCallAttachmentStore.Attachment? = if (bitmap != null) {
                            NativeAppCallAttachmentStore.Attachment(uuid, bitmap, null)
                        } else if (uri != null) {
                            NativeAppCallAttachmentStore.Attachment(uuid, null, uri)
                        } else {
                            null
                        }
                        if (entry != null) {
                            entries.add(entry)
                            b.putString(key, entry.attachmentUrl)
                        }
                    }
                    // Texture attachments are registered before the arguments are converted, so
                    // they stay registered even when the conversion below throws.
                    NativeAppCallAttachmentStore.addAttachments(entries)
                    textureBundle = b
                }

                val bundle2 = createBaseBundle(content, z)
                JsonUtils.putBundleValue(AppUtils.unscramble("etfdifc_e"), content.effectId, bundle2)
                if (textureBundle != null) {
                    bundle2.putBundle(AppUtils.unscramble("ettfte_sxceerfu"), textureBundle)
                }
                // A JSONException from converting the effect arguments is rethrown as
                // FacebookException with the original message appended. A null conversion result
                // simply leaves out the arguments key.
                try {
                    val s = CameraEffectJSONUtility.convertToJSON(content.arguments)
                    if (s != null) {
                        JsonUtils.putBundleValue(AppUtils.unscramble("etus_eemctgrnfaf"), s.toString(), bundle2)
                    }
                    return bundle2
                } catch (e: JSONException) {
                    throw FacebookException(
                        AppUtils.unscramble("UeceSb  pdaEtm:lra tto aAna  jorCfuneOf mcsoNmee tcir Ovgahf dbetrreetJe")
                                + e.message
                    )
                }
            }
            is ShareStoryContent -> {
                // The background asset becomes a bundle with its media type, attachment URL and,
                // when one is found, a file extension. A null asset or a null attachment leaves
                // the background key out.
                val mediaBundle: Bundle?
                if (content.backgroundAsset != null) {
                    val media = content.backgroundAsset
                    val entry = ShareResultBuilder.createAttachment(uuid, media)
                    if (entry != null) {
                        mediaBundle = Bundle()
                        mediaBundle.putString(AppUtils.unscramble("type"), media!!.mediaType.name)
                        mediaBundle.putString(AppUtils.unscramble("uir"), entry.attachmentUrl)
                        val uri = entry.originalUri
                        var extension: String? = null
                        if (uri != null) {
                            val uriString = uri.toString()
                            // The extension is everything from the last dot of the original URI
                            // string, dot included: a URI ending in pic.jpg gives .jpg. A URI
                            // without any dot gets no extension key.
                            val dotIndex = uriString.lastIndexOf('.')
                            if (dotIndex != -1) {
                                extension = uriString.substring(dotIndex)
                            }
                        }
                        if (extension != null) {
                            JsonUtils.putBundleValue(AppUtils.unscramble("estnoxnie"), extension, mediaBundle)
                        }
                        NativeAppCallAttachmentStore.addAttachments(listOf(entry))
                    } else {
                        mediaBundle = null
                    }
                } else {
                    mediaBundle = null
                }

                var extraBundle: Bundle? = null
                // The sticker asset gets the same treatment as the background, except that its
                // bundle carries no media type.
                if (content.stickerAsset != null) {
                    val pendingMedia = ArrayList<Any?>()
                    pendingMedia.add(content.stickerAsset)
                    val entry = ShareResultBuilder.createAttachment(uuid, content.stickerAsset)
                    if (entry != null) {
                        val b = Bundle()
                        b.putString(AppUtils.unscramble("uir"), entry.attachmentUrl)
                        val uri = entry.originalUri
                        var extension: String? = null
                        if (uri != null) {
                            val uriString = uri.toString()
                            val dotIndex = uriString.lastIndexOf('.')
                            if (dotIndex != -1) {
                                extension = uriString.substring(dotIndex)
                            }
                        }
                        if (extension != null) {
                            JsonUtils.putBundleValue(AppUtils.unscramble("estnoxnie"), extension, b)
                        }
                        NativeAppCallAttachmentStore.addAttachments(listOf(entry))
                        extraBundle = b
                    }
                }

                val bundle = createBaseBundle(content, z)
                if (mediaBundle != null) {
                    bundle.putParcelable(AppUtils.unscramble("bsa_stge"), mediaBundle)
                }
                if (extraBundle != null) {
                    bundle.putParcelable(AppUtils.unscramble("iaeeicaursnvr_e_ttist"), extraBundle)
                }
                // Background colours are copied only when the list is non-empty, so an empty list
                // and a null list both leave the key out.
                val stringList = content.backgroundColorList
                if (stringList != null && !stringList.isEmpty()) {
                    bundle.putStringArrayList(
                        AppUtils.unscramble("taoc_okdrprltulcogso_ibn_"),
                        ArrayList(stringList)
                    )
                }
                JsonUtils.putBundleValue(AppUtils.unscramble("cnltnruoe_t"), content.attributionLink, bundle)
                return bundle
            }
        }
        // Reached only when content matches none of the six handled subtypes.
        return null
    }

    /**
     * Cubic ease-in-out where f is the elapsed time, step the total change and f2 the duration.
     * Time is scaled to 0..2; the first half gives half the change times t cubed, the second half
     * gives half the change times ((t-2) cubed + 2). With step 10 and f2 2: f 0.5 gives 0.625, f
     * 1.5 gives 9.375 and f 2 gives 10. An f2 of 0 divides by zero and gives a non-finite result.
     */
    @JvmStatic
    fun easeInOutCubic(f: Float, step: Float, f2: Float): Float {
        val f3 = f / (f2 / 2f)
        val f4 = step / 2f
        return if (f3 < 1f) {
            f4 * f3 * f3 * f3 + 0f
        } else {
            val d = f3 - 2f
            (d * d * d + 2f) * f4 + 0f
        }
    }

    /**
     * True only for the change in which the pointer goes down, whether or not it has been
     * consumed.
     */
    @JvmStatic
    fun isLeadingOnly(item: PointerInputChange): Boolean = item.pressed && !item.previousPressed

    /**
     * Writes the keys shared by every share subtype, getting each key from AppUtils.unscramble on
     * every call. The people list is stored only when it is non-empty. The hashtag is read through
     * a safe call, so content without a hashtag passes null to putBundleValue.
     */
    @JvmStatic
    fun createBaseBundle(content: ShareContent<*, *>, z: Boolean): Bundle {
        val bundle = Bundle()
        val linkKey = AppUtils.unscramble("LINK")
        val uri = content.contentUrl
        if (uri != null) {
            JsonUtils.putBundleValue(linkKey, uri.toString(), bundle)
        }
        JsonUtils.putBundleValue(AppUtils.unscramble("PLCEA"), content.placeId, bundle)
        JsonUtils.putBundleValue(AppUtils.unscramble("PAGE"), content.pageId, bundle)
        JsonUtils.putBundleValue(AppUtils.unscramble("RFE"), content.ref, bundle)
        JsonUtils.putBundleValue(AppUtils.unscramble("RFE"), content.ref, bundle)
        // The caller's z flag is always stored as a boolean, so this key is present in every
        // bundle built here.
        bundle.putBoolean(AppUtils.unscramble("DFRATLFAELUA_IASA_T"), z)
        val collection = content.peopleIds
        if (collection != null && !collection.isEmpty()) {
            bundle.putStringArrayList(
                AppUtils.unscramble("FDNSIER"),
                ArrayList(collection)
            )
        }
        val hashtagKey = AppUtils.unscramble("HATGSHA")
        JsonUtils.putBundleValue(hashtagKey, content.shareHashtag?.hashtag, bundle)
        return bundle
    }

    /**
     * Parses with a pattern from AppUtils.unscramble in the US locale and converts milliseconds to
     * whole seconds, truncating. Any failure prints the stack trace and returns 0, so a failure
     * cannot be told apart from the epoch itself.
     */
    @JvmStatic
    fun parseDateToSeconds(s: String): Long {
        return try {
            val sdf = SimpleDateFormat(AppUtils.unscramble("yMy--yMdyd"), Locale.US)
            val date = sdf.parse(s)
            date.time / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * l1 stores two floats as raw bits, high half first, while l stores two plain ints. The
     * margins apply only to a touch pointer; otherwise each factor is 0 and x must lie in
     * 0..width and y in 0..height.
     */
    @JvmStatic
    fun isOutOfBounds(item: PointerInputChange, l: Long, l1: Long): Boolean {
        val isMirror: Int = if (item.type == PointerType.Touch) 1 else 0
        val position: Offset = item.position
        val x: Float = position.x
        val y: Float = position.y
        val marginWidth: Float = Float.fromBits((l1 shr 32).toInt())
        val marginFactor: Float = marginWidth * isMirror.toFloat()
        val marginHeight = Float.fromBits((l1 and 0xFFFFFFFFL).toInt()) * isMirror.toFloat()
        // Worked case: l packs 100 and 50, and l1 packs margins 10 and 5. A touch at x 105 is
        // inside because the limit is 110, while a mouse at x 105 is outside because its limit is
        // 100. For touch, x may go as low as -10 and y as low as -5.
        val limitRight: Float = (l shr 32).toInt() + marginFactor
        val limitBottom: Float = (l and 0xFFFFFFFFL).toInt() + marginHeight
        return x > limitRight || x < -marginFactor || y < -marginHeight || y > limitBottom
    }

    /**
     * Works from residues instead of iterating, so it takes constant time for any range. When
     * start is already at or past end in the step's direction, end is returned unchanged.
     */
    @JvmStatic
    fun alignToStep(start: Int, end: Int, step: Int): Int {
        // Last element of the progression from start towards end with the given step.
        if (step > 0) {
            if (start >= end) {
                return end
            }
            // Positive step, worked: start 0, end 10, step 3 give residues 1 and 0, a difference
            // of 1, and the result 9, the last of 0, 3, 6, 9.
            val rem = end % step
            // Kotlin's % keeps the sign of the dividend, so negative residues are lifted into 0
            // until step before they are compared.
            val remPos = if (rem < 0) rem + step else rem
            val mod = start % step
            val modPos = if (mod < 0) mod + step else mod
            var modNonZero = (remPos - modPos) % step
            if (modNonZero < 0) {
                modNonZero += step
            }
            return end - modNonZero
        } else if (step < 0) {
            if (start <= end) {
                return end
            }
            // The negative step mirrors the positive case with start and end swapped: start 10,
            // end 0, step -3 give residues 1 and 0, so the result is 0 + 1 = 1, the last of 10, 7,
            // 4, 1.
            val rem = start % -step
            val remPos = if (rem < 0) rem + (-step) else rem
            val mod2 = end % -step
            val modPos2 = if (mod2 < 0) mod2 + (-step) else mod2
            var modNonZero = (remPos - modPos2) % -step
            if (modNonZero < 0) {
                modNonZero += (-step)
            }
            return end + modNonZero
        } else {
            throw IllegalArgumentException("Step is zero.")
        }
    }

    /**
     * Formats an epoch-millisecond time with a pattern supplied by the caller, in the device's
     * default locale. An invalid pattern makes the SimpleDateFormat constructor throw, and nothing
     * here catches it.
     */
    @JvmStatic
    fun formatDate(l: Long, s: String): String {
        return SimpleDateFormat(s, Locale.getDefault()).format(Date(l))
    }

    /**
     * On the special-permission path, the live flag is always set, and each of the two
     * manufacturer checks raises its own flag only when the reported level is Ignored. On the
     * other path, only the live flag can be set, and it comes from a stored timestamp.
     */
    @JvmStatic
    fun shouldShowRationale(): Boolean {
        var showRestrictedRationale = false
        var showLiveRationale = false
        var showToastRationale = false

        if (PermissionDialogs.needsSpecialPermission()) {
            if (DeviceCheck.isTargetManufacturer()) {
                when (NetworkUtils.checkBackgroundRestriction()) {
                    LevelInfo.Ignored -> {
                        showToastRationale = true
                    }
                    else -> {}
                }
            }

            if (DeviceCheck.isTargetManufacturer()) {
                when (OfflineResourceUtils.checkBackgroundState()) {
                    LevelInfo.Ignored -> {
                        showRestrictedRationale = true
                    }
                    else -> {}
                }
            }
            showLiveRationale = true
        } else {
            // The stored time is read with a default of 0. Since isToday returns false for 0, a
            // missing entry makes the live flag true, while a timestamp from today clears it.
            val prefs = PrefStore.prefs
            val lastTime = prefs.getLong(
                AppUtils.unscramble("oamle_reyivt"),
                0L
            )
            showLiveRationale = !isToday(lastTime)
        }

        // The live flag counts only when an overlay permission is needed. In the else branch the
        // other two flags stay false, so there the result is true only when an overlay is needed
        // and the stored time is not today.
        if (OverlayPermissionChecker.needsOverlayPermission() &&
            showLiveRationale
        ) return true

        return showToastRationale || showRestrictedRationale
    }

    /**
     * Builds an event, stores s1 under one key and s under the from key through
     * EventParams.putTwoEntries, then passes the event to Reporter.Logs.report.
     */
    @JvmStatic
    fun logCameraEvent(s: String, s1: String) {
        val event = EventBuilder(AppUtils.unscramble("camoriaenreismps_"))
        EventParams.putTwoEntries("e_otncneaivt", event, s1, "from", s)
        Reporter.Logs.report(event, false, 3)
    }

    /**
     * A consumed change yields Offset.Zero unless z forces the position change to be returned.
     */
    @JvmStatic
    fun computeScrollOffset(item: PointerInputChange, z: Boolean): Offset {
        val item2 = item.position - item.previousPosition
        return if (z || !item.isConsumed) item2 else Offset.Zero
    }

    /**
     * The first CAMERA entry in permissions is matched with the grant result at the same index,
     * and one of two outcomes is logged. Empty arrays, or no CAMERA entry, log nothing. A CAMERA
     * entry with no matching grant result is logged as the non-granted outcome.
     */
    @JvmStatic
    fun onCameraPermissionResult(
        permissions: Array<String>,
        grantResults: IntArray,
        s: String
    ) {
        if (permissions.isEmpty() || grantResults.isEmpty()) return

        var index = -1
        val size = permissions.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (permissions[i] == android.Manifest.permission.CAMERA) {
                index = i
                break
            }
            i++
        }

        // i and index agree here: i becomes -1 only when the loop ends without a CAMERA match.
        if (i == -1) return

        val result = if (index >= 0 && index < grantResults.size) grantResults[index] else null
        if (result == null || result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            logCameraEvent(s, AppUtils.unscramble("rteecj"))
        } else {
            logCameraEvent(s, AppUtils.unscramble("open"))
        }
    }

    /**
     * Treats l as epoch milliseconds, and non-positive values are never today. A positive value
     * counts as today when both times format to the same string with DateFormats.dateFormat, or
     * when l is not earlier than now, so any future time also counts.
     */
    @JvmStatic
    fun isToday(l: Long): Boolean {
        if (l > 0) {
            val lastTimeCal = System.currentTimeMillis()
            val fmt1 = DateFormats.dateFormat.format(Date(lastTimeCal))
            val fmt2 = DateFormats.dateFormat.format(Date(l))
            if (fmt1 == fmt2 || lastTimeCal <= l) return true
        }
        return false
    }

    /**
     * Combines the input's bits through three fixed masks. Bits under the first mask are kept and
     * also copied one place up where the second mask's bit is set. Bits under the second mask move
     * one place down, and bits under the third mask pass through unchanged.
     */
    @JvmStatic
    fun spreadBits(i: Int): Int {
        val t1 = i and 0x12492492
        val t2 = i and 0x24924924
        val combined = ((t1 shl 1) and t2) or (t2 shr 1) or t1
        return combined or (i and 0xc9249249.toInt())
    }

    /**
     * A SecurityException counts as an absent property and yields default. An unparseable value,
     * or one outside minValue..maxValue, throws IllegalStateException. The default itself is never
     * range-checked, so a default outside the range is returned as it is.
     */
    @JvmStatic
    fun getLongSystemProperty(
        default: Long,
        minValue: Long,
        maxValue: Long,
        propertyName: String
    ): Long {
        var result = default

        val value = try {
            System.getProperty(propertyName)
        } catch (e: SecurityException) {
            null
        }

        if (value != null) {
            val parseResult = value.toLongOrNull()
            if (parseResult != null) {
                result = parseResult
            } else {
                throw IllegalStateException(
                    "System property '$propertyName' has unrecognized value '$value'"
                )
            }

            if (minValue > result) {
                throw IllegalStateException(
                    "System property '$propertyName' should be in range $minValue..$maxValue, but is '$result'"
                )
            }
            if (result > maxValue) {
                throw IllegalStateException(
                    "System property '$propertyName' should be in range $minValue..$maxValue, but is '$result'"
                )
            }
        }
        return result
    }

    /**
     * Null gives 0, and surrounding whitespace is trimmed. When the separator from
     * AppUtils.unscramble occurs, only the text before its last occurrence is parsed, so with
     * several separators the rest must still be a plain integer or the result is 0. Every parse
     * failure, including overflow, returns 0.
     */
    @JvmStatic
    fun parseIntSafe(o: Any?): Int {
        return try {
            val str = o?.toString() ?: return 0
            val trimmed = str.trim()
            if (trimmed.contains(AppUtils.unscramble("."))) {
                Integer.valueOf(trimmed.substring(0, trimmed.lastIndexOf(AppUtils.unscramble(".")))).toInt()
            } else {
                Integer.valueOf(trimmed).toInt()
            }
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Bit 4 of flags replaces the minimum with 1, and bit 8 replaces the maximum with
     * Int.MAX_VALUE: flags 12 with range 5..10 accepts any value from 1 to 2147483647. Since both
     * bounds and the default come from Int values, narrowing back to Int cannot change an accepted
     * value.
     */
    @JvmStatic
    fun getIntSystemProperty(
        propertyName: String,
        default: Int,
        minValue: Int,
        maxValue: Int,
        flags: Int
    ): Int {
        return getLongSystemProperty(
            default.toLong(),
            if (flags and 4 != 0) 1L else minValue.toLong(),
            if (flags and 8 != 0) 0x7FFFFFFFL else maxValue.toLong(),
            propertyName
        ).toInt()
    }

    /**
     * Follows the same rules as parseIntSafe but parses a Long, so values beyond Int range survive
     * here.
     */
    @JvmStatic
    fun parseLongSafe(o: Any?): Long {
        return try {
            val str = o?.toString() ?: return 0L
            val trimmed = str.trim()
            if (trimmed.contains(AppUtils.unscramble("."))) {
                java.lang.Long.valueOf(trimmed.substring(0, trimmed.lastIndexOf(AppUtils.unscramble(".")))).toLong()
            } else {
                java.lang.Long.valueOf(trimmed).toLong()
            }
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Returns the number's toString text. If toString throws, the initial value from
     * AppUtils.unscramble is returned instead.
     */
    @JvmStatic
    fun numberToString(number: Number): String {
        var s = AppUtils.unscramble("")
        try {
            s = number.toString()
        } catch (e: Exception) {
        }
        return s
    }

    /**
     * Builds an asset-backed Compose Font with explicit wght and ital variation settings. The
     * weight must lie in 1..1000, and italic, though an Int, must convert to a float in 0..1, so
     * only 0 and 1 pass. Each failed check goes to ThrowHelpers.throwIllegalArgument with the
     * actual value. The same Int also becomes the FontStyle.
     */
    @JvmStatic
    fun createVariableTypeface(
        familyName: String,
        assetManager: AssetManager,
        weight: FontWeight,
        italic: Int
    ): Font {
        val extraSettings = arrayOf<Setting>()

        // Validate fontWeight
        val weightVal = weight.weight
        if (1 > weightVal || weightVal >= 1001) {
            ThrowHelpers.throwIllegalArgument(
                "'wght' value must be in [1, 1000]. Actual: $weightVal"
            )
        }
        val weightSetting = WeightSetting(weightVal)

        // Validate italic
        val italicVal = italic.toFloat()
        if (!(0.0f <= italicVal) || !(italicVal <= 1.0f)) {
            ThrowHelpers.throwIllegalArgument("'ital' must be in 0.0f..1.0f. Actual: $italicVal")
        }
        val italicSetting = ItalicSetting(italicVal)

        val settings = arrayOf<Setting>(weightSetting, italicSetting, *extraSettings)
        val table = Settings(*settings)

        return Font(familyName, assetManager, weight, FontStyle(italic), table)
    }

    /**
     * Handles the EventListener2 callback by writing the event name and its map to the debug log
     * through Logger2, and does nothing else.
     */
    override fun onEventData(s: String, map: Map<String, Any?>) {
        Logger2.logger.d(
            AppUtils.unscramble("SlHrGlieaeempcao"),
            AppUtils.unscramble("oyah ultatnSnteCstsrasaPue:g") + s + AppUtils.unscramble(" mraa:ps") + map
        )
    }
}
