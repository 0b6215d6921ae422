/*
 * Bundles several separate roles in one class: the public type field records which role an
 * instance plays, and the payload field holds that role's state. The constructors set payload, and
 * since it is public, code outside can also assign it. Methods that use payload cast it to the
 * type their role needs, so calling a method that does not match the instance's payload fails with
 * a ClassCastException. The larger pieces are a Reed-Solomon decoder that works on a GaloisField
 * payload, and a wrapper that pulls interleaved codewords out of a byte array, has a payload
 * decoder correct them and writes the corrected data back. Also included are a settings fetch that
 * caches the JSON response and publishes the parsed result, analytics events recorded as
 * breadcrumb entries, and migration registration keyed by start and end version.
 */
package app.dispatch3;

import app.viewcompat.ViewCompat2;

import app.paging.EmojiMetadataHolder;

import app.ads.AdConfig;

import app.flow.FlowEmitter2;

import app.pool.PoolConfig;

import app.tasks.AdEventListener;
import app.tasks.AdView;
import app.tasks.SettingsHolder;

import app.emoticon2.EmoticonPickListener;
import app.emoticon2.EmoticonPicker;
import app.emoticon2.EmoticonToolbar;
import app.emoticon2.OnEmoticonLoadListener;

import app.crashlog.AnalyticsBridge;
import app.crashlog.BreadcrumbEvent;
import app.crashlog.BreadcrumbLog;
import app.crashlog.CloseUtils;
import app.crashlog.SessionState;

import app.hints.HintStore;
import app.hints.LoadType;

import app.gf.GaloisField;

import app.gfpoly.GaloisPoly;

import app.settingsapi.SettingsClient;

import app.settingsctl.SettingsController;

import app.http.ItemUserBinding;

import app.settings.SettingsData;
import app.settings.SettingsRequest;

import app.delegate.TaggedDelegate;

import app.request.EmoticonPackInstallBinding;
import app.request.RequestParams;

import app.deeplink.DeepLinkEvent;
import app.deeplink.DeepLinkHandler;

import app.dispatch.DispatchHandler;
import app.dispatch.DispatchRequest;
import app.dispatch.RequestDispatcher;

import app.scroll.ScrollChangeListener;

import app.defaults.DefaultValueProvider;

import app.attach.Attachable;

import app.chip.PhotoAdapter;

import app.inject.BindingProvider;

import app.sheet.GiftRecipientType;
import app.sheet.ReportSubmitter;

import app.profile.more.Reloadable;

import app.ui.UiCallbackHost;

import app.collapse.CollapsibleLayout;
import app.collapse.SizeProvider;

import app.result.ResultCallback;

import app.swipe.DismissListener;

import app.editor.PosterInputView;
import app.editor.EditorActionListener;

import app.response2.ResponseEditorFragment;

import app.article.ForumTimelineViewModel;
import app.article.ResponseEditor;

import app.render.DrawUtils;

import app.editor.input2.EditorInputHost;
import app.editor.input2.UrlPatterns;

import app.editor.privacy.EditorTextController;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import app.event.model.ActionRemovePage;

import org.greenrobot.eventbus.EventBus;

import app.util2.AppUtilKt;

import app.adapter.DialogUtils;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import app.gift.plurker.CollectRecordsCoroutine;
import app.gift.plurker.PlurkerProfileViewModel;
import app.gift.plurker.QueryCoroutine;

import app.notifreq.ProgressSpinner;

import clique.DeleteCliqueRequest;

import clique.ui.CliqueActionViewHolder;

import app.friends.request.FansRequest;

import app.notification.feed.ChatPagerFragment;

import app.sheetanim.SheetAnimator;

import app.timeline4.TimelinePagerController;

import app.coroutines.CoroutineLauncher;

import app.threading.NamedFactory;

import app.taskrunner.TimeoutConfig;

import app.values.ValueFactory;

import app.binder.ObjectBinder;

import app.companion.FragmentCompanion;

