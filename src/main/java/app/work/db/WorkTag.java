/*
 * Value pair linking one tag string to one WorkSpec id, written as one row of the worktag table.
 */
package app.work.db;

public final class WorkTag {
    public final String tag;
    public final String workSpecId;

    public WorkTag(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
