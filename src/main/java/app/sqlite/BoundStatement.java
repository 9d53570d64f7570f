/*
 * Adds to the binding interface two execute calls, one returning an int and one a long.
 */
package app.sqlite;

public interface BoundStatement extends SupportStatement {
    
    int executeUpdateDelete();
    
    long executeInsert();
}
