/*
 * Value holder for one page of emoticon packs: the pack list, a count and an optional offset
 * string, with value-style equals, hashCode and toString.
 */
package emoticon;

import id.k;

import com.google.android.gms.internal.measurement.n2_2;

import java.util.List;

public final class EmoticonPackResultEntity {

    /**
     * Declared as Object even though the constructor accepts only a List. equals and hashCode
     * delegate to whatever object it holds.
     */
    public final Object emoPacks;
    public final int count;

    public final String nextOffset;

    /**
     * Arguments arrive as count, nextOffset, emoPacks, which differs from the field order.
     */
    public EmoticonPackResultEntity(int count, String nextOffset, List emoPacks) {
        this.emoPacks = emoPacks;
        this.count = count;
        this.nextOffset = nextOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmoticonPackResultEntity)) {
            return false;
        }
        EmoticonPackResultEntity emoticonPackResult = (EmoticonPackResultEntity) obj;
        return this.emoPacks.equals(emoticonPackResult.emoPacks) && this.count == emoticonPackResult.count && k.a(this.nextOffset, emoticonPackResult.nextOffset);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.emoPacks.hashCode();
        String str = this.nextOffset;
        // Computes (packsHash*31 + count)*31 + offsetHash, counting a null offset as 0. An empty
        // list, a count of 0 and a null offset give (1*31+0)*31 = 961.
        return ((hashCode * 31) + this.count) * 31 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("EmoticonPackResultEntity(emoPacks=");
        f.append(this.emoPacks);
        f.append(", count=");
        f.append(this.count);
        f.append(", nextOffset=");
        return n2_2.j(f, this.nextOffset, ")");
    }
}
