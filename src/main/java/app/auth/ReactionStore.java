package app.auth;

import app.session.api.JwtSessionService;

/** The remote source of the user's session: the JWT session service (see collectJwtSession). */
public final class ReactionStore implements AuthDataSource {
    public final JwtSessionService jwtSessionService;

    public ReactionStore(JwtSessionService jwtSessionService) {
        this.jwtSessionService = jwtSessionService;
    }
}
