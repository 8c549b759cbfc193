package outlined.helper.text.builder;

import android.content.Context;
import android.content.Intent;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Small helpers shared by the controllers and screens: building a Retrofit service that reads
 * Gson bodies, appending a page path from the string resources to a URL and handing it to an
 * Intent, and starting a StringBuilder.
 */
public class StringBuilderHelper {

    /**
     * Adds the Gson converter to the builder (keeping the base URL and any client already set on it)
     * and creates the service.
     */
    public static <T> T createService(Retrofit.Builder builder, Class<T> service) {
        return builder.addConverterFactory(GsonConverterFactory.create()).build().create(service);
    }

    /**
     * Appends the string resource resId to url and puts the whole URL into intent under key.
     */
    public static void putUrlExtra(Context context, int resId, StringBuilder url, Intent intent, String key) {
        url.append(context.getString(resId));
        intent.putExtra(key, url.toString());
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
