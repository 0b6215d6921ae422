/*
 * Reacts to article values. A null article does nothing. A non-null article first looks up the
 * _article source on thisApply and removes it, then registers _filterResponseByMemberId so each of
 * its values is passed to thisApply.j.
 */
package com.sylelin.android.kotlin.ui.forum.response

import androidx.lifecycle.E_2
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

internal class ResponseArticleObserver(
    private val thisApply: E_2,
    private val viewModel: ResponseViewModel
) : (ArticleEntity?) -> Unit {

    override fun invoke(article: ArticleEntity?) {
        if (article != null) {
            // Detach the article source and follow the member filter instead
            thisApply.l.g(viewModel._article)?.let { it.a.i(it) }

            thisApply.l(viewModel._filterResponseByMemberId) {
                thisApply.j(it)
            }
        }
    }
}
