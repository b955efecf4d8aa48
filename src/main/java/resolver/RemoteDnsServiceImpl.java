package resolver;

import remote.IRemoteDnsService;

/**
 * The implementation that RalraTia's routing table registers for IRemoteDnsService; no file calls a
 * member of it, so it adds none.
 */
public final class RemoteDnsServiceImpl implements IRemoteDnsService {
}
