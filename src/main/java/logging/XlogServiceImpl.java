package logging;

import java.io.File;

import xlog.IXlogService;

/**
 * The implementation that RalraTia's routing table registers for IXlogService: init keeps the log
 * settings and makes the folder of the log files.
 */
public final class XlogServiceImpl implements IXlogService {
    public int level;
    public File directory;
    public String prefix;
    public boolean debug;

    @Override
    public void init(int level, String dirPath, String prefix, boolean debug) {
        this.level = level;
        this.prefix = prefix;
        this.debug = debug;
        if (dirPath != null && !dirPath.isEmpty()) {
            directory = new File(dirPath);
            directory.mkdirs();
        }
    }
}
