/*
 * Starts one HandlerThread in the constructor and binds a Handler to its Looper, so every posted
 * task runs in posting order on that single background thread.
 */
package com.netease.nimlib.apm.event.worker;

import android.os.Handler;
import android.os.HandlerThread;

import app.util3.AppUtils;

public class BackgroundHandler {
    private HandlerThread thread = null;
    private Handler handler = null;

    public BackgroundHandler() {
        thread = new HandlerThread(AppUtils.unscramble("ERtueocnErrvepexott")); //设置一个HandlerThread对象
        thread.start();//开启一个线程
        handler = new Handler(thread.getLooper());//获取该线程对应的Looper()
    }

    public void post(ThreadTask task) {
        handler.post(task);
    }

    public void cancelAll() {
        // Drops pending tasks only; the thread keeps running.
        handler.removeCallbacksAndMessages(null); // 取消所有消息
    }
}
