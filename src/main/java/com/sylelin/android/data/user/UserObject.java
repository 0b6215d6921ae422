/*
 * Holds the signed-in account's state: the Plurker record, its token, and settings, counters and
 * feature flags parsed from a user JSON object. updateUserData fills these fields from the server
 * JSON, keeping defaults for absent keys and mapping numeric or string codes onto enum constants.
 * updateUserDataAndPreference does the same and also saves the raw JSON in AccountTokenStore under
 * this object's token. updateWallet handles the wallet sub-object and is also public, so a wallet
 * reply can be applied on its own.
 */
package com.sylelin.android.data.user;

import android.content.Context;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.profile.Profile;
import com.sylelin.android.preferences.AccountTokenStore;

import java.util.Arrays;

import org.json.JSONObject;

import app.model5.AudienceLevel;
import app.model5.MaskVisibility;
import app.model5.SylelinPrivacy;
import app.model5.ReplyPolicy;
import app.model5.VisibilityState;

public class UserObject {

    /* Constructors */
    public UserObject(JSONObject data, UserToken token) {
        // The JSON constructor starts from the Plurker obtained with -1 and then fills it in place
        // from the data.
        this(Plurker.getPlurker(-1), token);
        this.updateUserData(data);
    }

    public UserObject(Plurker user, UserToken token) {
        this.plurker = user;
        this.token = token;
    }

    /* Methods */
    public int[] getAnniversaryDaysArray() {
        // Returns a fresh copy of length two, years then days, so callers cannot change the stored
        // array.
        return Arrays.copyOf(this.anniversaryDays, 2);
    }

    public boolean getFeatureAnonymousAvailable() {
        return this.featureAvailableForAnonymous;
    }

    public boolean getFeatureEmoticonAvailable() {
        return this.featureAvailableForCustomEmos;
    }

    public VisibilityState getFilterAnonymous() {
        return this.filterAnonymous;
    }

    public String[] getFilterKeywords() {
        return this.filterKeywords;
    }

    public SylelinPrivacy getFriendListPrivacy() {
        return this.friendListPrivacy;
    }

    public ReplyPolicy getGiftAcception() {
        return this.giftAcception;
    }

    public MaskVisibility getPorn() {
        return this.porn;
    }

    public AudienceLevel getPrivateSylelinPrivacy() {
        return this.privateSylelinPrivacy;
    }

    public int getTotalBonesCounts() {
        // Free bones count only for premium accounts; for example, 5 bones with isPremium false
        // gives 0.
        return isPremium ? freeBoneCounts : 0;
    }

