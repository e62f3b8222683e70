/*
 * Maps ordinals to switch labels, ERROR 1 through DEBUG 4: levelOrder[DEBUG.ordinal()] is
 * levelOrder[0], which holds 4, while NONE stays 0 and matches no label.
 */
package logging;

public abstract class LogLevelSwitchMap {
   public static final int[] levelOrder;

   static {
      int[] order = new int[LogLevel.values().length];
      order[LogLevel.ERROR.ordinal()] = 1;
      order[LogLevel.WARN.ordinal()] = 2;
      order[LogLevel.INFO.ordinal()] = 3;
      order[LogLevel.DEBUG.ordinal()] = 4;
      levelOrder = order;
   }
}
