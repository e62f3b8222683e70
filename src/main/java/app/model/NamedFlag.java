/*
 * Entity contract adding a name and an enabled flag whose boxed Boolean type allows null.
 */
package app.model;

import app.base.BaseEntity;

public interface NamedFlag extends BaseEntity {
    Boolean isEnabled();

    String getName();
}
