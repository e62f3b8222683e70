package app.picker;

/** Opens the system picker for the given MIME types (ImagePickAction calls pick). */
public interface ImagePicker {
    void pick(String[] types);
}
