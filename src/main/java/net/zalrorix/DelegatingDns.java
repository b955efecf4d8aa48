/*
 * OkHttp Dns that forwards every lookup to the DnsResolver given at construction and returns its
 * address list as is. toString prefixes the resolver's text with a label.
 */
package net.zalrorix;

import app.util3.AppUtils;

import app.netcore.DnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * DNS 解析器中转
 */
public final class DelegatingDns implements Dns {

    /**
     * 执行自定义 DNS 解析的具体实现
     */
    public final DnsResolver resolver;

    public DelegatingDns(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final List<InetAddress> lookup(String host) throws UnknownHostException {
        return resolver.lookup(host);
    }

    @Override
    public final String toString() {
        return AppUtils.unscramble("Ec_ehsnnnDa") + resolver;
    }
}