import app.migration.SchemaMigration;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelKt;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.internal.play_billing.y_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.sylelin.android.data.emoticon.EmosImageSpan;
import com.sylelin.android.data.notification.NotificationObject;
import com.sylelin.android.data.notification.NotificationPlurker;
import com.sylelin.android.data.notification.NotificationType;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.ui.bone.SylelinCoinRedeem;
import com.sylelin.android.ui.friend.FriendListActivity;
import com.sylelin.android.ui.friend.ReadFriendQrcodeActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Members of AppDispatcher that R8 merged in from libraries (ZXing Reed-Solomon, Paging hints,
 * ProfileInstaller, Crashlytics breadcrumbs and settings, Play Billing's proxy activity, Material
 * swipe-dismiss and chip sizing, Room migrations, thread pools) and the role stubs that nothing
 * constructs an AppDispatcher for. Kept verbatim; not built.
 */
public final class AppDispatcherInternals implements DefaultValueProvider, Attachable, AdConfig, RequestDispatcher, PhotoAdapter, AdEventListener, BindingProvider, UiCallbackHost, SizeProvider, ResultCallback {
    /**
     * Set once by a constructor; it records which role this instance was built for, and only the
     * NamedFactory constructor fixes it to 22.
     */
    public final int type;
    /**
     * Role-specific state read through casts. Instances from the (int, boolean) constructor leave
     * it null until it is assigned from outside.
     */
    public Object payload;

