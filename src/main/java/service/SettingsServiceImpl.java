package service;

import settings.ISettingsService;

/**
 * The implementation that RalraTia's routing table registers for ISettingsService; no file calls a
 * member of it, so it adds none.
 */
public final class SettingsServiceImpl implements ISettingsService {
}
