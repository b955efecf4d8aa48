package app.log2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LogConfigTest {

    @Test
    public void theBuildersLevelDecidesWhichLevelsPass() {
        LogConfig.Builder builder = new LogConfig.Builder();
        builder.level = 3;
        LogConfig config = new LogConfig(builder);
        assertFalse(config.isLoggable(2));
        assertTrue(config.isLoggable(3));
    }
}
