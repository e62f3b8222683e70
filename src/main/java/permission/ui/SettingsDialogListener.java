/*
 * Dialog click handler whose behavior is fixed at construction by an action code; the pressed
 * button is ignored. Action 0 opens the app-details settings screen with request code 2000. Action
 * 1 calls the activity's s method with false. Any other action opens the overlay-permission screen
 * for the activity's K0 package with code 31.
 */
package permission.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TedPermissionActivity activity;

    public SettingsDialogListener(TedPermissionActivity tedPermissionActivity, int i) {
        this.action = i;
        this.activity = tedPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        TedPermissionActivity tedPermissionActivity = this.activity;
        switch (action) {
            case 0:
                tedPermissionActivity.startActivityForResult(PermissionUtils.appSettingsIntent(), 2000);
                return;
            case 1:
                ArrayDeque deque = TedPermissionActivity.R0;
                tedPermissionActivity.s(false);
                return;
            default:
                // With a null fragment, Uri.fromParts gives a package: URI naming one app, which
                // makes the overlay settings action open that app's entry.
                Uri fromParts = Uri.fromParts("package", tedPermissionActivity.K0, (String) null);
                tedPermissionActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", fromParts), 31);
                return;
        }
    }
}
