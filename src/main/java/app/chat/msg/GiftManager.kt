/*
 * Loads gift lists for each business type from a remote service and keeps them in an in-memory
 * map, in a key-value store of gift ids and group data, and in a local gift database. loadGifts
 * first posts the database gifts whose ids are in the stored id set, then fetches fresh data. It
 * stores that data by isFromPlayer and posts it to the optional LiveData. On the player path it
 * replaces the database contents, waits, queues animation and sound downloads and preloads icons
 * through Glide. hideGiftFragment stands apart: it hides the bag of a gift panel found by its
 * fragment tag.
 */
package app.chat.msg

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.chat.session2.GiftPanelFragment
import app.download2.DownloadTask
import app.engine.EngineLogger
import app.live.api.UploadCheckService
import app.network3.RemoteServiceFactory
import app.prefs2.JsonUtil
import app.storage.KvStore
import app.text.MessageJoiner
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ResourceLogger
import com.bumptech.glide.Glide
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.GiftModel
import kotlinx.coroutines.delay

object GiftManager {

    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: GiftManager = this
    /**
     * Holds the latest list for each bizType from loadGifts; the "all" type is never stored here.
     */
    @JvmField
    val giftListCache: LinkedHashMap<String, List<GiftInfo>> = linkedMapOf()
    /**
     * Queues downloads for gifts that need preloading and have an animation URL, and for gifts
     * with a sound URL. A gift that has both is queued once in each batch.
     */
    fun preloadGiftAssets(gifts: List<GiftInfo>) {
        val animGifts = gifts.filter { !it.animationFileUrl.isBlank() && it.isNeedPreload() }
        val downloads = ArrayList<DownloadTask>(animGifts.size)
        for (gift in animGifts) {
            Logger2.d(AppUtils.unscramble("GetfsiiRyrtoop"), AppUtils.unscramble("patgdoRfeftd liir=GsIe") + gift.giftId + AppUtils.unscramble(" t=Ngem,fai") + gift.giftName + AppUtils.unscramble(",G=ripugtof") + gift.giftGroup)
            downloads.add(DownloadTask(gift.animationFileUrl, AppUtils.unscramble("gift")))
        }
        val soundGifts = gifts.filter { !it.soundUrl.isNullOrBlank() }
        val soundDownloads = ArrayList<DownloadTask>(soundGifts.size)
        for (gift in soundGifts) {
            soundDownloads.add(DownloadTask(gift.soundUrl, AppUtils.unscramble("s_uiregtpf")))
        }

        Logger2.d(AppUtils.unscramble("GetfsiiRyrtoop"), AppUtils.unscramble("patsrGs=iio deeRzlfe") + downloads.size + AppUtils.unscramble(" aFrinltemUonail=i") + downloads)
        // Each batch is handed over only when it is not empty, and resetState runs after both
        // either way.
        if (!downloads.isEmpty()) ResourceLogger.enqueueLogs(downloads)
        Logger2.d(AppUtils.unscramble("GetfsiiRyrtoop"), AppUtils.unscramble("patsrGs=iio deeRzlfe") + soundDownloads.size + AppUtils.unscramble(" d=Uoslsnru") + soundDownloads)
        if (!soundDownloads.isEmpty()) ResourceLogger.enqueueLogs(soundDownloads)
        ResourceLogger.resetState()

        // Icon URLs are filtered only for being empty, not blank, unlike the animation and sound
        // URLs.
        val iconUrls = gifts.map { it.iconUrl }.filter { it.isNotEmpty() }
        for (url in iconUrls) {
            // Uses the application instance, so these loads are not bound to any screen's
            // lifecycle.
            Glide.with(DatingApplication.instance).load(url).preload()
        }
    }

    init {
        System.currentTimeMillis()
    }

    /**
     * Stores the group list and the group names as JSON under keys made from a prefix plus
     * cacheKey. A null or empty list leaves any earlier stored value in place.
     */
    fun cacheGroupInfo(cacheKey: String, giftData: GiftModel) {
        val groupKey = AppUtils.unscramble("gtf_bi_at") + cacheKey
        val groupList = giftData.groupList
        Logger2.d(AppUtils.unscramble("GetfsiiRyrtoop"), AppUtils.unscramble("sibtaeeaTeaTaKffy btliGvgL=b") + groupKey + AppUtils.unscramble(" TbiLgat=lfbea") + groupList)
        if (groupList != null && !groupList.isEmpty()) {
            KvStore.putValue(JsonUtil.toJson(groupList), groupKey)
        }

        val menuKey = AppUtils.unscramble("gtaf_in_setbma") + cacheKey
        val menuList = giftData.groupNames
        Logger2.d(AppUtils.unscramble("GetfsiiRyrtoop"), AppUtils.unscramble("sibta=fgbytfKGTa eiepMvaaT") + menuKey + AppUtils.unscramble(" psu=aorNegm") + menuList)
        if (menuList != null && !menuList.isEmpty()) {
            KvStore.putValue(JsonUtil.toJson(menuList), menuKey)
        }
    }

