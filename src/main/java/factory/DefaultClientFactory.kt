package factory

import app.connection.WebSocketConnection
import okhttp3.OkHttpClient

/**
 * The socket client factory that WebSocketRpcClient.connect gives ConnectionState: one
 * WebSocketConnection to the URL through the shared OkHttp client.
 */
object DefaultClientFactory : (String, OkHttpClient) -> WebSocketConnection {
    override fun invoke(url: String, client: OkHttpClient): WebSocketConnection = WebSocketConnection(url, client)
}
