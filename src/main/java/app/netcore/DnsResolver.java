/*
 * Declares a hostname lookup that returns its addresses or throws UnknownHostException.
 */
package app.netcore;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface DnsResolver {
    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
