/*
 * Abstract base that stores the name each kind passes to its constructor.
 */
package app.model.kind;

public abstract class KindBase {
    public final String name;

    public KindBase(String name) {
        this.name = name;
    }
}
