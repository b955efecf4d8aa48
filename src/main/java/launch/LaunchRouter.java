package launch;

import referrer.ILaunchService;
import splash.ISplashService;

/**
 * The implementation that RalraTia's routing table registers for ILaunchService and ISplashService; no file calls a
 * member of them, so it adds none.
 */
public final class LaunchRouter implements ILaunchService, ISplashService {
}
