package app.live.gift2

import app.storage.KvStore

/** The live room's key-value store: KvStore, taking the key first (EnterTracker keeps the wallet balance in it). */
internal object StorageManager {
    fun put(key: String, value: Any) = KvStore.put(value, key)
}

/** The keys that the live room keeps in [StorageManager]. */
internal object SpConstants {
    /** The wallet balance that EnterTracker fetched last. */
    const val Wallet = "live_room_wallet_balance"
}
