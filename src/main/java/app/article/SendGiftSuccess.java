package app.article;

/**
 * The gift was sent; the gift panel says so. Singleton: compare by identity with INSTANCE.
 */
public final class SendGiftSuccess extends SylelinActionResult {
    public static final SendGiftSuccess INSTANCE = new SendGiftSuccess();

    private SendGiftSuccess() {
    }
}
