/*
 * Plays one sound, keyed by soundKey, through a shared SoundPoolCache when run. A key already in
 * loadedSounds is replayed at once. Otherwise the task picks a pool with room, or builds one after
 * releasing the least recently used pool at the maxPools limit. It then loads the sound, stores
 * the entry and leaves playback to a SoundLoadedCallback.
 */
package app.util3

import app.util3.Logger2 as Logger

import android.media.SoundPool

/**
 * 使用自定义SoundPool方式播放音效的任务
 * 实现简化的LRU逻辑：当没有可用的池且池数量已达上限时，释放最久未使用的池及其加载的全部声音
 */
class SoundPlayTask(
    val soundKey: String,
    val cache: SoundPoolCache,
    val loader: (SoundPool) -> Int,
    val streamPriority: Int,
    val volume: Float
) : Runnable {
    override fun run() {
        Logger.d(StringDecoder.decode("SParoanndeMlguoo"), StringDecoder.decode("pokadl S=yyneu") + soundKey)
        val loadedSounds = cache.loadedSounds

        // The lookup is by key, so repeated requests for the same sound reuse its loaded id and do
        // not load it again.
        var cachedSound = loadedSounds[soundKey]
        if (cachedSound != null) {
            // Refreshing the timestamp makes this sound's pool less likely to be evicted, because
            // eviction picks the pool with the oldest lastUsedMillis.
            cachedSound.lastUsedMillis = System.currentTimeMillis()
            Logger.d(
                StringDecoder.decode("SParoanndeMlguoo"),
                StringDecoder.decode("poToet  elilu=uedcbo dydyh hn,rsl fsd oSuadcdsean een tnpdyeaIfa l") +
                    cachedSound.soundId + ",lo=po " + cachedSound.pool.hashCode()
            )
            SoundPoolCache.play(cachedSound, streamPriority, volume)
        } else {
            val pools = cache.pools
            var targetPool: SoundPool? = null
            for (pool in pools.keys) {
                // A sound counts as playing once a play call has set a non-zero streamId, because
                // isPlaying does not ask the pool. Example: with maxStreams 4, three such sounds
                // give 3 < 4, so this pool is used.
                val streamCount = loadedSounds.values.count { it.pool == pool && SoundPoolCache.isPlaying(it) }
                Logger.v(
                    StringDecoder.decode("SParoanndeMlguoo"),
                    StringDecoder.decode("SPpoolo= dnlouo") + pool.hashCode() + StringDecoder.decode(" tn=ouc") + streamCount
                )
                Logger.d(
                    StringDecoder.decode("SParoanndeMlguoo"),
                    StringDecoder.decode("fvboodal=ioilollPaAepn ") + pool.hashCode() + StringDecoder.decode(",iuaC ot=tcenv") + streamCount
                )
                // The first pool under the limit wins, and the key order of the ConcurrentHashMap
                // is not creation order.
                if (streamCount < cache.maxStreams) {
                    targetPool = pool
                    Logger.d(
                        StringDecoder.decode("SParoanndeMlguoo"),
                        StringDecoder.decode("fvbouoodaldpnlSlienllPA =oio aooP") + pool.hashCode()
                    )
                    break
                }
            }
            if (targetPool == null) {
                Logger.d(StringDecoder.decode("SParoanndeMlguoo"), StringDecoder.decode("nuoewn\uff0cnonooelS d Ped"))
                if (pools.size >= cache.maxPools) {
                    Logger.d(
                        StringDecoder.decode("SParoanndeMlguoo"),
                        StringDecoder.decode("ceoooalewSoP(eu sNnxa oPltmlr=oPod") + cache.maxPools + ")"
                    )
                    // Each pool is scored by the oldest lastUsedMillis among its sounds, and a
                    // pool with no sounds scores Long.MAX_VALUE. Example: pool A has sounds at 100
                    // and 900 and pool B has one at 500, so A scores 100 and is released.
                    val poolToRelease = pools.keys.minByOrNull {
                        loadedSounds.values.filter { cs -> cs.pool == it }
                            .minOfOrNull { cs -> cs.lastUsedMillis } ?: Long.MAX_VALUE
                    }
                    // minByOrNull gives null only when pools is empty.
                    if (poolToRelease != null) {
                        cache.releasePool(poolToRelease)
                    } else {
                        Logger.v(StringDecoder.decode("SParoanndeMlguoo"), StringDecoder.decode("NcbooraulcSolPlo yeed n"))
                    }
                }
                // Every new pool comes from the same builder, so each gets maxStreams and the
                // cache's audio attributes.
                targetPool = cache.poolBuilder.build()
                cache.pools[targetPool] = true
                Logger.d(
                    StringDecoder.decode("SParoanndeMlguoo"),
                    StringDecoder.decode("ceoooi lpre Ploe=wuBc allmoPopenrtuodlesodtNe") + targetPool.hashCode()
                )
                // This listener is replaced below, when the new sound's SoundLoadedCallback is set
                // on the same pool.
                targetPool.setOnLoadCompleteListener(SoundPoolLoadListener(targetPool, cache))
                Logger.d(
                    StringDecoder.decode("SParoanndeMlguoo"),
                    StringDecoder.decode("ponoooadSolu llePyuow=d nnpS ") + targetPool.hashCode() +
                        StringDecoder.decode(",ioaP ot=scelv") + pools.size
                )
            }
            Logger.d(
                StringDecoder.decode("SParoanndeMlguoo"),
                StringDecoder.decode("poSPplnn a o=oouldlodoSuy") + targetPool.hashCode() +
                    StringDecoder.decode(" ioetdufosen af Lsgdcn")
            )
            // SoundPool.load returns an id before the sample is decoded, so playback waits for the
            // load-complete listener.
            val soundId = loader(targetPool)

            cachedSound = SoundPoolCache.CachedSound(soundId, targetPool)
            // The entry is stored before loading finishes, so later requests for this key take the
            // cached branch.
            loadedSounds[soundKey] = cachedSound
            Logger.d(StringDecoder.decode("SParoanndeMlguoo"), "polnu=uasdnidSgloIdynoa  d$soundId,= eyk$soundKey")
            // A pool holds one load listener, so this replaces any earlier listener on targetPool,
            // including one set for a previous sound.
            targetPool.setOnLoadCompleteListener(
                SoundLoadedCallback(
                    soundId,
                    cache,
                    cachedSound,
                    streamPriority,
                    volume
                )
            )
        }
    }
}
