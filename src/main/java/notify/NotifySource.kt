package notify

/**
 * The notify source that the application's component hands out.
 */
interface NotifySource
