package play;

import google.IGoogleSettings;

/**
 * The implementation that RalraTia's routing table registers for IGoogleSettings; no file calls a
 * member of it, so it adds none.
 */
public final class GoogleSettingsImpl implements IGoogleSettings {
}
