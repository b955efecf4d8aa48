/*
 * Counts DIG detect events that report a live network. Once enough of them arrive within a time
 * window, and the minimum gap since the last request has passed, it sends one probe task through
 * ReportSender and writes the task id back into the event's first extension. Both matches
 * overloads follow the same path: enabled and action checks, extension and connectivity checks,
 * then checkRateLimit, checkInterval and requestDetectTask in that order. The counting queue and
 * last request time are shared by both overloads, and each is guarded by its own lock. Thresholds
 * come from AB test config that the constructor reads once.
 */
package com.netease.nimlib.report.detect;

import android.text.TextUtils;

import format.FieldAppender;
import text.TextAppender;
import app.util3.AppUtils;

import com.netease.nimlib.abtest.AbTestManager;
import com.netease.nimlib.biz.ReportSender;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.constant.DetectAction;
import com.netease.nimlib.report.constant.DetectTaskType;
import com.netease.nimlib.report.extension.NetworkExtension;
import com.netease.nimlib.report.filter.detect.rule.DetectHook;
import com.netease.nimlib.report.model.NetworkEvent;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.support.JsonUtils;

import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 探测任务规则
 *
 * 对有网的探测事件计数，当时间窗口内的事件数达到阈值且距上次下发已超过间隔时，
 * 下发一个探测任务，并把任务id写回事件扩展中。配置来自AB测试。
 */
public class DetectTaskRule implements DetectHook {
    // 计数的时间窗口（秒）
    private int timeoutSeconds = 60;
    
    // 时间窗口内触发探测所需的事件数
    private int maxCount = 100;
    
    // 两次下发探测任务的最小间隔（秒）
    private int windowSeconds = 60;
    
    // 采样比例（0-100）：命中时下发主机探测任务，否则下发端口探测任务
    private int sampleRate = 0;

    /**
     * Probe target from config. When it is empty, equal to a fixed placeholder string or not a
     * valid URL, requestDetectTask falls back to the event's address.
     */
    private String host = null;

    // 规则是否启用
    private boolean enabled = false;

    /**
     * Arrival times in milliseconds of counted events, oldest at the head. Between calls
     * checkRateLimit leaves it with fewer than maxCount entries, either by clearing it or by
     * trimming it.
     */
    private final Queue<Long> timestamps = new LinkedList<>();

    // 上次下发探测任务的时间戳
    private final AtomicLong lastRequestTime = new AtomicLong(0);

    /**
     * Only shouldSample uses this, to split tasks between host and port probes.
     */
    private final Random random = new SecureRandom(SecureRandom.getSeed(32));

    /**
     * Config is read only here, so later AB test changes do not reach an existing instance.
     */
    public DetectTaskRule() {
        loadConfig();
    }

    /**
     * 时间窗口计数检查
     * 记录本次事件，若时间窗口内的事件数达到阈值则清空记录并返回true
     * 
     * @return 是否达到阈值
     */
    private boolean checkRateLimit() {
        // Both matches overloads can reach this, and the lock keeps append, size check and clear
        // together.
        synchronized (timestamps) {
            long now = System.currentTimeMillis();
            timestamps.offer(now);

            if (timestamps.size() >= maxCount) {
                // With maxCount 100 and timeoutSeconds 60: if the 100th stored event comes 50 s
                // after the oldest, the rule fires and clears the queue. At 70 s it does not fire,
                // and the loop below drops the oldest so 99 remain.
                Long first = timestamps.peek();
                // 检查是否在时间窗口内
                if (first != null && now - first < timeoutSeconds * 1000L) {
                    // Clearing restarts the count, so the next firing needs another maxCount
                    // events.
                    timestamps.clear();
                    LogFacade.logInfo(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                            AppUtils.unscramble("sdphdb e luooor"));
                    return true;
                }
                // 丢弃最早的记录，使数量低于阈值
                while (timestamps.size() >= maxCount) {
                    // Normally removes just the head, leaving maxCount - 1 entries.
                    timestamps.poll();
                }
            }

            LogFacade.logInfo(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                    AppUtils.unscramble("sd roopudeth n oblo"));
            return false;
        }
    }

