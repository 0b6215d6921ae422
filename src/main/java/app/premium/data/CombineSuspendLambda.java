/*
 * Combines two values into one result, with caseIndex choosing how: case 0 turns a phone number
 * entity and the supported calling codes into a PhoneNumberInfo. Case 1 pairs any two values, case
 * 2 extends a Pair with a User into a Triple, and any other index updates a PostWrapper with a
 * Long. invoke is the three-argument entry point: it builds a fresh instance with the same case
 * and stores the two inputs in first and second. It then runs invokeSuspend on that instance,
 * which returns the combined value at once and never returns the suspension marker.
 */
package app.premium.data;

import Tc.C_2;

import app.phone.number.CountryCode;
import app.phone.number.PhoneNumberInfo;
import app.phone2.GetPhoneNumberEntity;
import app.phone2.SupportedCallingCodesEntity;

import com.sylelin.android.data.user.User;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import post.PostWrapper;

import java.util.Map;

public final class CombineSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Cases 0, 1 and 2 are handled by name and every other value falls to the PostWrapper case;
     * each copy made by invoke is given an index that lands in the same case as this one.
     */
    public final int caseIndex;
    /**
     * Set by invoke on the new instance just before invokeSuspend reads them; the constructor
     * leaves both null.
     */
    public Object first;
    public Object second;

    public CombineSuspendLambda(int arity, Continuation continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    /**
     * p1 and p2 are the two values to combine and p3 is the caller's continuation. A new instance
     * per call keeps one combination's inputs from being overwritten by another call, since first
     * and second are mutable.
     */
    public final Object invoke(Object p1, Object p2, Object p3) {
        Object result;
        switch (this.caseIndex) {
            case 0:
                GetPhoneNumberEntity getPhoneNumberEntity = (GetPhoneNumberEntity) p1;
                SupportedCallingCodesEntity supportedCallingCodesEntity = (SupportedCallingCodesEntity) p2;
                Continuation phoneContinuation = (Continuation) p3;
                // Arity 3 matches the three parameters of invoke.
                CombineSuspendLambda phoneLambda = new CombineSuspendLambda(3, phoneContinuation, 0);
                phoneLambda.first = getPhoneNumberEntity;
                phoneLambda.second = supportedCallingCodesEntity;
                result = phoneLambda.invokeSuspend(Unit.INSTANCE);
                break;
            case 1:
                Continuation resultContinuation = (Continuation) p3;
                CombineSuspendLambda resultLambda = new CombineSuspendLambda(3, resultContinuation, 1);
                // The Results are passed on as they are, so failures pass through instead of being
                // thrown here.
                resultLambda.first = p1;
                resultLambda.second = p2;
                result = resultLambda.invokeSuspend(Unit.INSTANCE);
                break;
            case 2:
                Pair pair = (Pair) p1;
                User user = (User) p2;
                Continuation userContinuation = (Continuation) p3;
                CombineSuspendLambda userLambda = new CombineSuspendLambda(3, userContinuation, 2);
                userLambda.first = pair;
                userLambda.second = user;
                result = userLambda.invokeSuspend(Unit.INSTANCE);
                break;
            default:
                PostWrapper postWrapper = (PostWrapper) p1;
                Long l = (Long) p2;
                Continuation postContinuation = (Continuation) p3;
                CombineSuspendLambda postLambda = new CombineSuspendLambda(3, postContinuation, 3);
                postLambda.first = postWrapper;
                postLambda.second = l;
                result = postLambda.invokeSuspend(Unit.INSTANCE);
                break;
        }
        return result;
    }

    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always resumes with Unit, so this only throws when invokeSuspend is resumed with
        // a failed Result from elsewhere.
        ResultKt.throwOnFailure(p0);
        Object result;

        Object countryCodeValue;
        String isoCode;
        switch (this.caseIndex) {
            case 0:
                GetPhoneNumberEntity getPhoneNumberEntity = (GetPhoneNumberEntity) this.first;
                SupportedCallingCodesEntity supportedCallingCodesEntity = (SupportedCallingCodesEntity) this.second;
                String localPhoneNumber = getPhoneNumberEntity.localPhoneNumber;
                // Falls back to the default country unless the stored number is complete
                CountryCode countryCode = (localPhoneNumber == null || localPhoneNumber.length() == 0 || (isoCode = getPhoneNumberEntity.countryISOCode) == null || isoCode.length() == 0 || (countryCodeValue = getPhoneNumberEntity.countryCode) == null) ? new CountryCode(supportedCallingCodesEntity.defaultCountry.countryISOCode == null ? "" : supportedCallingCodesEntity.defaultCountry.countryISOCode, supportedCallingCodesEntity.defaultCountry.countryCode == null ? 0 : supportedCallingCodesEntity.defaultCountry.countryCode.intValue()) : new CountryCode(isoCode, ((Integer) countryCodeValue).intValue());
                Map map = supportedCallingCodesEntity.callingCodes;
                // A missing calling-code map becomes an empty map, so PhoneNumberInfo is never
                // given null for it here.
                if (map == null) {
                    map = MapsKt.emptyMap();
                }
                // localPhoneNumber is passed unchanged, so it can be null or empty when the
                // default country was chosen.
                result = new PhoneNumberInfo(localPhoneNumber, map, countryCode);
                break;
            case 1:
                result = new Pair(this.first, this.second);
                break;
            case 2:
                Pair pair = (Pair) this.first;
                User user = (User) this.second;
                // Flattens the pair and appends the user: a pair (a, b) with user u gives (a, b,
                // u).
                result = new Triple(pair.getFirst(), pair.getSecond(), user);
                break;
            default:
                PostWrapper postWrapper = (PostWrapper) this.first;
                Long l = (Long) this.second;
                // A null wrapper stays null. Otherwise the wrapper is rebuilt through withPost
                // around the value C_2.a returns for its post, true and the Long.
                postWrapper = postWrapper != null ? PostWrapper.withPost(postWrapper, C_2.a(postWrapper.post, true, l)) : null;
                result = postWrapper;
                break;
        }
        return result;
    }
}
