package recharge;

import user.IBalanceService;

/**
 * The implementation that RalraTia's routing table registers for IBalanceService; it adds no
 * members.
 */
public final class BalanceServiceImpl implements IBalanceService {
}
