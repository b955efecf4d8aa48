/*
 * Keeps process-wide bookkeeping for AI model requests: a map from request id to the request and
 * its timestamp, per-key sorted sets of prioritized requests, and sets of seen, recent and blocked
 * ids. The bounded id caches and the blocked set are touched only through synchronized methods,
 * while the maps rely on ConcurrentHashMap. Methods that take an id treat a null or empty one as a
 * no-op, returning null, false or 0 where they return a value.
 */
package com.netease.nimlib.ai;

import android.text.TextUtils;

import com.netease.nimlib.ai.model.AIModelRequest;
import com.netease.nimlib.ai.request.PrioritizedRequest;
import com.netease.nimlib.ai.request.RequestCacheEntry;
import com.netease.nimlib.support.BoundedStringCache;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import app.chat.session2.SortComparator;

import app.feedback.OrderedComparator;

public class AIRequestCache {
    private static final int COMPLETED_REQUEST_CACHE_SIZE = 1000;
    private static final int LATEST_REQUEST_CACHE_SIZE = 100;
    /**
     * Capacity-bounded id caches of 1000 and 100 entries; BoundedStringCache decides which ids are
     * dropped once they are full.
     */
    private final BoundedStringCache<String> seenIds = new BoundedStringCache<>(COMPLETED_REQUEST_CACHE_SIZE);
    private final BoundedStringCache<String> recentIds = new BoundedStringCache<>(LATEST_REQUEST_CACHE_SIZE);
    private final ConcurrentHashMap<String, RequestCacheEntry> requestEntries = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, SortedSet<PrioritizedRequest>> sortedRequests = new ConcurrentHashMap<>();
    /**
     * Unlike the two caches above, this set has no size bound, so an id stays until
     * removeBlockedId is called.
     */
    private Set<String> blockedIds = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Returns the single shared instance from InstanceHolder; the JVM creates it when the holder
     * class is first initialized, which is thread-safe without locking.
     */
    public static AIRequestCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Drops all cached requests and sorted sets but leaves the seen, recent and blocked ids
     * untouched.
     */
    public void clearAll() {
        requestEntries.clear();
        sortedRequests.clear();
    }

    public void release() {

    }

    public void removeSortedRequests(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        sortedRequests.remove(str);
    }

    /**
     * Returns the live synchronized set, not a copy; a caller that iterates it must hold the set's
     * lock.
     */
    public SortedSet<PrioritizedRequest> getSortedRequests(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return sortedRequests.get(str);
    }

    public synchronized void addRecentId(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        recentIds.add(str);
    }

    public synchronized boolean isRecentId(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return recentIds.contains(str);
    }

    public synchronized void addSeenId(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        seenIds.add(str);
    }

    public synchronized boolean isSeenId(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return seenIds.contains(str);
    }

    public synchronized void addBlockedId(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        blockedIds.add(str);
    }

    public synchronized boolean isBlockedId(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return blockedIds.contains(str);
    }

    public synchronized void removeBlockedId(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        blockedIds.remove(str);
    }

    /**
     * Subtracts priorities to order two requests, e.g. priorities 3 and 5 give -2, so the first
     * sorts earlier in ascending order.
     */
    public static int comparePriority(PrioritizedRequest r2, PrioritizedRequest r3) {
        return priorityDelta(r2, r3);
    }

    public static int compareOrder(PrioritizedRequest r2, PrioritizedRequest r3) {
        return orderDelta(r2, r3);
    }

    private static int priorityDelta(PrioritizedRequest r0, PrioritizedRequest r1) {
        return r0.getPriority() - r1.getPriority();
    }

    private static int orderDelta(PrioritizedRequest r0, PrioritizedRequest r1) {
        return r0.getPriority() - r1.getPriority();
    }

    private AIRequestCache() {
    }

    public static class InstanceHolder {
        private static final AIRequestCache instance = new AIRequestCache();

        public static AIRequestCache getInstance() {
            return instance;
        }
    }

    /**
     * If an entry already exists for the id, both its request and its time are replaced in place,
     * so a repeat call refreshes the entry instead of adding another.
     */
    public void cacheRequest(AIModelRequest request, long timestamp) {
        if (request == null || TextUtils.isEmpty(request.getRequestId())) {
            return;
        }
        RequestCacheEntry entry = requestEntries.get(request.getRequestId());
        if (entry != null) {
            entry.setRequest(request);
            entry.setTime(timestamp);
            return;
        }
        RequestCacheEntry newEntry = new RequestCacheEntry(request, timestamp);
        requestEntries.put(request.getRequestId(), newEntry);
    }

    /**
     * Returns 0 both for an empty id and for an id with no cached entry.
     */
    public long getRequestTime(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return 0;
        }
        RequestCacheEntry entry = requestEntries.get(requestId);
        return entry != null ? entry.getTime() : 0;
    }

    public AIModelRequest getRequest(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return null;
        }
        RequestCacheEntry entry = requestEntries.get(requestId);
        return entry != null ? entry.getRequest() : null;
    }

    /**
     * Only updates an existing entry; an unknown id is ignored and no entry is created.
     */
    public void updateRequestTime(String str, long j) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        RequestCacheEntry requestCacheEntry = requestEntries.get(str);
        if (requestCacheEntry != null) {
            requestCacheEntry.setTime(j);
        }
    }

    public void removeRequest(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        requestEntries.remove(requestId);
    }

    /**
     * Adds the requests to the sorted set for rid, creates that set on first use and returns the
     * live set. A null or empty list creates nothing and returns the existing set or null.
     * putIfAbsent settles a race between two creators, and the loser adopts the set already
     * stored. Whichever of this method or addSorted creates the set fixes its comparator, and the
     * TreeSet drops any element that compares equal to one it already holds.
     */
    public SortedSet<PrioritizedRequest> addAllSorted(String rid, List<PrioritizedRequest> requests) {
        if (TextUtils.isEmpty(rid)) {
            return null;
        }
        if (requests == null || requests.isEmpty()) {
            return sortedRequests.get(rid);
        }
        SortedSet<PrioritizedRequest> sortedSet = sortedRequests.get(rid);
        if (sortedSet == null) {
            sortedSet = Collections.synchronizedSortedSet(new TreeSet(new OrderedComparator(1)));
            SortedSet<PrioritizedRequest> existing = sortedRequests.putIfAbsent(rid, sortedSet);
            if (existing != null) {
                sortedSet = existing;
            }
        }
        sortedSet.addAll(requests);
        return sortedSet;
    }

    /**
     * Single-element counterpart of addAllSorted; a null request returns the current set, possibly
     * null, without creating one.
     */
    public SortedSet<PrioritizedRequest> addSorted(String str, PrioritizedRequest prioritizedRequest) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (prioritizedRequest == null) {
            return sortedRequests.get(str);
        }
        SortedSet<PrioritizedRequest> sortedSet = sortedRequests.get(str);
        if (sortedSet == null) {
            sortedSet = Collections.synchronizedSortedSet(new TreeSet(new SortComparator(2)));
            SortedSet<PrioritizedRequest> existing = sortedRequests.putIfAbsent(str, sortedSet);
            if (existing != null) {
                sortedSet = existing;
            }
        }
        sortedSet.add(prioritizedRequest);
        return sortedSet;
    }
}
