/*
 * Supplies the SQL for a reusable statement that deletes every worktag row whose work_spec_id
 * matches the value bound at index 1.
 */
package app.work.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkTagDeleteQuery extends SharedSQLiteStatement {
    public WorkTagDeleteQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM worktag WHERE work_spec_id=?";
    }
}
