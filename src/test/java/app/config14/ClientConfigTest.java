package app.config14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.analytics6.DeviceInfo;
import app.api.ServiceType;
import app.chat.compose.ChatUtils;
import app.download6.DownloadTask;
import app.main.home.ui.entry.SplashActivity;
import app.netcore.Checkable;
import app.util3.AppUtils;
import com.normetra.app.live.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start publishes the stats config (StartupConfig.initSdkConfig): its uploads go to the backend's stats route, and
 * the Checkable that RalraTia hands out is ClientConfig, which puts this install in the sample when its bucket is under
 * the config's count.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientConfigTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    @Config(instrumentedPackages = "fresh.config14.start")
    public void theStartPublishesTheConfigThatTheRegistrysCheckableReads() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);

        DownloadTask config = DeviceInfo.getConfig();
        assertNotNull(config);
        assertEquals(ServiceType.Statistics.url() + AppUtils.unscramble("aodp/ggsdl/aoil"), StatsReporter.instance.getServerUrl());

        Checkable checkable = ChatUtils.getJointService(Checkable.class);
        assertTrue(checkable instanceof ClientConfig);
        int bucket = Integer.parseInt(DeviceInfo.instance.buildParamsWithConfig().get(AppUtils.unscramble("btukec")));
        assertEquals(bucket < config.settings.maxCount, checkable.isReady());
    }
}
