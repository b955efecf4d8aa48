/*
 * A function object that builds a new NotificationHelper on every call.
 */
package app.live.notify3

import app.live.helper.NotificationHelper

internal object DefaultFactory : () -> NotificationHelper {
    override fun invoke(): NotificationHelper = NotificationHelper()
}
