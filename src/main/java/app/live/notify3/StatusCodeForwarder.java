package app.live.notify3;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.io.Serializable;

import app.channels.nz;

public final class StatusCodeForwarder implements Observer, Serializable {
  public final nz target;

  public StatusCodeForwarder(nz target) {
    this.target = target;
  }

  @Override
  public final void onEvent(Object value) {
    StatusCode statusCode = (StatusCode) value;
    // Null codes are dropped, so the target only ever receives real status values.
    if (statusCode != null) {
      target.eI(statusCode);
    }
  }
}
