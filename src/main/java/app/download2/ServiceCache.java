package app.download2;

import java.util.concurrent.ConcurrentHashMap;

import coroutines.TaskHandle;

public final class ServiceCache {
  public static final ConcurrentHashMap<String, TaskHandle> serviceCache = new ConcurrentHashMap<>();
}
