package app.coroutine.util

import kotlinx.coroutines.Job

/**
 * One run of ExclusiveJobRunner: the job it runs in and the value its block made.
 */
class DrawEntry<T>(val job: Job?, val value: T)
