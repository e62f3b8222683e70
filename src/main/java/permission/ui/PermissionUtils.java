/*
 * Static permission helpers that check against a Context read from TedPermissionProvider when the
 * class loads. They also build the intent for the app-details settings screen.
 */
package permission.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import compat.ContextPermissions;

public abstract class PermissionUtils {
    public static final Context appContext = TedPermissionProvider.c;

    public static Intent appSettingsIntent() {
        // The data URI is "package:" followed by this app's package name, which targets this app's
        // own details screen.
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + appContext.getPackageName()));
    }

    // Returns true when the permission has not been granted yet.
    public static boolean isPermissionDenied(String str) {
        // Overlay access is not covered by checkSelfPermission, so it is read from
        // Settings.canDrawOverlays instead.
        if (str.equals("android.permission.SYSTEM_ALERT_WINDOW")) {
            return !Settings.canDrawOverlays(appContext);
        }
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as denied.
        return !(ContextPermissions.checkSelfPermission(appContext, str) == 0);
    }

    /**
     * Stops at the first denied permission; with no arguments the loop never runs and the result
     * is true.
     */
    public static boolean areAllGranted(String... strArr) {
        int length = strArr.length;
        int index = 0;
        while (index < length) {
            if (isPermissionDenied(strArr[index])) {
                return false;
            }
            index++;
        }
        return true;
    }
}
