/*
 * Holds one user record that Gson reads from JSON. Each field is bound to a JSON key through
 * @SerializedName and read only through a getter, and seven nested static classes hold the nested
 * JSON objects. Gson creates each object with its no-argument constructor and then writes by
 * reflection only the keys it finds. A missing key therefore leaves 0 in userId and null in every
 * other field, and nothing in these classes writes a field after that. equals, hashCode and
 * toString each walk the fields in declaration order and hand the nested records to those records'
 * own methods, so the whole tree compares and hashes by value.
 */
package app.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has only the implicit no-argument constructor, which is what Gson calls before it fills the
 * private fields; the class has no setters, so the getters are the only way out for the data.
 */
public final class UserDto {

    /**
     * Primitive int, the only field in UserDto that can't be null. A response without an "id" key
     * yields 0, and equals, hashCode and toString treat that 0 like any other id.
     */
    @SerializedName("id")
    private int userId;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("avatar")
    private String avatar;

    /**
     * Boxed Boolean, so it has three states: true, false, or null when the key is absent. Like
     * every Boolean field here, unboxing it, as in if (dto.getPremium()), throws
     * NullPointerException in the null case.
     */
    @SerializedName("premium")
    private Boolean premium;

    /**
     * Kept as the raw JSON string with no parsing. The structured birthday field below comes from
     * a separate key, and nothing here keeps the two in agreement.
     */
    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @SerializedName("status")
    private String status;

    @SerializedName("name_color")
    private String nameColor;

    /**
     * Integer rather than int, so an absent key (null) stays distinct from 0, and equals treats
     * null and 0 as different values.
     */
    @SerializedName("bday_privacy")
    private Integer birthdayPrivacy;

    @SerializedName("birthday")
    private BirthdayDto birthday;

    /**
     * An Integer although it reads like a yes/no flag. The JSON must send a number here, because a
     * true or false value can't be read as an Integer.
     */
    @SerializedName("has_profile_image")
    private Integer hasProfileImage;

    @SerializedName("timeline_privacy")
    private Integer timelinePrivacy;

    @SerializedName("gender")
    private Integer gender;

    /**
     * Double, so equality goes through Double.equals: two NaN values compare equal, while 0.0 and
     * -0.0 do not. hashCode follows the same rule, which keeps the pair consistent.
     */
    @SerializedName("karma")
    private Double karma;

    @SerializedName("verified_account")
    private Boolean verifiedAccount;

    @SerializedName("dateformat")
    private Integer dateFormat;

    @SerializedName("default_lang")
    private String defaultLang;

    /**
     * Held as a String while timelinePrivacy and birthdayPrivacy are Integers. The JSON must send
     * text here and numbers there for each to parse.
     */
    @SerializedName("friend_list_privacy")
    private String friendListPrivacy;

    @SerializedName("show_location")
    private Integer showLocation;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("relationship")
    private String relationship;

    @SerializedName("location")
    private String location;

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("email_confirmed")
    private Boolean emailConfirmed;

    /**
     * The two verification fields use different types: emailConfirmed is a Boolean and this one is
     * an Integer. Code that reads both must handle each type on its own terms.
     */
    @SerializedName("phone_verified")
    private Integer phoneVerified;

    /**
     * Long, so values up to 9223372036854775807 parse without overflow.
     */
    @SerializedName("pinned_sylelin_id")
    private Long pinnedSylelinId;

    @SerializedName("background_id")
    private Long backgroundId;

    @SerializedName("recruited")
    private Integer recruited;

    @SerializedName("show_ads")
    private Boolean showAds;

    @SerializedName("_version")
    private String version;

    @SerializedName("profile_views")
    private Integer profileViews;

    @SerializedName("avatar_small")
    private String avatarSmall;

    @SerializedName("avatar_medium")
    private String avatarMedium;

    @SerializedName("avatar_big")
    private String avatarBig;

    @SerializedName("about")
    private String about;

    /**
     * The key text is matched exactly as written, spelling included. If the JSON sends a different
     * key, Gson skips it without error and this field stays null.
     */
    @SerializedName("about_renderred")
    private String aboutRendered;

    @SerializedName("page_title")
    private String pageTitle;

    @SerializedName("friends_count")
    private Integer friendsCount;

    @SerializedName("fans_count")
    private Integer fansCount;

    @SerializedName("join_date")
    private String joinDate;

    @SerializedName("plurks_count")
    private Integer plurksCount;

    @SerializedName("response_count")
    private Integer responseCount;

    @SerializedName("hide_plurks_before")
    private String hidePlurksBefore;

    @SerializedName("accept_private_sylelin_from")
    private String acceptPrivateSylelinFrom;

    @SerializedName("privacy")
    private String privacy;

    @SerializedName("post_anonymous_sylelin")
    private Boolean postAnonymousSylelin;

    /**
     * Gson builds this list from a JSON array of strings. A missing key or JSON null leaves it
     * null, not empty, so callers must check it before iterating.
     */
    @SerializedName("badges")
    private List<String> badges;

    /**
     * Parsed with FilterDto's own field bindings. It is null when the key is absent, so callers of
     * getFilter() need a null check before they read any of its values.
     */
    @SerializedName("filter")
    private FilterDto filter;

    @SerializedName("anniversary")
    private AnniversaryDto anniversary;

    @SerializedName("setup_twitter_sync")
    private Boolean setupTwitterSync;

    @SerializedName("email")
    private String email;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("feature")
    private FeatureDto feature;

    @SerializedName("following_count")
    private Integer followingCount;

