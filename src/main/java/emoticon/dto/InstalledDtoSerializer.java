/*
 * Reads and writes an installed-entry record as four elements: group_id, hash_id, keyword and
 * order at indices 0 to 3. a() accepts elements in any order, sets one bit each (a full read gives
 * 15) and passes the mask and values to the InstalledDto constructor. c() writes the four values
 * back in index order. The static block creates the shared instance and then the descriptor that
 * refers to it.
 */
package emoticon.dto;

import Md.X_2;
import Md.i0_2;

import kotlinx.serialization.UnknownFieldException;

public final class InstalledDtoSerializer implements Md.A_2 {
    public static final InstalledDtoSerializer INSTANCE;
    private static final Kd.g_2 descriptor;

    @Override
    public Id.a_2[] b() {
        final Md.F_2 intSerializer = Md.F_2.a;
        // The slots follow descriptor order. Indices 0 and 3 share the same serializer object, and
        // 1 and 2 use i0_2.a.
        return new Id.a_2[]{intSerializer, i0_2.a, i0_2.a, intSerializer};
    }

    @Override
    public Object a(Ld.c_2 decoder) {
        String hashId = null;
        String keyword = null;
        Kd.g_2 serialDescriptor = descriptor;
        Ld.a_2 compositeDecoder = decoder.a(serialDescriptor);
        int seenMask = 0;
        int groupId = 0;
        int order = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop. Indices 0 to 3 set bits 1, 2, 4 and 8, and a repeated index
            // overwrites the earlier value.
            final int index = compositeDecoder.u(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                groupId = compositeDecoder.C(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                hashId = compositeDecoder.E(serialDescriptor, 1);
                seenMask |= 2;
            } else if (index == 2) {
                keyword = compositeDecoder.E(serialDescriptor, 2);
                seenMask |= 4;
            } else {
                if (index != 3) {
                    // Anything other than -1, 0, 1, 2 or 3 aborts decoding.
                    throw new UnknownFieldException(index);
                }
                order = compositeDecoder.C(serialDescriptor, 3);
                seenMask |= 8;
            }
        }
        compositeDecoder.d(serialDescriptor);
        // The constructor order is mask, groupId, order, hashId, keyword, not index order.
        // Swapping the two ints or the two strings here would still compile but would put values
        // in the wrong fields.
        return new InstalledDto(seenMask, groupId, order, hashId, keyword);
    }

    @Override
    public void c(Ld.d_2 encoder, Object obj) {
        InstalledDto self = (InstalledDto) obj;
        id.k.f(self, "value");
        Kd.g_2 serialDescriptor = descriptor;
        Ld.b_2 compositeEncoder = encoder.a(serialDescriptor);
        // m takes the index first and the descriptor last, unlike t. groupId is written at 0 and
        // order at 3.
        compositeEncoder.m(0, self.groupId, serialDescriptor);
        compositeEncoder.t(serialDescriptor, 1, self.hashId);
        compositeEncoder.t(serialDescriptor, 2, self.keyword);
        compositeEncoder.m(3, self.order, serialDescriptor);
        compositeEncoder.d(serialDescriptor);
    }

    @Override
    public Kd.g_2 d() {
        return descriptor;
    }

    static {
        InstalledDtoSerializer installedDtoSerializer = new InstalledDtoSerializer();
        INSTANCE = installedDtoSerializer;
        // The count 4 must match the four entries registered below and the four bits set by a().
        X_2 classDescriptor = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.EmoticonPackDto.InstalledDto", installedDtoSerializer, 4);
        classDescriptor.m("group_id", false);
        classDescriptor.m("hash_id", false);
        classDescriptor.m("keyword", false);
        classDescriptor.m("order", false);
        descriptor = classDescriptor;
    }
}
