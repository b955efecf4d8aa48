/*
 * init starts the push components only when NimClient reports push as enabled. It then calls
 * SystemUtil.killProcess in either case, and logs any throwable instead of propagating it.
 * startServices schedules jobs on the application context, starts NimService, registers
 * NimReceiver, and finally starts exactly one of two push starters, chosen by a NimClient flag.
 */
package com.netease.nimlib.push;

import android.content.Context;
import android.util.Log;

import app.util3.AppUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.job.JobManager;
import com.netease.nimlib.push.net.AlternatePushStarter;
import com.netease.nimlib.push.net.DefaultPushStarter;
import com.netease.nimlib.service.NimReceiver;
import com.netease.nimlib.service.NimService;
import com.netease.nimlib.support.SystemUtil;

public class PushInitializer {

    public static void init(Context context) {
        try {
            if (NimClient.isPushEnabled()) {    //允许推送连接
                startServices(context);
            }
            // This runs whether or not push was enabled.
            SystemUtil.killProcess(context);
        } catch (Throwable e) {
            Log.e(AppUtils.decode("PelsKuiSrehfll"), AppUtils.decode("suscetfPoxoircah eeiPnsutspQe"), e);
        }
    }

    /**
     * 启动推送组件
     * @param context
     */
    public static void startServices(Context context) {
        // The application context is passed, so the scheduled job does not hold the caller's
        // context.
        JobManager.getInstance().schedule(context.getApplicationContext());
        NimService.start();
        NimReceiver.register(context);
        if (NimClient.useAlternatePushStarter()) {
            AlternatePushStarter.start();
        } else {
            DefaultPushStarter.start();
        }
    }

}
