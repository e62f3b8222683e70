/*
 * Abstract base for navigation argument types that travel as Parcelable.
 */
package app.rejection;

import android.os.Parcelable;

public abstract class NavArgsBase implements Parcelable {

    public NavArgsBase() {
    }
}
