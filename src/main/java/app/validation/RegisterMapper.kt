/*
 * Turns the register response into a RegisterEntity whose user part, when present, is built by the
 * second toEntity overload from the UserDto. That overload copies each field positionally into
 * UserEntity and builds each nested entity (birthday, filter, anniversary, feature, latest
 * version, wallet, subscription) only from a nested part that is present. Neither function keeps
 * state, so calls may come in any order.
 */
package app.validation

import app.model3.AnniversaryEntity
import app.model3.BirthdayEntity
import app.model3.FeatureEntity
import app.model3.FilterEntity
import app.model3.LatestVersionEntity
import app.model3.SubscriptionEntity
import app.model3.UserEntity
import app.model3.WalletEntity
import app.user.UserDto
import auth.dto.RegisterDto

/**
 * Maps the answer of APP/Users/register onto the entities the sign-up steps read. Missing counters
 * and flags become 0 and false, missing badges an empty list; nested parts stay null when absent.
 */
object RegisterMapper {

    /**
     * The access key and secret pass through unchanged; a null userData yields a RegisterEntity
     * with a null user instead of an error.
     */
    fun toEntity(dto: RegisterDto): RegisterEntity =
        RegisterEntity(dto.accessKey, dto.accessSecret, dto.userData?.let { toEntity(it) })

    /**
     * Arguments are positional in UserEntity's constructor order, so adding or moving a field here
     * must match that order exactly. Only the fields with an elvis get a default; others such as
     * phoneVerified, hasProfileImage and followingCount are passed as they are, nulls included.
     */
    fun toEntity(user: UserDto): UserEntity = UserEntity(
        user.userId,
        user.nickName,
        user.displayName,
        user.avatar,
        user.premium ?: false,
        user.dateOfBirth,
        user.status,
        user.nameColor,
        user.birthdayPrivacy,
        user.birthday?.let { BirthdayEntity(it.year, it.month, it.day) },
        user.hasProfileImage,
        user.timelinePrivacy,
        user.gender,
        user.karma ?: 0.0,
        user.verifiedAccount,
        user.dateFormat,
        user.defaultLang,
        user.friendListPrivacy,
        user.showLocation,
        user.fullName,
        user.relationship,
        user.location,
        user.timezone,
        user.emailConfirmed ?: false,
        user.phoneVerified,
        user.pinnedSylelinId,
        user.backgroundId,
        user.recruited,
        user.showAds ?: false,
        user.version,
        user.profileViews,
        user.avatarSmall,
        user.avatarMedium,
        user.avatarBig,
        user.about,
        user.aboutRendered,
        user.pageTitle,
        user.friendsCount ?: 0,
        user.fansCount ?: 0,
        user.joinDate,
        user.plurksCount ?: 0,
        user.responseCount ?: 0,
        user.hidePlurksBefore,
        user.acceptPrivateSylelinFrom,
        user.privacy,
        user.postAnonymousSylelin ?: false,
        user.badges ?: emptyList<String>(),
        user.filter?.let { FilterEntity(it.porn, it.anonymous, it.keywords) },
        user.anniversary?.let { AnniversaryEntity(it.years, it.days) },
        user.setupTwitterSync ?: false,
        user.email,
        user.phoneNumber,
        user.feature?.let { FeatureEntity(it.customEmoticons ?: false, it.anonymousSylelin ?: false) },
        user.followingCount,
        user.countryId,
        user.region,
        user.city,
        user.latestVersion?.let {
            // Within the latest version part only forceUpgrade is defaulted to false; build,
            // version, date and changeLog are copied as they are.
            LatestVersionEntity(it.build, it.version, it.date, it.forceUpgrade ?: false, it.changeLog)
        },
        user.wallet?.let {
            // All six wallet fields are copied one to one, with no defaults.
            WalletEntity(it.userId, it.bones, it.lastTxId, it.acceptGift, it.lastChanged, it.status)
        },
        user.subscription?.let {
            // All seven subscription fields are copied in this order, with no defaults.
            SubscriptionEntity(it.userId, it.planDays, it.activationDate, it.expirationDate, it.status,
                it.lastChanged, it.coinType)
        },
        user.numOfCliques ?: 0,
        user.creature,
        user.creatureUrl,
        user.creatureSpecial,
        user.creatureSpecialUrl,
    )
}
