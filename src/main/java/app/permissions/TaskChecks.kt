package app.permissions

import android.app.ActivityManager
import android.content.Context
import kotlin.reflect.KClass

/** Whether one of this app's tasks has an activity of [activityClass] at its root or top. */
fun hasTaskOfClass(context: Context, activityClass: KClass<*>): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
    return activityManager.appTasks.any { task ->
        val info = task.taskInfo
        info.baseActivity?.className == activityClass.java.name || info.topActivity?.className == activityClass.java.name
    }
}
