/*
 * Minimal view of a socket connection: its coroutine scope, a disconnect call and its AliveStatus,
 * plus listener interfaces for request outcomes and events.
 */
package app.websocket;

import com.normetra.app.live.lib_commons.websocket.data.AliveStatus;
import com.normetra.app.live.lib_commons.websocket.data.ResponseInfo;

import kotlinx.coroutines.CoroutineScope;

public interface SocketSession{
  CoroutineScope  getScope();
  void disconnect();
  AliveStatus getStatus();
  interface ResponseListener {
        void onResponse(ResponseInfo result);
        void onFail(int errorCode, String message);
     }

  interface EventListener2{
          void onEvent();
  }
}
