/*
 * Holds one user's profile as a set of public final fields, filled once by the constructor and
 * never reassigned. Besides plain values it references nested entities such as BirthdayEntity,
 * FilterEntity, AnniversaryEntity, FeatureEntity, LatestVersionEntity, WalletEntity and
 * SubscriptionEntity, and relies on their own equals, hashCode and toString when it compares,
 * hashes or prints itself. Equality, hashing and the text form each cover every field in
 * declaration order. Equal instances therefore hash alike as long as the nested types keep their
 * own equals and hashCode consistent. nickName and badges must be non-null, because hashCode
 * dereferences them without a check.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/** User profile data, including counters, privacy settings and wallet. */
public final class UserEntity {
  /**
   * Primitive int, so it can never be null; it is both the first value compared in equals and the
   * seed of the running hash.
   */
  public final int userId;
  /** Not null */
  public final String nickName;
  public final String displayName;
  public final String avatar;
  public final boolean premium;
  public final String dateOfBirth;
  public final String status;
  public final String nameColor;
  public final Integer birthdayPrivacy;
  public final BirthdayEntity birthday;
  /**
   * Boxed Integer, so null and 0 are distinct values for equals, yet both add 0 to the hash, since
   * null contributes 0 and Integer 0 hashes to 0.
   */
  public final Integer hasProfileImage;
  public final Integer timelinePrivacy;
  public final Integer gender;
  /**
   * Primitive double compared with Double.compare rather than ==, so NaN counts as equal to NaN
   * here, while 0.0 and -0.0 count as different.
   */
  public final double karma;
  /**
   * Boxed Boolean with three states: null is not equal to Boolean.FALSE in equals, although both
   * still produce a hash term.
   */
  public final Boolean verifiedAccount;
  public final Integer dateFormat;
  public final String defaultLang;
  public final String friendListPrivacy;
  public final Integer showLocation;
  public final String fullName;
  public final String relationship;
  public final String location;
  public final String timezone;
  public final boolean emailConfirmed;
  public final Integer phoneVerified;
  /**
   * Nullable Long, unlike userId; a null here adds 0 to the hash rather than throwing.
   */
  public final Long pinnedSylelinId;
  public final Long backgroundId;
  public final Integer recruited;
  public final boolean showAds;
  public final String version;
  public final Integer profileViews;
  public final String avatarSmall;
  public final String avatarMedium;
  public final String avatarBig;
  public final String about;
  public final String aboutRendered;
  public final String pageTitle;
  /**
   * Primitive count that defaults to nothing, so every caller must supply a number; it is added
   * straight into the hash without conversion.
   */
  public final int friendsCount;
  public final int fansCount;
  public final String joinDate;
  public final int plurksCount;
  public final int responseCount;
  public final String hidePlurksBefore;
  public final String acceptPrivateSylelinFrom;
  public final String privacy;
  public final boolean postAnonymousSylelin;
  /**
   * Raw List compared with List.equals, so the same badges in a different order make two users
   * unequal; it must not be null because hashCode calls badges.hashCode() directly.
   */
  public final List badges;
  public final FilterEntity filter;
  public final AnniversaryEntity anniversary;
  public final boolean setupTwitterSync;
  public final String email;
  public final String phoneNumber;

  public final FeatureEntity feature;

  /**
   * Boxed Integer while friendsCount and fansCount are primitives, so only this count may be
   * absent.
   */
  public final Integer followingCount;

  public final Integer countryId;

  public final String region;

  public final String city;

  public final LatestVersionEntity latestVersion;

  public final WalletEntity wallet;

  public final SubscriptionEntity subscription;

  /**
   * Primitive int; in equals it is compared with != and in hashCode added as is.
   */
  public final int numOfCliques;

  public final Integer creature;

  public final String creatureUrl;

  public final Integer creatureSpecial;

  public final String creatureSpecialUrl;

