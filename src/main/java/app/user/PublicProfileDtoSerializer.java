/*
 * Reads and writes PublicProfileDto through kotlinx.serialization with an eleven-element
 * descriptor. Its index order defines the key names, the presence-mask bits and the order of
 * childSerializers. Decoding loops over whatever elements the format reports, stores each value in
 * a local and sets the matching bit, then hands everything to the DTO constructor, which enforces
 * the required keys. Encoding writes the four required elements unconditionally, and writes each
 * nullable one only when it is non-null or the format requests defaults.
 */
package app.user;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import app.support.AppUtils;

import kotlinx.serialization.UnknownFieldException;

public final class PublicProfileDtoSerializer implements GeneratedSerializer {
    public static final PublicProfileDtoSerializer instance = new PublicProfileDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name, not the Java class name, identifies the type to formats; 11 must equal
        // the number of addElement calls below.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
            "com.sylelin.android.kotlin.common.model.dto.PublicProfileDto", instance, 11);
        // The second addElement argument marks optionality: elements marked true may be missing
        // from input, while the false ones (indices 3, 5, 6, 10) make up the constructor's 1128
        // mask.
        serialDesc.addElement("alias", true);
        serialDesc.addElement("are_friends", true);
        serialDesc.addElement("blocked_by_me", true);
        serialDesc.addElement("fans_count", false);
        serialDesc.addElement("friend_status", true);
        serialDesc.addElement("friends_count", false);
        serialDesc.addElement("has_read_permission", false);
        serialDesc.addElement("is_fan", true);
        serialDesc.addElement("is_following", true);
        serialDesc.addElement("is_following_replurk", true);
        serialDesc.addElement("privacy", false);
        descriptor = serialDesc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Locals start at null, 0 or false; these placeholders only matter for optional keys,
        // because the constructor rejects input that lacks a required key.
        String str = null;
        boolean z = true;
        int i = 0;
        String str2 = null;
        Boolean bool = null;
        Boolean bool2 = null;
        Integer num = null;
        Boolean bool3 = null;
        Boolean bool4 = null;
        Boolean bool5 = null;
        int i3 = 0;
        int i4 = 0;
        boolean z2 = false;
        while (z) {
            // The format reports elements one at a time in its own order. -1 ends the loop, and an
            // index outside 0 to 10 throws. Each case reassigns its local and ORs in the bit 1 <<
            // index.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // An explicit null in input still sets bit 1, so the constructor stores the
                    // decoded null.
                    str = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                    break;
                case 1:
                    bool = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 1, BooleanSerializer.INSTANCE, bool);
                    i |= 2;
                    break;
                case 2:
                    bool2 = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 2, BooleanSerializer.INSTANCE, bool2);
                    i |= 4;
                    break;
                case 3:
                    // Unlike the optional elements, these required ones are decoded as plain
                    // primitives with no null case.
                    i3 = beginStructure.decodeIntElement(descriptor2, 3);
                    i |= 8;
                    break;
                case 4:
                    num = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 4, IntSerializer.INSTANCE, num);
                    i |= 0x10;
                    break;
                case 5:
                    i4 = beginStructure.decodeIntElement(descriptor2, 5);
                    i |= 0x20;
                    break;
                case 6:
                    boolean decodeBooleanElement = beginStructure.decodeBooleanElement(descriptor2, 6);
                    i |= 0x40;
                    z2 = decodeBooleanElement;
                    break;
                case 7:
                    bool3 = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 7, BooleanSerializer.INSTANCE, bool3);
                    i |= 0x80;
                    break;
                case 8:
                    bool4 = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 8, BooleanSerializer.INSTANCE, bool4);
                    i |= 0x100;
                    break;
                case 9:
                    bool5 = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 9, BooleanSerializer.INSTANCE, bool5);
                    i |= 0x200;
                    break;
                case 10:
                    str2 = beginStructure.decodeStringElement(descriptor2, 10);
                    // Example: input with only fans_count, friends_count, has_read_permission and
                    // privacy ends with i = 8|32|64|1024 = 1128, which passes the constructor's
                    // check.
                    i |= 0x400;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // The constructor, not this method, throws when a required element was absent.
        return new PublicProfileDto(i, str, bool, bool2, i3, num, i4, z2, bool3, bool4, bool5, str2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow descriptor index order. Optional elements pass through
        // AppUtils.asNullableSerializer, while indices 3, 5, 6 and 10 use the plain Int, Boolean
        // and String serializers.
        StringSerializer self = StringSerializer.INSTANCE;
        KSerializer nullableSerializer = AppUtils.asNullableSerializer(self);
        BooleanSerializer self2 = BooleanSerializer.INSTANCE;
        KSerializer nullableSerializer2 = AppUtils.asNullableSerializer(self2);
        KSerializer nullableSerializer3 = AppUtils.asNullableSerializer(self2);
        IntSerializer self3 = IntSerializer.INSTANCE;
        return new KSerializer[] {
            nullableSerializer,
            nullableSerializer2,
            nullableSerializer3,
            self3,
            AppUtils.asNullableSerializer(self3),
            self3,
            self2,
            AppUtils.asNullableSerializer(self2),
            AppUtils.asNullableSerializer(self2),
            AppUtils.asNullableSerializer(self2),
            self
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PublicProfileDto value = (PublicProfileDto) obj;
        // Throws before any output is started when value is null.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // Each optional element is written when it is non-null or when shouldEncodeElementDefault
        // returns true. With the format's defaults off, a profile whose alias is null has no alias
        // key in the output.
        if (output.shouldEncodeElementDefault(descriptor2, 0) || value.alias != null) {
            output.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, value.alias);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 1) || value.areFriends != null) {
            output.encodeNullableSerializableElement(descriptor2, 1, BooleanSerializer.INSTANCE, value.areFriends);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 2) || value.blockedByMe != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, BooleanSerializer.INSTANCE, value.blockedByMe);
        }
        // writes fans_count as an int element
        output.encodeIntElement(descriptor2, 3, value.fansCount);
        if (output.shouldEncodeElementDefault(descriptor2, 4) || value.friendStatus != null) {
            output.encodeNullableSerializableElement(descriptor2, 4, IntSerializer.INSTANCE, value.friendStatus);
        }
        // Required elements are written every time in index order, so the output decodes back with
        // the 1128 mask satisfied.
        output.encodeIntElement(descriptor2, 5, value.friendsCount);
        output.encodeBooleanElement(descriptor2, 6, value.hasReadPermission);
        if (output.shouldEncodeElementDefault(descriptor2, 7) || value.isFan != null) {
            output.encodeNullableSerializableElement(descriptor2, 7, BooleanSerializer.INSTANCE, value.isFan);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 8) || value.isFollowing != null) {
            output.encodeNullableSerializableElement(descriptor2, 8, BooleanSerializer.INSTANCE, value.isFollowing);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 9) || value.isFollowingReplurk != null) {
            output.encodeNullableSerializableElement(descriptor2, 9, BooleanSerializer.INSTANCE, value.isFollowingReplurk);
        }
        output.encodeStringElement(descriptor2, 10, value.privacy);
        // Closes the structure opened by beginStructure; every begin needs its matching end.
        output.endStructure(descriptor2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
