package app.deviceid.api;

import app.deviceinfo.DeviceInfo;
import app.deviceinfo.ReinstallInfo;
import net.sydalor.ApiResponse;

import java.util.HashMap;

import rEv.aZ_2;

/**
 * Each call takes a full request URL and a string parameter map; only fetchReinstallInfo expects
 * the reinstall-shaped payload.
 */
public interface DeviceIdApi {
    @s08.fy
    @s08.nu_2
    Object fetchDeviceInfo(@s08.yi String url, @s08.aZ_2 HashMap<String, String> params, aZ_2<? super ApiResponse<DeviceInfo>> continuation);

    @s08.fy
    @s08.nu_2
    Object reportDeviceInfo(@s08.yi String url, @s08.aZ_2 HashMap<String, String> params, aZ_2<? super ApiResponse<DeviceInfo>> continuation);

    @s08.fy
    @s08.nu_2
    Object fetchReinstallInfo(@s08.yi String url, @s08.aZ_2 HashMap<String, String> params, aZ_2<? super ApiResponse<ReinstallInfo>> continuation);
}
