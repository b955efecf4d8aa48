package feature;

import profile.IAvatarService;

/**
 * The implementation that RalraTia's routing table registers for IAvatarService; no file calls a
 * member of it, so it adds none.
 */
public final class AvatarServiceImpl implements IAvatarService {
}