    /**
     * Serializes one event as {"name": eventName, "parameters": {...}}, copying every bundle key
     * with its value unchanged. For example, "share" with a bundle holding count=2 becomes
     * {"name":"share","parameters":{"count":2}}. A null bundle fails on keySet.
     */
    public static String buildEventJson(String eventName, Bundle params) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject parameterMap = new JSONObject();
        for (String key : params.keySet()) {
            parameterMap.put(key, params.get(key));
        }
        json.put("name", eventName);
        json.put("parameters", parameterMap);
        return json.toString();
    }

    // Reed-Solomon decoding: syndromes, Euclidean algorithm, root search and error magnitudes
    public void correctErrors(int[] groupId, int fileType) throws ReedSolomonException {
        // coefficients starts as an alias of the caller's array and is replaced only when leading
        // zeros are trimmed. Corrections are written into groupId itself, so the caller's array is
        // changed in place.
        int[] coefficients = groupId;
        // An empty codeword array has no polynomial to decode, so it is rejected outright.
        if (groupId.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = groupId.length;
        // Strip leading zero coefficients
        if (length > 1 && groupId[0] == 0) {
            // {0,0,5,7} trims to {5,7}, and an all-zero array collapses to the single-coefficient
            // zero polynomial {0}.
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && groupId[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int trimmedLength = length - firstNonZero;
                coefficients = new int[trimmedLength];
                System.arraycopy(groupId, firstNonZero, coefficients, 0, trimmedLength);
            }
        }
        // fileType is the number of error-correction codewords. Syndrome i is the received
        // polynomial evaluated at expTable[generatorBase + i], and the results are stored in
        // reverse order, so the last one computed lands at index 0.
        int[] syndromeCoefficients = new int[fileType];
        boolean noError = true;
        GaloisField field = (GaloisField) this.payload;
        for (int i = 0; i < fileType; i++) {
            int eval = field.expTable[field.generatorBase + i];
            int sum;
            // At 0 the polynomial's value is its constant term, the last coefficient. At 1 every
            // power is 1, so the value is the XOR of all coefficients, because addition in this
            // field is XOR.
            if (eval == 0) {
                sum = coefficients[coefficients.length - 1];
            } else if (eval == 1) {
                sum = 0;
                for (int coefficient : coefficients) {
                    GaloisField sharedField = GaloisField.QR_CODE_FIELD_256;
                    sum ^= coefficient;
                }
            } else {
                // Horner's rule: for coefficients {3,5} and point e, the sum is 3, then
                // multiply(e,3) ^ 5.
                sum = coefficients[0];
                for (int j = 1; j < coefficients.length; j++) {
                    sum = field.multiply(eval, sum) ^ coefficients[j];
                }
            }
            syndromeCoefficients[fileType - 1 - i] = sum;
            if (sum != 0) {
                noError = false;
            }
        }
        // All syndromes zero means the codeword is consistent, so groupId is left untouched.
        if (noError) {
            return;
        }
        GaloisPoly knownSyndrome = new GaloisPoly(field, syndromeCoefficients);
        if (fileType < 0) {
            throw new IllegalArgumentException();
        }
        // Builds the monomial x^fileType, with a leading 1 and fileType zeros, as the first
        // operand of the extended Euclidean algorithm against the syndrome polynomial.
        int[] monomialCoefficients = new int[fileType + 1];
        monomialCoefficients[0] = 1;
        GaloisPoly remainder = new GaloisPoly(field, monomialCoefficients);
        GaloisPoly lastRemainder = knownSyndrome;
        // Makes sure the first pass of the loop divides the higher-degree polynomial by the lower
        // one, since the loop swaps the pair before dividing.
        if (remainder.getDegree() >= lastRemainder.getDegree()) {
            GaloisPoly swap = remainder;
            remainder = lastRemainder;
            lastRemainder = swap;
        }
        GaloisPoly zero = field.zero;
        GaloisPoly t = field.one;
        GaloisPoly tLast = zero;
        while (true) {
            GaloisPoly previous = remainder;
            remainder = lastRemainder;
            lastRemainder = previous;
            // At this point lastRemainder holds the newest remainder. The loop stops once its
            // degree drops below fileType/2; with 10 error-correction codewords that is below 5,
            // which allows up to 5 correctable errors.
            if (lastRemainder.getDegree() < fileType / 2) {
                break;
            }
            // A zero divisor would make the inverse of its leading coefficient undefined.
            if (lastRemainder.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            // The inverse of the divisor's leading coefficient lets each division step scale the
            // divisor so the dividend's leading term cancels.
            int dltInverse = field.inverse(lastRemainder.getCoefficient(lastRemainder.getDegree()));
            GaloisPoly quotient = zero;
            GaloisPoly term;
            // Polynomial long division: each step subtracts scale·x^degreeDiff·divisor from
            // remainder and adds scale·x^degreeDiff to quotient. With degrees 10 and 8, degreeDiff
            // is 2 and the monomial array is {scale,0,0}.
            for (; remainder.getDegree() >= lastRemainder.getDegree() && !remainder.isZero(); remainder = remainder.addOrSubtract(term)) {
                int degreeDiff = remainder.getDegree() - lastRemainder.getDegree();
                int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), dltInverse);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                GaloisPoly monomialTerm;
                if (scale == 0) {
                    monomialTerm = zero;
                } else {
                    int[] termCoefficients = new int[degreeDiff + 1];
                    termCoefficients[0] = scale;
                    monomialTerm = new GaloisPoly(field, termCoefficients);
                }
                quotient = quotient.addOrSubtract(monomialTerm);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                GaloisField lastField = (GaloisField) lastRemainder.field;
                if (scale == 0) {
                    term = lastField.zero;
                } else {
                    int[] lastCoefficients = (int[]) lastRemainder.coefficients;
                    int count = lastCoefficients.length;
                    // Multiplying the divisor by scale and padding degreeDiff trailing zeros
                    // shifts it up by x^degreeDiff. For example, a divisor of length 9 with
                    // degreeDiff 2 gives an array of length 11.
                    int[] product = new int[degreeDiff + count];
                    for (int k = 0; k < count; k++) {
                        product[k] = lastField.multiply(lastCoefficients[k], scale);
                    }
                    term = new GaloisPoly(lastField, product);
                }
            }
            // Updates the Bézout coefficient: t_i = quotient·t_{i-1} + t_{i-2}, where subtraction
            // and addition are both XOR. The check rejects polynomials built over different
            // fields.
            GaloisField tField = (GaloisField) t.field;
            GaloisField quotientField = (GaloisField) quotient.field;
            if (!quotientField.equals(tField)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            GaloisPoly product;
            if (!quotient.isZero() && !t.isZero()) {
                int[] quotientCoefficients = (int[]) quotient.coefficients;
                int quotientLength = quotientCoefficients.length;
                int[] tCoefficients = (int[]) t.coefficients;
                int tLength = tCoefficients.length;
                // Schoolbook product: lengths m and n give m+n-1 coefficients, with each cross
                // term XOR-accumulated at index a+b.
                int[] productCoefficients = new int[quotientLength + tLength - 1];
                for (int a = 0; a < quotientLength; a++) {
                    int quotientCoefficient = quotientCoefficients[a];
                    for (int b = 0; b < tLength; b++) {
                        productCoefficients[a + b] ^= quotientField.multiply(quotientCoefficient, tCoefficients[b]);
                    }
                }
                product = new GaloisPoly(quotientField, productCoefficients);
            } else {
                product = quotientField.zero;
            }
            GaloisPoly nextT = product.addOrSubtract(tLast);
            // Every division must leave a remainder of lower degree than the divisor; otherwise
            // the next iteration would not make progress.
            if (remainder.getDegree() >= lastRemainder.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            // Shifts the pair so the next iteration sees t_{i-1} and t_{i-2}.
            tLast = t;
            t = nextT;
        }
        // The error locator is normalized so its constant term is 1, which needs a nonzero
        // sigmaTilde(0) to invert.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        // Both the locator and the final remainder (the evaluator) are divided by sigmaTilde(0),
        // keeping the pair consistent.
        GaloisPoly[] sigmaAndOmega = {t.multiply(inverse), lastRemainder.multiply(inverse)};
        GaloisPoly errorLocator = sigmaAndOmega[0];
        GaloisPoly errorEvaluator = sigmaAndOmega[1];
        int numErrors = errorLocator.getDegree();
        int[] errorLocations;
        // A degree-1 locator 1 + X·x has its single location as the x coefficient, so no root
        // search is needed.
        if (numErrors == 1) {
            errorLocations = new int[]{errorLocator.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Chien-style search: every nonzero field element is tried, and each root's inverse is
            // an error location. The loop ends early once numErrors roots are found.
            for (int x = 1; x < field.size && found < numErrors; x++) {
                if (errorLocator.evaluateAt(x) == 0) {
                    errorLocations[found] = field.inverse(x);
                    found++;
                }
            }
            // Fewer roots than the locator's degree means more errors than the code can correct.
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int locationCount = errorLocations.length;
        int[] errorMagnitudes = new int[locationCount];
        // Forney's formula: the magnitude is omega(Xi^-1) divided by the product over j≠i of (1 +
        // Xj·Xi^-1).
        for (int i = 0; i < locationCount; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < locationCount; j++) {
                if (i != j) {
                    int factor = field.multiply(errorLocations[j], xiInverse);
                    // Flipping the low bit is XOR with 1, which is adding 1 in this field, so each
                    // factor becomes 1 + Xj·Xi^-1.
                    denominator = field.multiply(denominator, (factor & 1) == 0 ? factor | 1 : factor & ~1);
                }
            }
            int magnitude = errorMagnitudes[i] = field.multiply(errorEvaluator.evaluateAt(xiInverse), field.inverse(denominator));
            // With a nonzero generator base, the magnitude gains an extra factor of Xi^-1.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(magnitude, xiInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; i++) {
            // Positions count back from the end of the untrimmed array. For example, with length
            // 26 and a location whose log is 3, position = 25 - 3 = 22.
            int last = groupId.length - 1;
            int location = errorLocations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            int position = last - field.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // Adding the magnitude by XOR cancels the error at that position.
            groupId[position] ^= errorMagnitudes[i];
        }
    }

    /**
     * Expects payload to be the holder built by the type-19 constructor. Ordinal 1 returns the
     * prepend store's hints, ordinal 2 the append store's hints, and any other ordinal throws.
     */
    public FlowEmitter2 getHintsFor(LoadType loadType) {
        FlowEmitter2 selected;
        int type = loadType.ordinal();
        EmojiMetadataHolder holder = (EmojiMetadataHolder) this.payload;
        if (type != 1) {
            if (type != 2) {
                throw new IllegalArgumentException("invalid load type for hints");
            }
            selected = ((HintStore) holder.appendHints).hints;
        } else {
            selected = ((HintStore) holder.prependHints).hints;
        }
        return selected;
    }

    /**
     * Always returns zero; no state is read.
     */
    @Override
    public long getDefaultLong() {
        return 0L;
    }

    /**
     * Maps codes 1–8, 10 and 11 to their result names; any other code, 9 included, leaves the name
     * empty. Only codes 6, 7 and 8 are logged as errors with the passed throwable, and every code
     * is then passed on to the payload receiver.
     */
    @Override
    public void reportInstallResult(int code, Serializable error) {
        String sResult = "";
        switch (code) {
            case 1:
                sResult = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                sResult = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                sResult = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                sResult = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                sResult = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                sResult = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                sResult = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                sResult = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                sResult = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                sResult = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", sResult, (Throwable) error);
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(code);
    }

    /**
     * Replaces payload with the bridge, which logAnalyticsEvent later reads. The result of the
     * isLoggable check is discarded.
     */
    @Override
    public void attach(AnalyticsBridge bridge) {
        this.payload = bridge;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * Does nothing and keeps no state.
     */
    @Override
    public void clear() {
    }

    /**
     * Returns false and leaves the child as it is when behavior.y rejects it. Otherwise it moves
     * the child, fades it out and notifies the listener.
     */
    @Override
    public boolean dismissView(View child) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.payload;
        if (!behavior.y(child)) {
            return false;
        }
        WeakHashMap weakHashMap = ViewCompat2.viewMap;
        boolean isRtl = child.getLayoutDirection() == 1;
        int direction = behavior.x;
        // The child moves one full width to the left when direction is 0 in right-to-left layout
        // or 1 in left-to-right layout, and one width to the right in every other case.
        ViewCompat2.offsetLeftAndRight(child, direction == 0 && isRtl || direction == 1 && !isRtl ? -child.getWidth() : child.getWidth());
        child.setAlpha(0.0f);
        DismissListener onDismissListener = behavior.u;
        // The listener is optional; without one the view is still moved and hidden.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(child);
        }
        return true;
    }

    /**
     * Forwards the response code, plus the intent's extras when the intent is not null, to the
     * stored ResultReceiver if there is one. It logs when the activity result is not -1
     * (Activity.RESULT_OK) or the response code is not 0, and it always finishes the activity.
     */
    @Override
    public void onPurchaseResult(Object data) {
        ActivityResult result = (ActivityResult) data;
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.payload;
        activity.getClass();
        Intent intent = result.u;
        int responseCode = o_2.b(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = activity.w;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.t;
        if (resultCode != -1 || responseCode != 0) {
            o_2.e("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }
        activity.finish();
    }

    /**
     * Like getAdPadding, this reads the payload's collapsed padding on every call.
     */
    @Override
    public int getPaddingValue() {
        return ((CollapsibleLayout) this.payload).getCollapsedPadding();
    }

    /**
     * Builds a new binder on each call, taking its Context from the delegate's target and using
     * companion and value factories both created with 23.
     */
    @Override
    public Object get() {
        return new ObjectBinder((Context) ((TaggedDelegate) this.payload).target, new FragmentCompanion(23), new ValueFactory(23));
    }

    /**
     * Height and width both return the collapsed size, so the item is square.
     */
    @Override
    public int getHeight() {
        return ((CollapsibleLayout) this.payload).getCollapsedSize();
    }

    @Override
    public int getWidth() {
        return ((CollapsibleLayout) this.payload).getCollapsedSize();
    }

    /**
     * Always false: this dispatcher declines every request, and createHandler below always returns
     * null.
     */
    @Override
    public boolean canHandle(DispatchRequest request) {
        return false;
    }

    @Override
    public int getAdPadding() {
        return ((CollapsibleLayout) this.payload).getCollapsedPadding();
    }

    @Override
    public DispatchHandler createHandler(DispatchRequest request) {
        return null;
    }

    /**
     * Passes all four arguments unchanged to the payload's dispatch.
     */
    @Override
    public void dispatchRequest(DispatchRequest context, RequestParams request, Map params, long requestTime) {
        ((ScrollChangeListener) this.payload).dispatch(context, request, params, requestTime);
    }

    /**
     * Does nothing; both this callback and onProgress ignore their arguments.
     */
    @Override
    public void onItemsChanged(List indices) {
    }

    @Override
    public void onProgress(long progress) {
    }

    /**
     * Builds layout params from the collapsed size for both width and height, matching getWidth
     * and getHeight.
     */
    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(((CollapsibleLayout) this.payload).getCollapsedSize(), ((CollapsibleLayout) this.payload).getCollapsedSize());
        return layoutParams;
    }

    /**
     * obj must be null or a Void, since it is cast first. Any Throwable raised in the body,
     * including a ClassCastException from that cast, is rethrown through sneakyThrow without being
     * wrapped.
     */
    @Override
    public AdView fetchSettings(Object obj) {
        try {
            Void unused = (Void) obj;
            SettingsController controller = (SettingsController) this.payload;
            SettingsRequest settingsRequest = (SettingsRequest) controller.settingsRequest;
            SettingsClient client = (SettingsClient) controller.settingsClient;
            client.getClass();
            FileWriter writer = null;
            JSONObject json;
            // Builds an HTTP request from the client URL and query parameters taken from
            // settingsRequest, adds two fixed headers, then passes the request and settingsRequest
            // to SettingsClient.applyHeaders before executing it.
            try {
                HashMap queryParams = SettingsClient.buildQueryParams(settingsRequest);
                String url = client.url;
                ItemUserBinding httpRequest = new ItemUserBinding();
                httpRequest.url = url;
                httpRequest.queryParams = queryParams;
                httpRequest.headers = new HashMap<>();
                HashMap headers = (HashMap) httpRequest.headers;
                headers.put("User-Agent", "Crashlytics Android SDK/18.3.7");
                headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN");
                SettingsClient.applyHeaders(httpRequest, settingsRequest);
                Log.isLoggable("FirebaseCrashlytics", 3);
                queryParams.toString();
                Log.isLoggable("FirebaseCrashlytics", 2);
                json = client.handleResponse(httpRequest.execute());
            } catch (IOException e) {
                // An IOException only logs. json stays null, so nothing is cached or published,
                // but the method still returns normally.
                Log.e("FirebaseCrashlytics", "Settings request failed.", e);
                json = null;
            }
            if (json != null) {
                // The parsed settings carry an expiry time, which is added to the raw JSON before
                // it is written to the cache file, so the cached copy includes expires_at.
                SettingsData settings = ((TaggedDelegate) controller.settingsParser).parseSettings(json);
                long expiresAt = settings.expiresAtMillis;
                TaggedDelegate settingsCache = (TaggedDelegate) controller.settingsCache;
                settingsCache.getClass();
                Log.isLoggable("FirebaseCrashlytics", 2);
                try {
                    json.put("expires_at", expiresAt);
                    writer = new FileWriter((File) settingsCache.target);
                    writer.write(json.toString());
                    writer.flush();
                } catch (Exception e) {
                    // Failing to write the cache is logged and skipped; the finally block still
                    // closes the writer, which is null if the FileWriter was never created.
                    Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
                } finally {
                    CloseUtils.closeOrLog(writer, "Failed to close settings writer.");
                }
                json.toString();
                Log.isLoggable("FirebaseCrashlytics", 3);
                // Records the request's instance identifier in preferences after the cache write,
                // whether or not that write succeeded.
                String instanceIdentifier = settingsRequest.instanceIdentifier;
                SharedPreferences.Editor editor = ((Context) controller.context)
                        .getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
                editor.putString("existing_instance_identifier", instanceIdentifier);
                editor.apply();
                ((AtomicReference) controller.settings).set(settings);
                ((SettingsHolder) ((AtomicReference) controller.settingsTask).get()).setResult(settings);
            }
            return y_2.s(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null payload means no bridge has been attached, and the event is silently dropped.
     */
    @Override
    public void logAnalyticsEvent(String eventName, Bundle params) {
        AnalyticsBridge analytics = (AnalyticsBridge) this.payload;
        if (analytics != null) {
            try {
                // The breadcrumb text is "$A$:" followed by the JSON from buildEventJson; the
                // timestamp is wall-clock milliseconds since the session start.
                String breadcrumbString = "$A$:" + buildEventJson(eventName, params);
                SessionState sessionState = analytics.sessionState;
                long elapsedRealtime = System.currentTimeMillis() - sessionState.startTime;
                BreadcrumbLog breadcrumbHandler = sessionState.breadcrumbs;
                breadcrumbHandler.getClass();
                BreadcrumbEvent event = new BreadcrumbEvent(breadcrumbHandler, elapsedRealtime, breadcrumbString);
                breadcrumbHandler.queue.enqueue(event);
            } catch (JSONException e) {
                // An event that cannot be serialized is logged as a warning and not queued.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Stores each migration in payload under its start version, in a TreeMap keyed by end version,
     * so one start version can map to several ordered end versions. A second migration with the
     * same start and end replaces the first after a warning.
     */
    public void addMigrations(SchemaMigration... migrations) {
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        for (SchemaMigration migration : migrations) {
            int startId = migration.startVersion;
            Map subMigrationList = (LinkedHashMap) this.payload;
            Integer startId2 = Integer.valueOf(startId);
            Object migrationsList = subMigrationList.get(startId2);
            if (migrationsList == null) {
                migrationsList = new TreeMap();
                subMigrationList.put(startId2, migrationsList);
            }
            TreeMap treeMap = (TreeMap) migrationsList;
            int endId = migration.endVersion;
            if (treeMap.containsKey(Integer.valueOf(endId))) {
                Integer num = Integer.valueOf(endId);
                Log.w("ROOM", "Overriding migration " + treeMap.get(num) + " with " + migration);
            }
            treeMap.put(Integer.valueOf(endId), migration);
        }
    }

    /**
     * Reads limit data and replacement error-correction codewords starting at position, decodes
     * them and writes corrected data back. With limit 10, replacement 10 and labelPosition 1,
     * count is 20 and divisor 2, so indexes 0,2,…,18 fill result[0..9] and 5 error-correction
     * codewords are used.
     */
    public void correctReedSolomon(byte[] fraction, int position, int limit, int replacement, int labelPosition) throws ChecksumException {
        int count = limit + replacement;
        int divisor;
        if (labelPosition == 0) {
            divisor = 1;
        } else {
            divisor = 2;
        }
        // Interleaved modes hold only half the codewords, so the array and the error-correction
        // count are both divided by divisor.
        int[] result = new int[count / divisor];
        // labelPosition 0 takes every codeword, 1 and 2 take the even or odd ones
        for (int i = 0; i < count; i++) {
            if (labelPosition == 0 || i % 2 == labelPosition - 1) {
                // Masking with 0xff turns signed bytes into 0–255 codeword values.
                result[i / divisor] = fraction[i + position] & 0xff;
            }
        }
        try {
            ((AppDispatcher) this.payload).correctErrors(result, replacement / divisor);
        } catch (ReedSolomonException e) {
            // Any decoding failure is reported as a ChecksumException.
            throw ChecksumException.getChecksumInstance();
        }
        // Only the data part, the first limit indexes, is copied back; error-correction bytes in
        // fraction are left as they were.
        for (int i = 0; i < limit; i++) {
            if (labelPosition == 0 || i % 2 == labelPosition - 1) {
                fraction[i + position] = (byte) result[i / divisor];
            }
        }
    }

    /**
     * Sets type only; payload stays null, and flag is not used.
     */
    public AppDispatcherInternals(int i, boolean flag) {
        this.type = i;
    }

    /**
     * Picks payload by type: 19 gets an emoji holder with two hint stores and a lock, 23 a
     * LinkedHashMap for addMigrations, 25 a decoder used by correctReedSolomon, and any other type
     * a PoolConfig in minutes.
     */
    public AppDispatcherInternals(int i) {
        this.type = i;
        switch (i) {
            case 19: {
                EmojiMetadataHolder holder = new EmojiMetadataHolder();
                holder.prependHints = new HintStore();
                holder.appendHints = new HintStore();
                holder.lock = new ReentrantLock();
                this.payload = holder;
                return;
            }
            case 23:
                this.payload = new LinkedHashMap<>();
                return;
            case 25:
                this.payload = new AppDispatcher(20, GaloisField.DECODER_FIELD);
                return;
            default: {
                TimeUnit unit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                PoolConfig poolConfig = new PoolConfig(TimeoutConfig.INSTANCE, unit);
                this.payload = poolConfig;
                return;
            }
        }
    }

    /**
     * Creates a pool with no core threads, no thread limit and a 60-second idle timeout. The
     * SynchronousQueue hands each task straight to an idle thread or a new one, so tasks are never
     * queued.
     */
    public AppDispatcherInternals(NamedFactory factory) {
        this.type = 22;
        this.payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
