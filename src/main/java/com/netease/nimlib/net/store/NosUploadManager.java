/*
 * Queues file uploads, matches each one with a stored upload token, and runs them, keyed by a
 * token scene (uploadKey) that must appear in the app config's NOS token scene map. Most uploads
 * go to FcsDownloadManager when it is ready. Otherwise uploadFile builds an UploadTask and either
 * polls a TaskRecord token from pendingTasks, parking the task in waitingTasks when none is left,
 * or first sends an UploadRequest and resumes in onUploadResult. New tokens arrive through
 * onTasksLoaded, which fills pendingTasks, persists them through tokenHelper and runs the waiting
 * tasks. A per-scene AtomicBoolean keeps a single UploadTokenRequest outstanding per scene until
 * onTasksLoaded clears it.
 */
package com.netease.nimlib.net.store;

import StringFieldHelper.StringFieldAppender;

import adv.ThrowableAppender;

import android.text.TextUtils;

import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.apm.ApmUploader;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.fcs.FcsDownloadManager;
import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.biz.request.nos.UploadRequest;
import com.netease.nimlib.biz.request.nos.UploadTokenRequest;
import com.netease.nimlib.biz.response.nos.UploadEvent;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.cache.NosUrlBuilder;
import com.netease.nimlib.net.nos.store.config.UploadConfig;
import com.netease.nimlib.net.task.executor.TaskExecutor;
import com.netease.nimlib.net.task.executor.TaskRunnable;
import com.netease.nimlib.net.policy.LbsConfigStore;
import com.netease.nimlib.net.task.model.TaskCallback;
import com.netease.nimlib.net.task.model.TaskInfo2;
import com.netease.nimlib.net.task.model.TaskRecord;
import com.netease.nimlib.net.task.model.UploadResult;
import com.netease.nimlib.plugin.interact.IChatRoomInteract;
import com.netease.nimlib.plugin.interact.InteractManager;
import com.netease.nimlib.report.ApmEventRecorder;
import com.netease.nimlib.report.EventReporter;
import com.netease.nimlib.report.model.SendPriority;
import com.netease.nimlib.report.model.UploadReportType;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.support.Md5Utils;

import unnamed.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import static codec.StringCodec.unscramble;

public class NosUploadManager {
    /**
     * Extension strings passed through unscramble. upload(sessionId, attachment) looks an
     * attachment's extension up here, and only a missing or unlisted extension lets the
     * attachment's class pick a fallback type.
     */
    private static final Set<String> knownExtensions = new HashSet<String>() {{
        add(unscramble("aca"));
        add(unscramble("awb"));
        add(unscramble("acr"));
        add(unscramble("avif"));
        add(unscramble("aiv"));
        add(unscramble("awz"));
        add(unscramble("bni"));
        add(unscramble("bpm"));
        add(unscramble("bz"));
        add(unscramble("b2z"));
        add(unscramble("cad"));
        add(unscramble("chs"));
        add(unscramble("css"));
        add(unscramble("cvs"));
        add(unscramble("dco"));
        add(unscramble("docx"));
        add(unscramble("eto"));
        add(unscramble("epub"));
        add(unscramble("gz"));
        add(unscramble("gfi"));
        add(unscramble("hmt"));
        add(unscramble("html"));
        add(unscramble("ioc"));
        add(unscramble("isc"));
        add(unscramble("jra"));
        add(unscramble("jpeg"));
        add(unscramble("jgp"));
        add(unscramble("js"));
        add(unscramble("json"));
        add(unscramble("jdsnlo"));
        add(unscramble("mdi"));
        add(unscramble("midi"));
        add(unscramble("msj"));
        add(unscramble("m3p"));
        add(unscramble("m4p"));
        add(unscramble("mpeg"));
        add(unscramble("mpkg"));
        add(unscramble("opd"));
        add(unscramble("osd"));
        add(unscramble("otd"));
        add(unscramble("oag"));
        add(unscramble("ovg"));
        add(unscramble("oxg"));
        add(unscramble("opus"));
        add(unscramble("oft"));
        add(unscramble("pgn"));
        add(unscramble("pfd"));
        add(unscramble("pph"));
        add(unscramble("ptp"));
        add(unscramble("pptx"));
        add(unscramble("rra"));
        add(unscramble("rft"));
        add(unscramble("sh"));
        add(unscramble("sgv"));
        add(unscramble("sfw"));
        add(unscramble("tra"));
        add(unscramble("tfi"));
        add(unscramble("tiff"));
        add(unscramble("ts"));
        add(unscramble("tft"));
        add(unscramble("ttx"));
        add(unscramble("vds"));
        add(unscramble("wva"));
        add(unscramble("weba"));
        add(unscramble("webm"));
        add(unscramble("webp"));
        add(unscramble("woff"));
        add(unscramble("wof2f"));
        add(unscramble("xhmlt"));
        add(unscramble("xsl"));
        add(unscramble("xlsx"));
        add(unscramble("xlm"));
        add(unscramble("xlu"));
        add(unscramble("zpi"));
        add(unscramble("3pg"));
        add(unscramble("32g"));
        add(unscramble("7z"));
        add(unscramble("arm"));
    }};