    public void updateUserData(JSONObject data) {
        // Fills the existing Plurker in place rather than replacing it, since the field is final,
        // then attaches a profile parsed from the same data.
        Plurker.parsePlurker(this.plurker, data);
        this.plurker.profile = Profile.parseProfile(data, null, this.plurker.id);

        this.isPremium = data.optBoolean("premium", false);
        this.showAds = data.optBoolean("show_ads", true);
        this.timelinePrivacy = data.optInt("timeline_privacy", 0);
        this.creatureId = data.optInt("creature", 0);
        this.specialCreatureSetting = data.optInt("creature_special", 1);

        // isNull is true for a missing key or a JSON null, so either case clears the URL instead
        // of storing text.
        if(data.isNull("creature_special_url")) {
            this.specialCreatureUrl = null;
        } else {
            this.specialCreatureUrl = data.optString("creature_special_url");
        }

        JSONObject subscriptionObj = data.optJSONObject("subscription");
        // Without a subscription object, expirationTime keeps its earlier value.
        if(subscriptionObj != null) {
            this.expirationTime = com.bumptech.glide.f_2.E(subscriptionObj.optString("expiration_date")).getTime();
        }

        String location = data.optString("location", "");
        // An empty or missing location leaves isChineseLocation unchanged; otherwise it is true
        // when the text contains any of the three region names, matched case-sensitively.
        if(!location.isEmpty()) {
            this.isChineseLocation = location.contains("Taiwan") || location.contains("China") || location.contains("Hong Kong");
        }

        JSONObject walletObj = data.optJSONObject("wallet");
        if(walletObj != null) {
            this.updateWallet(walletObj);
        }

        this.gender = data.optInt("gender", 2);
        this.followingCount = data.optInt("following_count", 0);
        this.cliqueCount = data.optInt("num_of_cliques", 0);
        this.pinnedSylelinId = data.optLong("pinned_sylelin_id", -1);
        this.showReaction = data.optBoolean("show_reaction", false);

        JSONObject featureObj = data.optJSONObject("feature");
        // The feature flags change only when the feature object is present; a present object with
        // a missing key turns that flag off.
        if(featureObj != null) {
            this.featureAvailableForAnonymous = featureObj.optBoolean("anonymous_sylelin", false);
            this.featureAvailableForCustomEmos = featureObj.optBoolean("custom_emoticons", false);
        }

        JSONObject filterObj = data.optJSONObject("filter");
        if(filterObj != null) {
            int value = filterObj.optInt("anonymous", -1);
            // Reset before the search so an unknown or missing code (-1 by default) leaves null
            // rather than the previous state.
            this.filterAnonymous = null;
            for(VisibilityState state: VisibilityState.values()) {
                if(state.value == value) {
                    this.filterAnonymous = state;
                    break;
                }
            }

            String keywords = filterObj.optString("keywords", "");
            // Keywords are pipe-separated, so "cat|dog" becomes two entries; an empty string
            // stores null, not an empty array.
            if(keywords.isEmpty()) {
                this.filterKeywords = null;
            } else {
                this.filterKeywords = keywords.split("\\|");
            }

            value = filterObj.optInt("porn", -1);
            // Same lookup as above: an unmatched porn code gives null.
            this.porn = null;
            for(MaskVisibility mask: MaskVisibility.values()) {
                if(mask.value == value) {
                    this.porn = mask;
                    break;
                }
            }
        }

        // Without a default, optString returns an empty string for a missing key, which matches
        // only a constant whose value is empty.
        String value = data.optString("friend_list_privacy");
        this.friendListPrivacy = null;
        for(SylelinPrivacy privacy: SylelinPrivacy.values()) {
            if(privacy.value.equals(value)) {
                this.friendListPrivacy = privacy;
                break;
            }
        }

        // A missing key is treated as "all" before the lookup.
        value = data.optString("accept_private_sylelin_from", "all");
        this.privateSylelinPrivacy = null;
        for(AudienceLevel audienceLevel: AudienceLevel.values()) {
            if (audienceLevel.value.equals(value)) {
                this.privateSylelinPrivacy = audienceLevel;
                break;
            }
        }

        JSONObject anniversaryObj = data.optJSONObject("anniversary");
        // Both slots change only when the anniversary object exists; absent keys inside it become
        // 0.
        if(anniversaryObj != null) {
            this.anniversaryDays[0] = anniversaryObj.optInt("years", 0);
            this.anniversaryDays[1] = anniversaryObj.optInt("days", 0);
        }
    }

    public void updateUserDataAndPreference(Context context, JSONObject data) {
        this.updateUserData(data);
        // Saves the same JSON keyed by this token, so the stored copy matches the fields just
        // parsed.
        AccountTokenStore.getInstance().setUserData(this.token, data.toString());
    }

    public void updateWallet(JSONObject data) {
        String value = data.optString("accept_gift");
        // Reset first, so an unmatched accept_gift value leaves null.
        this.giftAcception = null;
        for(ReplyPolicy policy: ReplyPolicy.values()) {
            if(policy.value.equals(value)) {
                this.giftAcception = policy;
                break;
            }
        }

        // Bones default to 0 when the wallet lacks the key, overwriting any earlier count.
        this.freeBoneCounts = data.optInt("bones", 0);
    }

    /* Fields */
    public final Plurker plurker;
    public final UserToken token;
    public boolean hasNewNotification;
    public boolean showAds = true;
    public boolean showReaction;
    public int cliqueCount;
    public int creatureId;
    public int followingCount;
    public int freeBoneCounts;
    public int gender;
    public int specialCreatureSetting;
    public int timelinePrivacy;
    public Boolean isChineseLocation = Boolean.FALSE;
    public boolean isEditableByReward;
    public boolean isPremium;
    public int[] karmaTrendData;
    public long expirationTime;
    /**
     * -1 is also the default updateUserData applies when pinned_sylelin_id is missing.
     */
    public long pinnedSylelinId = -1L;
    protected String[] filterKeywords;
    public String creatureUrl;
    public String specialCreatureUrl;
    protected boolean featureAvailableForAnonymous;
    protected boolean featureAvailableForCustomEmos;
    protected int[] anniversaryDays = {0, 0};
    protected VisibilityState filterAnonymous;
    protected SylelinPrivacy friendListPrivacy;
    protected ReplyPolicy giftAcception;
    protected MaskVisibility porn;
    protected AudienceLevel privateSylelinPrivacy;
}