    /**
     * 检查时间间隔
     * 距上次下发不足设定间隔时返回true，否则更新时间并返回false
     * 
     * @return 是否触发间隔限制
     */
    private boolean checkInterval() {
        // Returning false allows a request, and the time is recorded before the task is sent, so a
        // failed send still uses up the interval. The time starts at 0, so the first check
        // compares against the epoch.
        synchronized (lastRequestTime) {
            long currentTime = System.currentTimeMillis();
            long lastTime = lastRequestTime.get();
            // With windowSeconds 60, a last request at 10000 ms and now at 40000 ms: 30000 <
            // 60000, so it returns true and logs 30000 ms remaining.
            if (currentTime - lastTime >= windowSeconds * 1000L) {
                // 更新最后请求时间
                lastRequestTime.set(currentTime);
                LogFacade.logInfo(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                        AppUtils.unscramble("p oo rscgonintdin wlooe b"));
                return false;
            }
            LogFacade.logInfo(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                    AppUtils.unscramble("p ognfo n,:ii rowb tl ocsdeel") + (windowSeconds * 1000L -
                            (currentTime - lastTime)) + AppUtils.unscramble("ms"));
        }
        return true;
    }

    // 获取任务配置中的host
    private URL getHostUrl() {
        // A null or empty host, or one equal to a fixed placeholder string, counts as not
        // configured.
        if (TextUtils.isEmpty(host) || host.equals(AppUtils.unscramble("emtyp"))) {
            LogFacade.logInfo(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                    AppUtils.unscramble("aif  mtdtitslsratehpuyse oem "));
            return null;
        }
        try {
            // A malformed value is logged and treated as unset, so the event address is used
            // instead.
            return new URL(host);
        } catch (Throwable e) {
            LogFacade.logInfo(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                    AppUtils.unscramble("aif  lleehsgtaslrui:d mo t aestil") + host);
            return null;
        }
    }

    /**
     * 按采样比例决定下发主机探测任务还是端口探测任务
     * @return true-主机探测，false-端口探测
     */
    private boolean shouldSample() {
        // nextInt(100) yields 0 to 99. So sampleRate 0 never picks a host probe, 100 always does,
        // and 30 picks one for 30 of the 100 values.
        return random.nextInt(100) < sampleRate;
    }

    /**
     * 应用规则判断（基于具体事件）
     * 
     * 仅处理启用时的 Dig 探测事件：有网时计数，满足阈值和间隔后下发探测任务
     * 
     * @param baseEvent 基础事件
     * @return 扩展缺失时返回true，其余返回false
     */
    @Override
    public boolean matches(NetworkEvent baseEvent) {
        // Without a cached AB test key, enabled keeps its default false and nothing below runs.
        if (!enabled) {
            return false;
        }
        if (!Objects.equals(baseEvent.getAction(), String.valueOf(DetectAction.DIG.getValue()))) {
            return false;
        }
        List<NetworkExtension> extension = baseEvent.getExtension();
        // Missing extension data is the only case in which this overload returns true.
        if (extension == null || extension.isEmpty() || extension.get(0) == null) {
            return true;
        }
        NetworkExtension networkExtension = extension.get(0);
        // A null connect flag is read as false, so only events that report a live network are
        // counted.
        Boolean network = networkExtension.getNetConnect() == null ? false :
                networkExtension.getNetConnect();
        if (!Boolean.TRUE.equals(network)) {
            return false;
        }
        String ip = networkExtension.getAddress();

        // A null status becomes 0; requestDetectTask uses it only in its log lines.
        int status = networkExtension.getStatus() == null ? 0 : networkExtension.getStatus();
        LogFacade.logInfo(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                AppUtils.unscramble("c NDpennsDhxotnIe mR eati cotet OpeAv"));
        // 时间窗口内的事件数未达到阈值，则不发起探测
        boolean rateLimit = checkRateLimit();
        if (!rateLimit) {
            return false;
        }
        // 距上次下发未超过间隔，则不发起探测
        boolean dd = checkInterval();
        if (dd) {
            return false;
        }
        // 发起探测
        String detectTaskId = requestDetectTask(ip, status);
        // requestDetectTask returns null when anything inside it throws, and nothing is written
        // back then.
        if (!TextUtils.isEmpty(detectTaskId)) {
            // 将探测任务id存入网络事件扩展属性中
            networkExtension.setDetectTaskId(detectTaskId);
        }
        // A sent task still gives false, so EventFilter goes on to its next rule.
        return false;
    }