    /**
     * Bridges TaskExecutor events to an UploadListener and manages the per-key cache in
     * tokenHelper. On success or on a 403 it drops the cached entry, and a 403 also discards the
     * scene's pending tokens.
     */
    public class UploadCallback implements TaskCallback {
        private String sceneKey;
        private TaskRecord task;
        private UploadListener<Object> callback;
        private final String taskKey;
        private final String uploadKey;

        public UploadCallback(String sceneKey, TaskRecord task, String mimeType, String appKey, UploadListener<Object> callback) {
            this.sceneKey = sceneKey;
            this.task = task;
            this.callback = callback;
            this.uploadKey = appKey;
            // Built from the same mime type and app key that UploadTask uses, so this key matches
            // the UploadTask's taskId and points at the cache entry its run method reads.
            this.taskKey = NosUploadManager.buildKey(mimeType, appKey);
        }

        /**
         * Caches the third argument under taskKey, along with the token record. UploadTask.run
         * later reads that string back with getValue(taskId) and passes it to TaskExecutor as the
         * upload address, replacing the polled token with the cached one.
         */
        @Override
        public void onTokenReady(Object obj, String ip, String port) {
            tokenHelper.putValue(taskKey, port);
            tokenHelper.putServerConfig(taskKey, task);
        }

        /**
         * The listener hears about the failure first, whatever the code is. Cache and token
         * cleanup only happens afterwards.
         */
        @Override
        public void onError(UploadResult result) {
            if (callback != null) {
                callback.onFailure(result.getExtra(), result.getCode(), result.getMessage());
            }
            // A 403 means the scene's tokens can't be used. resetPending drops them and requests a
            // new batch, and the cached address and record for this key are removed so the next
            // run won't reuse them.
            if (result.getCode() == 403) {
                NosUploadManager.getInstance().resetPending(task != null ? task.getSessionId() : null, uploadKey);

                tokenHelper.removeValue(taskKey);
                tokenHelper.removeServerConfig(taskKey);
            } else {
                LbsConfigStore.clearLbs(NimClient.getContext()); // 报错对应清配置
            }
        }

        @Override
        public void onCanceled(UploadResult result) {
            if (callback != null) {
                callback.onCancel(result.getExtra());
            }
        }

        @Override
        public void onProgress(Object obj, long uploaded, long total) {
            if (callback != null) {
                callback.onProgress(obj, uploaded, total);
            }
        }

        /**
         * The cache is cleared before the listener is told, so a new upload with the same key
         * starts without a cached address.
         */
        @Override
        public void onComplete(UploadResult result) {
            tokenHelper.removeValue(taskKey);
            tokenHelper.removeServerConfig(taskKey);

            if (callback != null) {
                // The download URL is derived from the token record used for this upload, not from
                // the UploadResult. The result only supplies the extra object.
                String url = NosUrlBuilder.buildDownloadUrl(task, UploadConfig.DIRECT_ACCESS);
                callback.onSuccess(result.getExtra(), url);
            }
        }
    }

    /**
     * Lazy-holder singleton: the JVM creates the manager when InstanceHolder is first used, and
     * that runs initScenes.
     */
    public static class InstanceHolder {
        private static NosUploadManager instance = new NosUploadManager();

        public static NosUploadManager getInstance() {
            return instance;
        }
    }

    /**
     * Created on first getConfig call and shared by every caller.
     */
    private static UploadConfig configHelper;
    private static boolean initialized = false;

    /**
     * Scene name mapped to token lease timeout, taken from the app config. uploadFile and
     * uploadWithScene reject any uploadKey that is not a key here.
     */
    private HashMap<String, Long> tokenScenes = new HashMap<>();
    /**
     * Unused upload tokens per scene, guarded by lock. Each change goes through saveState so the
     * list survives a restart until its lease runs out.
     */
    private final HashMap<String, ArrayList<TaskRecord>> pendingTasks = new HashMap<>();
    /**
     * One flag per scene. It is true while an UploadTokenRequest is in flight and reset by
     * onTasksLoaded.
     */
    private final HashMap<String, AtomicBoolean> uploadingFlags = new HashMap<>();
    /**
     * Tasks waiting for the server's answer to an UploadRequest, grouped by the file-and-scene
     * key. onUploadResult removes the whole group in one step.
     */
    private final HashMap<String, ArrayList<UploadTask>> fileTasks = new HashMap<>();
    private final Object lock = new Object();
    /**
     * Files smaller than this skip the UploadRequest round trip. At 0 no file size is below it, so
     * every non-direct upload is checked first until an event updates the value.
     */
    private long minFileSize = 0;
    /**
     * File-and-scene key mapped to the live non-direct task, so a second upload of the same file
     * can attach to the existing task instead of starting another.
     */
    private final Map<String, UploadTask> runningTasks = new ConcurrentHashMap<>();

