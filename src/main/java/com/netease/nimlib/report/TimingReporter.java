/*
 * Reports one elapsed-time measurement of a given type to the APM facade. The measurement goes
 * into a TimingModel stamped with the current time and the logged-in account, is always marked
 * succeeded, is reported under the model's own event key and is then logged as a map. Failures are
 * caught and logged.
 */
package com.netease.nimlib.report;

import app.util3.AppUtils;

import java.util.Locale;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.apm.ApmFacade;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.util.ReportTimeUtil;
import com.netease.nimlib.report.model.TimingModel;

/**
 * 时间跟踪上报
 */
public class TimingReporter {

    /**
     * Holder for the single instance, created by the JVM on first access to this class.
     */
    public static class InstanceHolder {
        private static final TimingReporter instance = new TimingReporter();

        public static TimingReporter getInstance() {
            return instance;
        }
    }

    public static TimingReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * elapsed is stored as given, with no unit conversion; start time comes from
     * ReportTimeUtil.now.
     */
    public void reportTiming(String type, long elapsed) {
        try {
            LogFacade.logDebug(AppUtils.unscramble("LpvarongetoEeeRangtMr"), AppUtils.unscramble("rdtRttlU ELon,lo rogcovlegM ndrE=eerovpee") + type + AppUtils.unscramble(",i zo= lSeg") + elapsed);
            TimingModel model = new TimingModel();
            model.setStartTime(ReportTimeUtil.now());
            model.setUserId(NimClient.getAccount());
            model.setType(type);
            model.setElapsed(elapsed);
            model.setSucceed(true);
            ApmFacade.report(model.getEventKey(), model);
            Logger.info(String.format(Locale.ENGLISH, AppUtils.unscramble("rdtRttle%r peeleeenm voo Er,cgonModos=LvdE"), model.toMap()));
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("LpvarongetoEeeRangtMr"), AppUtils.unscramble("rdtRttlenELon to roccovEegMindrEoeepxvpee"), e);
        }
    }
}
