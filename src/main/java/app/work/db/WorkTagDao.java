/*
 * Adds a set of tags to a WorkSpec id and reads back the tags for an id.
 */
package app.work.db;

import java.util.ArrayList;
import java.util.Set;

public interface WorkTagDao {

    void insertTags(String id, Set<String> tags);

    ArrayList getTagsByWorkSpecId(String workSpecId);
}
