/*
 * Implements tag storage by hand on a Room database. Inserts put each tag through
 * WorkTagInsertionAdapter in its own transaction. Lookups run a SELECT DISTINCT query through
 * DBUtil and copy the single tag column into a list. Both paths assert they are not on the main
 * thread, so callers must run them on a background thread.
 */
package app.work.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Set;

public final class WorkTagDaoImpl implements WorkTagDao {
    public final RoomDatabase db;

    public final WorkTagInsertionAdapter insertionAdapter;

    public WorkTagDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new WorkTagInsertionAdapter(db);
        new WorkTagDeleteQuery(db);
    }

    @Override
    public void insertTags(String id, Set<String> tagsSet) {
        // One transaction per tag, so an exception part way through leaves the earlier tags
        // stored. Duplicates are skipped by the INSERT OR IGNORE statement, and an empty set
        // writes nothing.
        for (String t : tagsSet) {
            this.insertTag(new WorkTag(t, id));
        }

    }

    @Override
    public ArrayList getTagsByWorkSpecId(String workSpecId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        // A bound null makes work_spec_id=? match no rows, because NULL never compares equal in
        // SQL, so the result is an empty list.
        if (workSpecId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workSpecId);
        }

        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, _statement, false, null);

        ArrayList _result;
        try {
            // getCount only presizes the list; the loop below still reads each row.
            _result = new ArrayList(cursor.getCount());

            String s;
            while (cursor.moveToNext()) {
                if (cursor.isNull(0)) {
                    s = null;
                } else {
                    s = cursor.getString(0);
                }
                _result.add(s);
            }
        } finally {
            // The cursor is closed and the pooled query released even when reading throws. After
            // release the statement returns to Room's pool and must not be used again.
            cursor.close();
            _statement.release();
        }

        return _result;
    }

    public void insertTag(WorkTag tag) {
        RoomDatabase database = this.db;
        database.assertNotMainThread();
        database.beginTransaction();

        try {
            this.insertionAdapter.insert(tag);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

}
