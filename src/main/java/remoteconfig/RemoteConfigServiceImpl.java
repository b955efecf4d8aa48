package remoteconfig;

import remote.IRemoteConfigService;

/**
 * The implementation that RalraTia's routing table registers for IRemoteConfigService; no file calls a
 * member of it, so it adds none.
 */
public final class RemoteConfigServiceImpl implements IRemoteConfigService {
}
