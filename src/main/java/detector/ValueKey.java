/*
 * Wraps one int as a key; hashCode hashes value with fixed false and null entries, so two keys
 * holding 7 always hash equally, and equals first checks type and value.
 */
package detector;

import objects.ObjectsUtils;

import java.util.Arrays;

public final class ValueKey {
   public final int value;

   public ValueKey(int value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof ValueKey && this.value == ((ValueKey)other).value && ObjectsUtils.equal(null, null) && ObjectsUtils.equal(null, null);
      }
   }

   @Override
   public final int hashCode() {
      Object[] parts = new Object[]{this.value, false, null, null};
      return Arrays.hashCode(parts);
   }
}
