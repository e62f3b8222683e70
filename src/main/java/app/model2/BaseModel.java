/*
 * Abstract model whose subclasses must report whether they are enabled.
 */
package app.model2;

public abstract class BaseModel {
    public abstract boolean isEnabled();
}
