/*
 * Immutable record of seven nullable fields: a user id, a count of plan days, activation,
 * expiration and last-changed values kept as strings, a status code and a coin type. Nothing
 * parses or checks the strings, so equality and hashing compare their text exactly. equals,
 * hashCode and toString all visit the fields in constructor order. toString here builds the whole
 * result itself, ending with an explicit closing parenthesis.
 */
package app.model3;

import id.k;

public final class SubscriptionEntity {
    public final String activationDate;
    public final Integer coinType;
    public final String expirationDate;
    public final String lastChanged;
    public final Integer planDays;
    public final Integer status;
    public final Integer userId;

    /**
     * The constructor order (userId, planDays, activationDate, expirationDate, status,
     * lastChanged, coinType) differs from the field declaration order above. Positional callers
     * must follow this signature, and equals, hashCode and toString follow it too.
     */
    public SubscriptionEntity(Integer userId, Integer planDays, String activationDate, String expirationDate, Integer status, String lastChanged, Integer coinType) {
        this.userId = userId;
        this.planDays = planDays;
        this.activationDate = activationDate;
        this.expirationDate = expirationDate;
        this.status = status;
        this.lastChanged = lastChanged;
        this.coinType = coinType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionEntity)) {
            return false;
        }
        SubscriptionEntity subscriptionEntity = (SubscriptionEntity) obj;
        if (!k.a(this.userId, subscriptionEntity.userId)) {
            return false;
        }
        if (!k.a(this.planDays, subscriptionEntity.planDays)) {
            return false;
        }
        // The date fields are compared as strings, so two values that differ in any character,
        // even formatting, make the instances unequal.
        if (!k.a(this.activationDate, subscriptionEntity.activationDate)) {
            return false;
        }
        if (!k.a(this.expirationDate, subscriptionEntity.expirationDate)) {
            return false;
        }
        if (!k.a(this.status, subscriptionEntity.status)) {
            return false;
        }
        if (!k.a(this.lastChanged, subscriptionEntity.lastChanged)) {
            return false;
        }
        if (k.a(this.coinType, subscriptionEntity.coinType)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer userId = this.userId;
        int i = 0;
        // Each field is folded in with multiplier 31, and a null field adds 0. With userId=7,
        // planDays=30 and the rest null, the steps give 217, 7657, 237367, 7358377 and 228109687.
        // The last multiplication gives 7071400297, which wraps to -1518534295, so a negative hash
        // is normal here.
        int hashCode = (userId != null ? userId.hashCode() : 0) * 31;
        Integer planDays = this.planDays;
        int hashCode2 = (hashCode + (planDays != null ? planDays.hashCode() : 0)) * 31;
        String activationDate = this.activationDate;
        int hashCode3 = (hashCode2 + (activationDate != null ? activationDate.hashCode() : 0)) * 31;
        String expirationDate = this.expirationDate;
        int hashCode4 = (hashCode3 + (expirationDate != null ? expirationDate.hashCode() : 0)) * 31;
        Integer status = this.status;
        int hashCode5 = (hashCode4 + (status != null ? status.hashCode() : 0)) * 31;
        String lastChanged = this.lastChanged;
        int hashCode6 = (hashCode5 + (lastChanged != null ? lastChanged.hashCode() : 0)) * 31;
        Integer coinType = this.coinType;
        if (coinType != null) {
            i = coinType.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SubscriptionEntity(userId=");
        builder.append(this.userId);
        builder.append(", planDays=");
        builder.append(this.planDays);
        builder.append(", activationDate=");
        builder.append(this.activationDate);
        builder.append(", expirationDate=");
        builder.append(this.expirationDate);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", lastChanged=");
        builder.append(this.lastChanged);
        builder.append(", coinType=");
        builder.append(this.coinType);
        // The closing parenthesis is appended here, and the builder's text is returned directly.
        builder.append(")");
        return builder.toString();
    }
}
