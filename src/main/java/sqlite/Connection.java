/*
 * Minimal connection contract: compiles SQL text into a Statement and reports whether it is still
 * connected.
 */
package sqlite;

public interface Connection {
   Statement compileStatement(String sql);

   boolean isConnected();
}
