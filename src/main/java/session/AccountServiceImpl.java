package session;

import account.IAccountService;

/**
 * The implementation that RalraTia's routing table registers for IAccountService; it adds no
 * members.
 */
public final class AccountServiceImpl implements IAccountService {
}
