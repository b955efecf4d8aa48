package com.netease.nimlib.report.filter;

import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.detect.DetectTaskRule;
import com.netease.nimlib.report.detect.DisconnectRule;
import com.netease.nimlib.report.detect.DnsDetector;
import com.netease.nimlib.report.detect.NetConnectFilter;
import com.netease.nimlib.report.detect.NetStateChangeRule;
import com.netease.nimlib.report.detect.UdpDetector;
import com.netease.nimlib.report.filter.detect.rule.ActionRule;
import com.netease.nimlib.report.filter.detect.rule.DetectHook;
import com.netease.nimlib.report.filter.detect.rule.ExtensionRule;
import com.netease.nimlib.report.filter.detect.rule.HostRule;
import com.netease.nimlib.report.filter.detect.rule.NetRule;
import com.netease.nimlib.report.filter.detect.rule.RecordRule;
import com.netease.nimlib.report.filter.detect.rule.StateRule;
import com.netease.nimlib.report.filter.detect.rule.TaskRule;
import com.netease.nimlib.report.model.EventRecord;
import com.netease.nimlib.report.model.HostEvent;
import com.netease.nimlib.report.model.MessageReportModel;
import com.netease.nimlib.report.model.NetworkEvent;
import com.netease.nimlib.report.model.NetworkEventBatch;
import com.netease.nimlib.report.model.RecordEvent;
import com.netease.nimlib.report.model.ReportRecord;
import com.netease.nimlib.report.model.TaskEvent;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 上报事件过滤器，按事件类型或动作名称分发到对应的规则列表
 * Report event filter, dispatching to rule lists by event type or action name
 */
public class EventFilter {
    /** 上报事件过滤器是否启用 Report event filter enabled */
    private static boolean enabled = true;

    /**
     * 设置上报事件过滤器启用状态
     * Set report event filter enabled status
     *
     * @param enabled 是否启用 Whether to enable
     */
    public static void setEnabled(boolean enabled) {
        // The flag is static, so it gates matches and matchesAction for the singleton as a whole;
        // when false, every event reads as not matching, whatever the rules say.
        EventFilter.enabled = enabled;
    }

    /**
     * 单例持有者
     * Singleton holder
     */
    public static class SingletonHolder {
        /**
         * Built on the first getInstance call through normal class initialisation, so the
         * constructor, and the rule configuration it loads, runs once per process.
         */
        private static final EventFilter INSTANCE = new EventFilter();

        public static EventFilter getInstance() {
            return INSTANCE;
        }
    }

    /** 记录规则列表 Record rule list */
    private final List<RecordRule> modelRules = new ArrayList<>();
    /** 任务规则列表 Task rule list */
    private final List<TaskRule> taskRules = new ArrayList<>();
    /** 连接断开规则列表 Disconnect rule list */
    private final List<DetectHook> disconnectRules = new ArrayList<>();
    /** 网络事件过滤器列表 Network event filter list */
    private final List<NetRule> netRules = new ArrayList<>();
    /** 状态规则列表 State rule list */
    private final List<StateRule> stateRules = new ArrayList<>();
    /** 扩展规则列表 Extension rule list */
    private final List<ExtensionRule> extensionRules = new ArrayList<>();
    /** 主机规则列表 Host rule list */
    private final List<HostRule> hostRules = new ArrayList<>();
    /** 动作规则列表 Action rule list */
    private final List<ActionRule> actionRules = new ArrayList<>();