    /**
     * A single upload. It either runs through TaskExecutor with a token from pendingTasks (run) or
     * is handed to FcsDownloadManager (startUpload). innerCallback finishes the reporting events
     * for every outcome.
     */
    public class UploadTask implements Runnable {
        private String sceneName;
        private final String uploadKey;
        private final String taskId;
        private String filePath;
        private String mimeType;
        private String chunkKey;
        private Object extra;
        /**
         * Set by enqueue, onTasksLoaded or uploadWithScene before run is called. run reads its
         * file name, upload id and file URL.
         */
        private TaskRecord token;
        private UploadListener<Object> callback;
        private UploadListener<Object> innerCallback;
        private TaskRunnable uploader;

        public UploadTask(String sceneName, String filePath, String chunkKey, String mimeType, Object extra, String uploadKey, UploadListener<Object> callback) {
            this.sceneName = sceneName;
            this.filePath = filePath;
            this.chunkKey = chunkKey;
            this.mimeType = mimeType;
            this.extra = extra;
            this.uploadKey = uploadKey;
            // uploadFile passes the file MD5 in the mimeType position, so taskId equals the key
            // built there. For example, md5 m and scene s give buildKey(m, s) in both places.
            this.taskId = NosUploadManager.buildKey(mimeType, uploadKey);
            this.callback = callback;
            // Closes the APM and EventReporter records for taskId with a success, failure or
            // cancel code before forwarding. The records are closed even when no outside callback
            // was given.
            this.innerCallback = new UploadListener<Object>() {
                @Override
                public void onProgress(Object obj, long uploaded, long total) {
                    if (callback == null) {
                        return;
                    }
                    callback.onProgress(obj, uploaded, total);
                }

                @Override
                public void onSuccess(Object obj, String retUrl) {
                    ApmEventRecorder.getInstance().finishEvent(taskId, SendPriority.SUCCESS.getCode(), retUrl);
                    EventReporter.getInstance().finishEvent(taskId, SendPriority.SUCCESS.getCode());

                    if (callback == null) {
                        return;
                    }
                    callback.onSuccess(obj, retUrl);
                }

                @Override
                public void onFailure(Object obj, int httpCode, String what) {
                    ApmEventRecorder.getInstance().finishEvent(taskId, SendPriority.FAILED.getCode(), null);
                    EventReporter.getInstance().finishEvent(taskId, SendPriority.FAILED.getCode());

                    if (callback == null) {
                        return;
                    }
                    callback.onFailure(obj, httpCode, what);
                }

                @Override
                public void onCancel(Object obj) {
                    ApmEventRecorder.getInstance().finishEvent(taskId, SendPriority.CANCELED.getCode(), null);
                    EventReporter.getInstance().finishEvent(taskId, SendPriority.CANCELED.getCode());

                    if (callback == null) {
                        return;
                    }
                    callback.onCancel(obj);
                }
            };
            // Opens the event that innerCallback later finishes under the same taskId.
            EventReporter.getInstance().createEvent(taskId);
        }

        /**
         * Precondition: token is already set. A non-empty cached address for taskId replaces it
         * with the cached record, which lets a retry reuse what onTokenReady stored.
         */
        @Override
        public void run() {
            String url = tokenHelper.getValue(taskId);
            if (!TextUtils.isEmpty(url)) { // 优先使用缓存配置并忽略老数据为null的情况
                TaskRecord cache = tokenHelper.getServerConfig(taskId);
                if (cache != null) {
                    token = cache;
                }
            }

            // A non-blank chunkKey, as judged by CommonUtil.isTypeValid, wins as the mime type.
            // Otherwise the type is inferred from the file path.
            TaskInfo2 taskInfo = new TaskInfo2(token.getFileName(), token.getUploadId(), token.getFileUrl(), mimeType, null);
            if (CommonUtil.isTypeValid(chunkKey)) {
                taskInfo.setMimeType(chunkKey);
            } else {
                taskInfo.setMimeType(CommonUtil.getMimeType(filePath));
            }
            // The returned runnable is kept so cancel can stop it. A failure to start is reported
            // through innerCallback with code 1000 and the exception text, so the reporting
            // records still close.
            try {
                uploader = TaskExecutor.execute(NimClient.getContext(), new File(filePath), extra, url, taskInfo, new UploadCallback(filePath, token, mimeType, uploadKey, innerCallback), uploadKey);
            } catch (Exception e) {
                if (innerCallback != null) {
                    innerCallback.onFailure(extra, 1000, ThrowableAppender.append("et ic:nxpoe", new StringBuilder(), e));
                }
            }
        }

        /**
         * Skips the token path entirely. FcsDownloadManager runs the upload, and its runnable is
         * stored for cancel.
         */
        public void startUpload(boolean directStart) {
            LogFacade.logDebug(unscramble("HvbniiMrlaAaaeelghag"), unscramble("Hvbn a5glau  ial agdhMmapAoei=lrde") + mimeType);
            uploader = FcsDownloadManager.getInstance().uploadFile(filePath, chunkKey, uploadKey, mimeType, extra, directStart, innerCallback);
        }

        /**
         * Does nothing before the upload has started, because uploader is still null then.
         */
        public void cancel() {
            if (uploader != null) {
                uploader.cancel();
            }
        }
    }

