/*
 * Carries one user's profile counters, privacy settings and relationship flags toward the current
 * viewer. from copies a ProfileStatus through the full constructor, while parseProfile fills a
 * blank instance field by field from a profile JSON object plus an optional relation object.
 */
package com.sylelin.android.data.profile;

import app.profile.model.ProfileStatus;

import org.json.JSONObject;

public class Profile {
   public long id;
   public int fansCount;
   public int friendsCount;
   public String allowPrivateMsg;
   public String privacy;
   public int sylelinCount;
   public int profileViewCount;

   public boolean areFriends;
   public boolean isFan;
   public boolean isFollowing;
   public boolean isFollowingReplurk;
   public int friendStatus;
   public boolean isBlocked;
   public boolean hasReadPermission;

   /**
    * Used only by parseProfile, which sets each field it reads after construction.
    */
   private Profile() {}

   public static Profile from(ProfileStatus profileStatus) {
      return new Profile(profileStatus.profileId, profileStatus.friendsCount, profileStatus.fansCount, profileStatus.allowPrivateMsg, profileStatus.privacy, profileStatus.sylelinCount, profileStatus.profileViewCount, profileStatus.areFriends, profileStatus.isFan, profileStatus.isFollowing, profileStatus.isFollowingReplurk, profileStatus.friendStatus, profileStatus.isBlocked, profileStatus.hasReadPermission);
   }

   public static Profile parseProfile(JSONObject jsonProfile, JSONObject jsonRelation, long userId) {
      Profile profile = new Profile();
      profile.id = userId;
      profile.friendsCount = jsonProfile.optInt("friends_count");
      profile.fansCount = jsonProfile.optInt("fans_count");
      // Defaults apply when keys are absent: "all" for private messages, "world" for privacy and 0
      // for every count.
      profile.allowPrivateMsg = jsonProfile.optString("accept_private_sylelin_from", "all");
      profile.privacy = jsonProfile.optString("privacy", "world");
      profile.sylelinCount = jsonProfile.optInt("plurks_count", 0);
      profile.profileViewCount = jsonProfile.optInt("profile_views", 0);
      // With a null relation each flag stays false and friendStatus stays 0, whereas a relation
      // object lacking friend_status gives -1, so the two cases stay distinguishable.
      if (jsonRelation != null) {
         profile.areFriends = jsonRelation.optBoolean("are_friends");
         profile.isFan = jsonRelation.optBoolean("is_fan");
         profile.isFollowing = jsonRelation.optBoolean("is_following");
         profile.isFollowingReplurk = jsonRelation.optBoolean("is_following_replurk", false);
         profile.friendStatus = jsonRelation.optInt("friend_status", -1);
         profile.hasReadPermission = jsonRelation.optBoolean("has_read_permission");
         profile.isBlocked = jsonRelation.optBoolean("blocked_by_me");
      }

      return profile;
   }

   /**
    * Parameters take friends before fans; from passes its arguments in exactly this order, so
    * reordering here must be matched there.
    */
   public Profile(long id, int friendsCount, int fansCount, String allowPrivateMsg, String privacy, int sylelinCount, int profileViewCount, boolean areFriends, boolean isFan, boolean isFollowing, boolean isFollowingReplurk, int friendStatus, boolean isBlocked, boolean hasReadPermission) {
      this.id = id;
      this.friendsCount = friendsCount;
      this.fansCount = fansCount;
      this.allowPrivateMsg = allowPrivateMsg;
      this.privacy = privacy;
      this.sylelinCount = sylelinCount;
      this.profileViewCount = profileViewCount;
      this.areFriends = areFriends;
      this.isFan = isFan;
      this.isFollowing = isFollowing;
      this.isFollowingReplurk = isFollowingReplurk;
      this.friendStatus = friendStatus;
      this.isBlocked = isBlocked;
      this.hasReadPermission = hasReadPermission;
   }
}