  /**
   * Stores each argument exactly as passed, with no validation, null check or defensive copy; the
   * badges list is kept by reference, so if the caller later changes that list, this object's
   * equality and hash change with it.
   */
  public UserEntity(
          int userId,
          String nickName,
          String displayName,
          String avatar,
          boolean premium,
          String dateOfBirth,
          String status,
          String nameColor,
          Integer birthdayPrivacy,
          BirthdayEntity birthday,
          Integer hasProfileImage,
          Integer timelinePrivacy,
          Integer gender,
          double karma,
          Boolean verifiedAccount,
          Integer dateFormat,
          String defaultLang,
          String friendListPrivacy,
          Integer showLocation,
          String fullName,
          String relationship,
          String location,
          String timezone,
          boolean emailConfirmed,
          Integer phoneVerified,
          Long pinnedSylelinId,
          Long backgroundId,
          Integer recruited,
          boolean showAds,
          String version,
          Integer profileViews,
          String avatarSmall,
          String avatarMedium,
          String avatarBig,
          String about,
          String aboutRendered,
          String pageTitle,
          int friendsCount,
          int fansCount,
          String joinDate,
          int plurksCount,
          int responseCount,
          String hidePlurksBefore,
          String acceptPrivateSylelinFrom,
          String privacy,
          boolean postAnonymousSylelin,
          List badges,
          FilterEntity filter,
          AnniversaryEntity anniversary,
          boolean setupTwitterSync,
          String email,
          String phoneNumber,
          FeatureEntity feature,
          Integer followingCount,
          Integer countryId,
          String region,
          String city,
          LatestVersionEntity latestVersion,
          WalletEntity wallet,
          SubscriptionEntity subscription,
          int numOfCliques,
          Integer creature,
          String creatureUrl,
          Integer creatureSpecial,
          String creatureSpecialUrl) {
    this.userId = userId;
    this.nickName = nickName;
    this.displayName = displayName;
    this.avatar = avatar;
    this.premium = premium;
    this.dateOfBirth = dateOfBirth;
    this.status = status;
    this.nameColor = nameColor;
    this.birthdayPrivacy = birthdayPrivacy;
    this.birthday = birthday;
    this.hasProfileImage = hasProfileImage;
    this.timelinePrivacy = timelinePrivacy;
    this.gender = gender;
    this.karma = karma;
    this.verifiedAccount = verifiedAccount;
    this.dateFormat = dateFormat;
    this.defaultLang = defaultLang;
    this.friendListPrivacy = friendListPrivacy;
    this.showLocation = showLocation;
    this.fullName = fullName;
    this.relationship = relationship;
    this.location = location;
    this.timezone = timezone;
    this.emailConfirmed = emailConfirmed;
    this.phoneVerified = phoneVerified;
    this.pinnedSylelinId = pinnedSylelinId;
    this.backgroundId = backgroundId;
    this.recruited = recruited;
    this.showAds = showAds;
    this.version = version;
    this.profileViews = profileViews;
    this.avatarSmall = avatarSmall;
    this.avatarMedium = avatarMedium;
    this.avatarBig = avatarBig;
    this.about = about;
    this.aboutRendered = aboutRendered;
    this.pageTitle = pageTitle;
    this.friendsCount = friendsCount;
    this.fansCount = fansCount;
    this.joinDate = joinDate;
    this.plurksCount = plurksCount;
    this.responseCount = responseCount;
    this.hidePlurksBefore = hidePlurksBefore;
    this.acceptPrivateSylelinFrom = acceptPrivateSylelinFrom;
    this.privacy = privacy;
    this.postAnonymousSylelin = postAnonymousSylelin;
    this.badges = badges;
    this.filter = filter;
    this.anniversary = anniversary;
    this.setupTwitterSync = setupTwitterSync;
    this.email = email;
    this.phoneNumber = phoneNumber;
    this.feature = feature;
    this.followingCount = followingCount;
    this.countryId = countryId;
    this.region = region;
    this.city = city;
    this.latestVersion = latestVersion;
    this.wallet = wallet;
    this.subscription = subscription;
    this.numOfCliques = numOfCliques;
    this.creature = creature;
    this.creatureUrl = creatureUrl;
    this.creatureSpecial = creatureSpecial;
    this.creatureSpecialUrl = creatureSpecialUrl;
  }

