package app.upload2

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Holds the in-app review manager and the review info that its request returned, so the review
 * prompt can launch the flow later.
 */
object ReviewHolder {
    @JvmField
    var manager: ReviewManager? = null

    @JvmField
    var reviewInfo: ReviewInfo? = null
}