    /**
     * Loads the scenes and any persisted tokens, and may send token requests, so the first
     * getInstance call can reach the network layer.
     */
    private NosUploadManager() {
        initScenes(null, null);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Calls prepareRequest first so the scene's stock is topped up before a token is taken. When a
     * session id is resolved, only a token recorded for that session is returned; otherwise the
     * oldest token is taken. Any removal is persisted.
     */
    private TaskRecord pollTask(String sessionId, String appKey) {
        synchronized (lock) {
            prepareRequest(sessionId, appKey);
            ArrayList<TaskRecord> tasks = pendingTasks.get(appKey);
            if (NIMUtil.isEmpty(tasks)) {
                return null;
            }
            TaskRecord target = null;
            // sessionId is replaced by what NimClient.getSessionId returns for it, and that value
            // is what tokens are matched against.
            if (!TextUtils.isEmpty(sessionId = NimClient.getSessionId(sessionId))) {
                for (Iterator<TaskRecord> iterator = tasks.iterator(); iterator.hasNext(); ) {
                    TaskRecord task = iterator.next();
                    if (TextUtils.equals(task.getSessionId(), sessionId)) {
                        iterator.remove();
                        target = task;
                        saveState(appKey);
                        break;
                    }
                }
            } else {
                // No session: tokens are consumed first in, first out.
                target = tasks.remove(0);
                saveState(appKey);
            }
            return target;
        }
    }

    /**
     * Lazily creates the shared UploadConfig on first call.
     */
    public static UploadConfig getConfig() {
        if (configHelper == null) {
            configHelper = new UploadConfig();
        }
        return configHelper;
    }

    /**
     * The listener that uploadFile and uploadWithScene give each non-direct task. Its cancel
     * removes the task's runningTasks entry, so a later upload of the same file starts a new task.
     */
    private class UploadCancelableListener extends CancelableListener {
        String key;

        protected UploadCancelableListener(UploadListener<Object> realListener, String key) {
            super(realListener);
            this.key = key;
        }

        @Override
        public synchronized void cancel() {
            runningTasks.remove(key);
        }
    }

    /**
     * Drops every pending token for the scene, then asks for new ones. When a session id is given
     * and the chat room plugin exists, the request is routed with the room id the plugin maps it
     * to.
     */
    private void resetPending(String sessionId, String appKey) {
        synchronized (lock) {
            pendingTasks.remove(appKey);
        }

        // 变相通知-此时需要重新获取token来重试
        if (!TextUtils.isEmpty(sessionId)) {
            IChatRoomInteract chatroomInteract = (IChatRoomInteract) InteractManager.getInstance().getPlugin(IChatRoomInteract.class);
            if (chatroomInteract != null) {
                String roomId = chatroomInteract.getRoomIdByAppKey(sessionId);
                resumeUpload(roomId, appKey);
            } else {
                resumeUpload(null, appKey);
            }
        } else {
            resumeUpload(null, appKey);
        }
    }

    /**
     * Asks for tokens only for scenes present in tokenScenes, using that scene's lease.
     */
    private void resumeUpload(String sessionId, String appKey) {
        Long timeout = tokenScenes.get(appKey);
        if (timeout == null) {
            return;
        }
        requestUploadToken(sessionId, appKey, timeout);
    }

    /**
     * Empties the waiting, pending, in-flight-flag and file-check collections, each under its own
     * lock, then releases TaskExecutor and sets minFileSize back to 0.
     */
    public void clear() {
        synchronized (waitingTasks) {
            waitingTasks.clear();
        }

        synchronized (lock) {
            pendingTasks.clear();
        }

        synchronized (uploadingFlags) {
            uploadingFlags.clear();
        }

        synchronized (fileTasks) {
            fileTasks.clear();
        }

        TaskExecutor.release();

        minFileSize = 0;
    }

    /**
     * 单例
     *
     * @return nos上传管理器实例
     */
    public static NosUploadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Tasks parked because no token was available. onTasksLoaded runs them or cancelWaiting fails
     * them.
     */
    private final Set<UploadTask> waitingTasks = new HashSet<>();

    /**
     * True only when a session id is given, the chat room plugin is present, and the plugin
     * reports the session as independent.
     */
    private boolean isIndependent(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return false;
        }
        IChatRoomInteract chatroomInteract = (IChatRoomInteract) InteractManager.getInstance().getPlugin(IChatRoomInteract.class);
        if (chatroomInteract == null) {
            return false;
        }
        return chatroomInteract.independent(sessionId);
    }

    /**
     * Passes the resolved current session and the caller's session on to resumeIfNeeded.
     */
    private void prepareRequest(String sessionId, String appKey) {
        resumeIfNeeded(NimClient.getSessionId(sessionId), sessionId, appKey);
    }

