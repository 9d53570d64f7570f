/*
 * Declares the database operations on stored WorkSpec records. These cover insertion, deletion and
 * lookup by id or name, reading and changing state, output, run-attempt and period counters, and
 * enqueue and period start times. Further queries return scheduled, unscheduled, running and
 * dependent work. Most queries return a raw ArrayList, so callers cast the elements themselves.
 */
package app.work.db;

import android.annotation.SuppressLint;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;

@SuppressLint("UnknownNullness")
public interface WorkSpecDao {

    void delete(String id);

    ArrayList getScheduledWork();

    void incrementWorkSpecRunAttemptCount(String id);

    int setLastEnqueueTime(String workSpecId, long enqueueTime);

    ArrayList getInputs(String id);

    ArrayList getRecentlyScheduledWork(long startingAt);

    ArrayList getUnscheduledWork(int maxLimit);

    int setState(WorkInfo.State state, String id);

    ArrayList getAllWorkSpecs();

    void setOutput(String id, Data output);

    ArrayList getRunningWork();

    boolean hasUnfinishedWork();

    ArrayList getWorkSpecIdsWithName(String name);

    WorkInfo.State getState(String id);

    WorkSpec getWorkSpec(String id);

    int incrementPeriodCount(String workSpecId);

    void setPeriodStartTime(String workSpecId, long startTime);

    ArrayList getDependentWorkIds(String id);

    ArrayList getWorkStatusPojoForName(String name);

    int resetWorkSpecRunAttemptCount(String id);

    void insertWorkSpec(WorkSpec workSpec);

    int getWorkSpecCount();

}
