/*
 * Defines the two article sort options, each paired with a fixed string and a string resource id.
 */
package com.sylelin.android.kotlin.ui.forum.home.ui_enum

import com.sylelin.android.R

enum class ArticleSorted(val apiString: String ,val textResId: Int) {
    NEW_POST("sylelin", R.string.sort_by_posted),
    NEW_REPLY("response" , R.string.sort_by_responded),

}
