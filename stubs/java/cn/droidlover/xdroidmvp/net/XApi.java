// Stand-in for XDroidMvp's XApi: one Retrofit (Gson, RxJava2) per base URL, built from the registered NetProvider.
package cn.droidlover.xdroidmvp.net;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class XApi {
    private static NetProvider provider;
    private static XApi instance;
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    public static synchronized XApi getInstance() {
        if (instance == null) instance = new XApi();
        return instance;
    }

    public static void registerProvider(NetProvider netProvider) {
        provider = netProvider;
    }

    static NetProvider getProvider() {
        return provider;
    }

    public synchronized Retrofit getRetrofit(String baseUrl, boolean useRx) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client())
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofit = builder.build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * configHandler() is never called here, whereas XDroidMvp wraps a non-null RequestHandler in
     * an interceptor of its own.
     */
    private OkHttpClient client() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (provider != null) {
            builder.connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS);
            builder.readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
            if (provider.configCookie() != null) builder.cookieJar(provider.configCookie());
            provider.configHttps(builder);
            Interceptor[] interceptors = provider.configInterceptors();
            if (interceptors != null) for (Interceptor i : interceptors) builder.addInterceptor(i);
            if (provider.configLogEnable()) builder.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                Log.d("XApi", chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                return response;
            });
        }
        return builder.build();
    }

    static NetError toNetError(Throwable e) {
        if (e instanceof NetError) return (NetError) e;
        if (e instanceof JsonParseException) return new NetError(e, NetError.ParseError);
        // Every IOException counts as no connection here, whereas XDroidMvp's ApiSubscriber gives
        // NoConnectError only for an unknown host and OtherError for other I/O failures.
        if (e instanceof IOException) return new NetError(e, NetError.NoConnectError);
        return new NetError(e, NetError.OtherError);
    }

    /** Hands every parsed response on (the screens check its code); a failure becomes a NetError. */
    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> Flowable.error(toNetError(e)));
    }

    public static <T> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
