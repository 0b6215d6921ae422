/*
 * Value holder for one custom emoticon: a hash id, a keyword, an image url and its order number,
 * with equals, hashCode and toString over all four.
 */
package emoticon;

import app.core.HashHelper;
import id.k;

public final class CustomEmoticonInfoEntity {

    public final String hashId;

    public final String keyword;

    public final String url;

    public final int order;

    /**
     * The parameter order is hashId, order, keyword, url, which differs from the field order, so
     * callers must pass the int second.
     */
    public CustomEmoticonInfoEntity(String hashId, int order, String keyword, String url) {
        k.f(hashId, "hashId");
        k.f(keyword, "keyword");
        k.f(url, "url");
        this.hashId = hashId;
        this.keyword = keyword;
        this.url = url;
        this.order = order;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomEmoticonInfoEntity)) {
            return false;
        }
        CustomEmoticonInfoEntity customEmoticonInfo = (CustomEmoticonInfoEntity) obj;
        return k.a(this.hashId, customEmoticonInfo.hashId) && k.a(this.keyword, customEmoticonInfo.keyword) && k.a(this.url, customEmoticonInfo.url) && this.order == customEmoticonInfo.order;
    }

    @Override
    public final int hashCode() {
        // Starts from hashId.hashCode()*31, folds in keyword and then url through
        // HashHelper.accumulateHash with factor 31, and adds order last. These are the same four
        // fields that equals compares.
        return HashHelper.accumulateHash(this.url, HashHelper.accumulateHash(this.keyword, this.hashId.hashCode() * 31, 31), 31) + this.order;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomEmoticonInfoEntity(hashId=");
        sb.append(this.hashId);
        sb.append(", keyword=");
        sb.append(this.keyword);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", order=");
        // The order value and the closing text are appended through HashHelper.appendAndBuild
        // rather than directly on the builder.
        return HashHelper.appendAndBuild(sb, this.order, ")");
    }
}
