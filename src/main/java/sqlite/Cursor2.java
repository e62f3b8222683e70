/*
 * Index-based binding, reading, step and reset over a query; AutoCloseable, so it can sit in
 * try-with-resources.
 */
package sqlite;

public interface Cursor2 extends AutoCloseable {
   void bindText(int index, String value);

   String getText(int index);

   void bindDouble(int index, double value);

   void bindLong(int index, long value);

   void bindNull(int index);

   int getColumnCount();

   String getColumnName(int index);

   double getDouble(int index);

   long getLong(int index);

   boolean isNull(int index);

   boolean step();

   void reset();
}
