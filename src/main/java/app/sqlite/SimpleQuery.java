/*
 * Wraps a fixed SQL string as a query with no arguments, and provides a static helper that binds
 * an array of Java values to a statement by position, converting each to one of the statement's
 * five value kinds.
 */
package app.sqlite;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleQuery implements SupportQuery {

    public final String sql;

    public SimpleQuery(String query) {
        // Rejecting null here keeps getSql from ever returning null.
        Intrinsics.checkNotNullParameter(query, "query");
        this.sql = query;
    }

    @Override
    public final String getSql() {
        return sql;
    }

    @Override
    public final void bindTo(SupportStatement statement) {
        // This query has no arguments to bind.
    }

    public static final class ArgBinder {

        // Binds each argument at its 1-based index, mapping it to the matching statement type.
        @SuppressLint("SyntheticAccessor")
        public static void bind(SupportStatement statement, Object[] args) {
            // A null array binds nothing, the same as an empty one.
            if (args == null) {
                return;
            }
            int length = args.length;
            int index = 0;
            while (index < length) {
                Object arg = args[index];
                // Incrementing first turns the array position into the 1-based parameter index:
                // args[0] binds at 1, args[2] at 3.
                index++;
                if (arg == null) {
                    statement.bindNull(index);
                } else {
                    if (arg instanceof byte[]) {
                        statement.bindBlob(index, (byte[]) arg);
                    } else if (arg instanceof Float) {
                        // Float widens to double and Integer, Short and Byte widen to long, so
                        // only blob, double, long, string and null reach the statement.
                        statement.bindDouble(index, ((Number) arg).floatValue());
                    } else if (arg instanceof Double) {
                        statement.bindDouble(index, ((Number) arg).doubleValue());
                    } else if (arg instanceof Long) {
                        statement.bindLong(index, ((Number) arg).longValue());
                    } else if (arg instanceof Integer) {
                        statement.bindLong(index, ((Number) arg).intValue());
                    } else if (arg instanceof Short) {
                        statement.bindLong(index, ((Number) arg).shortValue());
                    } else if (arg instanceof Byte) {
                        statement.bindLong(index, ((Number) arg).byteValue());
                    } else if (arg instanceof String) {
                        statement.bindString(index, (String) arg);
                    } else if (arg instanceof Boolean) {
                        // Example: {true, null} binds 1 at index 1 and null at index 2.
                        statement.bindLong(index, ((Boolean) arg).booleanValue() ? 1L : 0L);
                    } else {
                        // Any other type, such as a Character, throws IllegalArgumentException;
                        // arguments before it are already bound.
                        throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                    }
                }
            }
        }
    }
}
