/*
 * Five levels declared from DEBUG to ERROR, with NONE last; LogLevelSwitchMap indexes them by
 * ordinal.
 */
package logging;

public enum LogLevel {
   DEBUG,
   INFO,
   WARN,
   ERROR,
   NONE
}
