package unnamed;

import com.galnevik.zpzz.app.MyApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's server. Its address is a setting: the system property
 * "zpzz.server", by default a server on this machine.
 */
public class RetrofitClient {

    private static RetrofitClient instance;

    private final String baseUrl = baseUrl();
    private final Retrofit retrofit;

    private RetrofitClient(int timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(new ContextInterceptor(MyApplication.getContext()))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static String baseUrl() {
        return System.getProperty("zpzz.server", "http://127.0.0.1:8090/");
    }

    /** The shared client; it is rebuilt when the setting has changed. */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null || !instance.baseUrl.equals(baseUrl())) {
            instance = new RetrofitClient(20);
        }
        return instance;
    }

    /** A client of its own with a longer timeout in seconds, for large uploads. */
    public static RetrofitClient getInstance(int timeoutSeconds) {
        return new RetrofitClient(timeoutSeconds);
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
