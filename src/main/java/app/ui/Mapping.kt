/*
 * Converts session data between the UI model and the base event model, and formats log-style
 * strings leniently. toUiModel derives three display strings from the event's subtitle by reading
 * it as DATE_INPUT2 and reformatting it three ways, with an empty string when reformatDate returns
 * null. toDataModel goes the other way and fills two constructor slots with null. lenientFormat
 * first turns each argument into text, then fills "%s" placeholders left to right.
 */
package app.ui

import app.model4.BaseEventModel
import app.session.SessionUIModel
import app.ui4.DateFormatType
import app.ui4.reformatDate
import java.util.logging.Level
import java.util.logging.Logger

fun SessionUIModel.toDataModel(): BaseEventModel {
    // The two nulls are passed positionally in the ninth and tenth slots of BaseEventModel, so
    // nothing from the UI model reaches them.
    return BaseEventModel(id, name, tags, type, showDetails, description, stageName, stageTime, null, null, imageUrl)
}

fun BaseEventModel.toUiModel(onAddToSchedule: ((BaseEventModel) -> Unit)?, onExpand: ((BaseEventModel) -> Unit)?): SessionUIModel {
    // The subtitle is read once and reused, because time, date and reformatDate all parse the same
    // value with DATE_INPUT2 and differ only in their output format.
    val subtitle: String? = this.subtitle
    return SessionUIModel(
        id = this.id,
        name = this.name ?: "",
        tags = this.tags ?: emptyList(),
        time = reformatDate(subtitle, DateFormatType.DATE_INPUT2, DateFormatType.DAY_MONTH_TIME_12) ?: "",
        date = reformatDate(subtitle, DateFormatType.DATE_INPUT2, DateFormatType.DAY_MONTH) ?: "",
        reformatDate = reformatDate(subtitle, DateFormatType.DATE_INPUT2, DateFormatType.HOUR_MINUTES_12_FORMAT) ?: "",
        type = this.type,
        showDetails = this.visible ?: false,
        onSeeDetails = onExpand,
        onAddToSchedule = onAddToSchedule,
        description = this.description ?: "",
        stageName = this.title ?: "",
        stageTime = this.subtitle,
        enabled = this.enabled,
        featured = this.featured ?: false,
        imageUrl = this.thumbnailUrl
    )
}

/**
 * Replaces each "%s" in [template] with the next argument; arguments left over are appended in square brackets.
 * The arguments are converted to strings in place, and a failing toString() is logged instead of thrown.
 */
fun lenientFormat(template: String, vararg args: Any?): String {
    // A vararg parameter arrives as Array<out Any?>, and the cast allows the strings to be written
    // back into it.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (i in values.indices) {
        val arg = values[i]
        val text: String
        if (arg == null) {
            text = "null"
        } else {
            text = try {
                arg.toString()
            } catch (e: Exception) {
                // The fallback text uses the class name and identity hash, so it does not call the
                // failing toString() again.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectToString", e)
                StringBuilder("<").append(objectToString).append(" threw ").append(e.javaClass.name).append(">").toString()
            }
        }
        values[i] = text
    }
    // The capacity is only a guess of sixteen characters per argument, and the builder still grows
    // if it is exceeded.
    val builder = StringBuilder(template.length + values.size * 16)
    var templateStart = 0
    var argIndex = 0
    // If there are more "%s" markers than arguments, the loop stops at the last argument and the
    // unused markers stay literal. For lenientFormat("a %s b", 1, 2), "a 1" is built, no second
    // marker is found, " b" is appended, and "2" becomes the tail, giving "a 1 b [2]".
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        argIndex++
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        for (i in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[i])
        }
        builder.append(']')
    }
    return builder.toString()
}

const val NONE: Int = 0
