/*
 * A TopicEvent value that holds one url. equals, hashCode and toString are all based on that url
 * alone.
 */
package topic.timeline;

import com.google.android.gms.internal.measurement.n2_2;

import id.k;

public final class LoadMetaDataFailure extends TopicEvent {
    public final String url;

    public LoadMetaDataFailure(String url) {
        super();
        k.f(url, "url");
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another LoadMetaDataFailure can be equal; the pattern binds it as other so its url
        // can be compared.
        if (!(o instanceof LoadMetaDataFailure other)) {
            return false;
        }

        if (!k.a(this.url, other.url)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: two instances with equal urls always produce the same hash.
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return n2_2.j(
                new StringBuilder("LoadMetaDataFailure(url="),
                this.url,
                ")"
        );
    }
}