  @Override
  public final String toString() {
    // Builds a single line that names every field in declaration order; fields are appended
    // through StringBuilder.append, so a null reference prints as the text null and nested
    // entities print through their own toString.
    StringBuilder sb = new StringBuilder();
    // The label reads "id=", not the Java field name userId. Anything that searches this output
    // must match the labels.
    sb.append("UserEntity(");
    // For userId 7 and nickName "a" the output begins UserEntity(id=7, nickName=a, and each later
    // field follows after a comma and space.
    sb.append("id=").append(userId).append(", ");
    sb.append("nickName=").append(nickName).append(", ");
    sb.append("displayName=").append(displayName).append(", ");
    sb.append("avatar=").append(avatar).append(", ");
    sb.append("premium=").append(premium).append(", ");
    sb.append("dateOfBirth=").append(dateOfBirth).append(", ");
    sb.append("status=").append(status).append(", ");
    sb.append("nameColor=").append(nameColor).append(", ");
    sb.append("birthdayPrivacy=").append(birthdayPrivacy).append(", ");
    // Nested entity objects appear via their own toString, so the shape of this part of the output
    // depends on those classes.
    sb.append("birthday=").append(birthday).append(", ");
    sb.append("hasProfileImage=").append(hasProfileImage).append(", ");
    sb.append("timelinePrivacy=").append(timelinePrivacy).append(", ");
    sb.append("gender=").append(gender).append(", ");
    sb.append("karma=").append(karma).append(", ");
    sb.append("verifiedAccount=").append(verifiedAccount).append(", ");
    sb.append("dateFormat=").append(dateFormat).append(", ");
    sb.append("defaultLang=").append(defaultLang).append(", ");
    sb.append("friendListPrivacy=").append(friendListPrivacy).append(", ");
    sb.append("showLocation=").append(showLocation).append(", ");
    sb.append("fullName=").append(fullName).append(", ");
    sb.append("relationship=").append(relationship).append(", ");
    sb.append("location=").append(location).append(", ");
    sb.append("timezone=").append(timezone).append(", ");
    sb.append("emailConfirmed=").append(emailConfirmed).append(", ");
    sb.append("phoneVerified=").append(phoneVerified).append(", ");
    sb.append("pinnedSylelinId=").append(pinnedSylelinId).append(", ");
    sb.append("backgroundId=").append(backgroundId).append(", ");
    sb.append("recruited=").append(recruited).append(", ");
    sb.append("showAds=").append(showAds).append(", ");
    sb.append("version=").append(version).append(", ");
    sb.append("profileViews=").append(profileViews).append(", ");
    sb.append("avatarSmall=").append(avatarSmall).append(", ");
    sb.append("avatarMedium=").append(avatarMedium).append(", ");
    sb.append("avatarBig=").append(avatarBig).append(", ");
    sb.append("about=").append(about).append(", ");
    sb.append("aboutRendered=").append(aboutRendered).append(", ");
    sb.append("pageTitle=").append(pageTitle).append(", ");
    sb.append("friendsCount=").append(friendsCount).append(", ");
    sb.append("fansCount=").append(fansCount).append(", ");
    sb.append("joinDate=").append(joinDate).append(", ");
    sb.append("plurksCount=").append(plurksCount).append(", ");
    sb.append("responseCount=").append(responseCount).append(", ");
    sb.append("hidePlurksBefore=").append(hidePlurksBefore).append(", ");
    sb.append("acceptPrivateSylelinFrom=").append(acceptPrivateSylelinFrom).append(", ");
    sb.append("privacy=").append(privacy).append(", ");
    sb.append("postAnonymousSylelin=").append(postAnonymousSylelin).append(", ");
    // The list prints through its own toString, which renders each badge with that element's
    // toString.
    sb.append("badges=").append(badges).append(", ");
    sb.append("filter=").append(filter).append(", ");
    sb.append("anniversary=").append(anniversary).append(", ");
    sb.append("setupTwitterSync=").append(setupTwitterSync).append(", ");
    sb.append("email=").append(email).append(", ");
    sb.append("phoneNumber=").append(phoneNumber).append(", ");
    sb.append("feature=").append(feature).append(", ");
    sb.append("followingCount=").append(followingCount).append(", ");
    sb.append("countryId=").append(countryId).append(", ");
    sb.append("region=").append(region).append(", ");
    sb.append("city=").append(city).append(", ");
    sb.append("latestVersion=").append(latestVersion).append(", ");
    sb.append("wallet=").append(wallet).append(", ");
    sb.append("subscription=").append(subscription).append(", ");
    sb.append("numOfCliques=").append(numOfCliques).append(", ");
    sb.append("creature=").append(creature).append(", ");
    sb.append("creatureUrl=").append(creatureUrl).append(", ");
    sb.append("creatureSpecial=").append(creatureSpecial).append(", ");
    // The last field carries no trailing separator, so the text ends with the creatureSpecialUrl
    // value followed by the closing parenthesis.
    sb.append("creatureSpecialUrl=").append(creatureSpecialUrl);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final int hashCode() {
    // Starts from userId, then for each later field multiplies the running value by 31 and adds
    // that field's hash, letting int overflow wrap silently; nullable references add 0 when null.
    // With userId 1 and nickName "a" (hash 97) the first two steps give 1, then 31*1+97 = 128.
    int result = userId;
    // Unlike the other reference fields there is no null test here, so a null nickName makes
    // hashCode throw NullPointerException even though equals accepts it.
    result = 31 * result + nickName.hashCode();
    result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
    result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so primitive flags
    // hash as their boxed forms would.
    result = 31 * result + (premium ? 1231 : 1237);
    result = 31 * result + (dateOfBirth != null ? dateOfBirth.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (nameColor != null ? nameColor.hashCode() : 0);
    result = 31 * result + (birthdayPrivacy != null ? birthdayPrivacy.hashCode() : 0);
    result = 31 * result + (birthday != null ? birthday.hashCode() : 0);
    result = 31 * result + (hasProfileImage != null ? hasProfileImage.hashCode() : 0);
    result = 31 * result + (timelinePrivacy != null ? timelinePrivacy.hashCode() : 0);
    result = 31 * result + (gender != null ? gender.hashCode() : 0);
    // Folds the 64-bit pattern of karma into 32 bits the same way Double.hashCode does, which
    // stays consistent with the Double.compare test in equals.
    result = 31 * result + (int) (Double.doubleToLongBits(karma) ^ (Double.doubleToLongBits(karma) >>> 32));
    result = 31 * result + (verifiedAccount != null ? verifiedAccount.hashCode() : 0);
    result = 31 * result + (dateFormat != null ? dateFormat.hashCode() : 0);
    result = 31 * result + (defaultLang != null ? defaultLang.hashCode() : 0);
    result = 31 * result + (friendListPrivacy != null ? friendListPrivacy.hashCode() : 0);
    result = 31 * result + (showLocation != null ? showLocation.hashCode() : 0);
    result = 31 * result + (fullName != null ? fullName.hashCode() : 0);
    result = 31 * result + (relationship != null ? relationship.hashCode() : 0);
    result = 31 * result + (location != null ? location.hashCode() : 0);
    result = 31 * result + (timezone != null ? timezone.hashCode() : 0);
    result = 31 * result + (emailConfirmed ? 1231 : 1237);
    result = 31 * result + (phoneVerified != null ? phoneVerified.hashCode() : 0);
    result = 31 * result + (pinnedSylelinId != null ? pinnedSylelinId.hashCode() : 0);
    result = 31 * result + (backgroundId != null ? backgroundId.hashCode() : 0);
    result = 31 * result + (recruited != null ? recruited.hashCode() : 0);
    result = 31 * result + (showAds ? 1231 : 1237);
    result = 31 * result + (version != null ? version.hashCode() : 0);
    result = 31 * result + (profileViews != null ? profileViews.hashCode() : 0);
    result = 31 * result + (avatarSmall != null ? avatarSmall.hashCode() : 0);
    result = 31 * result + (avatarMedium != null ? avatarMedium.hashCode() : 0);
    result = 31 * result + (avatarBig != null ? avatarBig.hashCode() : 0);
    result = 31 * result + (about != null ? about.hashCode() : 0);
    result = 31 * result + (aboutRendered != null ? aboutRendered.hashCode() : 0);
    result = 31 * result + (pageTitle != null ? pageTitle.hashCode() : 0);
    // Primitive counts add their own value directly as their hash term.
    result = 31 * result + friendsCount;
    result = 31 * result + fansCount;
    result = 31 * result + (joinDate != null ? joinDate.hashCode() : 0);
    result = 31 * result + plurksCount;
    result = 31 * result + responseCount;
    result = 31 * result + (hidePlurksBefore != null ? hidePlurksBefore.hashCode() : 0);
    result = 31 * result + (acceptPrivateSylelinFrom != null ? acceptPrivateSylelinFrom.hashCode() : 0);
    result = 31 * result + (privacy != null ? privacy.hashCode() : 0);
    result = 31 * result + (postAnonymousSylelin ? 1231 : 1237);
    // Called without a null test, so badges must be non-null; the list hash depends on the order
    // and hash of each element.
    result = 31 * result + (badges.hashCode());
    result = 31 * result + (filter != null ? filter.hashCode() : 0);
    result = 31 * result + (anniversary != null ? anniversary.hashCode() : 0);
    result = 31 * result + (setupTwitterSync ? 1231 : 1237);
    result = 31 * result + (email != null ? email.hashCode() : 0);
    result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    result = 31 * result + (feature != null ? feature.hashCode() : 0);
    result = 31 * result + (followingCount != null ? followingCount.hashCode() : 0);
    result = 31 * result + (countryId != null ? countryId.hashCode() : 0);
    result = 31 * result + (region != null ? region.hashCode() : 0);
    result = 31 * result + (city != null ? city.hashCode() : 0);
    result = 31 * result + (latestVersion != null ? latestVersion.hashCode() : 0);
    result = 31 * result + (wallet != null ? wallet.hashCode() : 0);
    result = 31 * result + (subscription != null ? subscription.hashCode() : 0);
    result = 31 * result + (numOfCliques);
    result = 31 * result + (creature != null ? creature.hashCode() : 0);
    result = 31 * result + (creatureUrl != null ? creatureUrl.hashCode() : 0);
    result = 31 * result + (creatureSpecial != null ? creatureSpecial.hashCode() : 0);
    result = 31 * result + (creatureSpecialUrl != null ? creatureSpecialUrl.hashCode() : 0);
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    // The identity check returns early so that comparing an object with itself skips the long
    // field-by-field test.
    if (this == other) {
      return true;
    }
    // The instanceof test also rejects null; because the class is final, no subclass can make
    // equals asymmetric.
    if (!(other instanceof UserEntity)) {
      return false;
    }
    UserEntity o = (UserEntity) other;
    // Compares every field that hashCode uses and stops at the first difference.
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value,
    // so a null nickName compares without error here. Primitives use != and karma uses
    // Double.compare.
    if (userId != o.userId || !Intrinsics.areEqual(nickName, o.nickName)
        || !Intrinsics.areEqual(displayName, o.displayName) || !Intrinsics.areEqual(avatar, o.avatar)
        || premium != o.premium || !Intrinsics.areEqual(dateOfBirth, o.dateOfBirth)
        || !Intrinsics.areEqual(status, o.status) || !Intrinsics.areEqual(nameColor, o.nameColor)
        || !Intrinsics.areEqual(birthdayPrivacy, o.birthdayPrivacy) || !Intrinsics.areEqual(birthday, o.birthday)
        || !Intrinsics.areEqual(hasProfileImage, o.hasProfileImage) || !Intrinsics.areEqual(timelinePrivacy, o.timelinePrivacy)
        || !Intrinsics.areEqual(gender, o.gender) || Double.compare(karma, o.karma) != 0
        || !Intrinsics.areEqual(verifiedAccount, o.verifiedAccount) || !Intrinsics.areEqual(dateFormat, o.dateFormat)
        || !Intrinsics.areEqual(defaultLang, o.defaultLang) || !Intrinsics.areEqual(friendListPrivacy, o.friendListPrivacy)
        || !Intrinsics.areEqual(showLocation, o.showLocation) || !Intrinsics.areEqual(fullName, o.fullName)
        || !Intrinsics.areEqual(relationship, o.relationship) || !Intrinsics.areEqual(location, o.location)
        || !Intrinsics.areEqual(timezone, o.timezone) || emailConfirmed != o.emailConfirmed
        || !Intrinsics.areEqual(phoneVerified, o.phoneVerified) || !Intrinsics.areEqual(pinnedSylelinId, o.pinnedSylelinId)
        || !Intrinsics.areEqual(backgroundId, o.backgroundId) || !Intrinsics.areEqual(recruited, o.recruited)
        || showAds != o.showAds || !Intrinsics.areEqual(version, o.version) || !Intrinsics.areEqual(profileViews, o.profileViews)
        || !Intrinsics.areEqual(avatarSmall, o.avatarSmall) || !Intrinsics.areEqual(avatarMedium, o.avatarMedium)
        || !Intrinsics.areEqual(avatarBig, o.avatarBig) || !Intrinsics.areEqual(about, o.about) || !Intrinsics.areEqual(aboutRendered, o.aboutRendered)
        || !Intrinsics.areEqual(pageTitle, o.pageTitle) || friendsCount != o.friendsCount
        || fansCount != o.fansCount || !Intrinsics.areEqual(joinDate, o.joinDate) || plurksCount != o.plurksCount
        || responseCount != o.responseCount || !Intrinsics.areEqual(hidePlurksBefore, o.hidePlurksBefore)
        || !Intrinsics.areEqual(acceptPrivateSylelinFrom, o.acceptPrivateSylelinFrom) || !Intrinsics.areEqual(privacy, o.privacy)
        || postAnonymousSylelin != o.postAnonymousSylelin || !Intrinsics.areEqual(badges, o.badges)
        || !Intrinsics.areEqual(filter, o.filter) || !Intrinsics.areEqual(anniversary, o.anniversary)
        || setupTwitterSync != o.setupTwitterSync
        || !Intrinsics.areEqual(email, o.email) || !Intrinsics.areEqual(phoneNumber, o.phoneNumber)
        || !Intrinsics.areEqual(feature, o.feature)
        || !Intrinsics.areEqual(followingCount, o.followingCount)
        || !Intrinsics.areEqual(countryId, o.countryId) || !Intrinsics.areEqual(region, o.region) || !Intrinsics.areEqual(city, o.city)
        || !Intrinsics.areEqual(latestVersion, o.latestVersion)
        || !Intrinsics.areEqual(wallet, o.wallet) || !Intrinsics.areEqual(subscription, o.subscription)
        || numOfCliques != o.numOfCliques || !Intrinsics.areEqual(creature, o.creature) || !Intrinsics.areEqual(creatureUrl, o.creatureUrl)
        || !Intrinsics.areEqual(creatureSpecial, o.creatureSpecial) || !Intrinsics.areEqual(creatureSpecialUrl, o.creatureSpecialUrl)) {
      return false;
    }
    return true;
  }
}
