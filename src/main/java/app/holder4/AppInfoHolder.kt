/*
 * Exposes one shared typed key for InfoEntry values through a static field.
 */
package app.holder4

import keys.TypedKey

class AppInfoHolder {
    companion object {
        @JvmField
        val appInfo: TypedKey<InfoEntry> = TypedKey.create(InfoEntry::class.java)
    }
}
