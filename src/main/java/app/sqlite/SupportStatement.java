/*
 * Closeable statement taking values by parameter index as blob, double, long, null or string;
 * ArgBinder calls it with 1-based indexes.
 */
package app.sqlite;

import java.io.Closeable;

public interface SupportStatement extends Closeable {

    void bindBlob(int index, byte[] value);
    
    void bindDouble(int index, double value);
    
    void bindLong(int index, long value);
    
    void bindNull(int index);
    
    void bindString(int index, String value);
}
