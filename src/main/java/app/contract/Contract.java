/*
 * Interface that adds no members of its own to DnsResolver.
 */
package app.contract;

import app.netcore.DnsResolver;

public interface Contract extends DnsResolver {
}
