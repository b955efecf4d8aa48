package feature;

import profile.IProfileService;

/**
 * The implementation that RalraTia's routing table registers for IProfileService; no file calls a
 * member of it, so it adds none.
 */
public final class ProfileServiceImpl implements IProfileService {
}
