package filemodel;

import java.util.logging.Logger;

/**
 * Holds the file browser's logger.
 */
public final class FileLogger {

    public static final Logger logger = Logger.getLogger("FileBrowser");

    private FileLogger() {
    }
}
