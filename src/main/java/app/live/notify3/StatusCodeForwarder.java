package app.live.notify3;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.io.Serializable;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class StatusCodeForwarder implements Observer, Serializable {
  public final ProducerScope target;

  public StatusCodeForwarder(ProducerScope target) {
    this.target = target;
  }

  @Override
  public final void onEvent(Object value) {
    StatusCode statusCode = (StatusCode) value;
    // Null codes are dropped, so the target only ever receives real status values.
    if (statusCode != null) {
      ChannelsKt.trySendBlocking(target, statusCode);
    }
  }
}
