package service;

import settings.ISettingsService;

/**
 * The implementation that RalraTia's routing table registers for ISettingsService; it adds no
 * members.
 */
public final class SettingsServiceImpl implements ISettingsService {
}
