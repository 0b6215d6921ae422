/*
 * Plugs OkHttp into Glide's loading: registerComponents builds an OkHttpClient that carries an
 * interceptor taken from the app's Koin container. It then hands a Glide OkHttp URL loader factory
 * for that client to the registry. getKoin exposes the same container that the lookup uses.
 */
package com.sylelin.android.kotlin.util;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.util3.AppUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.module.AppGlideModule;

import kotlin.jvm.internal.Intrinsics;
import app.di2.Reflection;

import me.InterceptorKey;

public final class OkHttpGlideModule extends AppGlideModule implements KoinComponent {
    @Override
    public final Koin getKoin() {
        return AppUtils.getKoinApp();
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(glide, "glide");
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // The interceptor is looked up in the Koin container by the InterceptorKey class and cast;
        // the context argument is not used here.
        Interceptor interceptor = (Interceptor) AppUtils.getKoinApp().a.b.a(null, null, Reflection.a(InterceptorKey.class));
        httpClientBuilder.c.add(interceptor);
        registry.l(new OkHttpUrlLoader.Factory(new OkHttpClient(httpClientBuilder)));
    }
}
