package monitor

/**
 * The retry worker that LiveRtcPresenter holds in its `worker` field. No file calls a member of it
 * or sets the field, so it has none.
 */
class RetryPreview
