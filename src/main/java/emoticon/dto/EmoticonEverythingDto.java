/*
 * Pairs a CustomDto with a StaticDto, and both are required. The mask constructor takes the two
 * decoded parts and throws through PluginExceptionsKt unless both are present. equals, hashCode
 * and toString cover the pair.
 */
package emoticon.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class EmoticonEverythingDto {
    public static final EmoticonEverythingDtoCompanion Companion = new EmoticonEverythingDtoCompanion();
    public final CustomDto custom;
    public final StaticDto staticDto;

    public EmoticonEverythingDto(int i, CustomDto customDto, StaticDto staticDto2) {
        // Mask 3 needs bit 1 for custom and bit 2 for staticDto. For example, i = 1 (staticDto
        // missing) reaches throwMissingFieldException, and throw null ends the constructor even if
        // that call returns.
        if (3 == (i & 3)) {
            this.custom = customDto;
            this.staticDto = staticDto2;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(i, 3, EmoticonEverythingDtoSerializer.INSTANCE.d());
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmoticonEverythingDto)) {
            return false;
        }
        EmoticonEverythingDto emoticonEverythingDto = (EmoticonEverythingDto) obj;
        if (!id.k.a(this.custom, emoticonEverythingDto.custom)) {
            return false;
        }
        if (!id.k.a(this.staticDto, emoticonEverythingDto.staticDto)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.staticDto.hashCode() + (this.custom.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EmoticonEverythingDto(custom=");
        builder.append(this.custom);
        // The label reads static, not staticDto.
        builder.append(", static=");
        builder.append(this.staticDto);
        builder.append(')');
        return builder.toString();
    }
}
