/*
 * Holds app and random lists, karma and recruited maps and an optional version number.
 * StaticDtoSerializer decodes into the five-bit mask constructor and encodes each field only when
 * it differs from its default, using the serializers array for the first four. The no-arg
 * constructor gives the same values as a mask of 0, which matters to StaticDtoDefaultingSerializer
 * because it substitutes new StaticDto().
 */
package emoticon.dto;

import Md.i0_2;

import java.util.List;
import java.util.Map;

@kotlinx.serialization.Serializable
public final class StaticDto {
    public static final StaticDtoCompanion Companion = new StaticDtoCompanion();
    /**
     * Slots 0 to 3 match app, karma, recruited and random. Slots 0 and 3 are built alike, as are
     * slots 1 and 2. Slot 4 stays null because version is handled with Md.F_2.a directly.
     */
    public static final Id.a_2[] serializers;
    public final List app;
    public final Map karma;
    public final Map recruited;
    public final List random;
    public final Integer version;

    public StaticDto() {
        Tc.v_2 emptyList = Tc.v_2.t;
        Tc.w_2 emptyMap = Tc.w_2.t;
        this.app = emptyList;
        this.karma = emptyMap;
        // recruited and random reuse karma and app, so in a default instance the four fields point
        // at just two objects.
        this.recruited = this.karma;
        this.random = this.app;
        this.version = null;
    }

    static {
        i0_2 stringSerializer = i0_2.a;
        Md.d_2 listSerializer = new Md.d_2(new Md.d_2(stringSerializer, 0), 0);
        Md.F_2 intSerializer = Md.F_2.a;
        serializers = new Id.a_2[]{listSerializer, new Md.H_2(intSerializer, new Md.d_2(new Md.d_2(stringSerializer, 0), 0)), new Md.H_2(intSerializer, new Md.d_2(new Md.d_2(stringSerializer, 0), 0)), new Md.d_2(new Md.d_2(stringSerializer, 0), 0), null};
    }

    public StaticDto(int i, List list, Map map, Map map2, List list2, Integer num) {
        Tc.v_2 emptyList = Tc.v_2.t;
        // Bits 1, 2, 4, 8 and 16 mark app, karma, recruited, random and version. For example, with
        // i = 18, karma and version come from the arguments, app and random get Tc.v_2.t, and
        // recruited gets Tc.w_2.t.
        if ((i & 1) == 0) {
            this.app = emptyList;
        } else {
            this.app = list;
        }
        Tc.w_2 emptyMap = Tc.w_2.t;
        if ((i & 2) == 0) {
            this.karma = emptyMap;
        } else {
            this.karma = map;
        }
        if ((i & 4) == 0) {
            this.recruited = emptyMap;
        } else {
            this.recruited = map2;
        }
        if ((i & 8) == 0) {
            this.random = emptyList;
        } else {
            this.random = list2;
        }
        if ((i & 16) == 0) {
            this.version = null;
        } else {
            this.version = num;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaticDto)) {
            return false;
        }
        StaticDto staticDto = (StaticDto) obj;
        if (!id.k.a(this.app, staticDto.app)) {
            return false;
        }
        if (!id.k.a(this.karma, staticDto.karma)) {
            return false;
        }
        if (!id.k.a(this.recruited, staticDto.recruited)) {
            return false;
        }
        if (!id.k.a(this.random, staticDto.random)) {
            return false;
        }
        if (!id.k.a(this.version, staticDto.version)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in equals order, seeding k3.i_2.p with the 31-multiplied running
        // hash of app, karma and recruited. A null version adds 0.
        int hashList = k3.i_2.p(this.random, (this.recruited.hashCode() + ((this.karma.hashCode() + (this.app.hashCode() * 31)) * 31)) * 31, 31);
        Integer num = this.version;
        return hashList + (num == null ? 0 : num.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("StaticDto(app=");
        builder.append(this.app);
        builder.append(", karma=");
        builder.append(this.karma);
        builder.append(", recruited=");
        builder.append(this.recruited);
        builder.append(", random=");
        builder.append(this.random);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(')');
        return builder.toString();
    }
}
