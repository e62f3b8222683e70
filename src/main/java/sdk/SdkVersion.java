/*
 * Looks up the Android SDK level once, by reflection on Build.VERSION, so class loading does not
 * fail where that class is absent.
 */
package sdk;

public abstract class SdkVersion {
    // Read reflectively; null when the field is missing or not positive.
    public static final Integer SDK_INT;

    static {
        Integer num = null;
        Integer obj;
        try {
            // The static field is read with a null receiver, and a value that is not an Integer is
            // treated as absent.
            Object obj2 = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object) null);
            if (obj2 instanceof Integer) {
                obj = (Integer) obj2;
            } else {
                obj = null;
            }
        } catch (Throwable unused) {
            obj = null;
        }
        SDK_INT = obj != null && obj.intValue() > 0 ? obj : num;
    }
}
