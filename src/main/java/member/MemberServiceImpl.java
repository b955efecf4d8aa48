package member;

import user.IMemberService;

/**
 * The implementation that RalraTia's routing table registers for IMemberService; it adds no
 * members.
 */
public final class MemberServiceImpl implements IMemberService {
}
