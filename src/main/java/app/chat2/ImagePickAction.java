/*
 * Function0 that opens the image picker limited to the JPEG and PNG MIME types. Both kinds do the
 * same thing, and each call builds a new type array.
 */
package app.chat2;

import app.picker.ImagePicker;
import kotlin.jvm.functions.Function0;

public final class ImagePickAction implements Function0 {
    public final int kind;
    public final ImagePicker picker;

    public ImagePickAction(ImagePicker picker, int kind) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final Object invoke() {
        String[] types;
        switch (this.kind) {
            case 0:
                types = new String[]{"image/jpeg", "image/png"};
                picker.pick(types);
                break;
            default:
                types = new String[]{"image/jpeg", "image/png"};
                picker.pick(types);
                break;
        }
        // Returns Unit as soon as pick returns.
        return kotlin.Unit.INSTANCE;
    }
}
