/*
 * Closable statement that reports whether it is open and prepares SQL into a Cursor2.
 */
package sqlite;

public interface Statement extends AutoCloseable {
   boolean isOpen();

   Cursor2 prepare(String sql);
}
