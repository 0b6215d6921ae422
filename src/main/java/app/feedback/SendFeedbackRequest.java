/*
 * Holds the body of a feedback submission, with each field mapped by @SerializedName to the JSON
 * key Gson uses for it, such as deviceid and reg_id. network is included in equality, hashing and
 * the text form, but the constructor always sets it to null. equals, hashCode and toString all
 * cover the seven fields in declaration order.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

import app.core.HashHelper;

import com.google.android.gms.internal.measurement.n2_2;

import id.k;

public final class SendFeedbackRequest {
    @SerializedName("content")
    private final String content;
    @SerializedName("model")
    private final String model;
    @SerializedName("language")
    private final String language;
    @SerializedName("operator")
    private final String operator;
    @SerializedName("network")
    private final String network;
    @SerializedName("deviceid")
    private final String deviceId;
    @SerializedName("reg_id")
    private final String regId;

    /**
     * There is no network parameter, so every instance built here carries a null network.
     */
    public SendFeedbackRequest(String content, String model, String language, String operator, String deviceId, String regId) {
        this.content = content;
        this.model = model;
        this.language = language;
        this.operator = operator;
        this.network = null;
        this.deviceId = deviceId;
        this.regId = regId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SendFeedbackRequest)) {
                return false;
            }
            SendFeedbackRequest sendFeedbackRequest = (SendFeedbackRequest) obj;
            // The fields are checked in declaration order with k.a against their counterparts, and
            // the first one that fails returns false.
            if (!k.a(this.content, sendFeedbackRequest.content) || !k.a(this.model, sendFeedbackRequest.model) || !k.a(this.language, sendFeedbackRequest.language) || !k.a(this.operator, sendFeedbackRequest.operator) || !k.a(this.network, sendFeedbackRequest.network) || !k.a(this.deviceId, sendFeedbackRequest.deviceId) || !k.a(this.regId, sendFeedbackRequest.regId)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // This is a polynomial hash with multiplier 31 over the fields in declaration order.
        // content is hashed without a null check, while each of the other six adds 0 when null.
        // With only content holding a value whose hash is c, the result is c * 31^6 with int
        // wraparound, because each later null field adds 0 but is still multiplied through.
        int contentHash = (this.content.hashCode() + 0) * 31;
        String model = this.model;
        int modelHash = (contentHash + (model == null ? 0 : model.hashCode())) * 31;
        String language = this.language;
        int languageHash = (modelHash + (language == null ? 0 : language.hashCode())) * 31;
        String operator = this.operator;
        int operatorHash = (languageHash + (operator == null ? 0 : operator.hashCode())) * 31;
        String network = this.network;
        int networkHash = (operatorHash + (network == null ? 0 : network.hashCode())) * 31;
        String deviceId = this.deviceId;
        int deviceIdHash = (networkHash + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        String regId = this.regId;
        return deviceIdHash + (regId != null ? regId.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        String content = this.content;
        String model = this.model;
        String language = this.language;
        String operator = this.operator;
        String network = this.network;
        String deviceId = this.deviceId;
        String regId = this.regId;
        // The label and value strings are passed in output order, from the SendFeedbackApiRequest(
        // prefix to the closing parenthesis.
        StringBuilder builder = HashHelper.startBuilder("SendFeedbackApiRequest(content=", content, ", model=", model, ", language=");
        n2_2.v(builder, language, ", operator=", operator, ", network=");
        n2_2.v(builder, network, ", deviceId=", deviceId, ", regId=");
        return n2_2.j(builder, regId, ")");
    }
}
