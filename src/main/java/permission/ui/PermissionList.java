/*
 * Keeps a list of permissions after passing it to ValueUtils.isEmptyValue, whose result is not
 * used.
 */
package permission.ui;

import app.ui2.ValueUtils;

import java.util.List;

public final class PermissionList {
    public final List permissions;

    public PermissionList(List list) {
        ValueUtils.isEmptyValue(list);
        this.permissions = list;
    }
}
