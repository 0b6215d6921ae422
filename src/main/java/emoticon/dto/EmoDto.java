/*
 * Holds three required strings, hashId, keyword and url. EmoDtoSerializer builds it only through
 * the mask constructor, which refuses partial input, and equals, hashCode and toString cover the
 * same three fields.
 */
package emoticon.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import com.google.android.gms.internal.measurement.n2_2;

@kotlinx.serialization.Serializable
public final class EmoDto {
    public static final EmoDtoCompanion Companion = new EmoDtoCompanion();
    public final String hashId;
    public final String keyword;
    public final String url;

    public EmoDto(String str, int i, String str2, String str3) {
        // Bits 1, 2 and 4 must all be set. For example, i = 5 (keyword missing) fails. If throwMissingFieldException
        // returns, throw null still throws, so no partly built EmoDto escapes.
        if (7 == (i & 7)) {
            this.hashId = str;
            this.keyword = str2;
            this.url = str3;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(i, 7, EmoDtoSerializer.INSTANCE.d());
        throw null;
    }

    /**
     * Compares hashId, keyword and url in turn through id.k.a, returning false at the first that
     * differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmoDto)) {
            return false;
        }
        EmoDto emoDto = (EmoDto) obj;
        if (!id.k.a(this.hashId, emoDto.hashId)) {
            return false;
        }
        if (!id.k.a(this.keyword, emoDto.keyword)) {
            return false;
        }
        if (!id.k.a(this.url, emoDto.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. hashId's hash times 31 seeds A.j_2.j together with
        // keyword, and url's hash is added last, so equal objects hash alike.
        return this.url.hashCode() + A.j_2.j(this.keyword, this.hashId.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EmoDto(hashId=");
        builder.append(this.hashId);
        builder.append(", keyword=");
        builder.append(this.keyword);
        builder.append(", url=");
        return n2_2.j(builder, this.url, ")");
    }
}
