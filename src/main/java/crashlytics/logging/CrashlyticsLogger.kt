/*
 * Writes log lines under the "FirebaseCrashlytics" tag and describes the current process.
 * getCurrentProcessInfo first asks getRunningProcesses for this app's processes and returns the
 * entry whose pid matches. Only when none matches does it build a record from the platform's
 * process-name calls. Both paths build a SurfaceRequest through ProcessInfoBuilder.
 */
package crashlytics.logging

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log

import report.ProcessInfoBuilder
import report.SurfaceRequest

class CrashlyticsLogger {

    /**
     * INFO and higher always pass. Lower levels pass only when the platform reports the tag
     * loggable at that level: DEBUG (3) is below INFO (4), so logDebug depends on that check.
     */
    fun isLoggable(level: Int): Boolean {
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    fun logVerbose(message: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun logDebug(message: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun logWarning(message: String, exception: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, exception)
        }
    }

    /**
     * The result always carries the current pid, and a matching running-process entry wins over
     * the fallback. A null processName in any same-uid entry throws out of this method.
     */
    fun getCurrentProcessInfo(context: Context): SurfaceRequest {
        val currentPid = Process.myPid()

        // Use the pid to attempt to find the matching process description.
        val matchingProcessDetails =
            getRunningProcesses(context).firstOrNull { processInfo -> processInfo.pid == currentPid }

        if (matchingProcessDetails != null) {
            return matchingProcessDetails
        }

        // Use the API-dependent methods to try and identify the process name.
        val processName =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                // Only above TIRAMISU; API 33 itself takes the Application.getProcessName branch,
                // and below P the name stays empty.
                Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }

        // The fallback sets importance to 0 and isDefaultProcess to false without checking either.
        return ProcessInfoBuilder().apply {
            this.processName = processName
            pid = currentPid
            importance = 0
            isDefaultProcess = false
            // Marks pid, importance and isDefaultProcess as set
            presentFlags = (presentFlags.toInt() or 1 or 2 or 4).toByte()
        }.build()
    }

    /**
     * These are two separate instances, and since the class holds no fields, they behave the same.
     */
    companion object {
        @JvmField
        val primary = CrashlyticsLogger()

        @JvmField
        val secondary = CrashlyticsLogger()

        @JvmStatic
        fun getRunningProcesses(context: Context): List<SurfaceRequest> {
            val currentUid: Int  = context.applicationInfo.uid
            val defaultProcessName: String? = context.applicationInfo.processName
            val activityManager: ActivityManager? =
                context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

            // A missing ActivityManager or a null process list gives an empty result, and entries
            // with another uid are dropped.
            val processInfoList =
                (activityManager?.runningAppProcesses ?: emptyList()).filterNotNull()
                    .filter { processInfo -> processInfo.uid == currentUid }
            return processInfoList.map { processInfo ->
                ProcessInfoBuilder().apply {
                    processName = processInfo.processName ?: throw NullPointerException("Null processName")
                    pid = processInfo.pid
                    importance = processInfo.importance
                    // This is true only when the name equals the application's declared process
                    // name.
                    isDefaultProcess = processName == defaultProcessName
                    // Marks pid, importance and isDefaultProcess as set
                    presentFlags = (presentFlags.toInt() or 1 or 2 or 4).toByte()
                }.build()
            }
        }
    }
}
