package app.chatroom2

import app.textfmt.StringFieldAppender
import app.download2.DownloadManager2
import app.support.Analytics
import app.util3.AppUtils
import app.util3.Logger2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uses a cached file when one exists, otherwise downloads. If the download fails or leaves no
 * file, it logs and returns.
 */
internal suspend fun loadAndPlay(url: String, id: Int) {
    var file0 = Analytics.resolveFile(url)

    if (file0 == null || !file0!!.exists()) {
        val result = DownloadManager2.download(url)
        file0 = result.file

        if (file0 == null || !file0!!.exists() || !result.success) {
            Logger2.e(AppUtils.unscramble("SlHrGlieaeempcao"), AppUtils.unscramble("s lfuw nolnododaida"))
            return
        }
    }

    // Safe to unwrap, since both failure paths have already returned.
    val file = file0!!

    // Playback runs on the IO dispatcher, not in the caller's context.
    withContext(Dispatchers.IO) {
        StringFieldAppender.appendAndLog(StringBuilder().append(AppUtils.unscramble("psUanld =lyuro")), url, AppUtils.unscramble("SlHrGlieaeempcao"))
        SoundEffectPlayer.playSound(id, file.absolutePath)
    }
}

/**
 * The block that GameSoundHandler launches for a sound given by its URL: [loadAndPlay] with the URL
 * and the play count. (The continuation parameter is that of the coroutine form the
 * caller uses.)
 */
class ResourceLoadCoroutine(
    private val count: Int,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadAndPlay(url, count)
}
