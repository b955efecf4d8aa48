package recharge;

import user.IBalanceService;

/**
 * The implementation that RalraTia's routing table registers for IBalanceService; no file calls a
 * member of it, so it adds none.
 */
public final class BalanceServiceImpl implements IBalanceService {
}
