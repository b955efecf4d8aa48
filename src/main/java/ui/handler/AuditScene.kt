package ui.handler

import android.os.Handler

/**
 * Owns the handler that its pending runnables are queued on, so that they can be removed again.
 */
class AuditScene(val handler: Handler)
