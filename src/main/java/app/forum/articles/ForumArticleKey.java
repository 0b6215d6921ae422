/*
 * Identifies one forum article by its forum name and numeric article ID, with equality and hashing
 * over both so instances can be compared or used as map keys.
 */
package app.forum.articles;

import id.k;

public final class ForumArticleKey {
    public final long articleId;
    public final String forumName;

    public ForumArticleKey(long articleId, String forumName) {
        k.f(forumName, "forumName");
        this.forumName = forumName;
        this.articleId = articleId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ForumArticleKey)) {
                return false;
            }
            ForumArticleKey forumArticleKey = (ForumArticleKey) obj;
            if (!k.a(this.forumName, forumArticleKey.forumName) || this.articleId != forumArticleKey.articleId) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The forum name's hash is multiplied by 31, then the article ID is added after being
        // folded to 32 bits by XORing its high and low halves. For a name hash h and articleId 5,
        // the result is h * 31 + 5.
        int forumNameHash = this.forumName.hashCode() * 31;
        long articleId = this.articleId;
        return forumNameHash + ((int) (articleId ^ (articleId >>> 32)));
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PreventOpenSameResponsePageModule(forumName=" + this.forumName + ", articleId=" + this.articleId + ")";
    }
}
