package xlog;

/**
 * The log file writer, a joint service that RalraTia's routing table registers (XlogServiceImpl
 * serves it). The application looks it up at start (as LogWriter) and hands it the log settings
 * through init: the lowest level written, the folder and name prefix of the files, and debug.
 */
public interface IXlogService {
    void init(int level, String dirPath, String prefix, boolean debug);
}
