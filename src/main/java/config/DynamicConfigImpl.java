package config;

import dynamic.IDynamicConfig;

/**
 * The implementation that RalraTia's routing table registers for IDynamicConfig; it adds no
 * members.
 */
public final class DynamicConfigImpl implements IDynamicConfig {
}
