package config;

import dynamic.IDynamicConfig;

/**
 * The implementation that RalraTia's routing table registers for IDynamicConfig; no file calls a
 * member of it, so it adds none.
 */
public final class DynamicConfigImpl implements IDynamicConfig {
}
