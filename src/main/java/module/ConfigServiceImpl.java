package module;

import api.IConfigService;

/**
 * The implementation that RalraTia's routing table registers for IConfigService; no file calls a
 * member of it, so it adds none.
 */
public final class ConfigServiceImpl implements IConfigService {
}
