/*
 * Formats dates through DateUtils and reads calendar fields through a Calendar in the default time
 * zone. toEndOfDay is the only function here that changes its receiver.
 */
package com.lanneno.bshopcore.extensions

import com.lanneno.bshopcore.utils.DateUtils

import java.util.Calendar
import java.util.Date

fun Date.toFormated(): String = DateUtils.convertToSimpleString(this.time)

fun Date.toFormatedWithTime(): String = DateUtils.convertToString(this.time)

fun Date.toIso8601(): String {
    return DateUtils.convertToIso8601(this)
}

fun Date.toYear(): Int {
    // Calendar.getInstance uses the device's default time zone, so results depend on where the app
    // runs.
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(this.time)
    return calendar.get(Calendar.YEAR)
}

fun Date.toMonth(): Int {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(this.time)
    // Calendar.MONTH starts at zero, so January gives 0 and December gives 11.
    return calendar.get(Calendar.MONTH)
}

fun Date.toDay(): Int {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(this.time)
    // Returns the day of the week (Sunday 1 to Saturday 7), not the day of the month; toDayOfMonth
    // gives that.
    return calendar.get(Calendar.DAY_OF_WEEK)
}

fun Date.toDayOfMonth(): Int {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(this.time)
    return calendar.get(Calendar.DAY_OF_MONTH)
}

/**
 * Changes the Date in place and returns Unit. Milliseconds are not reset, so 10:15:30.250 becomes
 * 23:59:59.250.
 */
fun Date.toEndOfDay() {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(this.time)
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    this.time = calendar.timeInMillis
}
