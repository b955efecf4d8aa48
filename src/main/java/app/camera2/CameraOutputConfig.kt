package app.camera2

import android.util.Size

/**
 * Camera information bundled together.
 */
data class CameraOutputConfig(
    /**
     * The camera id.
     */
    val cameraId: String,

    /**
     * The name of the camera device.
     */
    val cameraName: String,

    /**
     * The size configuration.
     */
    val outputSize: Size,

    /**
     * The orientation for the sensor.
     */
    val sensorOrientation: Int,
)
