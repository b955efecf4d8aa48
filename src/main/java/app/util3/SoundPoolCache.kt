/*
 * Keeps per-application SoundPool state: the live pools and every loaded sound by key, capped at 4
 * streams per pool and 3 pools. factory.getInstance returns one cache per application context.
 * loadResource posts a SoundPlayTask to the main thread, and that task picks or builds pools and
 * fills loadedSounds. releasePool removes a pool's sounds before releasing the pool, while play
 * and isPlaying set and test the stream id on a CachedSound.
 */
package app.util3

import app.util3.Logger2 as Logger

import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * SoundPoolCache 类用于缓存SoundPool资源并管理音频播放。
 *
 * 此类创建并管理SoundPool实例的池，以优化音频资源的使用，并在不需要时回收它们。
 * 它跟踪加载和播放的声音。
 *
 * @param context 用于获取应用程序上下文的Context对象。
 */
class SoundPoolCache (context: Context){
    /**
     * Only the application context is kept, so a cache made from an Activity does not hold that
     * Activity.
     */
    val context: Context = context.applicationContext
    /**
     * Maps a sound key to its loaded id and its owning pool, and releasePool removes the entries
     * of a released pool.
     */
    val loadedSounds = ConcurrentHashMap<String, CachedSound>()
    /**
     * Used as a set of live pools; only its keys are read.
     */
    val pools = ConcurrentHashMap<SoundPool, Boolean>()
    val maxStreams = 4
    val maxPools = 3
    /**
     * Built once, and SoundPlayTask calls build() on it for each new pool, so every pool allows
     * maxStreams streams.
     */
    val poolBuilder: SoundPool.Builder = run {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        SoundPool.Builder()
            .setMaxStreams(maxStreams)
            .setAudioAttributes(audioAttributes)
    }

    fun releasePool(pool: SoundPool) {
        val tag = StringDecoder.decode("SParoanndeMlguoo")
        Logger.d(tag, StringDecoder.decode("rlllc eo=oyoocPpe") + pool.hashCode())
        // Sounds are removed before the pool so that no entry still points at a released pool, and
        // a later request for those keys loads them again.
        loadedSounds.entries.removeAll { entry ->
            if (entry.value.pool == pool) {
                Logger.v(tag, StringDecoder.decode("rllnePo=odcueds Iyoc") + entry.value.soundId)
                true
            } else {
                false
            }
        }
        pools.remove(pool)
        pool.release()
        Logger.d(tag, StringDecoder.decode("rllnlepePooaocS ec roooluso Peydl=e") + pool.hashCode())
    }

    companion object {
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
        @JvmField
        val factory = SoundPoolCacheFactory()
        /**
         * A WeakHashMap is not thread-safe by itself, and here it is read and written only inside
         * the synchronized getInstance.
         */
        val instances = WeakHashMap<Context, SoundPoolCache>()

        /**
         * Turns a resource id into the key res_<id> (42 gives res_42) and posts a task with
         * priority 0 and volume 1. The loader loads the resource from the application context at
         * load priority 1. The method returns before anything is loaded or played.
         */
        @JvmStatic
        fun loadResource(cache: SoundPoolCache, resId: Int) {
            val tag = StringDecoder.decode("SParoanndeMlguoo")
            val soundKey = "res_$resId"
            Logger.d(tag, "pensaoeyd=ulrSs dRI$resId,= eyk$soundKey")
            val loader = { pool: SoundPool ->
                Logger.d(StringDecoder.decode("SParoanndeMlguoo"), StringDecoder.decode("pensaoeyd=ulrSs dRI") + resId)
                pool.load(cache.context, resId, 1)
            }
            mainHandler.post(
                SoundPlayTask(
                    soundKey,
                    cache,
                    loader,
                    0,
                    1f,
                )
            )
        }

        /**
         * Plays the sound once (loop 0) at normal rate 1, with equal left and right volume.
         * SoundPool.play returns 0 on failure, and an exception also sets streamId to 0, so
         * isPlaying reports false in both cases.
         */
        @JvmStatic
        fun play(cachedSound: CachedSound, streamPriority: Int, volume: Float) {
            val tag = StringDecoder.decode("SParoanndeMlguoo")
            try {
                cachedSound.streamId =
                    cachedSound.pool.play(
                        cachedSound.soundId,
                        volume,
                        volume,
                        streamPriority,
                        0,
                        1f
                    )
                Logger.d(
                    tag,
                    StringDecoder.decode("poS daedILunaslnyuodo=dd") + cachedSound.soundId +
                        StringDecoder.decode(",e=asdI rmt") + cachedSound.streamId +
                        StringDecoder.decode(",lo=po ") + cachedSound.pool.hashCode() +
                        StringDecoder.decode(",po=lo ") + streamPriority +
                        StringDecoder.decode(",et=ra ") + volume
                )
            } catch (e: Exception) {
                cachedSound.streamId = 0
                Logger.e(tag, StringDecoder.decode("poS  daedsdanololyfIu=iddanLu") + cachedSound.soundId, e)
            }
        }

        /**
         * Returns true whenever the last play call produced a stream id, without asking the pool
         * whether that stream is still sounding.
         */
        @JvmStatic
        fun isPlaying(cachedSound: CachedSound): Boolean {
            val tag = StringDecoder.decode("SParoanndeMlguoo")
            val isPlaying = cachedSound.streamId != 0
            Logger.v(
                tag,
                StringDecoder.decode("inysIoao=P sidldgdunnSu") + cachedSound.soundId +
                    StringDecoder.decode(",y nali=pg") + isPlaying
            )
            return isPlaying
        }
    }

    /**
     * Synchronized so that concurrent callers cannot create two caches for the same application
     * context.
     */
    class SoundPoolCacheFactory {
        @Synchronized
        fun getInstance(application: Application): SoundPoolCache {
            val appContext = application.applicationContext
            var instance: SoundPoolCache? = instances[appContext]
            if (instance == null) {
                Logger.d(StringDecoder.decode("SParoanndeMlguoo"), StringDecoder.decode("init"))
                instance = SoundPoolCache(appContext)
                instances[appContext] = instance
            }
            return instance
        }
    }

    /**
     * Represents one loaded sound: its id within the pool, the time it was last requested and the
     * stream from its last play.
     */
    class CachedSound(val soundId: Int, val pool: SoundPool) {
        var lastUsedMillis = System.currentTimeMillis()
        var streamId = 0

        override fun toString(): String {
            return StringDecoder.decode("SRroddcnuudesnuoo=s(Ie") + soundId + ",lo=po " + pool +
                StringDecoder.decode(",tT seU=dsaemli") + lastUsedMillis + ",e=asdI rmt" + streamId + ")"
        }

        /**
         * Equality includes the mutable lastUsedMillis and streamId, so two entries that are equal
         * now may differ after one is played or touched.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CachedSound) return false
            if (soundId != other.soundId) return false
            if (pool != other.pool) return false
            if (lastUsedMillis != other.lastUsedMillis) return false
            return streamId == other.streamId
        }

        /**
         * Combines the same four fields as equals, using the usual multiplier 31.
         */
        override fun hashCode(): Int {
            var result = soundId
            result = 31 * result + pool.hashCode()
            result = 31 * result + lastUsedMillis.hashCode()
            result = 31 * result + streamId
            return result
        }
    }
}
