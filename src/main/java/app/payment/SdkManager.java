/*
 * Holds the SDK's global state: the Application, a list of BaseRegistry providers and one activity
 * lifecycle tracker. Providers join through register, which skips duplicates. init stores the
 * application and config, starts fetching the advertising id when none is cached, releases each
 * registered provider, resets its handlers and swaps in a new ForegroundTracker.
 */
package app.payment;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.core3.DeviceInfo;
import app.core3.IdFetchThread;
import app.core3.LogUtils;

import app.config18.ServerConfig;

import app.device.AppUtils2;

import app.lifecycle6.ForegroundTracker;

import app.pay5.BaseRegistry;
import app.pay5.PaymentHandler;

import app.pay7.Constants2;

public final class SdkManager {

	public final static LogUtils.TruncatedTag tag = new LogUtils.TruncatedTag(AppUtils.unscramble("TdSkanr"));
	public static Application application;
	public final static ArrayList handlers;
	private static ForegroundTracker tracker;
	private static Application trackerApplication;

	static {
		// reading the field makes sure Constants2 is initialised first
		String key = Constants2.keyPrimary;
		handlers = new ArrayList();
	}

	/**
	 * Returns a copy, so changes to the result leave the registered list untouched.
	 */
	public static ArrayList getHandlers() {
		return new ArrayList<BaseRegistry>(handlers);
	}

	public static void init(Application paramApplication, ServerConfig config, String paramString) {
		String a = "<?->ets";
		AppUtils.unscramble(a);
		// The config is stored before the null check, so it stays set even when init then throws.
		AppUtils2.sharedInstance = config;
		if (paramApplication == null)
			throw new RuntimeException(AppUtils.unscramble("acnnpts!iui ali llop"));
		application = paramApplication;
		Context context = paramApplication.getApplicationContext();
		// The id fetch starts only when DeviceInfo.advertisingId is null or empty.
		boolean bool = TextUtils.isEmpty(DeviceInfo.advertisingId);
		if (bool) {
			new IdFetchThread(context).start();
		}
		Iterator iterator = handlers.iterator();
		while (iterator.hasNext()) {
			BaseRegistry registry = (BaseRegistry) iterator.next();
			String sb = AppUtils.unscramble("sra:ttppordaep u") + registry;
			LogUtils.logInfo(tag, sb);
			// Only providers registered before this call are released and have their handlers
			// reset, and calling init again repeats this for all of them.
			registry.release();
			// entries is a raw map of the registry's handlers by name.
			for (Map.Entry<String, PaymentHandler> entry : ((Map<String, PaymentHandler>) registry.entries).entrySet()) {
				PaymentHandler value = entry.getValue();
				value.reset();
			}
		}
		// Each call replaces the previously registered tracker, so only one stays registered.
		if (tracker != null)
			trackerApplication.unregisterActivityLifecycleCallbacks(tracker);
		tracker = new ForegroundTracker(paramString);
		paramApplication.registerActivityLifecycleCallbacks(tracker);
		// Remembers which application to unregister the tracker from on the next call.
		trackerApplication = paramApplication;
	}

	public static void register(BaseRegistry provider) {
		// contains compares with equals, so a provider equal to one already in the list is not
		// added again.
		boolean contains = handlers.contains(provider);
		if (!contains)
			handlers.add(provider);
	}
}
