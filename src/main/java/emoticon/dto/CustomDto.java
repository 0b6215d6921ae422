/*
 * Holds four final fields, emo and groupMeta maps, a groupOrdering list and an optional
 * lastModified number. CustomDtoSerializer builds instances through the mask constructor, and it
 * writes them back out using the serializers array for the first three fields. The no-arg
 * constructor gives the same field values as a mask of 0, which matters to
 * CustomDtoDefaultingSerializer because it substitutes new CustomDto().
 */
package emoticon.dto;

import java.util.List;
import java.util.Map;

@kotlinx.serialization.Serializable
public final class CustomDto {
    public static final CustomDtoCompanion Companion = new CustomDtoCompanion();
    /**
     * Indexed by element: 0 for emo, 1 for groupMeta, 2 for groupOrdering. Slot 3 stays null
     * because lastModified is decoded and encoded with Md.L_2.a directly.
     */
    public static final Id.a_2[] serializers;
    public final Map emo;
    public final Map groupMeta;
    public final List groupOrdering;
    public final Long lastModified;

    public CustomDto() {
        Tc.w_2 emptyMap = Tc.w_2.t;
        Tc.v_2 emptyList = Tc.v_2.t;
        this.emo = emptyMap;
        // groupMeta is taken from this.emo, so in a default instance both maps are the same
        // Tc.w_2.t object.
        this.groupMeta = this.emo;
        this.groupOrdering = emptyList;
        this.lastModified = null;
    }

    static {
        Md.F_2 intSerializer = Md.F_2.a;
        serializers = new Id.a_2[]{new Md.H_2(intSerializer, new Md.d_2(EmoDtoSerializer.INSTANCE, 0)), new Md.H_2(intSerializer, GroupMetaDtoSerializer.INSTANCE), new Md.d_2(intSerializer, 0), null};
    }

    public CustomDto(int i, Map map, Map map2, List list, Long l) {
        Tc.w_2 emptyMap = Tc.w_2.t;
        // Each bit of i means the serializer read that field, and a clear bit takes the default.
        // For example, i = 5 sets emo and groupOrdering from the arguments, gives groupMeta
        // Tc.w_2.t and leaves lastModified null.
        if ((i & 1) == 0) {
            this.emo = emptyMap;
        } else {
            this.emo = map;
        }
        if ((i & 2) == 0) {
            this.groupMeta = emptyMap;
        } else {
            this.groupMeta = map2;
        }
        if ((i & 4) == 0) {
            this.groupOrdering = Tc.v_2.t;
        } else {
            this.groupOrdering = list;
        }
        if ((i & 8) == 0) {
            this.lastModified = null;
        } else {
            this.lastModified = l;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomDto)) {
            return false;
        }
        CustomDto customDto = (CustomDto) obj;
        if (!id.k.a(this.emo, customDto.emo)) {
            return false;
        }
        if (!id.k.a(this.groupMeta, customDto.groupMeta)) {
            return false;
        }
        if (!id.k.a(this.groupOrdering, customDto.groupOrdering)) {
            return false;
        }
        if (!id.k.a(this.lastModified, customDto.lastModified)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals compares them. k3.i_2.p is seeded with emo's hash
        // times 31 plus groupMeta's hash, all times 31, and a null lastModified adds 0.
        int hashList = k3.i_2.p(this.groupOrdering, (this.groupMeta.hashCode() + (this.emo.hashCode() * 31)) * 31, 31);
        Long l = this.lastModified;
        return hashList + (l == null ? 0 : l.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CustomDto(emo=");
        builder.append(this.emo);
        builder.append(", groupMeta=");
        builder.append(this.groupMeta);
        builder.append(", groupOrdering=");
        builder.append(this.groupOrdering);
        builder.append(", lastModified=");
        builder.append(this.lastModified);
        builder.append(')');
        return builder.toString();
    }
}
