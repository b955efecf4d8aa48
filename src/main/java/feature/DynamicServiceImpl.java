package feature;

import api.IDynamicService;

/**
 * The implementation that RalraTia's routing table registers for IDynamicService; it adds no
 * members.
 */
public final class DynamicServiceImpl implements IDynamicService {
}
