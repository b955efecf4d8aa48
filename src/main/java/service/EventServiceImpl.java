package service;

import api.IEventService;

/**
 * The implementation that RalraTia's routing table registers for IEventService; no file calls a
 * member of it, so it adds none.
 */
public final class EventServiceImpl implements IEventService {
}
