package store

import app.storage.KvStore
import com.tencent.mmkv.MMKV

/** The app's key-value store, opened on first use: the one KvStore reads and writes. */
object PrefsProvider {
    val prefs: Lazy<MMKV> = lazy { KvStore.getStore() }
}
