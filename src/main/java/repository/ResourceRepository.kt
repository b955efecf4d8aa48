package repository

import app.live.model.Result2
import app.pagination.CursorPage

/**
 * The app's resource list (key and URL pairs) newer than a stored version, as AppResourceUtils
 * fetches it at start.
 */
interface ResourceRepository {
    suspend fun fetchResources(version: Long): Result2<CursorPage>
}
