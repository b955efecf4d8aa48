/*
 * Implements OkHttp's Dns by forwarding every lookup to Dns.SYSTEM, the platform resolver.
 * toString returns a fixed label.
 */
package app.dns2;

import app.contract.Contract;

import app.util3.AppUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/*
 * SystemDns resolves hostnames through OkHttp's Dns.SYSTEM.
 */
public final class SystemDns implements Dns, Contract {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Resolution failures surface as UnknownHostException from Dns.SYSTEM. No fallback or
        // caching is added here.
        return Dns.SYSTEM.lookup(hostname);
    }

    @Override
    public String toString() {
        return AppUtils.unscramble("DleDuatsfn");
    }
}
