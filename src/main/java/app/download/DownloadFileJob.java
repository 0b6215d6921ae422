/*
 * Coroutine body that fetches one URL over HTTP and yields a Boolean outcome instead of throwing.
 * create copies the captured URL and context into a fresh instance for each launch, and invoke
 * builds that instance and runs invokeSuspend at once. The request goes through
 * FirebasePerfOkHttpClient, so the call is also timed. Every exception is printed, sent to
 * CrashReporter and turned into false.
 */
package app.download;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import crash.CrashReporter;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import kotlin.Unit;
import prefs.AppPreferences;

import com.google.android.gms.internal.play_billing.y_2;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

public final class DownloadFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $emoticonUrl;

    public DownloadFileJob(String str, Context context, Continuation continuation) {
        super(2, continuation);
        this.$emoticonUrl = str;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadFileJob(this.$emoticonUrl, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadFileJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Downloads the URL and hands the bytes to y_2.c; returns whether that succeeded.
    @Override
    public final Object invokeSuspend(Object obj) {
        boolean decodeStream;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.checkResult(obj);
        try {
            Request.Builder emoticonPackInstallBinding = new Request.Builder();
            emoticonPackInstallBinding.url(this.$emoticonUrl);
            Request request = emoticonPackInstallBinding.build();
            // execute is OkHttp's synchronous call, so the current thread blocks until the
            // response headers arrive and bytes() then reads the whole body into memory.
            ResponseBody requestBody = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(request)).body();
            // A response without a body returns false directly and, unlike the catch path, reports
            // nothing.
            if (requestBody == null) {
                return Boolean.FALSE;
            }
            byte[] bytes = requestBody.bytes();
            y_2.c(this.$context, bytes);
            decodeStream = true;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().report(e);
            decodeStream = false;
        }
        return Boolean.valueOf(decodeStream);
    }
}
