package app.callback5

/**
 * Makes the resource key of a URL: WebSocketUrlResolver's key holds the socket URL as connected
 * (tunnel host and fallback route applied), the URL with its own scheme, and the route's credentials.
 */
interface LookupFactory {
    fun create(urlString: String): ResourceKey
}
