package filelocker;

/**
 * One entry of the file locker: a row of the file browser, a breadcrumb, and the file an options
 * sheet acts on. The browser, the breadcrumbs and the file actions all pass this one record.
 */
public final class FileInfo {

    /** A plain file: the options sheet offers encrypt or decrypt, delete, erase and share. */
    public static final int TYPE_FILE = 1;
    /** A folder: opened on click; its options sheet offers erase only. */
    public static final int TYPE_FOLDER = 2;

    public final String path;
    /**
     * One of TYPE_FILE or TYPE_FOLDER. The browser treats any value other than TYPE_FOLDER as a
     * file.
     */
    public final int type;
    public final String name;
    /** Length in megabytes; for a folder this is the folder entry's own length. */
    public final double sizeMb;
    public final String extension;
    /** Empty when the extension is not known; the type a share offers the file as. */
    public final String mimeType;
    /** Entries of a folder; 0 for a file and for an unreadable folder. */
    public final int childCount;

    public FileInfo(String path, int type, String name, double sizeMb, String extension, String mimeType,
                    int childCount) {
        this.path = path;
        this.type = type;
        this.name = name;
        // The browser shows this only for files; folder rows show childCount instead.
        this.sizeMb = sizeMb;
        this.extension = extension;
        this.mimeType = mimeType;
        // Picks the plural form and supplies the number in a folder row.
        this.childCount = childCount;
    }
}
