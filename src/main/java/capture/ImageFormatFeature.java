/*
 * Capture feature keyed by IMAGE_FORMAT, with the output format fixed at 1.
 */
package capture;

import feature.Feature;

import app.camera.ReflectionHelpers;

public final class ImageFormatFeature extends Feature {
    public final CaptureFeature key = CaptureFeature.IMAGE_FORMAT;
    public final int imageCaptureOutputFormat = 1;

    @Override
    public final CaptureFeature getKey() {
        return this.key;
    }

    public final String toString() {
        String str;
        int i = this.imageCaptureOutputFormat;
        // Format 0 prints JPEG, 1 prints JPEG_R, and any other value prints UNDEFINED with the
        // number. With the field at 1, this class prints JPEG_R.
        if (i != 0) {
            if (i != 1) {
                str = "UNDEFINED(" + i + ")";
            } else {
                str = "JPEG_R";
            }
        } else {
            str = "JPEG";
        }
        return ReflectionHelpers.appendCharToString(new StringBuilder("ImageFormatFeature(imageCaptureOutputFormat="), str, ')');
    }
}
