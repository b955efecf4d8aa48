package store

import app.util3.AppConfig

/** The price of a chat message in coins, read from the user config that the server sends. */
object ChatPriceConfig {
    @JvmStatic
    fun getPrice(): Int = AppConfig.getUserConfig()?.chatPrice ?: 0
}
