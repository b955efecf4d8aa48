package module;

import user.IVipService;

/**
 * The implementation that RalraTia's routing table registers for IVipService; no file calls a
 * member of it, so it adds none.
 */
public final class VipServiceImpl implements IVipService {
}
