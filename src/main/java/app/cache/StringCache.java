/*
 * Shares one process-wide concurrent map from strings to strings, created when the class loads.
 */
package app.cache;

import app.util3.AppUtils;

import java.util.concurrent.ConcurrentHashMap;

public final class StringCache {
	
	public static final ConcurrentHashMap<String, String> cache;
	
	static {
		AppUtils.unscramble("");
		cache = new ConcurrentHashMap<String, String>();
	}
}
