package launch;

import referrer.ILaunchService;
import splash.ISplashService;

/**
 * The implementation that RalraTia's routing table registers for ILaunchService and ISplashService; it adds no
 * members.
 */
public final class LaunchRouter implements ILaunchService, ISplashService {
}
