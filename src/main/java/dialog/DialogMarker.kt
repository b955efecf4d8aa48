package dialog

/**
 * Marks a dialog fragment that, while it is shown under its tag, keeps the audit dialog from
 * opening on top of it.
 */
interface DialogMarker
