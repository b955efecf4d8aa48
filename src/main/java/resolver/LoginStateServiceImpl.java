package resolver;

import account.ILoginStateService;

/**
 * The implementation that RalraTia's routing table registers for ILoginStateService; no file calls a
 * member of it, so it adds none.
 */
public final class LoginStateServiceImpl implements ILoginStateService {
}
