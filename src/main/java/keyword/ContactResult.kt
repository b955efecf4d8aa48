package keyword

import app.bridge4.AppHolder
import app.inject.EntryPoints
import com.normetra.lib.ralratia.RalraTia

/**
 * The keyword data source that PayChannelRequest fetches through, found on first use as the other
 * source holders find theirs: the application's KeywordProvider entry point hands it on.
 */
object ContactResult {

    @JvmField
    val service = lazy {
        val appHolder = RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder
        val provider = EntryPoints.get(appHolder.getApplication(), KeywordProvider::class.java) as KeywordProvider
        provider.getDataSource()
    }
}
