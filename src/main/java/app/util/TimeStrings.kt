package app.util

import android.content.Context
import android.text.format.DateUtils

/**
 * When [time] (epoch milliseconds) was, rounded as the forum lists show it: "5 minutes ago",
 * "yesterday", or the date for older posts.
 */
fun toTimeRoundedString(context: Context, time: Long): String =
    DateUtils.getRelativeTimeSpanString(context, time).toString()
