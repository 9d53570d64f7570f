/*
 * Tests two SQLite helpers against an in-memory Android database that is rebuilt for each test.
 * SimpleQuery.ArgBinder binds an Object[] to a statement's placeholders through the
 * SupportStatement adapter that of builds. SupportOpenHelper.Callback.deleteDatabase removes a
 * database file and leaves in-memory and blank names alone. Values go in through a real insert and
 * come back through a cursor.
 */
package app.sqlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SqliteHelpersTest {
    private SQLiteDatabase db;

    @Before
    public void open() {
        // A null path makes create open a private in-memory database, so each test starts empty
        // and nothing is written to disk.
        db = SQLiteDatabase.create(null);
        // Eleven columns, one for each value in the bind test, with no declared type, so SQLite
        // keeps each bound value's own storage class.
        db.execSQL("CREATE TABLE t (a, b, c, d, e, f, g, h, i, j, k)");
    }

    @After
    public void close() {
        db.close();
    }

    /** The caller's side of the library call: a framework statement seen as a SupportStatement. */
    private static SupportStatement of(SQLiteStatement s) {
        // Each bind and close is forwarded unchanged, so what the test observes comes only from
        // the bind method ArgBinder picks.
        return new SupportStatement() {
            public void bindBlob(int index, byte[] value) { s.bindBlob(index, value); }
            public void bindDouble(int index, double value) { s.bindDouble(index, value); }
            public void bindLong(int index, long value) { s.bindLong(index, value); }
            public void bindNull(int index) { s.bindNull(index); }
            public void bindString(int index, String value) { s.bindString(index, value); }
            public void close() { s.close(); }
        };
    }

    @Test
    public void bindsEachTypeAtItsOneBasedIndex() {
        SQLiteStatement insert = db.compileStatement("INSERT INTO t VALUES (?,?,?,?,?,?,?,?,?,?,?)");
        // Array element i goes to placeholder i + 1: null goes to a, the byte array to b, and so
        // on up to false at k.
        SimpleQuery.ArgBinder.bind(of(insert), new Object[] {
                null, new byte[] {1, 2}, 0.1f, 2.5d, 1L << 40, 7, (short) 8, (byte) 9, "x", true, false});
        insert.executeInsert();

        try (Cursor c = db.rawQuery("SELECT * FROM t", null)) {
            assertTrue(c.moveToFirst());
            assertTrue(c.isNull(0));
            assertArrayEquals(new byte[] {1, 2}, c.getBlob(1));
            // The float is widened, so it reads back as its exact float value, not 0.1.
            assertEquals((double) 0.1f, c.getDouble(2), 0);
            assertEquals(2.5d, c.getDouble(3), 0);
            assertEquals(1L << 40, c.getLong(4));
            assertEquals(7, c.getLong(5));
            assertEquals(8, c.getLong(6));
            assertEquals(9, c.getLong(7));
            assertEquals("x", c.getString(8));
            // Booleans are stored as integers: true reads back as 1 and false as 0.
            assertEquals(1, c.getLong(9));
            assertEquals(0, c.getLong(10));
        }
    }

    @Test
    public void unsupportedTypeFailsWithItsPlaceholderIndex() {
        SQLiteStatement insert = db.compileStatement("INSERT INTO t (a, b) VALUES (?,?)");
        try {
            // The plain Object sits at array index 1, so the error must name placeholder 2.
            SimpleQuery.ArgBinder.bind(of(insert), new Object[] {"ok", new Object()});
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("at index 2"));
        }
    }

    @Test
    public void deleteDatabaseRemovesARealFile() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("gone.db");
        // The databases folder may not exist yet on a fresh test device, and SQLite cannot create
        // a file in a missing folder.
        file.getParentFile().mkdirs();
        SQLiteDatabase.openOrCreateDatabase(file, null).close();
        assertTrue(file.exists());

        SupportOpenHelper.Callback.deleteDatabase(file.getPath());

        assertFalse(file.exists());
    }

    @Test
    public void deleteDatabaseSkipsInMemoryNamesInAnyCaseAndBlankPaths() throws IOException {
        // Both names are relative, so a wrong deletion would remove these files from the
        // working folder.
        for (String name : new String[] {":MEMORY:", "  "}) {
            File file = new File(name);
            // A true result shows the file was newly made, so if it were missing afterwards, only
            // deleteDatabase could have removed it.
            assertTrue(file.createNewFile());
            try {
                SupportOpenHelper.Callback.deleteDatabase(name);
                assertTrue(name, file.exists());
            } finally {
                // Deleted in finally so that a failed assertion does not leave these files behind.
                file.delete();
            }
        }
    }
}
