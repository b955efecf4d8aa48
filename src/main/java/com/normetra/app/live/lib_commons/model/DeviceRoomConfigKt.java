package com.normetra.app.live.lib_commons.model;

/**
 * Record Device Configuration Table Name
 */
public final class DeviceRoomConfigKt {
    /**
     * Record Device Configuration Table Name
     */

    public static final String TABLE_DEVICE_ROOM_CONFIG = "device_room_config";
}
