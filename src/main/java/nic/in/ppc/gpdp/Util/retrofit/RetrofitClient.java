/*
 * Makes Retrofit services that parse JSON with Gson and deliver callbacks on the Android main
 * thread. It keeps one lazily built ApiService for the main base URL, and the sibling clients
 * reuse create for their own interfaces.
 */
package nic.in.ppc.gpdp.Util.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static final String BASE_URL = "https://gpdp.nic.in/service/";
    private static ApiService apiService;

    /**
     * synchronized, so concurrent first calls cannot each build a service. Every later call
     * returns the cached one.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = create(BASE_URL, ApiService.class);
        }
        return apiService;
    }

    /** A service on that base URL whose callbacks run on the main thread, as on a device. */
    static <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(service);
    }
}
