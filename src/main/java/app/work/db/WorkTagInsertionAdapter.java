package app.work.db;

public final class WorkTagInsertionAdapter extends w1.d_2 {
    public WorkTagInsertionAdapter(w1.p_2 db) {
        super(db, 1);
    }

    @Override
    public final String c() {
        // OR IGNORE skips a duplicate or constraint-breaking row silently instead of failing the
        // insert.
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void e(b2.f_2 _statement, Object entityObject) {
        WorkTag entity = (WorkTag) entityObject;
        // Null fields are bound as SQL NULL, so both positions always get a value.
        if (entity.tag == null) {
            _statement.h0(1);
        } else {
            _statement.m(1, entity.tag);
        }

        if (entity.workSpecId == null) {
            _statement.h0(2);
        } else {
            _statement.m(2, entity.workSpecId);
        }

    }

}
