package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import intent.StateKey

/**
 * One route of the home screen's launch intent. The home screen offers the intent to its handlers
 * in order until one reports it handled (StateKey.enabled); hasPreviousActivity is true when the
 * screen was already open and got the intent anew.
 */
interface ActivityIntentHandler {
    suspend fun handle(activity: AppCompatActivity, intent: Intent, hasPreviousActivity: Boolean): StateKey
}
