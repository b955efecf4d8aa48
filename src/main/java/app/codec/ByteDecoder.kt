package app.codec

import android.app.Activity
import app.util3.Logger2
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.lang.ref.WeakReference

/**
 * The quality review that a web page asks for (its startQualityReview posts QualityReviewEvent;
 * WebPayActivity binds it): Play's in-app review flow on the bound activity. deInit drops the
 * activity and the manager, so a flow that answers late shows nothing.
 */
object ByteDecoder {
    private var manager: ReviewManager? = null
    private var host: WeakReference<Activity>? = null

    @JvmStatic
    fun bind(activity: Activity) {
        val reviews = ReviewManagerFactory.create(activity)
        manager = reviews
        host = WeakReference(activity)
        reviews.requestReviewFlow().addOnCompleteListener { task ->
            val target = host?.get()
            if (task.isSuccessful && manager === reviews && target != null && !target.isFinishing) {
                reviews.launchReviewFlow(target, task.result)
            } else {
                Logger2.d(ByteDecoder::class.java.simpleName, task.exception.toString())
            }
        }
    }

    @JvmStatic
    fun deInit() {
        manager = null
        host = null
    }
}
