package nic.in.ppc.gpdp.Util.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitKPI {
    private static final String BASE_URL = "https://gpdp.nic.in/service/";
    private static KPIApiService apiService;

    public static synchronized KPIApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(KPIApiService.class);
        }
        return apiService;
    }
}
