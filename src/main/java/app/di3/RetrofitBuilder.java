package app.di3;

import app.model5.SylelinApi;

import java.util.ArrayList;

import okhttp3.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * What one of the app's Retrofit instances is built from (ModuleDefinitions fills it): the HTTP
 * client and the call adapter and converter factories, in the order they were added. configure()
 * points it at the app's server; build() makes the Retrofit instance.
 */
public final class RetrofitBuilder {
    public Call.Factory client;
    public final ArrayList<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
    public final ArrayList<Converter.Factory> converterFactories = new ArrayList<>();
    public String baseUrl;

    /** The service paths are relative ("APP/..."), so the base URL ends with a slash. */
    public void configure() {
        String url = SylelinApi.baseUrl;
        this.baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public Retrofit build() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).callFactory(client);
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        return builder.build();
    }
}
