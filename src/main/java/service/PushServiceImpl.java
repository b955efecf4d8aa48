package service;

import push.IPushService;

/**
 * The implementation that RalraTia's routing table registers for IPushService; no file calls a
 * member of it, so it adds none.
 */
public final class PushServiceImpl implements IPushService {
}
