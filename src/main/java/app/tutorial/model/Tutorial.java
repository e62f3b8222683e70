/*
 * Base class for tutorials, holding the string key given at construction.
 */
package app.tutorial.model;

public abstract class Tutorial {
    public final String key;

    public Tutorial(String str) {
        this.key = str;
    }
}
