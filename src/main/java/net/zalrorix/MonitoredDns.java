/*
 * Dns wrapper that resolves through a DelegatingDns, then calls disconnect on the NetworkGate
 * singleton before returning the addresses. When the lookup throws UnknownHostException,
 * disconnect is not reached. toString shows the delegate's text.
 */
package net.zalrorix;

import app.util3.AppUtils;

import app.net.model.NetworkGate;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public final class MonitoredDns implements Dns {

    public final Dns delegate;

    public MonitoredDns(DelegatingDns delegate) {
        this.delegate = delegate;
        AppUtils.unscramble("SpzStdfeONimDlie");
    }

    @Override
    public final List<InetAddress> lookup(String host) throws UnknownHostException {
        final List<InetAddress> lookup = delegate.lookup(host);

        // 解析完成后通知网关
        NetworkGate.Holder.instance.getValue().disconnect();

        return lookup;
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