    @SerializedName("country_id")
    private Integer countryId;

    @SerializedName("region")
    private String region;

    @SerializedName("city")
    private String city;

    /**
     * Like filter, feature, anniversary, wallet and subscription, this nested record is null when
     * its key is missing. Otherwise it is its own instance, and its equals and hashCode feed into
     * UserDto's.
     */
    @SerializedName("latest_version")
    private LatestVersionDto latestVersion;

    @SerializedName("wallet")
    private WalletDto wallet;

    @SerializedName("subscription")
    private SubscriptionDto subscription;

    @SerializedName("num_of_cliques")
    private Integer numOfCliques;

    /**
     * The Integer and its URL string come from separate keys, and nothing ties them together, so
     * either may be null while the other is set.
     */
    @SerializedName("creature")
    private Integer creature;

    @SerializedName("creature_url")
    private String creatureUrl;

    @SerializedName("creature_special")
    private Integer creatureSpecial;

    @SerializedName("creature_special_url")
    private String creatureSpecialUrl;

    /**
     * Returns 0 when the JSON had no id, so callers can't tell a missing id from one sent as 0.
     */
    public final int getUserId() {
        return userId;
    }

    public final String getNickName() {
        return nickName;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final Boolean getPremium() {
        return premium;
    }

    public final String getDateOfBirth() {
        return dateOfBirth;
    }

    public final String getStatus() {
        return status;
    }

    public final String getNameColor() {
        return nameColor;
    }

    public final Integer getBirthdayPrivacy() {
        return birthdayPrivacy;
    }

    /**
     * May return null. Calling getYear(), getMonth() or getDay() on the result without a check
     * throws NullPointerException when the key was absent.
     */
    public final BirthdayDto getBirthday() {
        return birthday;
    }

    public final Integer getHasProfileImage() {
        return hasProfileImage;
    }

    public final Integer getTimelinePrivacy() {
        return timelinePrivacy;
    }

    public final Integer getGender() {
        return gender;
    }

    public final Double getKarma() {
        return karma;
    }

    public final Boolean getVerifiedAccount() {
        return verifiedAccount;
    }

    public final Integer getDateFormat() {
        return dateFormat;
    }

    public final String getDefaultLang() {
        return defaultLang;
    }

    public final String getFriendListPrivacy() {
        return friendListPrivacy;
    }

    public final Integer getShowLocation() {
        return showLocation;
    }

    public final String getFullName() {
        return fullName;
    }

    public final String getRelationship() {
        return relationship;
    }

    public final String getLocation() {
        return location;
    }

    public final String getTimezone() {
        return timezone;
    }

    public final Boolean getEmailConfirmed() {
        return emailConfirmed;
    }

    public final Integer getPhoneVerified() {
        return phoneVerified;
    }

    public final Long getPinnedSylelinId() {
        return pinnedSylelinId;
    }

    public final Long getBackgroundId() {
        return backgroundId;
    }

    public final Integer getRecruited() {
        return recruited;
    }

    public final Boolean getShowAds() {
        return showAds;
    }

    public final String getVersion() {
        return version;
    }

    public final Integer getProfileViews() {
        return profileViews;
    }

    public final String getAvatarSmall() {
        return avatarSmall;
    }

    public final String getAvatarMedium() {
        return avatarMedium;
    }

    public final String getAvatarBig() {
        return avatarBig;
    }

    public final String getAbout() {
        return about;
    }

    public final String getAboutRendered() {
        return aboutRendered;
    }

    public final String getPageTitle() {
        return pageTitle;
    }

    public final Integer getFriendsCount() {
        return friendsCount;
    }

    public final Integer getFansCount() {
        return fansCount;
    }

    public final String getJoinDate() {
        return joinDate;
    }

    public final Integer getPlurksCount() {
        return plurksCount;
    }

    public final Integer getResponseCount() {
        return responseCount;
    }

    public final String getHidePlurksBefore() {
        return hidePlurksBefore;
    }

    public final String getAcceptPrivateSylelinFrom() {
        return acceptPrivateSylelinFrom;
    }

    public final String getPrivacy() {
        return privacy;
    }

    public final Boolean getPostAnonymousSylelin() {
        return postAnonymousSylelin;
    }

    /**
     * Returns the list the object holds, not a copy, so a change made through it also changes what
     * equals, hashCode and toString see. The raw List type gives callers Object elements.
     */
    public final List getBadges() {
        return badges;
    }

    public final FilterDto getFilter() {
        return filter;
    }

    public final AnniversaryDto getAnniversary() {
        return anniversary;
    }

    public final Boolean getSetupTwitterSync() {
        return setupTwitterSync;
    }

    public final String getEmail() {
        return email;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final FeatureDto getFeature() {
        return feature;
    }

    public final Integer getFollowingCount() {
        return followingCount;
    }

    public final Integer getCountryId() {
        return countryId;
    }

    public final String getRegion() {
        return region;
    }

    public final String getCity() {
        return city;
    }

    public final LatestVersionDto getLatestVersion() {
        return latestVersion;
    }

    /**
     * Null when the JSON had no "wallet" object, so reading any of its values needs a null check
     * first.
     */
    public final WalletDto getWallet() {
        return wallet;
    }

    public final SubscriptionDto getSubscription() {
        return subscription;
    }

    public final Integer getNumOfCliques() {
        return numOfCliques;
    }

    public final Integer getCreature() {
        return creature;
    }

    public final String getCreatureUrl() {
        return creatureUrl;
    }

    public final Integer getCreatureSpecial() {
        return creatureSpecial;
    }

    public final String getCreatureSpecialUrl() {
        return creatureSpecialUrl;
    }

    /**
     * Compares userId with != and every other field with Intrinsics.areEqual, which is true when
     * both values are null or when a.equals(b). It returns at the first mismatch, so field order
     * affects only how soon it stops, not the result.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The class is final, so instanceof accepts only UserDto itself and the comparison stays
        // symmetric.
        if (!(obj instanceof UserDto)) {
            return false;
        }

        UserDto other = (UserDto) obj;

        // userId is a primitive int, so plain != applies. Checking it first ends the scan at once
        // when the ids differ.
        if (userId != other.userId) {
            return false;
        }

        // areEqual(null, "x") is false and areEqual(null, null) is true, so a field missing on
        // both sides counts as a match.
        if (!Intrinsics.areEqual(nickName, other.nickName)) {
            return false;
        }

        if (!Intrinsics.areEqual(displayName, other.displayName)) {
            return false;
        }

        if (!Intrinsics.areEqual(avatar, other.avatar)) {
            return false;
        }

        if (!Intrinsics.areEqual(premium, other.premium)) {
            return false;
        }

        if (!Intrinsics.areEqual(dateOfBirth, other.dateOfBirth)) {
            return false;
        }

        if (!Intrinsics.areEqual(status, other.status)) {
            return false;
        }

        if (!Intrinsics.areEqual(nameColor, other.nameColor)) {
            return false;
        }

        if (!Intrinsics.areEqual(birthdayPrivacy, other.birthdayPrivacy)) {
            return false;
        }

        // Delegates to BirthdayDto.equals, which compares year, month and day. Two separately
        // parsed birthdays with the same numbers are therefore equal.
        if (!Intrinsics.areEqual(birthday, other.birthday)) {
            return false;
        }

        if (!Intrinsics.areEqual(hasProfileImage, other.hasProfileImage)) {
            return false;
        }

        if (!Intrinsics.areEqual(timelinePrivacy, other.timelinePrivacy)) {
            return false;
        }

        if (!Intrinsics.areEqual(gender, other.gender)) {
            return false;
        }

        if (!Intrinsics.areEqual(karma, other.karma)) {
            return false;
        }

        if (!Intrinsics.areEqual(verifiedAccount, other.verifiedAccount)) {
            return false;
        }

        if (!Intrinsics.areEqual(dateFormat, other.dateFormat)) {
            return false;
        }

        if (!Intrinsics.areEqual(defaultLang, other.defaultLang)) {
            return false;
        }

        if (!Intrinsics.areEqual(friendListPrivacy, other.friendListPrivacy)) {
            return false;
        }

        if (!Intrinsics.areEqual(showLocation, other.showLocation)) {
            return false;
        }

        if (!Intrinsics.areEqual(fullName, other.fullName)) {
            return false;
        }

        if (!Intrinsics.areEqual(relationship, other.relationship)) {
            return false;
        }

        if (!Intrinsics.areEqual(location, other.location)) {
            return false;
        }

        if (!Intrinsics.areEqual(timezone, other.timezone)) {
            return false;
        }

        if (!Intrinsics.areEqual(emailConfirmed, other.emailConfirmed)) {
            return false;
        }

        if (!Intrinsics.areEqual(phoneVerified, other.phoneVerified)) {
            return false;
        }

        if (!Intrinsics.areEqual(pinnedSylelinId, other.pinnedSylelinId)) {
            return false;
        }

        if (!Intrinsics.areEqual(backgroundId, other.backgroundId)) {
            return false;
        }

        if (!Intrinsics.areEqual(recruited, other.recruited)) {
            return false;
        }

        if (!Intrinsics.areEqual(showAds, other.showAds)) {
            return false;
        }

        if (!Intrinsics.areEqual(version, other.version)) {
            return false;
        }

        if (!Intrinsics.areEqual(profileViews, other.profileViews)) {
            return false;
        }

        if (!Intrinsics.areEqual(avatarSmall, other.avatarSmall)) {
            return false;
        }

        if (!Intrinsics.areEqual(avatarMedium, other.avatarMedium)) {
            return false;
        }

        if (!Intrinsics.areEqual(avatarBig, other.avatarBig)) {
            return false;
        }

        if (!Intrinsics.areEqual(about, other.about)) {
            return false;
        }

        if (!Intrinsics.areEqual(aboutRendered, other.aboutRendered)) {
            return false;
        }

        if (!Intrinsics.areEqual(pageTitle, other.pageTitle)) {
            return false;
        }

        if (!Intrinsics.areEqual(friendsCount, other.friendsCount)) {
            return false;
        }

        if (!Intrinsics.areEqual(fansCount, other.fansCount)) {
            return false;
        }

        if (!Intrinsics.areEqual(joinDate, other.joinDate)) {
            return false;
        }

        if (!Intrinsics.areEqual(plurksCount, other.plurksCount)) {
            return false;
        }

        if (!Intrinsics.areEqual(responseCount, other.responseCount)) {
            return false;
        }

        if (!Intrinsics.areEqual(hidePlurksBefore, other.hidePlurksBefore)) {
            return false;
        }

        if (!Intrinsics.areEqual(acceptPrivateSylelinFrom, other.acceptPrivateSylelinFrom)) {
            return false;
        }

        if (!Intrinsics.areEqual(privacy, other.privacy)) {
            return false;
        }

        if (!Intrinsics.areEqual(postAnonymousSylelin, other.postAnonymousSylelin)) {
            return false;
        }

        // List.equals is order-sensitive: ["a","b"] and ["b","a"] differ, and a null list is not
        // equal to an empty one.
        if (!Intrinsics.areEqual(badges, other.badges)) {
            return false;
        }

        // FilterDto.equals compares by value, so two separate FilterDto instances with the same
        // three values count as the same filter.
        if (!Intrinsics.areEqual(filter, other.filter)) {
            return false;
        }

        if (!Intrinsics.areEqual(anniversary, other.anniversary)) {
            return false;
        }

        if (!Intrinsics.areEqual(setupTwitterSync, other.setupTwitterSync)) {
            return false;
        }

        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }

        if (!Intrinsics.areEqual(phoneNumber, other.phoneNumber)) {
            return false;
        }

        if (!Intrinsics.areEqual(feature, other.feature)) {
            return false;
        }

        if (!Intrinsics.areEqual(followingCount, other.followingCount)) {
            return false;
        }

        if (!Intrinsics.areEqual(countryId, other.countryId)) {
            return false;
        }

        if (!Intrinsics.areEqual(region, other.region)) {
            return false;
        }

        if (!Intrinsics.areEqual(city, other.city)) {
            return false;
        }

        if (!Intrinsics.areEqual(latestVersion, other.latestVersion)) {
            return false;
        }

        if (!Intrinsics.areEqual(wallet, other.wallet)) {
            return false;
        }

        if (!Intrinsics.areEqual(subscription, other.subscription)) {
            return false;
        }

        if (!Intrinsics.areEqual(numOfCliques, other.numOfCliques)) {
            return false;
        }

        if (!Intrinsics.areEqual(creature, other.creature)) {
            return false;
        }

        if (!Intrinsics.areEqual(creatureUrl, other.creatureUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(creatureSpecial, other.creatureSpecial)) {
            return false;
        }

        if (!Intrinsics.areEqual(creatureSpecialUrl, other.creatureSpecialUrl)) {
            return false;
        }

        // Reached only when all 65 fields matched.
        return true;
    }

    /**
     * Uses the same 65 fields in the same order as equals and maps null to 0, so objects that
     * equals accepts always get the same hash.
     */
    @Override
    public final int hashCode() {
        // Seeds the hash with userId directly. With userId=5 and nickName null, the next line
        // gives 5*31+0 = 155.
        int result = userId;

        // Each step computes result*31 + h(field). A String hashes by String.hashCode, so "a"
        // gives 97, and userId=5 with nickName="a" gives 5*31+97 = 252.
        result = result * 31 + (nickName == null ? 0 : nickName.hashCode());
        result = result * 31 + (displayName == null ? 0 : displayName.hashCode());
        result = result * 31 + (avatar == null ? 0 : avatar.hashCode());
        result = result * 31 + (premium == null ? 0 : premium.hashCode());
        result = result * 31 + (dateOfBirth == null ? 0 : dateOfBirth.hashCode());
        result = result * 31 + (status == null ? 0 : status.hashCode());
        result = result * 31 + (nameColor == null ? 0 : nameColor.hashCode());
        result = result * 31 + (birthdayPrivacy == null ? 0 : birthdayPrivacy.hashCode());
        result = result * 31 + (birthday == null ? 0 : birthday.hashCode());
        result = result * 31 + (hasProfileImage == null ? 0 : hasProfileImage.hashCode());
        result = result * 31 + (timelinePrivacy == null ? 0 : timelinePrivacy.hashCode());
        result = result * 31 + (gender == null ? 0 : gender.hashCode());
        // Double.hashCode folds the two 32-bit halves of the value's bit pattern, so it agrees
        // with Double.equals for NaN and -0.0.
        result = result * 31 + (karma == null ? 0 : karma.hashCode());
        result = result * 31 + (verifiedAccount == null ? 0 : verifiedAccount.hashCode());
        result = result * 31 + (dateFormat == null ? 0 : dateFormat.hashCode());
        result = result * 31 + (defaultLang == null ? 0 : defaultLang.hashCode());
        result = result * 31 + (friendListPrivacy == null ? 0 : friendListPrivacy.hashCode());
        result = result * 31 + (showLocation == null ? 0 : showLocation.hashCode());
        result = result * 31 + (fullName == null ? 0 : fullName.hashCode());
        result = result * 31 + (relationship == null ? 0 : relationship.hashCode());
        result = result * 31 + (location == null ? 0 : location.hashCode());
        result = result * 31 + (timezone == null ? 0 : timezone.hashCode());
        result = result * 31 + (emailConfirmed == null ? 0 : emailConfirmed.hashCode());
        result = result * 31 + (phoneVerified == null ? 0 : phoneVerified.hashCode());
        result = result * 31 + (pinnedSylelinId == null ? 0 : pinnedSylelinId.hashCode());
        result = result * 31 + (backgroundId == null ? 0 : backgroundId.hashCode());
        result = result * 31 + (recruited == null ? 0 : recruited.hashCode());
        result = result * 31 + (showAds == null ? 0 : showAds.hashCode());
        result = result * 31 + (version == null ? 0 : version.hashCode());
        result = result * 31 + (profileViews == null ? 0 : profileViews.hashCode());
        result = result * 31 + (avatarSmall == null ? 0 : avatarSmall.hashCode());
        result = result * 31 + (avatarMedium == null ? 0 : avatarMedium.hashCode());
        result = result * 31 + (avatarBig == null ? 0 : avatarBig.hashCode());
        result = result * 31 + (about == null ? 0 : about.hashCode());
        result = result * 31 + (aboutRendered == null ? 0 : aboutRendered.hashCode());
        result = result * 31 + (pageTitle == null ? 0 : pageTitle.hashCode());
        result = result * 31 + (friendsCount == null ? 0 : friendsCount.hashCode());
        result = result * 31 + (fansCount == null ? 0 : fansCount.hashCode());
        result = result * 31 + (joinDate == null ? 0 : joinDate.hashCode());
        result = result * 31 + (plurksCount == null ? 0 : plurksCount.hashCode());
        result = result * 31 + (responseCount == null ? 0 : responseCount.hashCode());
        result = result * 31 + (hidePlurksBefore == null ? 0 : hidePlurksBefore.hashCode());
        result = result * 31 + (acceptPrivateSylelinFrom == null ? 0 : acceptPrivateSylelinFrom.hashCode());
        result = result * 31 + (privacy == null ? 0 : privacy.hashCode());
        result = result * 31 + (postAnonymousSylelin == null ? 0 : postAnonymousSylelin.hashCode());
        // List.hashCode depends on element order, which matches the order-sensitive list
        // comparison in equals.
        result = result * 31 + (badges == null ? 0 : badges.hashCode());
        result = result * 31 + (filter == null ? 0 : filter.hashCode());
        result = result * 31 + (anniversary == null ? 0 : anniversary.hashCode());
        result = result * 31 + (setupTwitterSync == null ? 0 : setupTwitterSync.hashCode());
        result = result * 31 + (email == null ? 0 : email.hashCode());
        result = result * 31 + (phoneNumber == null ? 0 : phoneNumber.hashCode());
        result = result * 31 + (feature == null ? 0 : feature.hashCode());
        result = result * 31 + (followingCount == null ? 0 : followingCount.hashCode());
        result = result * 31 + (countryId == null ? 0 : countryId.hashCode());
        result = result * 31 + (region == null ? 0 : region.hashCode());
        result = result * 31 + (city == null ? 0 : city.hashCode());
        result = result * 31 + (latestVersion == null ? 0 : latestVersion.hashCode());
        result = result * 31 + (wallet == null ? 0 : wallet.hashCode());
        result = result * 31 + (subscription == null ? 0 : subscription.hashCode());
        result = result * 31 + (numOfCliques == null ? 0 : numOfCliques.hashCode());
        result = result * 31 + (creature == null ? 0 : creature.hashCode());
        result = result * 31 + (creatureUrl == null ? 0 : creatureUrl.hashCode());
        result = result * 31 + (creatureSpecial == null ? 0 : creatureSpecial.hashCode());
        result = result * 31 + (creatureSpecialUrl == null ? 0 : creatureSpecialUrl.hashCode());

        // The multiplications overflow int and wrap silently, as Java int arithmetic does. The
        // result stays deterministic, and that is all hashCode needs.
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order as name=value, with nulls shown as "null" and
        // nested records printed by their own toString. The first label is "id", the JSON key, not
        // the Java field name userId.
        return "UserDto("
            + "id=" + userId
            + ", nickName=" + nickName
            + ", displayName=" + displayName
            + ", avatar=" + avatar
            + ", premium=" + premium
            + ", dateOfBirth=" + dateOfBirth
            + ", status=" + status
            + ", nameColor=" + nameColor
            + ", birthdayPrivacy=" + birthdayPrivacy
            + ", birthday=" + birthday
            + ", hasProfileImage=" + hasProfileImage
            + ", timelinePrivacy=" + timelinePrivacy
            + ", gender=" + gender
            + ", karma=" + karma
            + ", verifiedAccount=" + verifiedAccount
            + ", dateFormat=" + dateFormat
            + ", defaultLang=" + defaultLang
            + ", friendListPrivacy=" + friendListPrivacy
            + ", showLocation=" + showLocation
            + ", fullName=" + fullName
            + ", relationship=" + relationship
            + ", location=" + location
            + ", timezone=" + timezone
            + ", emailConfirmed=" + emailConfirmed
            + ", phoneVerified=" + phoneVerified
            + ", pinnedSylelinId=" + pinnedSylelinId
            + ", backgroundId=" + backgroundId
            + ", recruited=" + recruited
            + ", showAds=" + showAds
            + ", version=" + version
            + ", profileViews=" + profileViews
            + ", avatarSmall=" + avatarSmall
            + ", avatarMedium=" + avatarMedium
            + ", avatarBig=" + avatarBig
            + ", about=" + about
            + ", aboutRendered=" + aboutRendered
            + ", pageTitle=" + pageTitle
            + ", friendsCount=" + friendsCount
            + ", fansCount=" + fansCount
            + ", joinDate=" + joinDate
            + ", plurksCount=" + plurksCount
            + ", responseCount=" + responseCount
            + ", hidePlurksBefore=" + hidePlurksBefore
            + ", acceptPrivateSylelinFrom=" + acceptPrivateSylelinFrom
            + ", privacy=" + privacy
            + ", postAnonymousSylelin=" + postAnonymousSylelin
            + ", badges=" + badges
            + ", filter=" + filter
            + ", anniversary=" + anniversary
            + ", setupTwitterSync=" + setupTwitterSync
            + ", email=" + email
            + ", phoneNumber=" + phoneNumber
            + ", feature=" + feature
            + ", followingCount=" + followingCount
            + ", countryId=" + countryId
            + ", region=" + region
            + ", city=" + city
            + ", latestVersion=" + latestVersion
            + ", wallet=" + wallet
            + ", subscription=" + subscription
            + ", numOfCliques=" + numOfCliques
            + ", creature=" + creature
            + ", creatureUrl=" + creatureUrl
            + ", creatureSpecial=" + creatureSpecial
            + ", creatureSpecialUrl=" + creatureSpecialUrl
            + ")";
    }

    /**
     * Holds two optional counts read from a nested JSON object. Both start as null, and Gson
     * writes them by reflection, which the final modifier does not block.
     */
    public static final class AnniversaryDto {

        /**
         * Final with a null initializer. Because null is not a Java constant expression, the
         * getter reads the field at run time and sees whatever value Gson stored.
         */
        @SerializedName("years")
        private final Integer years = null;

        @SerializedName("days")
        private final Integer days = null;

        public final Integer getYears() {
            return years;
        }

        public final Integer getDays() {
            return days;
        }

        /**
         * Same null-safe, field-by-field pattern as UserDto.equals, here over two boxed Integers.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof AnniversaryDto)) {
                return false;
            }

            AnniversaryDto other = (AnniversaryDto) obj;

            if (!Intrinsics.areEqual(years, other.years)) {
                return false;
            }

            if (!Intrinsics.areEqual(days, other.days)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Starting from 0 makes the first step equal the first field's hash. years=1 with
            // days=30 gives (0*31+1)*31+30 = 61, and both null gives 0.
            int result = 0;

            result = result * 31 + (years == null ? 0 : years.hashCode());
            result = result * 31 + (days == null ? 0 : days.hashCode());

            return result;
        }

        @Override
        public final String toString() {
            // Output looks like AnniversaryDto(years=1, days=30), and UserDto.toString embeds this
            // text for its anniversary field.
            return "AnniversaryDto("
                + "years=" + years
                + ", days=" + days
                + ")";
        }
    }

    /**
     * A birth date split into three Integers, each null when its key is absent. Nothing here
     * checks ranges, so a month of 13 or a day of 0 is kept as given.
     */
    public static final class BirthdayDto {

        @SerializedName("year")
        private final Integer year = null;

        @SerializedName("month")
        private final Integer month = null;

        @SerializedName("day")
        private final Integer day = null;

        /**
         * Each getter may return null, so unboxing, as in int y = getYear(), throws
         * NullPointerException when the key was missing.
         */
        public final Integer getYear() {
            return year;
        }

        public final Integer getMonth() {
            return month;
        }

        public final Integer getDay() {
            return day;
        }

        /**
         * Compares in year, month, day order. A birthday with only month and day set differs from
         * one that also has a year.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof BirthdayDto)) {
                return false;
            }

            BirthdayDto other = (BirthdayDto) obj;

            if (!Intrinsics.areEqual(year, other.year)) {
                return false;
            }

            if (!Intrinsics.areEqual(month, other.month)) {
                return false;
            }

            if (!Intrinsics.areEqual(day, other.day)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // For year=1, month=2, day=3: ((0*31+1)*31+2)*31+3 = 33*31+3 = 1026.
            int result = 0;

            result = result * 31 + (year == null ? 0 : year.hashCode());
            result = result * 31 + (month == null ? 0 : month.hashCode());
            result = result * 31 + (day == null ? 0 : day.hashCode());

            return result;
        }

        @Override
        public final String toString() {
            // Renders as BirthdayDto(year=..., month=..., day=...), with absent parts printed as
            // null.
            return "BirthdayDto("
                + "year=" + year
                + ", month=" + month
                + ", day=" + day
                + ")";
        }
    }

    /**
     * A pair of Boolean switches from a nested JSON object. Null means the key was absent, and
     * equals and hashCode keep that distinct from false.
     */
    public static final class FeatureDto {

        @SerializedName("custom_emoticons")
        private final Boolean customEmoticons = null;

        @SerializedName("anonymous_sylelin")
        private final Boolean anonymousSylelin = null;

        public final Boolean getCustomEmoticons() {
            return customEmoticons;
        }

        public final Boolean getAnonymousSylelin() {
            return anonymousSylelin;
        }

        /**
         * Both fields are compared through Boolean.equals, so true, false and null are three
         * distinct values here.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof FeatureDto)) {
                return false;
            }

            FeatureDto other = (FeatureDto) obj;

            if (!Intrinsics.areEqual(customEmoticons, other.customEmoticons)) {
                return false;
            }

            if (!Intrinsics.areEqual(anonymousSylelin, other.anonymousSylelin)) {
                return false;
            }

            return true;
        }

        /**
         * Boolean.hashCode is 1231 for true and 1237 for false. For example, customEmoticons=true
         * with anonymousSylelin=null gives (0*31+1231)*31+0 = 38161.
         */
        @Override
        public final int hashCode() {
            int result = 0;

            result = result * 31 + (customEmoticons == null ? 0 : customEmoticons.hashCode());
            result = result * 31 + (anonymousSylelin == null ? 0 : anonymousSylelin.hashCode());

            return result;
        }

        @Override
        public final String toString() {
            // Renders both switches, so a null shows as "null" instead of "false".
            return "FeatureDto("
                + "customEmoticons=" + customEmoticons
                + ", anonymousSylelin=" + anonymousSylelin
                + ")";
        }
    }

    /**
     * Two Integer settings and a free-text keywords string from a nested JSON object. The string
     * is stored as received, with no splitting or trimming.
     */
    public static final class FilterDto {

        @SerializedName("porn")
        private final Integer porn = null;

        @SerializedName("anonymous")
        private final Integer anonymous = null;

        @SerializedName("keywords")
        private final String keywords = null;

        public final Integer getPorn() {
            return porn;
        }

        public final Integer getAnonymous() {
            return anonymous;
        }

        public final String getKeywords() {
            return keywords;
        }

        /**
         * Compares the two Integers first and the keywords string last. The string check uses
         * String.equals, so it is case-sensitive.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof FilterDto)) {
                return false;
            }

            FilterDto other = (FilterDto) obj;

            if (!Intrinsics.areEqual(porn, other.porn)) {
                return false;
            }

            if (!Intrinsics.areEqual(anonymous, other.anonymous)) {
                return false;
            }

            if (!Intrinsics.areEqual(keywords, other.keywords)) {
                return false;
            }

            return true;
        }

        /**
         * For porn=1, anonymous=0, keywords="a": ((0*31+1)*31+0)*31+97 = 961+97 = 1058.
         */
        @Override
        public final int hashCode() {
            int result = 0;

            result = result * 31 + (porn == null ? 0 : porn.hashCode());
            result = result * 31 + (anonymous == null ? 0 : anonymous.hashCode());
            result = result * 31 + (keywords == null ? 0 : keywords.hashCode());

            return result;
        }

        @Override
        public final String toString() {
            return "FilterDto("
                + "porn=" + porn
                + ", anonymous=" + anonymous
                + ", keywords=" + keywords
                + ")";
        }
    }

    /**
     * Version metadata from a nested JSON object: an Integer build number, version and date
     * strings, a Boolean switch and a change-log string, none of which is parsed further.
     */
    public static final class LatestVersionDto {

        @SerializedName("build")
        private final Integer build = null;

        /**
         * Read from the key "version", whereas UserDto.version reads "_version". The two are
         * independent fields in different classes.
         */
        @SerializedName("version")
        private final String version = null;

        @SerializedName("date")
        private final String date = null;

        /**
         * Null when absent, and unboxing it then throws NullPointerException.
         * Boolean.TRUE.equals(getForceUpgrade()) treats null as false without unboxing.
         */
        @SerializedName("force_upgrade")
        private final Boolean forceUpgrade = null;

        @SerializedName("change_log")
        private final String changeLog = null;

        public final Integer getBuild() {
            return build;
        }

        public final String getVersion() {
            return version;
        }

        public final String getDate() {
            return date;
        }

        public final Boolean getForceUpgrade() {
            return forceUpgrade;
        }

        public final String getChangeLog() {
            return changeLog;
        }

        /**
         * Five null-safe comparisons in declaration order. Returns false at the first field that
         * differs.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof LatestVersionDto)) {
                return false;
            }

            LatestVersionDto other = (LatestVersionDto) obj;

            if (!Intrinsics.areEqual(build, other.build)) {
                return false;
            }

            if (!Intrinsics.areEqual(version, other.version)) {
                return false;
            }

            if (!Intrinsics.areEqual(date, other.date)) {
                return false;
            }

            if (!Intrinsics.areEqual(forceUpgrade, other.forceUpgrade)) {
                return false;
            }

            if (!Intrinsics.areEqual(changeLog, other.changeLog)) {
                return false;
            }

            return true;
        }

        /**
         * Folds the fields in the same order that equals checks them. For build=2 with the rest
         * null, the value is 2 after build and is then multiplied by 31 four times: 2*923521 =
         * 1847042.
         */
        @Override
        public final int hashCode() {
            int result = 0;

            result = result * 31 + (build == null ? 0 : build.hashCode());
            result = result * 31 + (version == null ? 0 : version.hashCode());
            result = result * 31 + (date == null ? 0 : date.hashCode());
            result = result * 31 + (forceUpgrade == null ? 0 : forceUpgrade.hashCode());
            result = result * 31 + (changeLog == null ? 0 : changeLog.hashCode());

            return result;
        }

        @Override
        public final String toString() {
            return "LatestVersionDto("
                + "build=" + build
                + ", version=" + version
                + ", date=" + date
                + ", forceUpgrade=" + forceUpgrade
                + ", changeLog=" + changeLog
                + ")";
        }
    }

    /**
     * Subscription details from a nested JSON object. Dates stay as strings and the plan length
     * and coin type stay as Integers, with no conversion.
     */
    public static final class SubscriptionDto {

        /**
         * A boxed Integer, unlike the primitive UserDto.userId: a missing key gives null here but
         * 0 there, and nothing compares the two ids.
         */
        @SerializedName("user_id")
        private final Integer userId = null;

        @SerializedName("plan_days")
        private final Integer planDays = null;

        @SerializedName("activation_date")
        private final String activationDate = null;

        @SerializedName("expiration_date")
        private final String expirationDate = null;

        /**
         * An Integer here, whereas UserDto.status and WalletDto.status are Strings. A JSON value
         * that can't be read as the declared type makes Gson fail the whole parse.
         */
        @SerializedName("status")
        private final Integer status = null;

        @SerializedName("last_changed")
        private final String lastChanged = null;

        @SerializedName("coin_type")
        private final Integer coinType = null;

        public final Integer getUserId() {
            return userId;
        }

        public final Integer getPlanDays() {
            return planDays;
        }

        public final String getActivationDate() {
            return activationDate;
        }

        public final String getExpirationDate() {
            return expirationDate;
        }

        public final Integer getStatus() {
            return status;
        }

        public final String getLastChanged() {
            return lastChanged;
        }

        public final Integer getCoinType() {
            return coinType;
        }

        /**
         * Checks the seven fields in declaration order with areEqual. Two subscriptions that
         * differ only in lastChanged are unequal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof SubscriptionDto)) {
                return false;
            }

            SubscriptionDto other = (SubscriptionDto) obj;

            if (!Intrinsics.areEqual(userId, other.userId)) {
                return false;
            }

            if (!Intrinsics.areEqual(planDays, other.planDays)) {
                return false;
            }

            if (!Intrinsics.areEqual(activationDate, other.activationDate)) {
                return false;
            }

            if (!Intrinsics.areEqual(expirationDate, other.expirationDate)) {
                return false;
            }

            if (!Intrinsics.areEqual(status, other.status)) {
                return false;
            }

            if (!Intrinsics.areEqual(lastChanged, other.lastChanged)) {
                return false;
            }

            if (!Intrinsics.areEqual(coinType, other.coinType)) {
                return false;
            }

            return true;
        }

        /**
         * For a subscription with only status=1 set, the value is 0 until status makes it 1. The
         * lastChanged step then gives 31 and the coinType step gives 961.
         */
        @Override
        public final int hashCode() {
            int result = 0;

            result = result * 31 + (userId == null ? 0 : userId.hashCode());
            result = result * 31 + (planDays == null ? 0 : planDays.hashCode());
            result = result * 31 + (activationDate == null ? 0 : activationDate.hashCode());
            result = result * 31 + (expirationDate == null ? 0 : expirationDate.hashCode());
            result = result * 31 + (status == null ? 0 : status.hashCode());
            result = result * 31 + (lastChanged == null ? 0 : lastChanged.hashCode());
            result = result * 31 + (coinType == null ? 0 : coinType.hashCode());

            return result;
        }

        @Override
        public final String toString() {
            // Prints all seven fields as name=value, with the date strings shown exactly as
            // received.
            return "SubscriptionDto("
                + "userId=" + userId
                + ", planDays=" + planDays
                + ", activationDate=" + activationDate
                + ", expirationDate=" + expirationDate
                + ", status=" + status
                + ", lastChanged=" + lastChanged
                + ", coinType=" + coinType
                + ")";
        }
    }

    /**
     * Wallet state from a nested JSON object: user id, bones count and last transaction id as
     * Integers, with acceptGift, lastChanged and status kept as strings.
     */
    public static final class WalletDto {

        @SerializedName("user_id")
        private final Integer userId = null;

        /**
         * An Integer, so a count above 2147483647 can't be read; it is null when the key is
         * absent.
         */
        @SerializedName("bones")
        private final Integer bones = null;

        /**
         * Held as an Integer, unlike pinnedSylelinId and backgroundId, which are Long. A value above
         * 2147483647 here makes the whole parse fail.
         */
        @SerializedName("last_tx_id")
        private final Integer lastTxId = null;

        /**
         * Stored as a string, not a Boolean, so equals compares the exact text: "1" and "true" are
         * different values.
         */
        @SerializedName("accept_gift")
        private final String acceptGift = null;

        @SerializedName("last_changed")
        private final String lastChanged = null;

        @SerializedName("status")
        private final String status = null;

        public final Integer getUserId() {
            return userId;
        }

        public final Integer getBones() {
            return bones;
        }

        public final Integer getLastTxId() {
            return lastTxId;
        }

        public final String getAcceptGift() {
            return acceptGift;
        }

        public final String getLastChanged() {
            return lastChanged;
        }

        public final String getStatus() {
            return status;
        }

        /**
         * Same null-safe pattern over six fields. A difference in any single field, such as bones
         * alone, is enough to return false.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof WalletDto)) {
                return false;
            }

            WalletDto other = (WalletDto) obj;

            if (!Intrinsics.areEqual(userId, other.userId)) {
                return false;
            }

            if (!Intrinsics.areEqual(bones, other.bones)) {
                return false;
            }

            if (!Intrinsics.areEqual(lastTxId, other.lastTxId)) {
                return false;
            }

            if (!Intrinsics.areEqual(acceptGift, other.acceptGift)) {
                return false;
            }

            if (!Intrinsics.areEqual(lastChanged, other.lastChanged)) {
                return false;
            }

            if (!Intrinsics.areEqual(status, other.status)) {
                return false;
            }

            return true;
        }

        /**
         * For bones=1 with every other field null, the value is 1 after bones. The lastTxId,
         * acceptGift, lastChanged and status steps then multiply it by 31 four times, giving
         * 923521.
         */
        @Override
        public final int hashCode() {
            int result = 0;

            result = result * 31 + (userId == null ? 0 : userId.hashCode());
            result = result * 31 + (bones == null ? 0 : bones.hashCode());
            result = result * 31 + (lastTxId == null ? 0 : lastTxId.hashCode());
            result = result * 31 + (acceptGift == null ? 0 : acceptGift.hashCode());
            result = result * 31 + (lastChanged == null ? 0 : lastChanged.hashCode());
            result = result * 31 + (status == null ? 0 : status.hashCode());

            return result;
        }

        @Override
        public final String toString() {
            // Renders as WalletDto(userId=..., bones=..., ...), and UserDto.toString shows this
            // text for its wallet field.
            return "WalletDto("
                + "userId=" + userId
                + ", bones=" + bones
                + ", lastTxId=" + lastTxId
                + ", acceptGift=" + acceptGift
                + ", lastChanged=" + lastChanged
                + ", status=" + status
                + ")";
        }
    }
}
