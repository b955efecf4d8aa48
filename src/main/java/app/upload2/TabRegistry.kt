package app.upload2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Runs the given action once the review flow's task completes, whatever its result.
 */
class TabRegistry(private val action: () -> Unit) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        action.invoke()
    }
}