    /**
     * 应用规则判断（基于Map数据）
     * 与基于事件的判断相同，探测任务id写回扩展的JSON对象
     * 
     * @param map 事件数据
     * @return 扩展缺失时返回true，其余返回false
     */
    @Override
    public boolean matches(Map<String, Object> map) {
        // Same flow as the event overload, but it reads a map whose extension list is a JSONArray.
        // Any exception is logged and gives false.
        try {
            if (!enabled) {
                return false;
            }
            if (!Objects.equals(map.get(AppUtils.unscramble("anciot")), String.valueOf(DetectAction.DIG.getValue()))) {
                return false;
            }
            Object value = map.get(AppUtils.unscramble("estnoxnie"));
            // A missing or non-array extension value returns true, as a missing extension does in
            // the event overload.
            if (!(value instanceof JSONArray)) {
                return true;
            }
            JSONArray extArray = (JSONArray) value;
            JSONObject ext = JsonUtils.getJsonObjectAt(extArray, 0);
            if (ext == null) {
                return true;
            }
            // Only a Boolean true passes; a missing key or a value of another type stops here.
            if (!Boolean.TRUE.equals(ext.opt(AppUtils.unscramble("notntceecn_")))) {
                return false;
            }
            // org.json defaults apply: a missing address gives an empty string and a missing code
            // gives 0. With no configured host, an empty address makes the URL constructor throw,
            // so no task is sent.
            String ip = ext.optString(AppUtils.unscramble("ttager"));
            int status = ext.optInt(AppUtils.unscramble("code"));
            LogFacade.logInfo(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                    AppUtils.unscramble("c AtcoeeHppemVeno en ts txnv atih"));
            // 时间窗口内的事件数未达到阈值，则不发起探测
            boolean rateLimit = checkRateLimit();
            if (!rateLimit) {
                return false;
            }
            // 距上次下发未超过间隔，则不发起探测
            boolean dd = checkInterval();
            if (dd) {
                return false;
            }
            // 发起探测
            String detectTaskId = requestDetectTask(ip, status);
            if (!TextUtils.isEmpty(detectTaskId)) {
                // 将探测任务id存入网络事件扩展属性中
                ext.put(AppUtils.unscramble("dtktaescdiet__"), detectTaskId);
            }
        }catch (Throwable throwable){
            LogFacade.logVerbose(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                    AppUtils.unscramble("frMr Fpre im:atorloer") + throwable.getMessage(), throwable);
        }
        return false;
    }

    /**
     * 加载配置
     * 从AB测试服务获取规则配置
     * 
     * 处理流程：
     * 1. 获取缓存的AB测试key
     * 2. 读取各项配置参数
     * 3. 验证配置的有效性
     * 4. 记录配置日志
     */
    private void loadConfig() {
        // 获取AB测试key
        String key = AbTestManager.getInstance().getCachedHostKey();
        // With no cached key, every field keeps its default, including enabled false.
        if (key != null) {
            enabled = AbTestManager.getInstance().getBoolConfig(
                    AppUtils.unscramble("hettettcngepigmxrrerti_a_o_spi"), key, AppUtils.unscramble("open"));
            timeoutSeconds = AbTestManager.getInstance().getIntConfig(
                    AppUtils.unscramble("hettettcngepigmxrrerti_a_o_spi"), key, AppUtils.unscramble("tthmeis_dleroh"));
            maxCount = AbTestManager.getInstance().getIntConfig(
                    AppUtils.unscramble("hettettcngepigmxrrerti_a_o_spi"), key, AppUtils.unscramble("c_sohltdetnrouh"));
            windowSeconds = AbTestManager.getInstance().getIntConfig(
                    AppUtils.unscramble("hettettcngepigmxrrerti_a_o_spi"), key, AppUtils.unscramble("ivetrlne"));
            sampleRate = AbTestManager.getInstance().getIntConfig(
                    AppUtils.unscramble("hettettcngepigmxrrerti_a_o_spi"), key, AppUtils.unscramble("tr_atepiaelobcbtryuoir"));
            host = AbTestManager.getInstance().getStringConfig(
                    AppUtils.unscramble("hettettcngepigmxrrerti_a_o_spi"), key, AppUtils.unscramble("host"));
            // 验证配置的有效性
            if (enabled && (timeoutSeconds < 30 || maxCount < 1 || windowSeconds < 10 ||
                    sampleRate < 0 || sampleRate > 100)) {
                // Validation runs only when the rule is enabled. One bad value resets all
                // thresholds and the host but leaves the rule enabled. For example, timeoutSeconds
                // 20 yields 60/100/60/0 with no host, so every task becomes a port probe at the
                // event address.
                LogFacade.logDebug(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                        AppUtils.unscramble("aieuniv, uor  oslsanenc decmbgifipi tsfuftag l  n,oidte"));
                // 使用默认值
                timeoutSeconds = 60;
                maxCount = 100;
                windowSeconds = 60;
                sampleRate = 0;
                host = null;
            }
        }
        // 记录配置信息
        StringBuilder builder = new StringBuilder();
        // The resulting config is logged whether or not a key was found.
        builder.append(AppUtils.unscramble("slfpeC  oeuoe:ginRnt"));
        FieldAppender.appendBooleanAndText(builder, enabled, ",es:mh r eidlthoT");
        TextAppender.appendIntAndText(builder, timeoutSeconds, ",nedor:toulhc Th s");
        TextAppender.appendIntAndText(builder, maxCount, ",e:t vnirl a");
        TextAppender.appendIntAndText(builder, windowSeconds, ",ctbi rrltub eteio:aoyaPr");
        TextAppender.appendIntAndText(builder, sampleRate, ",ao l:u Hfettds");
        builder.append(host);
        Logger.log(builder.toString());
    }

