package app.work.db;

import android.database.Cursor;

import c4.z_2;

import java.util.ArrayList;
import java.util.Set;

public final class WorkTagDaoImpl implements WorkTagDao {
    public final w1.p_2 db;

    public final WorkTagInsertionAdapter insertionAdapter;

    public WorkTagDaoImpl(w1.p_2 db) {
        this.db = db;
        this.insertionAdapter = new WorkTagInsertionAdapter(db);
        new WorkTagDeleteQuery(db);
    }

    @Override
    public void insertTags(String id, Set<String> tagsSet) {
        // Each tag gets its own transaction, so one failing insert does not undo earlier ones; an
        // empty set inserts nothing.
        for (String t : tagsSet) {
            this.insertTag(new WorkTag(t, id));
        }

    }

    @Override
    public ArrayList getTagsByWorkSpecId(String workSpecId) {
        // DISTINCT lists a tag once even if it is stored more than once for the id.
        w1.r_2 _statement = w1.r_2.f(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id is bound as SQL NULL; "work_spec_id=?" never matches NULL, so the result is
        // empty.
        if (workSpecId == null) {
            _statement.h0(1);
        } else {
            _statement.m(1, workSpecId);
        }

        db.b();
        Cursor cursor = z_2.U(db,  _statement);

        ArrayList _result;
        try {
            // The cursor count only presizes the list.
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
            // Closing the cursor and releasing the statement happen even when reading throws.
            cursor.close();
            _statement.release();
        }

        return _result;
    }

    public void insertTag(WorkTag tag) {
        w1.p_2 database = this.db;
        database.b();
        database.c();

        try {
            this.insertionAdapter.f(tag);
            // Reached only when the insert did not throw; the finally block runs either way.
            database.n();
        } finally {
            database.j();
        }

    }

}
