package resolver;

import account.ILoginStateService;

/**
 * The implementation that RalraTia's routing table registers for ILoginStateService; it adds no
 * members.
 */
public final class LoginStateServiceImpl implements ILoginStateService {
}
