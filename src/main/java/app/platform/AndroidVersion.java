package app.platform;

public abstract class AndroidVersion {

    // SDK level read reflectively; null off Android or when the value is not positive.
    public static final Integer sdkInt;

    static {
        Integer value;
        try {
            Object field = Class.forName("android.os.Build$VERSION")
                    .getField("SDK_INT")
                    .get(null);
            value = field instanceof Integer ? (Integer) field : null;
        } catch (Throwable e) {
            value = null;
        }
        sdkInt = value != null && value.intValue() > 0 ? value : null;
    }

}
