package feature;

import api.IDynamicService;

/**
 * The implementation that RalraTia's routing table registers for IDynamicService; no file calls a
 * member of it, so it adds none.
 */
public final class DynamicServiceImpl implements IDynamicService {
}
