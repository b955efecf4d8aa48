package feature;

import profile.IProfileService;

/**
 * The implementation that RalraTia's routing table registers for IProfileService; it adds no
 * members.
 */
public final class ProfileServiceImpl implements IProfileService {
}
