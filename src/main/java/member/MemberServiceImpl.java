package member;

import user.IMemberService;

/**
 * The implementation that RalraTia's routing table registers for IMemberService; no file calls a
 * member of it, so it adds none.
 */
public final class MemberServiceImpl implements IMemberService {
}
