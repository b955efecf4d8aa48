package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * kotlinx's Flow.catch under a name that Java can call (catch is a Java keyword), for the Java
 * coroutines that guard a request's flow with an error handler (LevelCheckJob, FetchRanks).
 */
object FlowCatch {
    @JvmStatic
    fun <T> catch_(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = flow.catch(action)
}