    /**
     * 任务规则匹配检查
     * Check if task rules match
     *
     * @param map 事件数据 Event data
     * @return 是否匹配 Whether matches
     */
    private boolean matchesTaskRules(Map<String, Object> map) {
        // Any-match over the list: stops at the first rule that returns true, and an empty list
        // gives false.
        for (TaskRule rule : taskRules) {
            if (rule.matches(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 连接断开规则匹配检查
     * Check if disconnect rules match
     *
     * @param map 事件数据 Event data
     * @return 是否匹配 Whether matches
     */
    private boolean matchesDisconnectRules(Map<String, Object> map) {
        // Later hooks only run while earlier ones return false. Some hooks have side effects
        // (counting, sending tasks, setting flags), so list order decides which of them run.
        for (DetectHook rule : disconnectRules) {
            if (rule.matches(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 网络规则匹配检查
     * Check if network rules match
     *
     * @param map 事件数据 Event data
     * @return 是否匹配 Whether matches
     */
    private boolean matchesNetRules(Map<String, Object> map) {
        for (NetRule rule : netRules) {
            if (rule.matches(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 状态规则匹配检查
     * Check if state rules match
     *
     * @param map 事件数据 Event data
     * @return 是否匹配 Whether matches
     */
    private boolean matchesStateRules(Map<String, Object> map) {
        for (StateRule rule : stateRules) {
            if (rule.matches(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 扩展规则匹配检查
     * Check if extension rules match
     *
     * @param map 事件数据 Event data
     * @return 是否匹配 Whether matches
     */
    private boolean matchesExtensionRules(Map<String, Object> map) {
        for (ExtensionRule rule : extensionRules) {
            if (rule.matches(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 主机规则匹配检查
     * Check if host rules match
     *
     * @param map 事件数据 Event data
     * @return 是否匹配 Whether matches
     */
    private boolean matchesHostRules(Map<String, Object> map) {
        for (HostRule rule : hostRules) {
            if (rule.matches(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 动作规则匹配检查
     * Check if action rules match
     *
     * @param map 事件数据 Event data
     * @return 是否匹配 Whether matches
     */
    private boolean matchesActionRules(Map<String, Object> map) {
        for (ActionRule rule : actionRules) {
            if (rule.matches(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only disconnectRules and netRules are filled here. The other lists stay empty, so their
     * matchers always return false.
     */
    private EventFilter() {
        // 初始化各类规则 Initialize various types of rules
        disconnectRules.add(new DisconnectRule());
        // DetectTaskRule reads its configuration in its own constructor, so this line fixes its
        // settings for the life of the singleton.
        disconnectRules.add(new DetectTaskRule());
        disconnectRules.add(new UdpDetector());
        disconnectRules.add(new NetStateChangeRule());
        // Order matters. DisconnectRule runs first, and a hit there skips DetectTaskRule's
        // counting and NetStateChangeRule's flag updates for that event.
        disconnectRules.add(new DnsDetector());

        netRules.add(new NetConnectFilter());
    }

    /**
     * 获取单例实例
     * Get singleton instance
     *
     * @return EventFilter 单例对象 EventFilter singleton object
     */
    public static EventFilter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 事件匹配方法
     * Event matching method
     *
     * @param baseEvent 基础事件对象 Base event object
     * @return 是否匹配 Whether matches
     */
    public boolean matches(BaseEventModel<? extends BaseEventExtension> baseEvent) {
        // Checked first, so a disabled filter does no rule work and causes no side effects.
        if (!enabled) {
            return false;
        }
        // 根据事件类型调用不同的匹配方法 Call different matching methods based on event type
        if (baseEvent instanceof RecordEvent) {
            return matchesRecord((RecordEvent) baseEvent);
        } else if (baseEvent instanceof TaskEvent) {
            return matchesTask((TaskEvent) baseEvent);
        } else if (baseEvent instanceof NetworkEvent) {
            return matchesDetail((NetworkEvent) baseEvent);
        } else if (baseEvent instanceof NetworkEventBatch) {
            return matchesNetwork((NetworkEventBatch) baseEvent);
        } else if (baseEvent instanceof MessageReportModel) {
            return matchesState((MessageReportModel) baseEvent);
        } else if (baseEvent instanceof ReportRecord) {
            return matchesExtension((ReportRecord) baseEvent);
        } else if (baseEvent instanceof HostEvent) {
            return matchesHost((HostEvent) baseEvent);
        } else if (baseEvent instanceof EventRecord) {
            return matchesActionEvent((EventRecord) baseEvent);
        }
        return false;
    }

    /**
     * 动作匹配方法
     * Action matching method
     *
     * @param action 动作名称 Action name
     * @param map    事件数据 Event data
     * @return 是否匹配 Whether matches
     */
    public boolean matchesAction(String action, Map<String, Object> map) {
        if (!enabled) {
            return false;
        }
        // A null action or map is treated as no match instead of being passed to the rules.
        if (action == null || map == null) {
            return false;
        }
        // 按动作名称分发到对应的规则列表 Dispatch to the rule list by action name
        if (action.equals(AppUtils.unscramble("cogtornLmiaoh"))) {
            return matchesTaskRules(map);
        } else if (action.equals(AppUtils.unscramble("etxopeiscn"))) {
            return matchesDisconnectRules(map);
        } else if (action.equals(AppUtils.unscramble("loing"))) {
            return matchesNetRules(map);
        } else if (action.equals(AppUtils.unscramble("mcsieReegv"))) {
            return matchesStateRules(map);
        } else if (action.equals(AppUtils.unscramble("mnedgSs"))) {
            return matchesExtensionRules(map);
        } else if (action.equals(AppUtils.unscramble("npa_raet_cmii"))) {
            // This action uses modelRules, the same list matchesRecord uses for RecordEvent.
            return matchesModelMap(map);
        } else if (action.equals(AppUtils.unscramble("nso"))) {
            return matchesHostRules(map);
        } else if (action.equals(AppUtils.unscramble("ndnsc__mkyis"))) {
            return matchesActionRules(map);
        }
        return false;
    }

    /**
     * 记录事件匹配
     * Record event matching
     *
     * @param baseEvent 记录事件对象 Record event object
     * @return 是否匹配 Whether matches
     */
    private boolean matchesRecord(RecordEvent baseEvent) {
        for (RecordRule rule : modelRules) {
            if (rule.matches(baseEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 任务事件匹配
     * Task event matching
     *
     * @param baseEvent 任务事件对象 Task event object
     * @return 是否匹配 Whether matches
     */
    private boolean matchesTask(TaskEvent baseEvent) {
        for (TaskRule rule : taskRules) {
            if (rule.matches(baseEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 网络事件匹配
     * Network event matching
     *
     * @param baseEvent 网络事件对象 Network event object
     * @return 是否匹配 Whether matches
     */
    private boolean matchesDetail(NetworkEvent baseEvent) {
        // A NetworkEvent goes through the same hook list as the map-based dispatch for the
        // matching action name, so both paths share counters and side effects.
        for (DetectHook rule : disconnectRules) {
            if (rule.matches(baseEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 网络事件批量匹配
     * Network event batch matching
     *
     * @param baseEvent 网络事件批量对象 Network event batch object
     * @return 是否匹配 Whether matches
     */
    private boolean matchesNetwork(NetworkEventBatch baseEvent) {
        for (NetRule rule : netRules) {
            if (rule.matches(baseEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 消息上报事件匹配
     * Message report event matching
     *
     * @param baseEvent 消息上报事件对象 Message report event object
     * @return 是否匹配 Whether matches
     */
    private boolean matchesState(MessageReportModel baseEvent) {
        for (StateRule rule : stateRules) {
            if (rule.matches(baseEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 报表事件匹配
     * Report event matching
     *
     * @param baseEvent 报表事件对象 Report event object
     * @return 是否匹配 Whether matches
     */
    private boolean matchesExtension(ReportRecord baseEvent) {
        for (ExtensionRule rule : extensionRules) {
            if (rule.matches(baseEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 主机事件匹配
     * Host event matching
     *
     * @param baseEvent 主机事件对象 Host event object
     * @return 是否匹配 Whether matches
     */
    private boolean matchesHost(HostEvent baseEvent) {
        for (HostRule rule : hostRules) {
            if (rule.matches(baseEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 动作事件匹配
     * Action event matching
     *
     * @param baseEvent 动作事件对象 Action event object
     * @return 是否匹配 Whether matches
     */
    private boolean matchesActionEvent(EventRecord baseEvent) {
        for (ActionRule rule : actionRules) {
            if (rule.matches(baseEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 模型映射匹配
     * Model map matching
     *
     * @param map 模型映射数据 Model map data
     * @return 是否匹配 Whether matches
     */
    private boolean matchesModelMap(Map<String, Object> map) {
        for (RecordRule rule : modelRules) {
            if (rule.matches(map)) {
                return true;
            }
        }
        return false;
    }
}
