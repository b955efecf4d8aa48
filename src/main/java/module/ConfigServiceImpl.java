package module;

import api.IConfigService;

/**
 * The implementation that RalraTia's routing table registers for IConfigService; it adds no
 * members.
 */
public final class ConfigServiceImpl implements IConfigService {
}
