/*
 * Models a user account as an immutable value object. Annotated private fields take their JSON
 * keys from Gson's SerializedName and are read through getters, while the other fields are public.
 * withProfile builds a copy that replaces only the ProfileStatus and reuses every other value.
 * equals and hashCode each cover all thirty-four fields in constructor order, so two accounts
 * match only when every field, including the nested profile, matches. Any field added here must be
 * added to the constructor, withProfile, equals, hashCode and toString, or copies and equality
 * will drift apart.
 */
package app.profile.model;

import app.core.HashHelper;

import com.google.android.gms.internal.measurement.n2_2;

import id.k;

import java.util.Date;
import java.util.List;


import com.google.gson.annotations.SerializedName;

public final class UserAccount {
    /**
     * Each annotated field is bound to the JSON key in its annotation, so renaming the Java field
     * leaves the wire name unchanged. Several keys differ from their field names, such as
     * about_renderred for aboutHtml, avatar for avatarId and id for userId.
     */
    @SerializedName("about")
    private final String about;
    @SerializedName("about_renderred")
    private final String aboutHtml;
    public final boolean allowSendMessage;
    @SerializedName("avatar")
    private final int avatarId;
    @SerializedName("background_id")
    private final long backgroundId;
    /**
     * This is a raw List with no declared element type. withProfile passes the same reference into
     * the copy rather than a new list, so both accounts share it.
     */
    public final List badges;
    public final String bigImageUrl;
    public final PlurkerBirthdayEntity birthday;
    public final int birthdayPrivacy;
    public final String city;
    public final int countryId;
    @SerializedName("display_name")
    private final String displayName;
    @SerializedName("email")
    private final String email;
    @SerializedName("email_confirmed")
    private final boolean emailConfirmed;
    @SerializedName("fans_count")
    private final long fansCount;
    @SerializedName("friends_count")
    private final long friendsCount;
    @SerializedName("full_name")
    private final String fullName;
    public final int gender;
    /**
     * Date is mutable, and withProfile hands the same instance to the copy. Changing the date
     * through one account therefore changes it for the other and alters both hash codes.
     */
    public final Date joinDate;
    @SerializedName("karma")
    private final double karma;
    public final String location;
    @SerializedName("name_color")
    private final String nameColor;
    @SerializedName("nick_name")
    private final String nickName;
    @SerializedName("phone_number")
    private final String phoneNumber;
    @SerializedName("phone_verified")
    private final int phoneVerified;
    /**
     * Filled from the plurks_count key rather than a key named after the field.
     */
    @SerializedName("plurks_count")
    private final long sylelinCount;
    public final boolean premium;
    /**
     * The profile takes part in equals and hashCode, so an account rebuilt by withProfile with a
     * different status is no longer equal to the original. hashCode calls profile.hashCode()
     * directly, so hashing needs a non-null profile.
     */
    public final ProfileStatus profile;
    @SerializedName("recruited")
    private final int recruited;
    public final String region;
    public final String relationship;
    @SerializedName("response_count")
    private final long responseCount;
    public final boolean verified;
    @SerializedName("id")
    private final long userId;

    /**
     * Reads every field of entity except its profile and passes them, with the new profile, to the
     * constructor. Strings, badges, birthday and joinDate are shared by reference, not copied. A
     * null entity throws NullPointerException on the first field read, before any other work.
     */
    public static UserAccount withProfile(UserAccount entity, ProfileStatus profile) {
        long userId = entity.userId;
        String nickName = entity.nickName;
        String displayName = entity.displayName;
        final String nameColor = entity.nameColor;
        int avatarId = entity.avatarId;
        String bigImageUrl = entity.bigImageUrl;
        String fullName = entity.fullName;
        double karma = entity.karma;
        int recruited = entity.recruited;
        long backgroundId = entity.backgroundId;
        long friendsCount = entity.friendsCount;
        long fansCount = entity.fansCount;
        long sylelinCount = entity.sylelinCount;
        long responseCount = entity.responseCount;
        String email = entity.email;
        boolean emailConfirmed = entity.emailConfirmed;
        String phoneNumber = entity.phoneNumber;
        int phoneVerified = entity.phoneVerified;
        String about = entity.about;
        String aboutHtml = entity.aboutHtml;
        List badges = entity.badges;

        // Eight of the string values are passed to k.f with labels before construction. The
        // phoneNumber label is phoneNumberWithCountryCode, which matches the toString label, not
        // the field name.
        k.f(nickName, "nickName");
        k.f(displayName, "displayName");
        k.f(nameColor, "nameColor");
        k.f(fullName, "fullName");
        k.f(email, "email");
        k.f(phoneNumber, "phoneNumberWithCountryCode");
        k.f(about, "about");
        k.f(aboutHtml, "aboutHtml");
        // The arguments must follow the constructor's thirty-four parameters exactly. Runs of
        // adjacent parameters share a type, such as the four long counts after backgroundId and
        // the strings about and aboutHtml. Swapping two of them compiles without error and
        // silently moves values between fields.
        return new UserAccount(userId, nickName, displayName, nameColor, avatarId, bigImageUrl, entity.allowSendMessage, entity.gender, entity.countryId, entity.location, entity.region, entity.city, entity.relationship, entity.birthdayPrivacy, entity.birthday, fullName, karma, recruited, backgroundId, friendsCount, fansCount, sylelinCount, responseCount, email, emailConfirmed, phoneNumber, phoneVerified, about, aboutHtml, badges, profile, entity.premium, entity.verified, entity.joinDate);

    }

