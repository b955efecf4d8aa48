package resolver;

import remote.IRemoteDnsService;

/**
 * The implementation that RalraTia's routing table registers for IRemoteDnsService; it adds no
 * members.
 */
public final class RemoteDnsServiceImpl implements IRemoteDnsService {
}
