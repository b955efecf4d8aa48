package feature;

import profile.IAvatarService;

/**
 * The implementation that RalraTia's routing table registers for IAvatarService; it adds no
 * members.
 */
public final class AvatarServiceImpl implements IAvatarService {
}
