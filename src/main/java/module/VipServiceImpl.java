package module;

import user.IVipService;

/**
 * The implementation that RalraTia's routing table registers for IVipService; it adds no
 * members.
 */
public final class VipServiceImpl implements IVipService {
}
