/*
 * Builds one value per variant code: invoke switches on the variant fixed at construction. Case 9
 * sizes a disk cache from the free volume's total size. Cases 21 and 22 turn a failure to iterate
 * their single provider into a ServiceConfigurationError. Case 17 throws instead of returning.
 * Every variant without its own case, such as 0, 5 or 23, falls to the default branch.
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
 * The variants of DependencyProvider that nothing in the build constructs: library internals
 * (3, 4, 17, 19: Compose locals; 9: coil's disk cache; 16: a main-thread Handler; 18, 20 to 22:
 * coil and ktor service factories; 2: the progress button's marker) and app providers no caller
 * asks for (24 on: the abuse report rows' values). They stay out of the build (tools/left-out.txt).
 */
public final class DependencyProviderInternals implements Function0 {
    public final int variant;

    public DependencyProviderInternals(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Unit is returned only by case 2.
        Object result = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 2:
                {
                    int marker = CircularProgressButton.L;
                    return result;
                }
            case 3:
                {
                    U.K0_2 compositionLocal = I2.t.a;
                    return I2.b_2.a;
                }
            case 4:
                return I2.n_2.a;
            case 9:
                {
                    ne.v_2 fileSystem = ne.o_2.t;
                    ne.z_2 directory = ne.o_2.u.g("coil3_disk_cache");
                    // 10 MiB is kept whenever the size lookup below throws.
                    long maxSize = 10485760L;
                    try {
                        // The result of mkdir is not checked, so a directory that already exists
                        // passes through.
                        File file = directory.h();
                        file.mkdir();
                        String absolutePath = file.getAbsolutePath();
                        StatFs statFs = new StatFs(absolutePath);
                        // On a 10 GiB volume, 2% is 214,748,364 bytes, which lies within the
                        // bounds and is kept. A 100 MiB volume gives 2 MiB, which is raised to 10
                        // MiB. A 64 GiB volume is capped at 250 MiB.
                        long blockCountLong = statFs.getBlockCountLong();
                        // 2% of the volume, kept between 10 MiB and 250 MiB
                        maxSize = AppUtils.coerceIn((long) (0.02 * (statFs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
                    } catch (Exception e) {
                        // fall back to the default size
                    }
                    // Receives either the computed size or the 10 MiB default.
                    return new L2.h_2(maxSize, fileSystem, directory);
                }
            case 16:
                // A new Handler is created on each call, all bound to the main looper.
                return new Handler(Looper.getMainLooper());
            case 17:
                // Reached only when the lookup finds no value, so this variant never returns.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 18:
                return T2.c_2.a;
            case 19:
                {
                    U.y_2 local = U1.a_2.a;
                    return null;
                }
            case 20:
                {
                    Xd.B_2 client = new Xd.B_2();
                    return new W2.b_2(client);
                }
            case 21:
                {
                    Iterator iterator;
                    try {
                        // Any Throwable here is rethrown as a ServiceConfigurationError carrying
                        // the same message and cause, matching how ServiceLoader reports provider
                        // failures.
                        iterator = Arrays.asList(new W2.d_2[]{new W2.d_2()}).iterator();
                    } catch (Throwable th) {
                        throw new ServiceConfigurationError(th.getMessage(), th);
                    }
                    // The iterator holds exactly one provider.
                    return a.a_2.F(pd.i_2.T(pd.i_2.R(iterator)));
                }
            case 22:
                {
                    Iterator iterator;
                    try {
                        iterator = Arrays.asList(new O2.b_2[]{new O2.b_2()}).iterator();
                    } catch (Throwable th) {
                        throw new ServiceConfigurationError(th.getMessage(), th);
                    }
                    return a.a_2.F(pd.i_2.T(pd.i_2.R(iterator)));
                }
            case 24:
                return AbuseReportManagementItemViewHolder.createPrimaryValue();
            case 25:
                return AbuseReportManagementItemViewHolder.createSecondaryValue();
            case 26:
                return AbuseReportManagementItemViewHolder.createTertiaryValue();
            // Catches every variant not listed above, including 23 and anything past 26.
            default:
                return AbuseReportManagementItemViewHolder.createFallbackValue();
        }
    }
}
