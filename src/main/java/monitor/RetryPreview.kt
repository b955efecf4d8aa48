package monitor

/**
 * The retry worker that LiveRtcPresenter holds in its `worker` field; it has no
 * members.
 */
class RetryPreview
