package app.api.extra;

/**
 * The Retrofit service that the API module declares after FeedbackApi (ProviderDefinitions case 9).
 * None of the app's sources call an endpoint of it, so it declares none; Retrofit builds it like
 * the other services.
 */
public interface ExtraApi {
}
