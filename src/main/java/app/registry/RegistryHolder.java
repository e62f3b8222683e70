/*
 * Exposes one static, insertion-ordered map shared by the whole process.
 */
package app.registry;

import java.util.LinkedHashMap;

public abstract class RegistryHolder {

    public static final LinkedHashMap cache = new LinkedHashMap<>();

}
