/*
 * Abstract holder of a single immutable long identifier shared by subclasses.
 */
package app.model4;

public abstract class Identifier {

    public final long id;

    public Identifier(long id) {
        this.id = id;
    }
}
