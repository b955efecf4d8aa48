/*
 * Holds one process-wide ConcurrentHashMap from string keys to coroutine scopes; it rejects null
 * keys and values.
 */
package app.download2;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineScope;

public final class ServiceCache {
  public static final ConcurrentHashMap<String, CoroutineScope> serviceCache = new ConcurrentHashMap<>();
}
