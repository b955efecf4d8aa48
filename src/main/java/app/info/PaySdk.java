/*
 * Holds the SDK's global state: registered pay plugins, the application, and a PayConfig that both
 * the static initializer and init set enabled. init needs a non-null application; it stores it,
 * starts the context, primary and secondary modules, fetches an advertising id when none is known,
 * starts each plugin and releases its callbacks, and last registers a foreground tracker.
 * getApplication returns the stored application or looks one up reflectively and caches it.
 */
package app.info;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.identity.AdIdFetcher;
import app.identity.AppInfo;
import app.identity.InstanceProvider;
import app.identity.Logger;
import app.lifecycle6.ForegroundTracker;
import app.network.EndpointConfig;
import app.offline.resource.OfflineResourceWorker;
import app.startup.ContextModule;
import app.startup.PrimaryModule;
import app.startup.SecondaryModule;
import app.util3.StringDecoder;
import pay.base.PayBase;
import pay.base.PayCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

public final class PaySdk {
  public static final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.sc("PkaSdy"));

  public static final ArrayList<PayBase> plugins = new ArrayList<>();
  public static Application application;
  public static PayConfig config;

  static {
    PayConfig config = new PayConfig();
    config.enabled = true;
    PaySdk.config = config;
  }

  public static ArrayList<PayBase> getPlugins() {
    // Callers get a copy, so changing the returned list leaves the registered plugins untouched.
    return new ArrayList<>(PaySdk.plugins);
  }

  public static void init(Application application, EndpointConfig endpointConfig, String shortcutKey) {
    PayConfig config = new PayConfig();
    config.enabled = true;
    PaySdk.config = config;
    // These steps run before the null check, so a call with a null application still replaces the
    // config and log sink before throwing.
    OfflineResourceWorker.logSink = endpointConfig;
    if (application == null) {
      throw new RuntimeException(StringDecoder.sc("acnnpts!iui ali llop"));
    }
    PaySdk.application = application;
    ContextModule contextModule = (ContextModule) InstanceProvider.getOrCreate(ContextModule.class);
    if (contextModule != null) {
      contextModule.attach(application.getApplicationContext());
    }

    PrimaryModule primaryModule = (PrimaryModule) InstanceProvider.getOrCreate(PrimaryModule.class);
    if (primaryModule != null) {
      application.getApplicationContext();
      primaryModule.init();
    }

    SecondaryModule secondaryModule = (SecondaryModule) InstanceProvider.getOrCreate(SecondaryModule.class);
    if (secondaryModule != null) {
      application.getApplicationContext();
      secondaryModule.init();
    }

    Context context = application.getApplicationContext();
    int flag = AdIdFetcher.DEFAULT_FLAG;
    // The fetch starts only while no advertising id is known yet.
    if (TextUtils.isEmpty(AppInfo.advertisingId)) {
      new AdIdFetcher(context).start();
    }

    for (PayBase plugin : plugins) {
      String msg = StringDecoder.sc("sra:ttppordaep u") + plugin;
      Logger.info(TAG, msg);
      // Each plugin is started first, then every callback it has registered is released.
      plugin.start();
      for (Object item : plugin.callbacks.entrySet()) {
        Map.Entry entry = (Map.Entry) item;
        ((PayCallback) entry.getValue()).release();
      }
    }

    application.registerActivityLifecycleCallbacks(new ForegroundTracker(shortcutKey));
  }

  // Falls back to looking up the running application reflectively when init was not called.
  public static Application getApplication() {
    // The lookup runs only while no application is stored; a failed lookup stores null, so the
    // next call tries again.
    if (application == null) {
      Application app = null;
      try {
        app = (Application) Class.forName(StringDecoder.sc("aipiTddAta.trovn.ecrhydpia"))
            .getMethod(StringDecoder.sc("cnlirpotaetpruAcni")).invoke(null);
      } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException | ClassNotFoundException e) {
        // Reflection failures are printed and swallowed, and the method then returns null.
        e.printStackTrace();
      }
      application = app;
    }
    return application;
  }
}
