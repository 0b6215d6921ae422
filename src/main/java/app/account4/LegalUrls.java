/*
 * An immutable pair of terms-of-service and privacy-policy URL strings, both non-null, that is
 * compared and hashed field by field.
 */
package app.account4;

import kotlin.jvm.internal.Intrinsics;

public final class LegalUrls {
    public final String termsOfServiceUrl;
    public final String privacyPolicyUrl;

    public LegalUrls(String termsOfServiceUrl, String privacyPolicyUrl) {
        // Both checks throw on null before any field is set, so equals and hashCode never see a
        // null field.
        Intrinsics.checkNotNullParameter(termsOfServiceUrl, "termsOfServiceUrl");
        Intrinsics.checkNotNullParameter(privacyPolicyUrl, "privacyPolicyUrl");
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LegalUrls)) {
            return false;
        }
        LegalUrls other = (LegalUrls) o;
        if (!Intrinsics.areEqual(this.termsOfServiceUrl, other.termsOfServiceUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.privacyPolicyUrl, other.privacyPolicyUrl);
    }

    @Override
    public final int hashCode() {
        // Combined as 31 × terms hash + privacy hash: for "a" and "b" this gives 97 × 31 + 98 =
        // 3105.
        return (this.termsOfServiceUrl.hashCode() * 31) + this.privacyPolicyUrl.hashCode();
    }

    @Override
    public final String toString() {
        // The printed prefix is not the class name, so log searches must use the prefix in this
        // string.
        return "SylelinUrl(termsOfServiceUrl=" + this.termsOfServiceUrl + ", privacyPolicyUrl=" + this.privacyPolicyUrl + ")";
    }
}
