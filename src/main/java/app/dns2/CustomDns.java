package app.dns2;

import app.netcore.DnsResolver;

import app.util3.AppUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/*
 * CustomDns exposes a DnsResolver through OkHttp's Dns interface by
 * delegating every lookup to it.
 */
public final class CustomDns implements Dns {

    public final DnsResolver resolver;

    public CustomDns(DnsResolver resolverArg) {
        this.resolver = resolverArg;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Any UnknownHostException from the resolver reaches OkHttp unchanged, with no fallback to
        // another resolver.
        return resolver.lookup(hostname);
    }

    @Override
    public String toString() {
        return AppUtils.unscramble("CmssnuoDt");
    }
}
