package remote;

/**
 * A joint service that RalraTia's routing table registers (RemoteConfigServiceImpl serves it). No file calls a
 * member of it, so it declares none; a lookup of it hands out the registered class.
 */
public interface IRemoteConfigService {
}
