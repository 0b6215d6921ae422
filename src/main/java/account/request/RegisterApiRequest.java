/*
 * Holds the eight values of a sign-up call as a value object that Gson turns into JSON, each field
 * under the key in its SerializedName. The constructor rejects null for account, password, date of
 * birth and email, while model, deviceId, language and timezone may be null. equals, hashCode and
 * toString all walk the fields in declaration order, and equals compares each one null-safely.
 */
package account.request;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.n2_2;

import com.google.gson.annotations.SerializedName;

public final class RegisterApiRequest {

    /**
     * The field is named account but is sent as nick_name. The JSON key, not the Java name, is
     * what the server sees, so renaming the field changes nothing on the wire.
     */
    @SerializedName("nick_name")
    private final String account;

    @SerializedName("password")
    private final String password;

    @SerializedName("date_of_birth")
    private final String dateOfBirth;

    @SerializedName("email")
    private final String email;

    /**
     * This field and the three below are optional: the constructor does not check them, so they
     * can hold null.
     */
    @SerializedName("model")
    private final String model;

    @SerializedName("deviceid")
    private final String deviceId;

    @SerializedName("language")
    private final String language;

    @SerializedName("timezone")
    private final String timezone;

    public RegisterApiRequest(String account, String password, String dateOfBirth, String email, String model, String deviceId, String language, String timezone) {
        // Only these four checks run. A null among them fails before any field is assigned, so no
        // partly filled request is created.
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        Intrinsics.checkNotNullParameter(email, "email");
        this.account = account;
        this.password = password;
        this.dateOfBirth = dateOfBirth;
        this.email = email;
        this.model = model;
        this.deviceId = deviceId;
        this.language = language;
        this.timezone = timezone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterApiRequest)) {
            return false;
        }
        RegisterApiRequest that = (RegisterApiRequest) other;
        // Fields are compared in declaration order and the first difference returns false. For
        // example, requests that differ only in timezone pass seven checks and fail on the last.
        if (!Intrinsics.areEqual(this.account, that.account)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, that.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateOfBirth, that.dateOfBirth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, that.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, that.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, that.timezone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts as account's hash times 31, and each later field is folded in through
        // combineHash with multiplier 31 in declaration order. account is hashed with no null
        // check because the constructor refused null.
        int hash1 = HashHelper.combineHash(password, this.account.hashCode() * 31, 31);
        int hash2 = HashHelper.combineHash(dateOfBirth, hash1, 31);
        int hash3 = HashHelper.combineHash(email, hash2, 31);
        int hash4 = HashHelper.combineHash(model, hash3, 31);
        int hash5 = HashHelper.combineHash(deviceId, hash4, 31);
        int hash6 = HashHelper.combineHash(language, hash5, 31);
        // timezone is added last with no further multiply, and a null timezone contributes 0.
        return (this.timezone == null ? 0 : this.timezone.hashCode()) + hash6;
    }

    @Override
    public final String toString() {
        String account = this.account;
        String password = this.password;
        String dateOfBirth = this.dateOfBirth;
        String email = this.email;
        String model = this.model;
        String deviceId = this.deviceId;
        String language = this.language;
        String timezone = this.timezone;
        // After this opening call, each call takes values and the labels that follow them
        // alternately, and ends on a label whose value the next call supplies. The final call
        // closes with ")", so values and labels must stay interleaved in this order.
        StringBuilder builder = HashHelper.startBuilder("RegisterApiRequest(account=", account, ", password=", password, ", dateOfBirth=");
        n2_2.v(builder, dateOfBirth, ", email=", email, ", model=");
        n2_2.v(builder, model, ", deviceId=", deviceId, ", language=");
        return HashHelper.finishBuilder(builder, language, ", timezone=", timezone, ")");
    }
}
