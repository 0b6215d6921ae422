// The lazy column in the form the Java composables call it: LazyColumn takes value-class and
// inline-class parameters, so Java can't call it with its defaults.
@file:JvmName("ListComposables")

package material

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyColumn with the default settings, its items given by [content]. */
@Composable
fun lazyColumn(content: LazyListScope.() -> Unit) {
    LazyColumn(content = content)
}
