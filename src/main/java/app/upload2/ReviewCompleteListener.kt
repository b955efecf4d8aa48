package app.upload2

import app.analytics2.EventBuilder
import app.log.Reporter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/**
 * The end of an in-app review request (ReviewRequester): a successful request's review info is kept
 * in ReviewHolder for the review prompt, and the request's event is sent either way.
 */
class ReviewCompleteListener(private val event: EventBuilder) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            ReviewHolder.reviewInfo = task.result
        }
        Reporter.report(event)
    }
}
