package app.data

import com.normetra.app.live.lib_commons.database.DatingDataBase

/**
 * What the app keeps of an account on the device, in its local database (DatingDataBase): users,
 * messages, follows, blocks and the other tables. LogoutTask clears it, so the next account starts
 * with none of the last one's rows. Room clears the tables on the calling thread, so the caller runs
 * it off the main thread (LogoutTask launches it on the IO scope).
 */
object LocalCache {
    @JvmStatic
    fun clear() {
        DatingDataBase.getInstance()?.clearAllTables()
    }
}
