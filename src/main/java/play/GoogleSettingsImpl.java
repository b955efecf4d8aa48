package play;

import google.IGoogleSettings;

/**
 * The implementation that RalraTia's routing table registers for IGoogleSettings; it adds no
 * members.
 */
public final class GoogleSettingsImpl implements IGoogleSettings {
}
