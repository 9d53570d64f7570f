package app.work.db;

public final class WorkTagDeleteQuery extends w1.t_2 {
    public WorkTagDeleteQuery(w1.p_2 db) {
        super(db);
    }

    @Override
    public final String c() {
        // Removes every tag row for one work spec id, whatever the tag.
        return "DELETE FROM worktag WHERE work_spec_id=?";
    }
}
