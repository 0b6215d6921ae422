/*
 * Acts as a zero-argument factory whose single invoke method picks what to return from the variant
 * number fixed at construction. Kinds 0, 1 and 5 to 8 build a new object on every call: two kinds
 * of spacing decoration, a Gson instance or one of three bone fragments. Kinds 11 to 15 hand back
 * the b field of an Nd member, and kind 23 returns AbuseStatusEnum.createSerializer(). Kind 10
 * returns kotlin.Unit, and a kind without a case throws, so callers must only build providers for
 * the listed numbers.
 */
package app.emoticon;

import app.bones.BoneHelpFragment;
import app.bones.BoneWalletFragment;
import app.store.BoneStoreFragment;
import ui.spacing.EdgeSpacingDecoration;
import ui.spacing.GridSpacingDecoration;
import app.ui.spacing.Orientation;
import app.support.AppUtils;

import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.AbuseStatusEnum;
import com.sylelin.android.kotlin.ui.forum.abuse.AbuseReportManagementItemViewHolder;
import com.sylelin.android.ui.bone.BoneManagerActivity;

import io.writeopia.loadingbutton.customViews.CircularProgressButton;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import kotlin.jvm.functions.Function0;

/**
 * A single provider class that returns a different object for each variant. The variants nothing
 * in the build constructs are in DependencyProviderInternals.
 */
public final class DependencyProvider implements Function0 {
    /**
     * Selects the switch case in invoke; because it is final, one provider always yields the same
     * kind of value.
     */
    public final int variant;

    public DependencyProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Default result. Only kinds 10 and 11 leave the switch through break and reach the final
        // return, so kind 10 yields Unit and kind 11 overwrites it first.
        Object result = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    int marker = EmoticonPackInstallActivity.DEFAULT_TAB;
                    return new EdgeSpacingDecoration(Orientation.VERTICAL, 16);
                }
            case 1:
                {
                    // The Gson of the stored shortcuts (ShortcutRepository.shortcutsState).
                    com.google.gson.Gson config = new com.google.gson.Gson();
                    // newBuilder carries over the settings of config, and create builds a separate
                    // Gson from them, so each call returns a new instance.
                    com.google.gson.GsonBuilder builder = config.newBuilder();
                    return builder.create();
                }
            case 5:
                return new GridSpacingDecoration(com.bumptech.glide.f_2.p(4));
            case 6:
                {
                    int marker = BoneManagerActivity.REQUEST_CODE;
                    return new BoneHelpFragment();
                }
            case 7:
                {
                    int marker = BoneManagerActivity.REQUEST_CODE;
                    return new BoneWalletFragment();
                }
            case 8:
                {
                    int marker = BoneManagerActivity.REQUEST_CODE;
                    return new BoneStoreFragment();
                }
            case 10:
                break;
            case 11:
                result = Nd.E_2.b;
                break;
            case 12:
                return Nd.x_2.b;
            case 13:
                return Nd.u_2.b;
            case 14:
                return Nd.B_2.b;
            case 15:
                return Nd.g_2.b;
            case 23:
                return AbuseStatusEnum.createSerializer();
            default:
                // Kinds 2 to 4, 9, 16 to 22 and 24 on are in DependencyProviderInternals.
                throw new IllegalStateException("no provider of kind " + this.variant);
        }
        return result;
    }
}
