/*
 * One content item with its attachments and review state, filled by Gson and Java-Serializable.
 * The nullable string fields sit behind getters that return a decoded fallback instead of null,
 * and their setters accept null. toPreviewMediaData turns the first attachment into a
 * PreviewMediaData and picks its URL fields by attachment type. The other flags hold list and UI
 * state.
 */
package com.normetra.app.live.lib_commons.model

import android.view.View
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

class ContentData : Serializable {
    /**
     * This field has no SerializedName, so Gson matches the JSON key attachment; only its first
     * element is read here.
     */
    var attachment: ArrayList<ContentAttach>? = null

    @SerializedName("attachment_type")
    private var attachmentType: String? = null

    @SerializedName("item_id")
    private var itemId: String? = null

    /**
     * Internal, so code in the same module can read the raw value and skip the getter's fallback.
     */
    @SerializedName("review_status")
    internal var reviewStatus: String? = null

    private var uid: String? = null
    var isSelect = false

    /**
     * Holds an android.view.View visibility constant and starts as VISIBLE.
     */
    var visibility = View.VISIBLE

    var isFooter = false

    @SerializedName("is_online")
    private var isOnline: String? = null
    var isLocal = false
    var tag: String? = null

    fun getAttachmentType(): String {
        return attachmentType ?: AppUtils.decodeString("")
    }

    fun setAttachmentType(attachmentType: String?) {
        this.attachmentType = attachmentType
    }

    fun getItemId(): String {
        return itemId ?: AppUtils.decodeString("")
    }

    fun setItemId(itemId: String?) {
        this.itemId = itemId
    }

    fun getReviewStatus(): String {
        return reviewStatus ?: AppUtils.decodeString("")
    }

    fun setReviewStatus(reviewStatus: String?) {
        this.reviewStatus = reviewStatus
    }

    fun getUid(): String {
        return uid ?: AppUtils.decodeString("")
    }

    fun setUid(uid: String?) {
        this.uid = uid
    }

    fun isOnline(): String {
        return isOnline ?: AppUtils.decodeString("")
    }

    fun setOnline(isOnline: String?) {
        this.isOnline = isOnline
    }

    /**
     * Compares case-insensitively in the default locale; a null tag gives false.
     */
    fun isPopularVideo(): Boolean {
        return tag?.lowercase(Locale.getDefault()) == "popular"
    }

    fun toPreviewMediaData(): PreviewMediaData {
        // A null attachment list leaves attach null, which gives null URLs and zero dimensions. An
        // empty list does the same.
        val attach = attachment?.firstOrNull()
        // Any type other than video takes the picture-style output, including the fallback that a
        // null attachmentType yields.
        when (getAttachmentType()) {
            CONTENT_TYPE_VIDEO -> {
                // Uses the HLS address when it is non-empty, so an attachment with both hls and
                // url plays hls. Otherwise it uses url, and orEmpty turns a null url into an empty
                // string.
                val videoUrl =
                    if (!attach?.getHls().isNullOrEmpty()) attach?.getHls() else attach?.getUrl()
                return PreviewMediaData(
                    AppUtils.decodeString(""),
                    AppUtils.decodeString("vieod"),
                    videoUrl.orEmpty(),
                    attach?.getImgBigUrl().orEmpty(),
                    getItemId(),
                    attach?.getWidth() ?: 0,
                    attach?.getHeight() ?: 0,
                )
            }
            // The picture and else branches build identical objects, passing the big image URL in
            // both URL positions.
            CONTENT_TYPE_PICTURE -> {
                return PreviewMediaData(
                    AppUtils.decodeString(""),
                    AppUtils.decodeString("pruecti"),
                    attach?.getImgBigUrl().orEmpty(),
                    attach?.getImgBigUrl().orEmpty(),
                    getItemId(),
                    attach?.getWidth() ?: 0,
                    attach?.getHeight() ?: 0,
                )
            }
            else -> {
                return PreviewMediaData(
                    AppUtils.decodeString(""),
                    AppUtils.decodeString("pruecti"),
                    attach?.getImgBigUrl().orEmpty(),
                    attach?.getImgBigUrl().orEmpty(),
                    getItemId(),
                    attach?.getWidth() ?: 0,
                    attach?.getHeight() ?: 0,
                )
            }
        }
    }

    companion object {
        const val CONTENT_TYPE_VIDEO = "video"
        const val CONTENT_TYPE_PICTURE = "picture"
        const val REVIEW_STATUS_PASS = "1"//通过
        const val REVIEW_STATUS_NOT_PASS = "-1" //未通过
        const val REVIEW_STATUS_UNDER_REVIEW = "0" //审核中
    }
}
