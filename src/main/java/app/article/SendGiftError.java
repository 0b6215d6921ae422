package app.article;

/**
 * The gift could not be sent; the gift panel shows the error. Singleton: compare by identity with INSTANCE.
 */
public final class SendGiftError extends SylelinActionResult {
    public static final SendGiftError INSTANCE = new SendGiftError();

    private SendGiftError() {
    }
}
