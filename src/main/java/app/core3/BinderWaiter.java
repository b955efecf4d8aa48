/*
 * Hands the binder from a service connection to a waiting thread through a queue that holds one
 * item.
 */
package app.core3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderWaiter implements ServiceConnection {
  public boolean connected = false;
  public final LinkedBlockingQueue< IBinder > binderQueue = new LinkedBlockingQueue<>(1);

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    try {
      // put blocks while an earlier binder is still queued, and an interruption drops this binder
      // silently.
      binderQueue.put(service);
    } catch (InterruptedException e) {
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
  }
}
