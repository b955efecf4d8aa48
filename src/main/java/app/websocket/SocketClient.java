/*
 * A SocketSession that can also send a RequestParam and return a boolean.
 */
package app.websocket;

import com.normetra.app.live.lib_commons.websocket.data.RequestParam;

public interface SocketClient extends SocketSession{
    boolean sendRequest(RequestParam requestParam);
}
