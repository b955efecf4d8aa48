/*
 * When the result has a non-empty video list, launches LogUploadTask with that list on a newly
 * created scope through CoroutineLauncher. A null result, a null list or an empty list starts
 * nothing.
 */
package app.live.upload

import app.upload2.LogUploadTask
import com.normetra.app.live.lib_commons.model.FakeVideoData
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopes
import kotlinx.coroutines.CoroutineScope

private object VideoListPrefetcher : (FakeVideoData?) -> Unit {
    override fun invoke(result: FakeVideoData?) {
        result?.videoList?.takeIf { it.isNotEmpty() }?.let { videos ->
            CoroutineLauncher.launch(CoroutineScopes.create(), null, null, LogUploadTask(videos, null) as suspend CoroutineScope.() -> Unit, 3)
        }
    }
}
