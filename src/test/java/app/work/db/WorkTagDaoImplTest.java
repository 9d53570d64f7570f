/*
 * Writes tags through WorkTagDaoImpl into WorkManager's own database and reads them back. It
 * checks that a repeated tag for one work spec is stored only once, and that a different id or a
 * null id sees no tags.
 */
package app.work.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkTagDaoImplTest {

    @Test
    public void insertedTagsAreListedOncePerWorkSpec() {
        Context context = RuntimeEnvironment.getApplication();
        // WorkManager's own Room database, which holds the WorkTag table the DAO writes.
        WorkDatabase db = WorkDatabase.create(context, Runnable::run, true);
        try {
            // Both work specs are inserted before any tag is written, since each tag row names a
            // work spec id.
            db.workSpecDao().insertWorkSpec(new WorkSpec("one", "Worker"));
            db.workSpecDao().insertWorkSpec(new WorkSpec("two", "Worker"));
            WorkTagDaoImpl dao = new WorkTagDaoImpl(db);

            dao.insertTags("one", new LinkedHashSet<>(Arrays.asList("a", "b")));
            // Adding "a" again must not create a second row: after both calls "one" has exactly a
            // and b.
            dao.insertTags("one", new LinkedHashSet<>(Arrays.asList("a")));

            List<?> tags = dao.getTagsByWorkSpecId("one");
            assertEquals(2, tags.size());
            assertTrue(tags.containsAll(Arrays.asList("a", "b")));
            assertTrue(dao.getTagsByWorkSpecId("two").isEmpty());
            assertTrue(dao.getTagsByWorkSpecId(null).isEmpty());
        } finally {
            // Closed in finally so that a failed assertion does not leave the database open.
            db.close();
        }
    }
}
