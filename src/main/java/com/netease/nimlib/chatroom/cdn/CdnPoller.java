/*
 * Polls a chat room's CDN URLs on a fixed schedule, turns each response into chat room messages
 * and hands them on in timed batches. A single-thread scheduler calls pollCdn every polling
 * interval. Each poll builds a URL for the current time slot, which is estimated server time
 * rounded down to the interval, fetches it and on failure retries the last slot on the next URLs.
 * Parsed messages replace a shared list, and a HandlerThread persists them in chunks 300 ms apart.
 * Timing changes from a response are posted to the main thread, where updateCdnInfo restarts the
 * scheduler, and subclasses receive state changes, exhausted polls and per-host request results.
 */
package com.netease.nimlib.chatroom.cdn;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.chatroom.ChatRoomCache;
import com.netease.nimlib.chatroom.ChatRoomMessageHelper;
import com.netease.nimlib.chatroom.ChatRoomPacketFactory;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.http.request.HttpUtils;
import com.netease.nimlib.report.constant.ReportConstants;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomCdnInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.support.TimeUtil2;
import com.netease.nimlib.thread.HandlerManager;

import app.util3.AppUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CdnPoller {

    /**
     * Dedicated thread whose looper runs the batch chain; started in the constructor and quit by
     * shutdownThread.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Latest parsed page, replaced whole by storeMessages and read by sendBatch, both under this
     * list's own lock.
     */
    private final List<IMMessageImpl> messages;

    private ChatRoomCdnInfo cdnInfo;
    private ScheduledExecutorService scheduler;
    private Runnable pendingRunnable;
    /**
     * Device elapsed time minus server time, so elapsedRealtime minus this offset estimates the
     * current server time.
     */
    private long serverTimeOffset;
    private String roomId;
    /**
     * Set from the response in fetchPage; it stays zero until a response is parsed.
     */
    private long pageSize;

    /**
     * Last slot requested; buildUrl skips any current slot that is not newer than this.
     */
    private long lastTimestamp = 0;
    /**
     * Round-robin position in the URL array, wrapped modulo the array length before each use.
     */
    private int cdnUrlIndex = 0;


    /**
     * Guards handler so shutdownThread cannot null it between scheduleBatch's check and its post.
     */
    private final Object lock = new Object();

    /**
     * The handler thread is started before updateCdnInfo, so the handler exists before the first
     * poll.
     */
    public CdnPoller(String roomId, ChatRoomCdnInfo cdnInfo) {
        this.roomId = roomId;
        this.messages = new ArrayList<>(1024);
        handlerThread = new HandlerThread(AppUtils.unscramble("CndlaHdrne") + roomId);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        updateCdnInfo(cdnInfo);
    }

    /**
     * A positive timeout is applied in place; a changed positive interval restarts polling through
     * updateCdnInfo with a clone whose timestamp is 0, so the stored timestamp and server offset
     * are kept.
     */
    private void updateTiming(int timeOut, long pollingInterval) {
        if (timeOut > 0) {
            cdnInfo.setTimeOut(timeOut);
        }
        if (pollingInterval > 0 && pollingInterval != cdnInfo.getPollingInterval()) {
            ChatRoomCdnInfo newCdnInfo = cdnInfo.deepClone();
            newCdnInfo.setPollingInterval(pollingInterval);
            newCdnInfo.setTimestamp(0);
            updateCdnInfo(newCdnInfo);
        }
    }

    /**
     * A null timestamp means the current slot, which buildUrl turns into an empty URL (treated as
     * success) if it was already requested.
     */
    private boolean pollLatest() {
        return fetchPage(null);
    }

    private void startScheduler() {
        scheduler = Executors.newScheduledThreadPool(1);
        // The first run is immediate, then runs repeat every polling interval in ms, fixed from
        // the cdnInfo at start time.
        scheduler.scheduleAtFixedRate(() -> pollCdn(), 0, cdnInfo.getPollingInterval(), TimeUnit.MILLISECONDS);
        onStateChanged(true);
    }

    /**
     * Example: elapsed 12,345 ms with a 5,000 ms interval gives slot 10,000.
     */
    private long getCurrentSlot() {
        if (cdnInfo == null) {
            LogFacade.logVerbose(AppUtils.unscramble("CndlaHdrne"), AppUtils.unscramble("iilelttiounueT  aNm  eelllwxsanrccUfhn"));
            return 0;
        }
        long elapsedTime = getElapsedTime();
        long pollingInterval = cdnInfo.getPollingInterval();
        return elapsedTime / pollingInterval * pollingInterval;
    }

    private long getElapsedTime() {
        return SystemClock.elapsedRealtime() - serverTimeOffset;
    }

    /**
     * Retries up to min(2, URL count) times while the current slot has not passed lastTimestamp;
     * because buildUrl advances cdnUrlIndex, each retry asks the next URL for the same slot.
     * Example: with 3 URLs, a failure on the first followed by failures on the second and third
     * ends in onPollExhausted. If the slot has moved on, the loop stops and onPollExhausted is
     * called as well.
     */
    private void pollCdn() {
        long slot;
        boolean success = pollLatest();
        String[] cdnUrlArray = cdnInfo.getCdnUrlArray();
        int count = Math.min(2, cdnUrlArray == null ? 0 : cdnUrlArray.length);
        for (int i = 0; !success && i < count; i++) {
            slot = getCurrentSlot();
            if (slot <= lastTimestamp) {
                // 时间槽未前进时，用下一个地址重试上次的时间槽
                success = fetchPage(lastTimestamp);
            } else {
                break;
            }
        }

        if (!success) {
            onPollExhausted();
        }
    }

    /**
     * A null argument keeps the current info and only restarts; the scheduler is always stopped
     * first, and a disabled info leaves polling off.
     */
    public void updateCdnInfo(ChatRoomCdnInfo newCdnInfo) {
        ChatRoomCdnInfo oldCdnInfo = cdnInfo;
        cdnInfo = newCdnInfo == null ? oldCdnInfo : newCdnInfo;

        LogFacade.logDebug(AppUtils.unscramble("CndlaHdrne"), AppUtils.unscramble("ue ,e= nnlcovt piafartdnid") + cdnInfo.getPollingInterval());

        shutdown();
        if (!cdnInfo.isEnable()) {
            return;
        }
        // Without a fresh positive timestamp the previous info's timestamp is carried over and the
        // server offset is untouched; otherwise the offset is reset from the new timestamp.
        if (newCdnInfo== null || newCdnInfo.getTimestamp() <= 0) {
            cdnInfo.setTimestamp(oldCdnInfo == null ? cdnInfo.getTimestamp() : oldCdnInfo.getTimestamp());
        } else {
            setServerTime(cdnInfo.getTimestamp());
        }
        int timeOut = cdnInfo.getTimeOut();
        if (timeOut <= 0) {
            // 默认超时为轮询间隔的一半，按秒取整
            timeOut = (int) (1000 * ((cdnInfo.getPollingInterval() + 1000) / 2000));
            cdnInfo.setTimeOut(timeOut);
        }
        startScheduler();
    }

    /**
     * Stops scheduling first, then the batch thread.
     */
    public void stop() {
        shutdown();
        shutdownThread();
    }

    /**
     * Returns a copy, so callers cannot change the live info.
     */
    public ChatRoomCdnInfo getCdnInfo() {
        return cdnInfo.deepClone();
    }

    /**
     * 保存并发送消息到 IM 链
     *
     * @param imMessages 解析后的消息集合
     */
    private void storeMessages(List<IMMessageImpl> imMessages) {
        if (imMessages == null || imMessages.isEmpty()) {
            return;
        }
        // Cancels the pending batch before the list is replaced, so a new page restarts the chain
        // at index 0.
        handler.removeCallbacks(pendingRunnable);
        synchronized (messages) {
            messages.clear();
            messages.addAll(imMessages);
        }
        // Ceiling division: 25 messages with pageSize 10 gives 24 / 10 + 1 = 3, and this count is
        // passed to scheduleBatch as the batch size.
        int sendCount = (int) ((messages.size() - 1) / pageSize + 1);
        LogFacade.logDebug(AppUtils.unscramble("CndlaHdrne"), AppUtils.unscramble("drl,pabsSltdkh ao=Ccea") + sendCount);
        scheduleBatch(0, sendCount, 0);
    }

    /**
     * 设置服务器 CDN 服务器的时间，用于计算时间槽
     *
     * @param timestamp 服务器时间戳（ms）
     */
    public void setServerTime(long timestamp) {
        // Example: elapsed 50,000 and server time 1,000,000 give offset -950,000, so
        // getElapsedTime later returns elapsed plus 950,000.
        serverTimeOffset =  SystemClock.elapsedRealtime() - timestamp;
    }

    /**
     * Returns true for an empty URL, an unparsable body or stored messages. It returns false for
     * no response or a non-200 status; a 404 that yields a server time also sets lastTimestamp to
     * the new estimated time.
     */
    private boolean fetchPage(Long timestamp) {
        String url = buildUrl(timestamp);
        LogFacade.logDebug(AppUtils.unscramble("CndlaHdrne"), AppUtils.unscramble("psrluM= ,llgu") + url + AppUtils.unscramble(",T mlri=ue") + timestamp);
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        HttpUtils.HttpResponse<String> response = requestUrl(url);

        if (response == null) {
            return false;
        }

        if (response.statusCode != 200) {
            LogFacade.logDebug(AppUtils.unscramble("CndlaHdrne"), new StringBuilder().append(AppUtils.unscramble("fdpmoio bel  sall,u g=tj")).append(response.body).append(AppUtils.unscramble(",ed=co ")).append(response.statusCode).append(AppUtils.unscramble(", e=")).append(response.error).toString());
            if (handleNotFound(response)) {
                lastTimestamp = getElapsedTime();
            }
            return false;
        }

        String body = response.body;
        JSONArray respData = null;
        JSONObject rs = null;
        try {
            rs = new JSONObject(body);
            // The integer field is read as seconds. Example: 3 gives 3,000 ms and pageSize 10; if
            // it is absent and pageSize is still unset, a 5,000 ms interval gives 6,000 / 300 =
            // 20.
            long pageTimeout = rs.optInt(AppUtils.unscramble("c")) * 1000L;
            if (pageTimeout > 0) {
                pageSize = pageTimeout / 300;
            } else if (pageSize <= 0) {
                pageSize = (int) (cdnInfo.getPollingInterval() * 1.2)  / 300L;
            }

            respData = parseData(rs);
        } catch (Throwable e) {
        }

        if (respData == null) {
            return true; // 保持继续更新下一轮
        }

        List<IMMessageImpl> imMessages = parseMessages(respData);
        storeMessages(imMessages);

        // When the response has this field, its value is taken as seconds and posted with the
        // timeout for a main-thread timing update.
        if (rs != null && rs.has(AppUtils.unscramble("psi"))) {
            long pollingInterval = rs.optLong(AppUtils.unscramble("psi")) * 1000L;
            int timeOut = rs.optInt(AppUtils.unscramble("pmt"));
            postTimingUpdate(timeOut, pollingInterval);
        }

        return true;
    }

    /**
     * Called with true when a scheduler starts and with false when one is shut down.
     */
    public abstract void onStateChanged(boolean working);

    /**
     * 当前一个room的CDN轮询已完成，无可用节点
     */
    public abstract void onPollExhausted();

    /**
     * Called from requestUrl on the polling thread with the URL's host, whether the status was
     * 200, and the elapsed ms.
     */
    public abstract void onRequestDone(String host, boolean ok, int cost);

    /**
     * Returns at once without a scheduler; otherwise stops further runs (a running poll finishes)
     * and reports onStateChanged(false).
     */
    public void shutdown() {
        if (scheduler == null) {
            return;
        }

        if (!scheduler.isShutdown()) {
            try {
                scheduler.shutdown();
            } catch (Throwable e) {

            }
        }
        scheduler = null;
        onStateChanged(false);

    }

    /**
     * Advances cdnUrlIndex and sets lastTimestamp to the slot used. Example: 2 URLs with index 3
     * gives 3 % 2 = 1, so the second URL is used and the index becomes 2. An explicit timestamp is
     * always used, while a null one falls back to the current slot.
     */
    private String buildUrl(Long timestamp) {
        String[] cdnUrlArray = cdnInfo.getCdnUrlArray();
        // 检查是否无效地址
        if (cdnUrlArray == null || cdnUrlArray.length == 0) {
            LogFacade.logVerbose(AppUtils.unscramble("CndlaHdrne"), AppUtils.unscramble("iilelttiounueT  aNm  eelllwxsanrccUfhn"));
            return AppUtils.unscramble("");
        }

        cdnUrlIndex %= cdnUrlArray.length;
        long timeSlot = timestamp == null ? getCurrentSlot() : timestamp;
        // 检查是否请求过此时间槽
        if (timestamp == null && timeSlot <= lastTimestamp) {
            return AppUtils.unscramble("");
        }
        lastTimestamp = timeSlot;
        // The placeholder token in the URL template is replaced with the slot in ms.
        return cdnUrlArray[cdnUrlIndex++].replace(AppUtils.unscramble("#tmei"), String.valueOf(lastTimestamp));
    }

    private void postTimingUpdate(final int timeOut, final long pollingInterval) {
        LogFacade.logDebug(AppUtils.unscramble("CndlaHdrne"), String.format(AppUtils.unscramble("cAdogenm,P%kalo :n:ctnstesUi,%sdPwwnr hlspeePP ies c"), timeOut, pollingInterval));
        // updateTiming runs later on the main thread, outside the polling task that called
        // fetchPage.
        HandlerManager.createMainHandler(NimClient.getContext()).post(() -> updateTiming(timeOut, pollingInterval));
    }

    /**
     * A null response counts as a failed request; a URL that cannot be parsed or has no host is
     * returned without calling onRequestDone.
     */
    private HttpUtils.HttpResponse<String> requestUrl(String url) {
        long beginTime = SystemClock.elapsedRealtime();
        HttpUtils.HttpResponse<String> response = HttpUtils.requestWithTimeout(url, null, cdnInfo.getTimeOut(), ReportConstants.CDN_PULL);
        long costTime = SystemClock.elapsedRealtime() - beginTime;
        String tag = AppUtils.unscramble("");
        try {
            URL realUrl = new URL(url);
            tag = realUrl.getHost();
        } catch (MalformedURLException e2) {
            return response;
        }
        if (TextUtils.isEmpty(tag)) {
            return response;
        }
        onRequestDone(tag, response != null && response.statusCode == 200, (int) costTime);
        return response;
    }

    /**
     * Only a 404 is handled: a positive timestamp in a JSON body wins, otherwise the response date
     * is parsed. Returns true only when the server time was updated.
     */
    private boolean handleNotFound(HttpUtils.HttpResponse<String> response) {
        if (response == null) {
            return false;
        }
        if (response.statusCode != 404) {
            return false;
        }
        String srcBody = response.body;
        if (!TextUtils.isEmpty(srcBody)) {
            // 尝试从body中获取时间戳
            JSONObject jsonResponse = null;
            try {
                jsonResponse = new JSONObject(srcBody);
                long timestamp = jsonResponse.optLong(AppUtils.unscramble("ttmpmisae"));
                if (timestamp > 0) {
                    setServerTime(timestamp);
                    return true;
                }
            } catch (JSONException e) {
            }
        }

        // 使用请求包返回的Date作为服务器时间
        long timestamp = TimeUtil2.parseTime(response.date, 0L);
        if (timestamp <= 0) {
            return false;
        }
        setServerTime(timestamp);

        return true;
    }

    /**
     * If the flag field is false or absent, the data field holds a JSON array string. Otherwise
     * the data is Base64, AES-decrypted with the Base64-decoded key from cdnInfo and then parsed.
     * Any failure throws to fetchPage.
     */
    private JSONArray parseData(JSONObject json) throws JSONException {
        JSONArray data;
        if (!json.optBoolean(AppUtils.unscramble("e"))) {
            String array = json.getString(AppUtils.unscramble("data"));
            data = new JSONArray(array);
        } else {
            byte[] data0 = Base64.decode(json.getString(AppUtils.unscramble("data")), Base64.DEFAULT);
            byte[] key = Base64.decode(cdnInfo.getDecryptKey(), Base64.DEFAULT);
            byte[] dec = ChatRoomPacketFactory.decryptAes(data0, key);
            String dataStr = new String(dec);
            data = new JSONArray(dataStr);
        }
        return data;
    }

    /**
     * Entries that fail to parse are skipped, and each kept message's uuid is added to the room
     * queue at parse time, before any batch is persisted.
     */
    private List<IMMessageImpl> parseMessages(JSONArray data) {
        if (data == null || data.length() == 0) {
            return new ArrayList<>(0);
        }
        List<IMMessageImpl> imMessages = new ArrayList<>(data.length());
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject jsonMessage = data.getJSONObject(i);
                if (jsonMessage == null) {
                    LogFacade.logDebug(AppUtils.unscramble("CndlaHdrne"), AppUtils.unscramble("e fja,mpg rr=ssaImo tmo ryyomdr on") + roomId);
                    continue;
                }

                IMMessageImpl message = ChatRoomMessageHelper.parseMessage(jsonMessage, true);
                if (message == null) {
                    continue;
                }

                ChatRoomCache
                        .getInstance()
                        .getQueue(roomId)
                        .addUuid(message.getUuid());

                imMessages.add(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return imMessages;
    }

    /**
     * saveMessages gets a copy of the batch, while the queue gets the sublist view itself.
     */
    private void persistMessages(List<IMMessageImpl> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        ChatRoomMessageHelper.saveMessages(new ArrayList<>(messages));
        ChatRoomCache.getInstance().getQueue(roomId).enqueue(messages);
    }

    /**
     * Keeps the runnable in pendingRunnable so storeMessages and shutdownThread can cancel the
     * latest link of the chain; the check under the lock skips posting once the handler is
     * cleared.
     */
    private void scheduleBatch(int start, int batchSize, long delay) {
        pendingRunnable = () -> sendBatch(start, batchSize);
        if (handler != null) {
            synchronized (lock) {
                if (handler != null) {
                    handler.postDelayed(pendingRunnable, delay);
                }
            }
        }
    }

    /**
     * Persists [start, end) under the list lock, because subList is a view, then reschedules from
     * end after 300 ms. Example: 7 messages with batch size 3 give [0,3), [3,6) and [6,7), then
     * start 7 returns.
     */
    private void sendBatch(int start, int batchSize) {
        int end;
        synchronized (messages) {
            if (start >= messages.size() || start < 0) {
                return;
            }
            end = Math.min(messages.size(), start + batchSize);
            List<IMMessageImpl> subList = messages.subList(start, end);
            persistMessages(subList);
        }
        scheduleBatch(end, batchSize, 300);
    }

    /**
     * Quits the looper, then cancels the last pending batch and clears the handler under the lock;
     * a second call returns at once.
     */
    public void shutdownThread() {
        if (handlerThread == null) {
            return;
        }
        handlerThread.quit();
        handlerThread = null;
        if (handler == null) {
            return;
        }
        synchronized (lock) {
            handler.removeCallbacks(pendingRunnable);
            handler = null;
        }
    }
}
