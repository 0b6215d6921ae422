/*
 * Hands out the single shared AuthorDtoSerializer.INSTANCE.
 */
package emoticon.dto;

public final class AuthorDtoCompanion {
    public final Id.a_2 serializer() {
        return AuthorDtoSerializer.INSTANCE;
    }
}
