package service;

import api.IEventService;

/**
 * The implementation that RalraTia's routing table registers for IEventService; it adds no
 * members.
 */
public final class EventServiceImpl implements IEventService {
}
