/*
 * Supplies the host suffix stored in KvStore, or null when none is stored.
 */
package app.util3

import app.storage.KvStore

object HostSuffixSupplier : () -> String? {
    override fun invoke(): String? = KvStore.getString(StringDecoder.decode("uaraetmr_sasoavdn_i"))
}