    /**
     * Reconciles the scenes with the app config. For example, old {a:60, b:120} and new {a:60,
     * b:300, c:10} leave {b:120} in the old map and {b:300, c:10} as new comers. The pending
     * tokens for b are dropped, and tokens are requested for b and c.
     */
    public void refreshTokenScenes() {
        synchronized (lock) {
            HashMap<String, Long> scenes = NimClient.getAppConfig().getNosTokenScene();
            Set<Map.Entry<String, Long>> entrySet = scenes.entrySet();
            HashMap<String, Long> newComers = new HashMap<>();
            for (Map.Entry<String, Long> entry : entrySet) {
                String scene = entry.getKey();
                Long timeout = entry.getValue();
                // A scene whose timeout is unchanged is removed from the old map, so only changed
                // or dropped scenes remain for the next loop.
                if (timeout.equals(tokenScenes.get(scene))) {
                    tokenScenes.remove(scene);
                } else {
                    newComers.put(scene, timeout);
                }
            }

            for (String left : tokenScenes.keySet()) {
                pendingTasks.remove(left); // 超时时间修改后原有任务缓存失效
            }

            // The config's map becomes the live map, so scenes left out of the config now fail the
            // uploadKey check.
            tokenScenes = scenes; // replace with new one

            resumeScenes(newComers);
        }
    }

    /**
     * On first use, loads each scene's persisted token list (expired lists are read through the
     * scene timeout) and requests more if needed. On later calls it only re-checks whether more
     * tokens are needed.
     */
    private void initScenes(String sessionId, String appKey) {
        if (tokenScenes.isEmpty()) {
            tokenScenes = NimClient.getAppConfig().getNosTokenScene();
            Set<Map.Entry<String, Long>> entrySet = tokenScenes.entrySet();
            synchronized (lock) {
                for (Map.Entry<String, Long> entry : entrySet) {
                    String scene = entry.getKey();
                    Long timeout = entry.getValue();
                    String oldData = tokenHelper.getTimedValue(scene, timeout);
                    ArrayList<TaskRecord> tasks = TaskRecord.listFromJson(oldData);
                    pendingTasks.put(scene, tasks);
                    resumeIfNeeded(sessionId, appKey, scene);
                }
            }
        } else {
            // Scenes are already loaded here, so only the top-up check is repeated.
            Set<Map.Entry<String, Long>> entrySet = tokenScenes.entrySet();
            synchronized (lock) {
                for (Map.Entry<String, Long> entry : entrySet) {
                    resumeIfNeeded(sessionId, appKey, entry.getKey());
                }
            }
        }
    }

