/*
 * Callback that ForumSearchResultFragment uses in two ways, chosen by kind. Kind 0 asks the forum
 * view model to reload the fragment's tab and returns Unit; any other kind builds a new article
 * adapter.
 */
package app.forum.action;

import app.forum.articles.ArticleAdapter;
import di.FragmentCompanion;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchActions implements Function0 {
    public final int kind;
    public final ForumSearchResultFragment fragment;

    public SearchActions(ForumSearchResultFragment forumSearchResultFragment, int i) {
        this.kind = i;
        this.fragment = forumSearchResultFragment;
    }

    @Override
    public final Object invoke() {
        ForumSearchResultFragment forumSearchResultFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Reading forumViewModel$delegate creates the view model on first use.
                FragmentCompanion companion = ForumSearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(forumSearchResultFragment, "this$0");
                ((SearchViewModel) ((Lazy) forumSearchResultFragment.forumViewModel$delegate).getValue()).reloadCategory(forumSearchResultFragment.tab);
                return Unit.INSTANCE;
            default:
                FragmentCompanion companion2 = ForumSearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(forumSearchResultFragment, "this$0");
                // The adapter receives the fragment's scrollListener and has titles switched on.
                // Each call yields a separate adapter instance.
                ArticleAdapter articleAdapter = new ArticleAdapter(true, forumSearchResultFragment.scrollListener);
                articleAdapter.setShowTitles(true);
                return articleAdapter;
        }
    }
}
