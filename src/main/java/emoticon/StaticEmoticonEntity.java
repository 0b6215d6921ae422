/*
 * Value holder for one static emoticon: a keyword and its image url, compared and hashed by both
 * strings.
 */
package emoticon;

import id.k;

import com.google.android.gms.internal.measurement.n2_2;

public final class StaticEmoticonEntity {

    public final String keyword;

    public final String url;

    public StaticEmoticonEntity(String keyword, String url) {
        k.f(keyword, "keyword");
        k.f(url, "url");
        this.keyword = keyword;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaticEmoticonEntity)) {
            return false;
        }
        StaticEmoticonEntity staticEmoticon = (StaticEmoticonEntity) obj;
        return k.a(this.keyword, staticEmoticon.keyword) && k.a(this.url, staticEmoticon.url);
    }

    @Override
    public final int hashCode() {
        // Computes keywordHash*31 + urlHash. A keyword of "a" (97) and a url of "b" (98) give 3007
        // + 98 = 3105.
        return this.url.hashCode() + (this.keyword.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StaticEmoticonEntity(keyword=");
        sb.append(this.keyword);
        sb.append(", url=");
        return n2_2.j(sb, this.url, ")");
    }
}