    /**
     * Stores every argument as given, with no checks or defensive copies. Unlike the ProfileStatus
     * constructor, it makes no k.f calls, so those calls happen only on the withProfile path.
     */
    public UserAccount(long userId, String nickName, String displayName, String nameColor, int avatarId, String bigImageUrl, boolean allowSendMessage, int gender, int countryId, String location, String region, String city, String relationship, int birthdayPrivacy, PlurkerBirthdayEntity birthday, String fullName, double karma, int recruited, long backgroundId, long friendsCount, long fansCount, long sylelinCount, long responseCount, String email, boolean emailConfirmed, String phoneNumber, int phoneVerified, String about, String aboutHtml, List badges, ProfileStatus profile, boolean premium, boolean verified, Date joinDate) {
        this.userId = userId;
        this.nickName = nickName;
        this.displayName = displayName;
        this.nameColor = nameColor;
        this.avatarId = avatarId;
        this.bigImageUrl = bigImageUrl;
        this.allowSendMessage = allowSendMessage;
        this.gender = gender;
        this.countryId = countryId;
        this.location = location;
        this.region = region;
        this.city = city;
        this.relationship = relationship;
        this.birthdayPrivacy = birthdayPrivacy;
        this.birthday = birthday;
        this.fullName = fullName;
        this.karma = karma;
        this.recruited = recruited;
        this.backgroundId = backgroundId;
        this.friendsCount = friendsCount;
        this.fansCount = fansCount;
        this.sylelinCount = sylelinCount;
        this.responseCount = responseCount;
        this.email = email;
        this.emailConfirmed = emailConfirmed;
        this.phoneNumber = phoneNumber;
        this.phoneVerified = phoneVerified;
        this.about = about;
        this.aboutHtml = aboutHtml;
        this.badges = badges;
        this.profile = profile;
        this.premium = premium;
        this.verified = verified;
        this.joinDate = joinDate;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity shortcut returns true at once. After it, fields are compared in constructor
        // order, and the method returns false at the first mismatch, beginning with userId.
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserAccount)) {
            return false;
        }
        UserAccount equals = (UserAccount) other;
        if (this.userId != equals.userId) {
            return false;
        }
        if (!k.a(this.nickName, equals.nickName)) {
            return false;
        }
        if (!k.a(this.displayName, equals.displayName)) {
            return false;
        }
        if (!k.a(this.nameColor, equals.nameColor)) {
            return false;
        }
        if (this.avatarId != equals.avatarId) {
            return false;
        }
        if (!k.a(this.bigImageUrl, equals.bigImageUrl)) {
            return false;
        }
        if (this.allowSendMessage != equals.allowSendMessage) {
            return false;
        }
        if (this.gender != equals.gender) {
            return false;
        }
        if (this.countryId != equals.countryId) {
            return false;
        }
        if (!k.a(this.location, equals.location)) {
            return false;
        }
        if (!k.a(this.region, equals.region)) {
            return false;
        }
        if (!k.a(this.city, equals.city)) {
            return false;
        }
        if (!k.a(this.relationship, equals.relationship)) {
            return false;
        }
        if (this.birthdayPrivacy != equals.birthdayPrivacy) {
            return false;
        }
        if (!k.a(this.birthday, equals.birthday)) {
            return false;
        }
        if (!k.a(this.fullName, equals.fullName)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and treats 0.0 and -0.0 as different. This
        // matches the Double.doubleToLongBits value that hashCode folds in, so equal karma always
        // hashes alike.
        if (Double.compare(this.karma, equals.karma) != 0) {
            return false;
        }
        if (this.recruited != equals.recruited) {
            return false;
        }
        if (this.backgroundId != equals.backgroundId) {
            return false;
        }
        // These are the account's own long counts. The int counts inside profile are checked
        // separately at the profile comparison, so both sets must match for the accounts to be
        // equal.
        if (this.friendsCount != equals.friendsCount) {
            return false;
        }
        if (this.fansCount != equals.fansCount) {
            return false;
        }
        if (this.sylelinCount != equals.sylelinCount) {
            return false;
        }
        if (this.responseCount != equals.responseCount) {
            return false;
        }
        if (!k.a(this.email, equals.email)) {
            return false;
        }
        if (this.emailConfirmed != equals.emailConfirmed) {
            return false;
        }
        if (!k.a(this.phoneNumber, equals.phoneNumber)) {
            return false;
        }
        if (this.phoneVerified != equals.phoneVerified) {
            return false;
        }
        if (!k.a(this.about, equals.about)) {
            return false;
        }
        if (!k.a(this.aboutHtml, equals.aboutHtml)) {
            return false;
        }
        if (!k.a(this.badges, equals.badges)) {
            return false;
        }
        if (!k.a(this.profile, equals.profile)) {
            return false;
        }
        if (this.premium != equals.premium) {
            return false;
        }
        if (this.verified != equals.verified) {
            return false;
        }
        if (!k.a(this.joinDate, equals.joinDate)) {
            return false;
        }
        return true;
    }

    public final String getAbout() {
        return this.about;
    }

    public final String getAboutHtml() {
        return this.aboutHtml;
    }

    public final int getAvatarId() {
        return this.avatarId;
    }

    public final long getBackgroundId() {
        return this.backgroundId;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final boolean isEmailConfirmed() {
        return this.emailConfirmed;
    }

    public final long getFansCount() {
        return this.fansCount;
    }

    public final long getFriendsCount() {
        return this.friendsCount;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final double getKarma() {
        return this.karma;
    }

    public final String getNameColor() {
        return this.nameColor;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final int getPhoneVerified() {
        return this.phoneVerified;
    }

    public final long getSylelinCount() {
        return this.sylelinCount;
    }

    public final int getRecruited() {
        return this.recruited;
    }

    public final long getResponseCount() {
        return this.responseCount;
    }

    /**
     * Folds fields in the same order as equals, multiplying by 31 between steps. Each long uses
     * (int)(v ^ v >>> 32) as Long.hashCode does, and each boolean adds 1231 or 1237.
     */
    @Override
    public final int hashCode() {
        long userId = this.userId;
        // For example, userId 4294967301 has high word 1 and low word 5, which folds to 4. That
        // value is multiplied by 31, giving 124, before nickName is combined in.
        int result = HashHelper.combine(this.nickName, ((int) (userId ^ (userId >>> 32))) * 31, 31);
        result = HashHelper.combine(this.displayName, result, 31);
        result = (HashHelper.combine(this.nameColor, result, 31) + this.avatarId) * 31;
        result = HashHelper.combine(this.bigImageUrl, result, 31);
        result = (((result + (this.allowSendMessage ? 1231 : 1237)) * 31 + this.gender) * 31 + this.countryId) * 31;
        // location, region, city, relationship and birthday are null-checked inline, so each of
        // them may be null and adds 0 to the hash.
        result = (result + (this.location == null ? 0 : this.location.hashCode())) * 31;
        result = (result + (this.region == null ? 0 : this.region.hashCode())) * 31;
        result = (result + (this.city == null ? 0 : this.city.hashCode())) * 31;
        result = ((result + (this.relationship == null ? 0 : this.relationship.hashCode())) * 31 + this.birthdayPrivacy) * 31;
        result = (result + (this.birthday == null ? 0 : this.birthday.hashCode())) * 31;
        result = HashHelper.combine(this.fullName, result, 31);
        // Hashes karma by its raw bit pattern, the same way Double.hashCode does. For example, 0.0
        // and -0.0 give different values, in line with Double.compare in equals.
        long karmaBits = Double.doubleToLongBits(this.karma);
        result = ((result + (int) (karmaBits ^ (karmaBits >>> 32))) * 31 + this.recruited) * 31;
        long backgroundId = this.backgroundId;
        long friendsCount = this.friendsCount;
        long fansCount = this.fansCount;
        long sylelinCount = this.sylelinCount;
        long responseCount = this.responseCount;
        // Folds the five long fields in constructor order: backgroundId, then friendsCount,
        // fansCount, sylelinCount and responseCount. Each is reduced to an int by XOR-ing its high
        // and low halves.
        result = (((((result + (int) (backgroundId ^ (backgroundId >>> 32))) * 31
                + (int) (friendsCount ^ (friendsCount >>> 32))) * 31 + (int) (fansCount ^ (fansCount >>> 32))) * 31
                + (int) (sylelinCount ^ (sylelinCount >>> 32))) * 31 + (int) (responseCount ^ (responseCount >>> 32))) * 31;
        result = (HashHelper.combine(this.email, result, 31) + (this.emailConfirmed ? 1231 : 1237)) * 31;
        result = (HashHelper.combine(this.phoneNumber, result, 31) + this.phoneVerified) * 31;
        result = HashHelper.combine(this.about, result, 31);
        result = HashHelper.combine(this.aboutHtml, result, 31);
        result = HashHelper.combine(this.badges, result, 31);
        // The profile hash is added ahead of the running result, and because addition commutes the
        // sum is the same either way. The call fails if profile is null.
        result = (((this.profile.hashCode() + result) * 31 + (this.premium ? 1231 : 1237)) * 31 + (this.verified ? 1231 : 1237)) * 31;
        // joinDate is the last field, so its hash is added without a final multiply by 31. A null
        // joinDate adds 0.
        return result + (this.joinDate != null ? this.joinDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        long userId = this.userId;
        String nickName = this.nickName;
        String displayName = this.displayName;
        String nameColor = this.nameColor;
        int avatarId = this.avatarId;
        String fullName = this.fullName;
        double karma = this.karma;
        int recruited = this.recruited;
        long backgroundId = this.backgroundId;
        long friendsCount = this.friendsCount;
        long fansCount = this.fansCount;
        long sylelinCount = this.sylelinCount;
        long responseCount = this.responseCount;
        String email = this.email;
        boolean emailConfirmed = this.emailConfirmed;
        String phoneNumber = this.phoneNumber;
        int phoneVerified = this.phoneVerified;
        String about = this.about;
        String aboutHtml = this.aboutHtml;
        // The output starts with the label PlurkerEntity( rather than the class name. Several
        // labels also differ from field names: avatar for avatarId, isAllowSendMessage,
        // plurkerBirthday for birthday, and phoneNumberWithCountryCode for phoneNumber.
        final StringBuilder sb = new StringBuilder("PlurkerEntity(id=");
        sb.append(userId);
        sb.append(", nickName=");
        sb.append(nickName);
        n2_2.v(sb, ", displayName=", displayName, ", nameColor=", nameColor);
        sb.append(", avatar=");
        sb.append(avatarId);
        sb.append(", bigImageUrl=");
        sb.append(this.bigImageUrl);
        sb.append(", isAllowSendMessage=");
        sb.append(this.allowSendMessage);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", countryId=");
        sb.append(this.countryId);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", region=");
        sb.append(this.region);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", relationship=");
        sb.append(this.relationship);
        sb.append(", birthdayPrivacy=");
        sb.append(this.birthdayPrivacy);
        sb.append(", plurkerBirthday=");
        sb.append(this.birthday);
        sb.append(", fullName=");
        sb.append(fullName);
        sb.append(", karma=");
        sb.append(karma);
        sb.append(", recruited=");
        sb.append(recruited);
        sb.append(", backgroundId=");
        sb.append(backgroundId);
        sb.append(", friendsCount=");
        sb.append(friendsCount);
        sb.append(", fansCount=");
        sb.append(fansCount);
        sb.append(", sylelinCount=");
        sb.append(sylelinCount);
        sb.append(", responseCount=");
        sb.append(responseCount);
        sb.append(", email=");
        sb.append(email);
        sb.append(", emailConfirmed=");
        sb.append(emailConfirmed);
        sb.append(", phoneNumberWithCountryCode=");
        sb.append(phoneNumber);
        sb.append(", phoneVerified=");
        sb.append(phoneVerified);
        sb.append(", about=");
        n2_2.v(sb, about, ", aboutHtml=", aboutHtml, ", badges=");
        sb.append(this.badges);
        sb.append(", profile=");
        // The nested profile prints through ProfileStatus.toString. Its fields therefore appear
        // under a ProfileEntity( label inside this string, including counts that may differ from
        // the account's own long counts printed earlier.
        sb.append(this.profile);
        sb.append(", premium=");
        sb.append(this.premium);
        sb.append(", verified=");
        sb.append(this.verified);
        sb.append(", joinDate=");
        sb.append(this.joinDate);
        sb.append(")");
        return sb.toString();
    }
}
