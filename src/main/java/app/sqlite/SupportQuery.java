/*
 * A query supplies its SQL text and binds its own arguments into a statement.
 */
package app.sqlite;

public interface SupportQuery {
    
    void bindTo(SupportStatement statement);
    
    String getSql();
}
