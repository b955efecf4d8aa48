package session;

import account.IAccountService;

/**
 * The implementation that RalraTia's routing table registers for IAccountService; no file calls a
 * member of it, so it adds none.
 */
public final class AccountServiceImpl implements IAccountService {
}
