/*
 * Describes how a database helper is built: a Factory turns a Configuration of context, name,
 * lifecycle callback and two storage flags into a helper that hands out a writable database. The
 * abstract Callback carries the schema version and receives the database at configure, create,
 * open, upgrade and downgrade, and its static helper deletes a file-backed database by path.
 */
package app.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.File;


import kotlin.text.StringsKt;

public interface SupportOpenHelper extends Closeable {
    
    String getDatabaseName();

    @Override
    void close();
    
    void setWriteAheadLoggingEnabled(boolean enabled);
    
    SupportDatabase getWritableDatabase();
    
    final class Configuration {

        public final Context context;

        /**
         * Unlike context, not null-checked, so it may be null.
         */
        public final String name;

        public final Callback callback;

        public final boolean useNoBackup;

        public final boolean ephemeral;

        public Configuration(Context context, String name, Callback callback, boolean useNoBackup, boolean ephemeral) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackup = useNoBackup;
            this.ephemeral = ephemeral;
        }
    }

    interface Factory {
        
        SupportOpenHelper create(Configuration configuration);
    }
    
    abstract class Callback {
        /**
         * Schema version this callback is built for; fixed at construction.
         */
        public final int version;
        
        public abstract void onConfigure(SupportDatabase framework);
        
        public abstract void onCreate(SupportDatabase framework);
        
        public abstract void onDowngrade(SupportDatabase framework, int oldVersion, int newVersion);
        
        public abstract void onOpen(SupportDatabase framework);
        
        public abstract void onUpgrade(SupportDatabase framework, int oldVersion, int newVersion);
        
        public Callback(int version) {
            this.version = version;
        }

        // Deletes the database file unless it is in memory or its trimmed path is empty.
        public static void deleteDatabase(String path) {
            // Compared ignoring case, so ':MEMORY:' is also left alone; a null path passes this
            // test and then throws NullPointerException at length.
            if (!StringsKt.equals(path, ":memory:", true)) {
                // The loop finds the trimmed range, treating every char with code up to 32 as
                // blank: i moves forward to the first non-blank, then length moves back to the
                // last one.
                int length = path.length() - 1;
                int i = 0;
                boolean startFound = false;
                while (i <= length) {
                    boolean isBlank = Intrinsics.compare(path.charAt(!startFound ? i : length), 32) <= 0;
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            i++;
                        }
                    } else if (!isBlank) {
                        break;
                    } else {
                        length--;
                    }
                }
                // Example: '   ' ends with i 3 and length 2, an empty range, so nothing is
                // deleted; for ' a.db ' the check passes and the untrimmed path is deleted.
                if (path.subSequence(i, length + 1).toString().length() == 0) {
                    return;
                }
                try {
                    // Exceptions from the delete are swallowed, so the caller cannot tell a failed
                    // delete from a successful one.
                    SQLiteDatabase.deleteDatabase(new File(path));
                } catch (Exception ignored) {
                }
            }
        }
    }
}
