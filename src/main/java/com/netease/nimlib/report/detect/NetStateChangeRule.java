/*
 * For STATE events, expects two extensions, a FIRST-source entry followed by a SECOND-source
 * entry. A missing or malformed pair, or a change in connectivity or network type, reports a
 * match. Otherwise both entries get a stateChange flag that records whether their state values
 * differ, and no match is reported.
 */
package com.netease.nimlib.report.detect;

import com.netease.nimlib.report.constant.DetectAction;
import com.netease.nimlib.report.constant.ReportSource;
import com.netease.nimlib.report.extension.NetworkExtension;
import com.netease.nimlib.report.filter.detect.rule.DetectHook;
import com.netease.nimlib.report.model.NetworkEvent;

import app.util3.AppUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 比较状态事件前后两个扩展的网络状态，并标记状态是否变化
 */
public class NetStateChangeRule implements DetectHook{


    @Override
    public boolean matches(NetworkEvent baseEvent) {
        if (Objects.equals(baseEvent.getAction(), String.valueOf(DetectAction.STATE.getValue()))) {
            List<NetworkExtension> extension = baseEvent.getExtension();
            // Any count other than exactly two, including null, reports a match without touching
            // the flags.
            if (extension == null || extension.size() != 2) {
                return true;
            }
            NetworkExtension first = extension.get(0);
            NetworkExtension second = extension.get(1);
            if (first != null && first.getSource() == ReportSource.FIRST.getValue() && second != null && second.getSource() == ReportSource.SECOND.getValue()){
                // When the second entry carries one fixed description, connect and type changes
                // are ignored and only the state comparison runs.
                if (!Objects.equals(second.getDescription(), AppUtils.unscramble("Hbdv  ur-eiiaiefeslrtntredalaeokc"))
                        && (!Objects.equals(first.getNetConnect(), second.getNetConnect()) || !Objects.equals(first.getNetType(), second.getNetType()))){
                    // 网络连接或网络类型发生了变化
                    return true;
                }
                if (!Objects.equals(first.getState(), second.getState())) {
                    first.setStateChange(true);
                    second.setStateChange(true);
                } else {
                    first.setStateChange(false);
                    second.setStateChange(false);
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean matches(Map<String, Object> map) {
        // Map input is not inspected further; any STATE action matches.
        if (Objects.equals(map.get(AppUtils.unscramble("anciot")), String.valueOf(DetectAction.STATE.getValue()))) {
            return true;
        }
        return false;
    }
}