    @JvmStatic
    fun hideGiftFragment(activity: FragmentActivity, key: String) {
        // If no fragment has this tag, or it is not a GiftPanelFragment, nothing happens.
        val frag = activity.supportFragmentManager.findFragmentByTag(key)
        if (frag is GiftPanelFragment) {
            frag.setBagHidden(true)
            EngineLogger.log("hietgeih tiiwaV:wfG td ", key, AppUtils.unscramble("GetfsiiRyrtoop"))
        }
    }

    suspend fun loadGifts(
        isFromPlayer: Boolean = false,
        bizType: String = AppUtils.unscramble("im"),
        refresh: Boolean = false,
        params: String = AppUtils.unscramble(""),
        callback: MutableLiveData<List<GiftInfo>>? = null,
    ) {
        // The key of the stored id set is built by MessageJoiner from a fixed prefix and bizType,
        // so each type keeps its own set; cacheGroupInfo instead gets the bare bizType.
        val cacheKey = MessageJoiner.join("git_f", StringBuilder(), bizType)

        // Serve the locally stored gifts first, unless a fresh load was requested
        if (!isFromPlayer && !refresh) {
            // The database gifts are not split by type, and only the stored id set narrows them to
            // this bizType. A missing database or dao yields an empty list.
            val cachedGifts: List<GiftInfo> = DatingDataBase.getInstance()?.getGiftDao()?.getGifts() ?: ArrayList()

            var preferredGiftIds: Set<String> = emptySet()
            // A null result keeps the empty default set.
            val cachedIds = KvStore.getMmkv().decodeStringSet(cacheKey, preferredGiftIds)
            if (cachedIds != null) preferredGiftIds = cachedIds

            // Nothing is posted unless both sources have entries. For example, 30 stored gifts and
            // the ids {a, b} post at most the 2 gifts with matching ids.
            if (cachedGifts.isNotEmpty() && preferredGiftIds.isNotEmpty()) {
                val preferred = cachedGifts.filter { preferredGiftIds.contains(it.giftId) }
                Logger2.d(AppUtils.unscramble("GetfsiiRyrtoop"), AppUtils.unscramble("sCNccea=eenhmea") + cacheKey + AppUtils.unscramble(" l=Doatlaac") + preferred)
                callback?.postValue(preferred)
            }
        }

        // A failed request returns at once, so the caller keeps only the cached list posted above,
        // if one was posted.
        val giftData = try {
            responseListRequest@ run {
                // intimacy_space sends 0 instead of 1 as the last argument, and later skips the
                // group and id caching.
                val auth = bizType != "intimacy_space"
                RemoteServiceFactory.getService(UploadCheckService::class.java, true, true).fetchGifts(bizType, params, if (auth) 1 else 0)
            }
        } catch (e: Exception) {
            Logger2.error(AppUtils.unscramble("gift"), e.message)
            return
        }

        try {
            // An unsuccessful response posts nothing and changes no cache.
            if (giftData.isSuccess) {
                val data = giftData.data.list
                if (bizType != "intimacy_space") {
                    cacheGroupInfo(bizType, giftData.data)
                    // Outside the player only the id set is saved. The database is refreshed only
                    // on the player path, and the cached read above skips that path.
                    if (!isFromPlayer) {
                        val ids = ArrayList<String>(data.size).also { list ->
                            for (item in data) list.add(item.giftId)
                        }
                        KvStore.getMmkv().encode(cacheKey, ids.toSet())
                    } else {
                        // Clearing before inserting replaces every stored gift with this type's
                        // list.
                        DatingDataBase.getInstance()?.getGiftDao()?.clearGifts()
                        DatingDataBase.getInstance()?.getGiftDao()?.insertGifts(data)
                        // The wait keeps this coroutine suspended, so the preload and the callback
                        // below both come 5 seconds later.
                        delay(5000L)
                        preloadGiftAssets(data)
                    }
                }
                // The "all" type is posted but not kept in giftListCache.
                if (bizType != "all") {
                    giftListCache[bizType] = data
                }
                callback?.postValue(data)
            }
        } catch (e: Exception) {
            // Errors while caching or posting are only logged, and steps that already finished
            // stay in effect.
            Logger2.error(AppUtils.unscramble("gift"), e.message)
        }
    }
}
