/*
 * Adds an index and a title on top of the enabled flag.
 */
package app.model2;

public abstract class ItemModel extends BaseModel {
    public abstract int getIndex();

    public abstract String getTitle();
}
