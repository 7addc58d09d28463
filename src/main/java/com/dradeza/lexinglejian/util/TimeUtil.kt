/*
 * Formats a count of seconds as a zero-padded mm:ss string and an epoch timestamp in milliseconds
 * as a yyyy-MM-dd date.
 */
package com.dradeza.lexinglejian.util

import java.text.SimpleDateFormat
import java.util.Date

object TimeUtil {
    /**
     * 时间格式化工具
     * @param time s
     * @return "00:00"
     */
    fun formatTime(time : Int) : String {
        // For example, 125 gives "02:05". Minutes are not capped, so 6000 gives "100:00".
        val min = time / 60
        val sec = time % 60
        var minStr = ""
        if (min > 9) {
            minStr = min.toString()
        } else {
            minStr = "0$min"
        }
        var secStr = ""
        if (sec > 9) {
            secStr = sec.toString()
        } else {
            secStr = "0$sec"
        }
        return "$minStr:$secStr"
    }

    /**
     * 时间戳转时间
     * @param time Long
     * @return "XX-XX-XX"
     */
    fun formatBirthday(time: Long): String {
        val d = Date(time)
        // Uses the device's default locale and time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(d)
    }









}