    // 发起探测
    private String requestDetectTask(String ip, int status) {
        // The id is created before sending, so the value sent is the value returned. It is
        // returned only if nothing below throws.
        String detectTaskId = CommonUtil.randomUuidNoDash();
        try {
            URL server = getHostUrl();
            // 获取配置的host
            if (server == null) {
                // 如果没有配置host，则使用事件中的地址
                server = new URL(ip);
            }
            // This local host shadows the field and holds only the hostname of the resolved URL.
            String host = server.getHost();
            int port = server.getPort();
            // URL.getPort returns -1 when the URL names no port. In that case one protocol name
            // gets 443 and any other gets 80.
            if (port <= 0) {
                // 未指定端口时按协议取默认端口
                port = Objects.equals(server.getProtocol(), AppUtils.unscramble("htpst")) ? 443 : 80;
            }
            // Host probes carry id, type and hostname, while port probes also carry the port as a
            // decimal string.
            if (shouldSample()) {
                // 主机探测
                HashMap<String, Object> map = new HashMap<>();
                map.put(AppUtils.unscramble("ti_dska"), detectTaskId);
                map.put(AppUtils.unscramble("ttsepa_yk"), DetectTaskType.HOST.getValue());
                map.put(AppUtils.unscramble("hatsneom"), host);
                // 发送探测任务
                ReportSender.send(map);
                // 记录探测任务id
                LogFacade.logInfo(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                        AppUtils.unscramble("dgrsCTaC geRUidrtA>dTmRloiEeA iE:OroeeTf<") +
                                status + AppUtils.unscramble(" _tdksi a:") + detectTaskId);
            } else {
                // 端口探测
                HashMap<String, Object> map = new HashMap<>();
                map.put(AppUtils.unscramble("ti_dska"), detectTaskId);
                map.put(AppUtils.unscramble("ttsepa_yk"), DetectTaskType.PORT.getValue());
                map.put(AppUtils.unscramble("hatsneom"), host);
                map.put(AppUtils.unscramble("port"), Integer.toString(port));
                // 发送探测任务
                ReportSender.send(map);
                // 记录探测任务id
                LogFacade.logInfo(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                        AppUtils.unscramble("dgrsNfd:itT>e eiTCTeEogElr oLri<maeAd") + status + AppUtils.unscramble(" _tdksi a:") + detectTaskId
                                + AppUtils.unscramble(",t:s aohne m") + host +
                                AppUtils.unscramble(",topr  :") + port);
            }
        } catch (Throwable throwable) {
            // A bad fallback address, or anything thrown by the send, gives null, so the caller
            // writes no id.
            LogFacade.logVerbose(AppUtils.unscramble("EtvutgrsinHitcEegmolextreteRiTenpApr"),
                    AppUtils.unscramble("frolrire :ter ") + throwable.getMessage(), throwable);
            return null;
        }
        return detectTaskId;
    }

}
