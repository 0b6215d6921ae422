package app.article;

/**
 * The gift could not be sent yet; the gift panel asks to try again. Singleton: compare by identity with INSTANCE.
 */
public final class SendGiftRetry extends SylelinActionResult {
    public static final SendGiftRetry INSTANCE = new SendGiftRetry();

    private SendGiftRetry() {
    }
}
