/*
 * Maps a WorkTag onto a prepared INSERT OR IGNORE into WorkTag. A row that would break a
 * uniqueness constraint is skipped instead of raising an error.
 */
package app.work.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkTagInsertionAdapter extends EntityInsertionAdapter {
    public WorkTagInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement _statement, Object entityObject) {
        WorkTag entity = (WorkTag) entityObject;
        // Index 1 is tag and index 2 is work_spec_id, matching the column order in createQuery.
        // Null fields are bound as SQL NULL.
        if (entity.tag == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, entity.tag);
        }

        if (entity.workSpecId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, entity.workSpecId);
        }

    }

}
