/*
 * Fetches the content entries of one type from a remote service and can keep only the reviewed
 * ones. An empty type, a failed response or any exception gives null rather than an error.
 */
package app.chat.msg

import android.util.Log
import app.live.api.ContentApi
import app.network3.RemoteServiceFactory
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.ContentData

object ContentFetcher {
    suspend fun fetchContentList(entryType: String, reviewedOnly: Boolean): List<ContentData>? {
        // An empty type returns before any network call is made.
        if (entryType.isEmpty()) {
            return null
        } else {
            try {
                val contentService = RemoteServiceFactory.getService(ContentApi::class.java, true, true)
                val result = contentService.fetchContents(entryType, 0, 1, 10)
                if (result.isSuccess) {
                    var contents: List<ContentData>? = result.data.list
                    if (reviewedOnly) {
                        // Keeps only entries whose reviewStatus is exactly the string "1". A null
                        // list stays null.
                        contents = contents?.filter { it.reviewStatus == "1" }
                    }
                    return contents
                } else {
                    Log.e(AppUtils.unscramble("ARilpreysmuoobt"), AppUtils.unscramble("rsrea:eCteuofeeitnq s dUtln") + result)
                    return null
                }
            } catch (e: Exception) {
                // Any exception, network errors included, is logged and turned into null, so
                // callers must treat null as failure.
                Log.e(AppUtils.unscramble("ARilpreysmuoobt"), AppUtils.unscramble("rsrer to :UtoeneCrnureqets") + e)
                return null
            }
        }
    }
}
