/*
 * Reads and writes EmoticonPackDto as thirteen indexed elements, among them a nested thumbnail and
 * a nested author. The list serializers for indices 11 and 12 come from
 * EmoticonPackDto.childSerializers. a() fills locals in whatever order indices arrive, ORs one bit
 * per index into a mask and hands everything to the EmoticonPackDto constructor. c() writes
 * indices 0 to 12 in order. Indices 6, 11 and 12 get extra handling on both sides: they are
 * wrapped by ge.d_2.C, decoded with m and written under a condition.
 */
package emoticon.dto;

import Md.X_2;
import Md.i0_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class EmoticonPackDtoSerializer implements Md.A_2 {
    public static final EmoticonPackDtoSerializer INSTANCE;
    private static final Kd.g_2 descriptor;

    @Override
    public Id.a_2[] b() {
        // Only slots 11 and 12 of the shared array are used, for emoticons and installed.
        final Id.a_2[] childSerializers = EmoticonPackDto.childSerializers;
        // The three elements passed through ge.d_2.C are 6, 11 and 12, the same ones given true in
        // the static block and written conditionally by c().
        final Id.a_2 nullableLastEdited = ge.d_2.C(i0_2.a);
        final Id.a_2 nullableEmoticons = ge.d_2.C(childSerializers[11]);
        final Id.a_2 nullableInstalled = ge.d_2.C(childSerializers[12]);
        final i0_2 stringSerializer = i0_2.a;
        // Thirteen entries in index order: id, title, description, thumbnail, author, created_at,
        // last_edited, the two counts, the two flags and the two lists. Thumbnail and author use
        // their own serializers' INSTANCE.
        return new Id.a_2[]{Md.L_2.a, stringSerializer, stringSerializer, ThumbnailDtoSerializer.INSTANCE, AuthorDtoSerializer.INSTANCE, stringSerializer, nullableLastEdited, Md.F_2.a, Md.F_2.a, Md.g_2.a, Md.g_2.a, nullableEmoticons, nullableInstalled};
    }

    @Override
    public Object a(Ld.c_2 decoder) {
        Kd.g_2 serialDescriptor = descriptor;
        Ld.a_2 compositeDecoder = decoder.a(serialDescriptor);
        Id.a_2[] childSerializers = EmoticonPackDto.childSerializers;
        String createdAt = null;
        List installed = null;
        List emoticons = null;
        ThumbnailDto thumbnailDto = null;
        AuthorDto authorDto = null;
        String title = null;
        String description = null;
        String lastEdited = null;
        int coinReceived = 0;
        int installationCount = 0;
        boolean isPublic = false;
        boolean isOriginal = false;
        // one bit per decoded element, checked by the constructor
        int seenMask = 0;
        long id = 0;
        boolean reading = true;
        while (reading) {
            final int index = compositeDecoder.u(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoder.s(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    title = compositeDecoder.E(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    description = compositeDecoder.E(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    // The current local, null on first sight, is passed as the last argument. A
                    // repeated thumbnail or author index is therefore decoded with the earlier
                    // value at hand.
                    thumbnailDto = (ThumbnailDto) compositeDecoder.j(serialDescriptor, 3, ThumbnailDtoSerializer.INSTANCE, thumbnailDto);
                    seenMask |= 8;
                    break;
                case 4:
                    authorDto = (AuthorDto) compositeDecoder.j(serialDescriptor, 4, AuthorDtoSerializer.INSTANCE, authorDto);
                    seenMask |= 16;
                    break;
                case 5:
                    createdAt = compositeDecoder.E(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    // last_edited goes through m with the serializer from slot 6, not through E as
                    // title and description do. The same call shape is used for the two lists at
                    // 11 and 12.
                    lastEdited = (String) compositeDecoder.m(serialDescriptor, 6, i0_2.a, lastEdited);
                    seenMask |= 64;
                    break;
                case 7:
                    coinReceived = compositeDecoder.C(serialDescriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    installationCount = compositeDecoder.C(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    isPublic = compositeDecoder.l(serialDescriptor, 9);
                    seenMask |= 512;
                    break;
                case 10:
                    isOriginal = compositeDecoder.l(serialDescriptor, 10);
                    seenMask |= 1024;
                    break;
                case 11:
                    emoticons = (List) compositeDecoder.m(serialDescriptor, 11, childSerializers[11], emoticons);
                    seenMask |= 2048;
                    break;
                case 12:
                    installed = (List) compositeDecoder.m(serialDescriptor, 12, childSerializers[12], installed);
                    seenMask |= 4096;
                    break;
                default:
                    // Any index outside -1 to 12 aborts the whole pack decode.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.d(serialDescriptor);
        // The mask comes first, then the fields in index order. Elements never seen keep null, 0
        // or false here, and the constructor receives those values.
        return new EmoticonPackDto(seenMask, id, title, description, thumbnailDto, authorDto, createdAt, lastEdited, coinReceived, installationCount, isPublic, isOriginal, emoticons, installed);
    }

    @Override
    public void c(Ld.d_2 encoder, Object obj) {
        EmoticonPackDto self = (EmoticonPackDto) obj;
        id.k.f(self, "value");
        Kd.g_2 serialDescriptor = descriptor;
        Ld.b_2 compositeEncoder = encoder.a(serialDescriptor);
        // Indices 0 to 5 and 7 to 10 are always written; only 6, 11 and 12 may be left out.
        compositeEncoder.h(serialDescriptor, 0, self.id);
        compositeEncoder.t(serialDescriptor, 1, self.title);
        compositeEncoder.t(serialDescriptor, 2, self.description);
        // Nested thumbnail and author are written with the same serializer instances that a() uses
        // to read them.
        compositeEncoder.v(serialDescriptor, 3, ThumbnailDtoSerializer.INSTANCE, self.thumbnail);
        compositeEncoder.v(serialDescriptor, 4, AuthorDtoSerializer.INSTANCE, self.author);
        compositeEncoder.t(serialDescriptor, 5, self.createdAt);
        Id.a_2[] childSerializers = EmoticonPackDto.childSerializers;
        // optional elements are written only when non-null or when defaults must be encoded
        if (compositeEncoder.x(serialDescriptor, 6) || self.lastEdited != null) {
            compositeEncoder.p(serialDescriptor, 6, i0_2.a, self.lastEdited);
        }
        // For these int elements m takes the index first and the descriptor last, an argument
        // order that differs from h, t and k.
        compositeEncoder.m(7, self.coinReceived, serialDescriptor);
        compositeEncoder.m(8, self.installationCount, serialDescriptor);
        compositeEncoder.k(serialDescriptor, 9, self.isPublic);
        compositeEncoder.k(serialDescriptor, 10, self.isOriginal);
        if (compositeEncoder.x(serialDescriptor, 11) || self.emoticons != null) {
            compositeEncoder.p(serialDescriptor, 11, childSerializers[11], self.emoticons);
        }
        if (compositeEncoder.x(serialDescriptor, 12) || self.installed != null) {
            compositeEncoder.p(serialDescriptor, 12, childSerializers[12], self.installed);
        }
        compositeEncoder.d(serialDescriptor);
    }

    @Override
    public Kd.g_2 d() {
        return descriptor;
    }

    static {
        EmoticonPackDtoSerializer emoticonPackDtoSerializer = new EmoticonPackDtoSerializer();
        INSTANCE = emoticonPackDtoSerializer;
        // 13 must equal the entries registered below and the number of bits a full mask uses.
        X_2 classDescriptor = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.EmoticonPackDto", emoticonPackDtoSerializer, 13);
        classDescriptor.m("id", false);
        classDescriptor.m("title", false);
        classDescriptor.m("description", false);
        classDescriptor.m("thumbnail", false);
        classDescriptor.m("author", false);
        classDescriptor.m("created_at", false);
        // The entries given true here are exactly the three that c() may omit and that b() wraps
        // with ge.d_2.C.
        classDescriptor.m("last_edited", true);
        classDescriptor.m("coin_received", false);
        classDescriptor.m("installation_count", false);
        classDescriptor.m("is_public", false);
        classDescriptor.m("is_original", false);
        classDescriptor.m("emoticons", true);
        classDescriptor.m("installed", true);
        descriptor = classDescriptor;
    }
}
