/*
 * Opens one legal page from a LegalUrls value through RegisterEmailFragment.openWebPage. Id 0
 * opens termsOfServiceUrl and any other id opens privacyPolicyUrl. StateCollector builds one of
 * each for the two phrases in the legal text.
 */
package app.register;

import app.account4.LegalUrls;
import kotlin.jvm.functions.Function0;

public final class OpenUrlAction implements Function0 {
    /**
     * 0 means terms of service; any other value means the privacy policy.
     */
    public final int $r8$classId;
    public final RegisterEmailFragment this$0;
    public final LegalUrls url;

    public OpenUrlAction(RegisterEmailFragment registerEmailFragment, LegalUrls legalUrls, int i) {
        this.$r8$classId = i;
        this.this$0 = registerEmailFragment;
        this.url = legalUrls;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                RegisterEmailFragment registerEmailFragment = this.this$0;
                id.k.f(registerEmailFragment, "this$0");
                LegalUrls url = this.url;
                id.k.f(url, "$url");
                RegisterEmailFragment.openWebPage(registerEmailFragment, url.termsOfServiceUrl);
                return unit;
            default:
                RegisterEmailFragment registerEmailFragment2 = this.this$0;
                id.k.f(registerEmailFragment2, "this$0");
                LegalUrls url2 = this.url;
                id.k.f(url2, "$url");
                RegisterEmailFragment.openWebPage(registerEmailFragment2, url2.privacyPolicyUrl);
                return unit;
        }
    }
}
