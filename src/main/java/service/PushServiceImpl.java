package service;

import push.IPushService;

/**
 * The implementation that RalraTia's routing table registers for IPushService; it adds no
 * members.
 */
public final class PushServiceImpl implements IPushService {
}