    /**
     * Runs after an empty token batch. It fails each waiting task of this scene with code 408 and
     * a null message, but only when the scene has no pending tokens left.
     */
    private void cancelWaiting(String uploadKey) {
        if (!NIMUtil.isEmpty(pendingTasks.get(uploadKey))) {
            return;
        }

        if (waitingTasks.size() == 0) { // 没有正在等待的任务
            return;
        }

        synchronized (waitingTasks) {
            for (Iterator<UploadTask> iterator = waitingTasks.iterator(); iterator.hasNext(); ) {
                UploadTask task = iterator.next();
                if (uploadKey.equals(task.uploadKey)) {
                    if (task.innerCallback != null) {
                        task.innerCallback.onFailure(task.extra, 408, null);
                    }
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Convenience overload without a session, passing unscramble("") as the type.
     */
    public UploadTask upload(String filePath, String fileMd5, Object extra, String uploadKey, boolean directUpload, UploadListener<Object> callback) {
        return uploadFile(null, filePath, unscramble(""), fileMd5, extra, uploadKey, directUpload, callback);
    }

    public UploadTask upload(String sessionId, String filePath, String fileMd5, Object extra, String uploadKey, boolean directUpload, UploadListener<Object> callback) {
        return uploadFile(sessionId, filePath, unscramble(""), fileMd5, extra, uploadKey, directUpload, callback);
    }

    public UploadTask upload(FileAttachment attachment, Object extra, UploadListener<Object> callback) {
        return upload(unscramble(""), attachment, extra, callback);
    }

    /**
     * Chooses the type passed on as chunkKey: unscramble("") unless the extension is missing or
     * unlisted and the attachment is audio, image or video. The scene key and the force-upload
     * flag come from the attachment.
     */
    public UploadTask upload(String sessionId, FileAttachment attachment, Object extra, UploadListener<Object> callback) {
        String type = unscramble("");
        String extension = CommonUtil.getFileExtension(attachment.getPath());
        if (TextUtils.isEmpty(extension) || !knownExtensions.contains(extension)) {
            if (attachment instanceof AudioAttachment) {
                type = unscramble("a/dcauoai");
            } else if (attachment instanceof ImageAttachment) {
                type = unscramble("i/mpegjgae");
            } else if (attachment instanceof VideoAttachment) {
                type = unscramble("v/d4piome");
            }
        }
        return uploadFile(sessionId, attachment.getPath(), type, attachment.getMd5(), extra, attachment.getNosTokenSceneKey(), attachment.isForceUpload(), callback);
    }

    /**
     * A task still waiting for the file check or for a token is removed and reported as canceled.
     * Any other task is cancelled through its uploader.
     */
    public void cancel(UploadTask task) {
        synchronized (fileTasks) {
            for (String key : fileTasks.keySet()) {
                ArrayList<UploadTask> tasks = fileTasks.get(key);
                if (tasks.remove(task)) {
                    if (task.innerCallback != null) {
                        task.innerCallback.onCancel(task.extra);
                    }
                    return;
                }
            }
        }

        synchronized (waitingTasks) {
            if (waitingTasks.remove(task)) {
                if (task.innerCallback != null) {
                    task.innerCallback.onCancel(task.extra);
                }
                return;
            }
        }
        // Reached for running tasks, and also for tasks in neither collection.
        task.cancel();
    }

    /**
     * Error codes for the callback: 5 for an unknown scene, 6 for a missing file. Both return
     * null. A valid call returns the task, or an existing task for the same file when a live one
     * can take the new callback.
     */
    public UploadTask uploadFile(String sessionId, String filePath, String mimeType, String fileMd5, Object extra, String uploadKey, boolean directUpload, UploadListener<Object> callback) {
        if (TextUtils.isEmpty(uploadKey) || !tokenScenes.containsKey(uploadKey)) {
            String msg = StringFieldAppender.append("th [e", new StringBuilder(), uploadKey, "]n  nadtsneifuteut d kngr esu oeoeeKnn Sf coaTnsylo   NbeeCmoidsedlceto");
            if (callback != null) {
                callback.onFailure(extra, 5, msg);
            }
            LogFacade.logTrace(unscramble("NlaroaUnpeMdgsao"), msg);
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            String msg = StringFieldAppender.append("tie ehfl ", new StringBuilder(), filePath, " esxotsn it");
            if (callback != null) {
                callback.onFailure(extra, 6, msg);
            }
            LogFacade.logTrace(unscramble("NlaroaUnpeMdgsao"), msg);
            return null;
        }

        // The MD5 identifies the file in the dedupe key and in the UploadRequest, so it is
        // computed from the file when the caller gives none.
        if (TextUtils.isEmpty(fileMd5)) {
            fileMd5 = Md5Utils.hashFile(filePath);
        }
        String key = buildKey(fileMd5, uploadKey);

        // Whenever FcsDownloadManager is ready, the dedupe, token and size-check paths below are
        // skipped.
        if (FcsDownloadManager.getInstance().isReady()) {
            HAvailableFCSUploadPluginTag tag = FcsDownloadManager.getInstance().getPluginTag();
            ApmEventRecorder.getInstance().startEventIfAbsent(key, UploadReportType.forTag(tag).getValue());

            final UploadTask task = new UploadTask(sessionId, filePath, mimeType, fileMd5, extra, uploadKey, callback);
            task.startUpload(directUpload);
            return task;
        } else {
            ApmEventRecorder.getInstance().startEventIfAbsent(key, UploadReportType.DEFAULT.getValue());

            // Dedupe: a live, uncancelled task for the same file and scene takes the new callback
            // and is returned. Otherwise the code logs and builds a new task.
            if (!directUpload) {
                UploadTask old = runningTasks.get(key);
                if (old != null) {
                    synchronized (old) {
                        if (old.callback instanceof CancelableListener && !((CancelableListener) old.callback).isCancelled()) {
                            ((CancelableListener) old.callback).setListener(callback);
                            return old;
                        } else {
                            LogFacade.logVerbose(unscramble("NlaroaUnpeMdgsao"), String.format(unscramble("cdaitolkp% s% hnsUCce   %Re ar ssabolpssc aa%%nlr ep:  Wsd%n%alub%ss"), sessionId, filePath, mimeType, fileMd5, extra, uploadKey, directUpload, callback));
                        }
                    }
                }
            }

            // The raw callback is wrapped so that cancelling it removes the runningTasks entry for
            // this key.
            final UploadTask task = new UploadTask(sessionId, filePath, mimeType, fileMd5, extra, uploadKey, new UploadCancelableListener(callback, key));

            if (!directUpload) {
                runningTasks.put(key, task);
            }

            long fileSize = file.length();
            // Direct uploads and files under minFileSize go straight to the token queue. For
            // example, with minFileSize 1000 a 500-byte file is enqueued at once, while a
            // 5000-byte file waits for onUploadResult.
            if (fileSize < minFileSize || directUpload) {
                enqueue(task);
            } else {
                // Tasks for the same key share one list, so one server answer resolves all of
                // them.
                synchronized (fileTasks) {
                    ArrayList<UploadTask> tasks = fileTasks.get(key);
                    if (tasks == null) {
                        tasks = new ArrayList<UploadTask>();
                        fileTasks.put(key, tasks);
                    }
                    tasks.add(task);
                }
                EventReporter.getInstance().recordRequestEnd(key);
                dispatchRequest(sessionId, new UploadRequest(fileMd5, fileSize, key));
            }
            return task;
        }
    }

    /**
     * Uses the same validation and dedupe as uploadFile, but the token record is fetched from the
     * given url by ApmUploader instead of being taken from pendingTasks. An empty mimeType is
     * replaced by the file's MD5 before the key is built.
     */
    public UploadTask uploadWithScene(String sessionId, String url, String filePath, String chunkKey, String mimeType, Object extra, String uploadKey, boolean directUpload, UploadListener<Object> callback) {
        if (TextUtils.isEmpty(uploadKey) || !tokenScenes.containsKey(uploadKey)) {
            String msg = StringFieldAppender.append("udteeotn[ykpphH oBaTtl ", new StringBuilder(), uploadKey, "]n  nadtsneifuteut d kngr esu oeoeeKnn Sf coaTnsylo   NbeeCmoidsedlceto");
            if (callback != null) {
                callback.onFailure(extra, 5, msg);
            }
            LogFacade.logTrace(unscramble("NlaroaUnpeMdgsao"), msg);
            return null;
        }
        if (!FileHelper.fileExists(filePath)) {
            String msg = StringFieldAppender.append("udteeap ioThpt BnltH lykfo", new StringBuilder(), filePath, " esxotsn it");
            if (callback != null) {
                callback.onFailure(extra, 6, msg);
            }
            LogFacade.logTrace(unscramble("NlaroaUnpeMdgsao"), msg);
            return null;
        }

        if (TextUtils.isEmpty(mimeType)) {
            mimeType = Md5Utils.hashFile(filePath);
        }
        String key = buildKey(mimeType, uploadKey);
        ApmEventRecorder.getInstance().startEventIfAbsent(key, UploadReportType.DEFAULT.getValue());
        if (!directUpload) {
            UploadTask old = runningTasks.get(key);
            if (old != null) {
                synchronized (old) {
                    if (old.callback instanceof CancelableListener && !((CancelableListener) old.callback).isCancelled()) {
                        ((CancelableListener) old.callback).setListener(callback);
                        return old;
                    } else {
                        LogFacade.logVerbose(unscramble("NlaroaUnpeMdgsao"), String.format(unscramble("udtecul Udbrr s% sBTcReoola   %lt niplps%sooe lc: syabaWs%Hdtk%%nnpspse nap sa ahkC%a%"), sessionId, filePath, chunkKey, mimeType, extra, uploadKey, directUpload, callback));
                    }
                }
            }
        }

        final UploadTask task = new UploadTask(sessionId, filePath, chunkKey, mimeType, extra, uploadKey, new UploadCancelableListener(callback, key));

        if (!directUpload) {
            runningTasks.put(key, task);
        }

        ApmUploader.getInstance().request(url, mimeType, false, new RequestCallback<TaskRecord>() {
            @Override
            public void onSuccess(TaskRecord s) {
                handleResponse(s);
            }

            @Override
            public void onFailed(int code) {
                // These failures go through innerCallback and drop the runningTasks entry.
                runningTasks.remove(key, task);
                task.innerCallback.onFailure(extra, code, unscramble("rsokaeUTfqlndait peeoledu"));
            }

            @Override
            public void onException(Throwable throwable) {
                runningTasks.remove(key, task);
                task.innerCallback.onFailure(extra, 1000, unscramble("rsokxieUTeoua ntetpcqnepode l:") + throwable);
            }

            // Marks the fetched record finished and runs the task right away with it, without
            // touching pendingTasks.
            private void handleResponse(TaskRecord r) {
                LogFacade.logDebug(unscramble("NlaroaUnpeMdgsao"), unscramble("rsokustd sUoceeeaeTucsqlnp"));

                r.setFinished(true);
                task.token = r;
                task.run();
            }
        });
        return task;
    }

    /**
     * Runs the task right away when a token can be polled. Otherwise the task is parked in
     * waitingTasks until onTasksLoaded delivers tokens.
     */
    private void enqueue(final UploadTask task) {
        TaskRecord token = pollTask(task.sceneName, task.uploadKey);

        if (token == null) {
            synchronized (waitingTasks) {
                waitingTasks.add(task);
            }
        } else {
            task.token = token;
            task.run();
        }
    }

    /**
     * Combines two strings into one map key with String.format. The same pair always gives the
     * same key.
     */
    public static String buildKey(String a, String b) {
        return String.format(unscramble("%s%s_"), a, b);
    }

    /**
     * Requests go through BizConfig unless a session is given that the chat room plugin reports as
     * independent. In that case the plugin sends it for that session.
     */
    private void dispatchRequest(String sessionId, PacketRequest request) {
        if (TextUtils.isEmpty(sessionId)) {
            BizConfig.getInstance().send(request);
        } else {
            IChatRoomInteract chatroomInteract = (IChatRoomInteract) InteractManager.getInstance().getPlugin(IChatRoomInteract.class);
            if (isIndependent(sessionId)) {
                chatroomInteract.sendRequest(sessionId, request);
            } else {
                BizConfig.getInstance().send(request);
            }
        }
    }

    /**
     * Entry point for a token batch. The scene's in-flight flag is cleared first so another
     * request can be sent, and an empty batch fails the waiting tasks instead.
     */
    public void onTasksLoaded(String uploadKey, List<TaskRecord> tasks) {
        synchronized (uploadingFlags) {
            AtomicBoolean flag = uploadingFlags.get(uploadKey);
            if (flag != null) {
                flag.set(false);
            }
        }

        if (tasks.size() == 0) {
            cancelWaiting(uploadKey);
            return;
        }

        // New tokens are appended after the existing ones and persisted before the waiting tasks
        // use them.
        synchronized (lock) {
            ArrayList<TaskRecord> recordList = pendingTasks.get(uploadKey);
            if (recordList == null) {
                recordList = new ArrayList<>();
                pendingTasks.put(uploadKey, recordList);
            }
            recordList.addAll(tasks);
            saveState(uploadKey);
        }
        synchronized (waitingTasks) {
            for (Iterator<UploadTask> iterator = waitingTasks.iterator(); iterator.hasNext(); ) {
                UploadTask task = iterator.next();
                if (!TextUtils.equals(task.uploadKey, uploadKey)) {
                    continue;
                }
                // Each matching waiting task takes its own token. When the stock runs out, a new
                // request is made and the task stays parked.
                task.token = pollTask(task.sceneName, task.uploadKey);
                if (task.token != null) {
                    task.run();
                    iterator.remove();
                } else {
                    resumeUpload(task.sceneName, task.uploadKey);
                }
            }
        }
    }

    /**
     * Takes the whole group of tasks for the key. An empty error message sends them all to the
     * token queue; otherwise that string is passed to every task's onSuccess as the URL.
     * minFileSize is updated last when the event carries a new value.
     */
    public void onUploadResult(UploadEvent event, String key) {
        final ArrayList<UploadTask> tasks;
        synchronized (fileTasks) {
            tasks = fileTasks.remove(key);
        }
        if (NIMUtil.isEmpty(tasks)) {
            return;
        }
        String result = event.getErrorMessage();
        // The report code is attached only to events that are not min-size updates.
        if (!event.isMinSizeUpdate()) {
            EventReporter.getInstance().addSocketExtension(key, event.getReportCode());
        }
        if (TextUtils.isEmpty(result)) {
            enqueueAll(tasks);
        } else {
            notifyUploadSuccess(tasks, result);
        }
        if (event.isMinSizeUpdate()) {
            minFileSize = event.getMinFileSize();
        }
    }

    private void enqueueAll(final ArrayList<UploadTask> tasks) {
        for (UploadTask task : tasks) {
            enqueue(task);
        }
    }

    /**
     * Completes each task with the given string as the URL, without uploading.
     */
    private void notifyUploadSuccess(final ArrayList<UploadTask> tasks, String what) {
        for (UploadTask task : tasks) {
            if (task.innerCallback != null) {
                task.innerCallback.onSuccess(task.extra, what);
            }
        }
    }

    /**
     * Sends a token request, with no session, for each scene passed in.
     */
    private void resumeScenes(HashMap<String, Long> scenes) {
        // 重启有效uploadKey
        Set<Map.Entry<String, Long>> entrySet = scenes.entrySet();
        for (Map.Entry<String, Long> entry : entrySet) {
            String appKey = entry.getKey();
            Long timeout = entry.getValue();

            requestUploadToken(null, appKey, timeout);
        }
    }

    /**
     * Requests tokens unless the stock is large enough. With no current session, the whole scene
     * must hold 10 or fewer. With a session, more than 10 tokens for that session skips the
     * request, so 11 matching records mean no request.
     */
    private void resumeIfNeeded(String currentSessionId, String sessionId, String uploadKey) {
        ArrayList<TaskRecord> tasks = pendingTasks.get(uploadKey);
        if (TextUtils.isEmpty(currentSessionId)) {
            if (tasks == null || tasks.size() <= 10) {
                resumeUpload(sessionId, uploadKey);
            }
            return;
        }
        if (tasks != null) {
            int count = 0;
            for (TaskRecord task : tasks) {
                if (TextUtils.equals(task.getSessionId(), currentSessionId)) {
                    count++;
                }
            }
            if (count > 10) {
                return;
            }
        }
        resumeUpload(sessionId, uploadKey);
    }

    /**
     * compareAndSet lets only one UploadTokenRequest per scene be in flight. Later calls do
     * nothing until onTasksLoaded sets the flag back to false.
     */
    private void requestUploadToken(String sessionId, String appKey, long lease) {
        synchronized (uploadingFlags) {
            AtomicBoolean flag = uploadingFlags.get(appKey);
            if (flag == null) {
                flag = new AtomicBoolean(false);
                uploadingFlags.put(appKey, flag);
            }
            if (flag.compareAndSet(false, true)) {
                LogFacade.logDebug(unscramble("NlaroaUnpeMdgsao"), unscramble("rsseuontoeknqe ts "));
                PacketRequest app = new UploadTokenRequest(30, appKey, lease);
                dispatchRequest(sessionId, app);
            }
        }
    }

    /**
     * Stores the scene's pending list as JSON together with the scene's lease, which is how
     * initScenes can later reload it with getTimedValue. Callers hold lock.
     */
    private void saveState(String uploadKey) {
        ArrayList<TaskRecord> pendingTasks = NosUploadManager.this.pendingTasks.get(uploadKey);
        Long lease = tokenScenes.get(uploadKey);
        String json = TaskRecord.toJsonString(pendingTasks);
        tokenHelper.putTimedValue(uploadKey, lease, json);
    }

    /**
     * Preference-backed store for both the persisted token lists and the per-key cached address
     * and record.
     */
    private NetPrefStore tokenHelper = new NetPrefStore();
}
