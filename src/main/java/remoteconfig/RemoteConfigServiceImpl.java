package remoteconfig;

import remote.IRemoteConfigService;

/**
 * The implementation that RalraTia's routing table registers for IRemoteConfigService; it adds no
 * members.
 */
public final class RemoteConfigServiceImpl implements IRemoteConfigService {
}
