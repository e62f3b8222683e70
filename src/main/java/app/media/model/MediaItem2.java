/*
 * Abstract media entry that exposes a title, a duration in milliseconds and a Uri.
 */
package app.media.model;

import android.net.Uri;

public abstract class MediaItem2 {

    public abstract String getTitle();

    public abstract long getDurationMillis();

    public abstract Uri getUri();
}
