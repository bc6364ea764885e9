package unnamed;

import android.content.Context;

import com.galnevik.zpzz.bean.HeaderParam;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the fields of a HeaderParam built for each request (token, mobile, appVersion,
 * mobileType, platformType) as headers of the same names; an unset field is left out.
 */
public class ContextInterceptor implements Interceptor {

    /** HeaderParam reads the application context itself, so the one passed here is not kept. */
    public ContextInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HeaderParam param = new HeaderParam();
        Request.Builder builder = chain.request().newBuilder();
        header(builder, "token", param.getToken());
        header(builder, "mobile", param.getMobile());
        header(builder, "appVersion", param.getAppVersion());
        header(builder, "mobileType", param.getMobileType());
        header(builder, "platformType", param.getPlatformType());
        return chain.proceed(builder.build());
    }

    private static void header(Request.Builder builder, String name, Object value) {
        if (value != null) {
            builder.header(name, String.valueOf(value));
        }
    }
}
