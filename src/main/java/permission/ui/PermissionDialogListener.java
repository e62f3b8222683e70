/*
 * Dialog click handler whose behavior is fixed at construction by an action code and an untyped
 * payload; the pressed button is ignored. Action 0 requests the permissions in an ArrayList
 * payload with request code 10. Action 1 passes the ArrayList to the activity's t method. Any
 * other action starts the Intent payload for a result with code 30.
 */
package permission.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;

import ui.base.StyleBase;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * The runtime type must match the action: an ArrayList for 0 and 1, an Intent otherwise. A
     * mismatch makes the cast in onClick throw ClassCastException.
     */
    public final Cloneable payload;
    public final TedPermissionActivity activity;

    public PermissionDialogListener(TedPermissionActivity tedPermissionActivity, Cloneable payload, int i) {
        this.action = i;
        this.activity = tedPermissionActivity;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        Cloneable payload = this.payload;
        TedPermissionActivity tedPermissionActivity = this.activity;
        switch (action) {
            case 0:
                ArrayList arrayList = (ArrayList) payload;
                // toArray with a presized array yields a String[] of exactly the list's size; for
                // example, two entries give a two-element array.
                StyleBase.requestPermissions(tedPermissionActivity, (String[]) arrayList.toArray(new String[arrayList.size()]), 10);
                return;
            case 1:
                ArrayDeque deque = TedPermissionActivity.R0;
                tedPermissionActivity.t((ArrayList) payload);
                return;
            default:
                tedPermissionActivity.startActivityForResult((Intent) payload, 30);
                return;
        }
    }
}
