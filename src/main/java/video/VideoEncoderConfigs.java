/*
 * Builds video encoder configurations for the Agora RTC SDK from AppConfig levels and keeps them
 * in static fields. Those fields are filled once when the class loads and again whenever
 * initEncoderConfigs runs. createEncoderConfiguration turns a resolution code and a frame-rate
 * level into dimensions and an fps value through two lookup switches with fallbacks. The remaining
 * methods report PlayerControl state looked up through the service locator, or a boolean read from
 * the local config store.
 */
package video;

import com.normetra.lib.ralratia.RalraTia;

import app.config3.DefaultConfig;
import app.live.rtc.AppConfig;
import app.live.control.PlayerControl;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class VideoEncoderConfigs {
    
    /**
     * initEncoderConfigs reassigns these fields rather than mutating them, so code holding an
     * earlier reference keeps the previous configuration.
     */
    public static VideoEncoderConfiguration cameraConfig;
    public static VideoEncoderConfiguration defaultConfig;
    public static VideoEncoderConfiguration screenShareConfig;
    
    public static int defaultFrameRate;
    
    static {
        // Running here means the fields are set before any static member is first used, with false
        // passed on to PlayerControl's stop.
        initEncoderConfigs(false);
        Logger2.log(AppUtils.unscramble("dsoHrhfpuiqCenPle-rge"), 
            AppUtils.unscramble("ueatfareggopRnoimAteodC"));
    }
    
    /**
     * Stops a registered PlayerControl first, then rebuilds each configuration. Every one uses
     * getHistoryLimit as its frame-rate level, so they differ only in resolution code.
     */
    public static void initEncoderConfigs(boolean echoCancelEnabled) {
        PlayerControl playerControl = RalraTia.ServiceLocator.getService(PlayerControl.class);
        
        if (playerControl != null) {
            // If no PlayerControl is registered, the stop step is skipped and the configurations
            // are still rebuilt.
            PlayerControl.ControlDefaults.stop$default(playerControl, echoCancelEnabled, null, 2);
        }
        
        defaultConfig = createEncoderConfiguration(
            AppConfig.getGridColumnsCompact(), 
            AppConfig.getHistoryLimit()
        );
        
        screenShareConfig = createEncoderConfiguration(
            AppConfig.getGridColumnsWide(), 
            AppConfig.getHistoryLimit()
        );
        
        createEncoderConfiguration(
            ((Number) AppConfig.maxAttachments.getValue()).intValue(), 
            AppConfig.getHistoryLimit()
        );
        
        cameraConfig = createEncoderConfiguration(
            ((Number) AppConfig.thumbnailSize.getValue()).intValue(), 
            AppConfig.getHistoryLimit()
        );
    }
    
    /**
     * Example: (6, 5) gives 1280x720 at 30 fps, while (0, 9) falls back to 480x360 at 15 fps.
     * Every result uses fixed portrait orientation and prefers keeping the frame rate.
     */
    public static VideoEncoderConfiguration createEncoderConfiguration(int resolutionType, int frameRateLevel) {
        VideoEncoderConfiguration.VideoDimensions dimensions;
        VideoEncoderConfiguration.FRAME_RATE frameRate;
        
        // Codes 1 to 18 each pick a size; zero, negatives and anything above 18 all get 480x360,
        // the same as code 3.
        switch (resolutionType) {
            case 1:
                dimensions = VideoEncoderConfiguration.VD_160x120;
                break;
            case 2:
                dimensions = VideoEncoderConfiguration.VD_320x240;
                break;
            case 3:
                dimensions = VideoEncoderConfiguration.VD_480x360;
                break;
            case 4:
                dimensions = VideoEncoderConfiguration.VD_640x480;
                break;
            case 5:
                dimensions = VideoEncoderConfiguration.VD_960x540;
                break;
            case 6:
                dimensions = VideoEncoderConfiguration.VD_1280x720;
                break;
            case 7:
                dimensions = VideoEncoderConfiguration.VD_640x360;
                break;
            case 8:
                dimensions = VideoEncoderConfiguration.VD_840x480;
                break;
            case 9:
                // Codes 9 to 11 build their dimensions directly instead of using a predefined
                // constant.
                dimensions = new VideoEncoderConfiguration.VideoDimensions(848, 480);
                break;
            case 10:
                dimensions = new VideoEncoderConfiguration.VideoDimensions(960, 720);
                break;
            case 11:
                dimensions = new VideoEncoderConfiguration.VideoDimensions(636, 360);
                break;
            case 12:
                dimensions = VideoEncoderConfiguration.VD_180x180;
                break;
            case 13:
                dimensions = VideoEncoderConfiguration.VD_240x180;
                break;
            case 14:
                dimensions = VideoEncoderConfiguration.VD_320x180;
                break;
            case 15:
                dimensions = VideoEncoderConfiguration.VD_240x240;
                break;
            case 16:
                dimensions = VideoEncoderConfiguration.VD_424x240;
                break;
            case 17:
                dimensions = VideoEncoderConfiguration.VD_360x360;
                break;
            case 18:
                dimensions = VideoEncoderConfiguration.VD_480x480;
                break;
            default:
                dimensions = VideoEncoderConfiguration.VD_480x360;
        }
        
        // Levels 1 to 5 map to 7, 10, 15, 24 and 30 fps; any other level gets 15, the same as
        // level 3.
        switch (frameRateLevel) {
            case 1:
                frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7;
                break;
            case 2:
                frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;
                break;
            case 3:
                frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                break;
            case 4:
                frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
                break;
            case 5:
                frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                break;
            default:
                frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
        }
        
        VideoEncoderConfiguration config = new VideoEncoderConfiguration(
            dimensions, 
            frameRate, 
            0, 
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        );
        
        // When the encoder must lower quality, this preference tells it to keep the chosen frame
        // rate.
        config.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_FRAMERATE;
        
        return config;
    }
    
    /**
     * Each of these four checks looks up PlayerControl on every call. It returns false when none
     * is registered and otherwise returns one of the service's state flags.
     */
    public static boolean isSpeakerphoneEnabled() {
        PlayerControl playerControl = RalraTia.ServiceLocator.getService(PlayerControl.class);
        return playerControl != null ? playerControl.isMuted() : false;
    }
    
    public static boolean isEchoCancelEnabled() {
        PlayerControl playerControl = RalraTia.ServiceLocator.getService(PlayerControl.class);
        return playerControl != null ? playerControl.isPlaying() : false;
    }
    
    public static boolean isBeautyEnabled() {
        PlayerControl playerControl = RalraTia.ServiceLocator.getService(PlayerControl.class);
        return playerControl != null ? playerControl.isReady() : false;
    }
    
    public static boolean isNoiseSuppressionEnabled() {
        PlayerControl playerControl = RalraTia.ServiceLocator.getService(PlayerControl.class);
        return playerControl != null ? playerControl.isActive() : false;
    }

    /**
     * Whether the call view leaves face detection as it is when the face toggle event arrives
     * (VideoCallView): a local setting, off unless set.
     */
    public static boolean isDisabled() {
        // Reads the face_detection_locked key from the shared DefaultConfig store.
        return DefaultConfig.store.getBool("face_detection_locked", false);
    }
}
