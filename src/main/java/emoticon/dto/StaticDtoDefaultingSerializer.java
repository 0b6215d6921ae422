/*
 * Wraps StaticDto's serializer and, in e, swaps a qualifying element for one built from a default
 * StaticDto.
 */
package emoticon.dto;

/** Replaces an empty JSON object with the encoded defaults of {@link StaticDto}. */
public final class StaticDtoDefaultingSerializer extends Nd.F_2 {
    public static final StaticDtoDefaultingSerializer INSTANCE = new StaticDtoDefaultingSerializer(StaticDto.Companion.serializer());

    public StaticDtoDefaultingSerializer(Id.a_2 kSerializer) {
        super(kSerializer);
    }

    @Override
    public Nd.m_2 e(Nd.m_2 element) {
        id.k.f(element, "element");
        // Only a Nd.D_2 whose j() is true is replaced, using new StaticDto() with Nd.c_2.d; other
        // elements pass through unchanged.
        if ((element instanceof Nd.D_2) && ((Nd.D_2) element).j()) {
            Nd.b_2 json = Nd.c_2.d;
            Id.a_2 serializer = StaticDto.Companion.serializer();
            StaticDto staticDto = new StaticDto();
            id.k.f(serializer, "serializer");
            return Od.l_2.y(json, staticDto, serializer);
        }
        return element;
    }
}
