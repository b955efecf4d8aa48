/*
 * Tracks device network availability through a system broadcast and turns changes into one of
 * three ConnectionState events for a single listener. register() first seeds the cached
 * availability flag and network type name from the active NetworkInfo, then registers the receiver
 * for one unscrambled action. Each broadcast compares fresh values with that cache and updates the
 * cache before notifying. A change in availability yields CONNECTED or DISCONNECTED, while an
 * unchanged connected state with a different type name yields SWITCHED. Failures in register() or
 * unregister() are logged, not thrown.
 */
package com.netease.nimlib.push.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.NetworkUtils;

import app.util3.AppUtils;

/**
 * 网络变化的内部广播接收者类
 */

public class NetworkMonitor {

    /**
     * May be null; notifyListener then skips the callback but still logs.
     */
    private NetworkListener listener;

    private Context context;

    /**
     * 网络是否可用
     */
    private boolean connected;

    /**
     * 网络类型描述信息
     */
    private String networkTypeName;

	/*
     * 系统广播接收者实体类
	 */

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the single action added in register() is handled; any other intent is ignored.
            if (AppUtils.unscramble("aitnNVCEdcOIHdeCIN..TnoTrNAnGC.nE_oY").equals(action)) {
                NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo2(context);
                // Availability, not isConnected(), drives the cached state; isConnected is
                // computed only for the debug log.
                boolean connected = networkInfo != null && networkInfo.isAvailable();
                String targetHost = connected ? networkInfo.getTypeName() : null;
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                LogFacade.logDebug(AppUtils.unscramble("CctcnvtnyrioaitWeeh"), AppUtils.unscramble("rvNI_OCc=iNITsteCVIn  T,eeYocTnONeiC dECeA") + isConnected + AppUtils.unscramble(",l aei lb=vaa") + connected + AppUtils.unscramble(",N=e mpya te") + targetHost);
                // Compared against the cache, not the last event, so repeated broadcasts with the
                // same values notify nothing; e.g. cache false, new value true with type X gives
                // cache true/X, then CONNECTED.
                if (NetworkMonitor.this.connected != connected) {
                    //网络连通性变化
                    NetworkMonitor.this.connected = connected;
                    // Written before notifying so notifyListener logs the new type name.
                    NetworkMonitor.this.networkTypeName = targetHost;
                    onConnectivityChanged(connected);
                } else if (NetworkMonitor.this.connected && !targetHost.equals(NetworkMonitor.this.networkTypeName)) {
                    //网络类型变化
                    NetworkMonitor.this.networkTypeName = targetHost;
                    notifyListener(NetworkEvent.ConnectionState.SWITCHED);
                }
            }
        }
    };

    /*
     * 构造函数
	 */
    public NetworkMonitor(Context context, NetworkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /*
     * 外部开放接口方式注册广播接收者
	 */
    public void register() {
        // The manager serves only as a null check, while the seed values come from NetworkUtils;
        // if it is null, connected keeps false and the first available broadcast reports
        // CONNECTED.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(AppUtils.unscramble("ccteyinntiov"));
        if (manager != null) {
            NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo2(context);
            connected = networkInfo != null && networkInfo.isAvailable();
            networkTypeName = connected ? networkInfo.getTypeName() : null;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(AppUtils.unscramble("aitnNVCEdcOIHdeCIN..TnoTrNAnGC.nE_oY"));

        try {
            // The same receiver instance must be passed to unregister(); if registering throws,
            // the cache stays seeded but no events arrive.
            context.registerReceiver(receiver, filter);
            LogFacade.logDebug(AppUtils.unscramble("CctcnvtnyrioaitWeeh"), AppUtils.unscramble("rtcreiieseeRvgre"));
        } catch (Throwable e) {
            LogFacade.logInfo(AppUtils.unscramble("CctcnvtnyrioaitWeeh"), AppUtils.unscramble("rtcroseegereei Rerrvri"), e);
        }
    }

	/*
     * 外部开放接口方式注销广播接收者
	 */

    public void unregister() {
        try {
            // Unregistering a receiver that is not registered throws; catching it means a second
            // call only logs.
            context.unregisterReceiver(receiver);
            LogFacade.logDebug(AppUtils.unscramble("CctcnvtnyrioaitWeeh"), AppUtils.unscramble("uiRveresegierntcre"));
        } catch (Throwable e) {
            LogFacade.logInfo(AppUtils.unscramble("CctcnvtnyrioaitWeeh"), AppUtils.unscramble("uiRvrreirgcesenee errrto"), e);
        }
    }

    /*
     * 判断用户手机网络是否连接
	 */
    public boolean isNetworkConnected() {
        // Live query through NetworkUtils; ignores the cached flag.
        return NetworkUtils.isNetworkConnected(context);
    }

    /*
     * 是否处于连接状态
     */
    public boolean isConnected() {
        // True when either the cached availability or a live query reports a connection, so it can
        // be true before register() seeds the cache.
        return connected || NetworkUtils.isNetworkConnected(context);
    }

    private void onConnectivityChanged(boolean connected) {
        if (connected) {
            notifyListener(NetworkEvent.ConnectionState.CONNECTED);
        } else {
            notifyListener(NetworkEvent.ConnectionState.DISCONNECTED);
        }
    }

    /**
     * The type name is logged only while connected, so DISCONNECTED events skip that line.
     */
    private void notifyListener(NetworkEvent.ConnectionState eventType) {
        if (listener != null) {
            listener.onNetworkEvent(eventType);
        }
        if (connected) {
            LogFacade.logCore(AppUtils.unscramble("nrpa e cdtyg etket:nhoo w") + networkTypeName);
        }
    }

    public interface NetworkListener {
        void onNetworkEvent(NetworkEvent.ConnectionState type);
    }
}
