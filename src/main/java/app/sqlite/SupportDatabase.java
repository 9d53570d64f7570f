/*
 * Database handle used through this interface for transactions, queries, compiled statements and
 * raw SQL; close comes from Closeable, and queries may take a cancellation signal.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    void beginTransaction();

    void beginNonExclusiveTransaction();

    boolean inTransaction();

    boolean isOpen();

    boolean isReadOnly();

    void setTransactionSuccessful();
    
    BoundStatement compileStatement(String sql);

    void endTransaction();
    
    Cursor query(SupportQuery query, CancellationSignal cancellationSignal);
    
    Cursor query(SupportQuery query);

    void execSQL(String sql);
}
