/*
 * Lazily builds and caches the KPIApiService, sharing RetrofitClient.create's Gson converter and
 * main-thread callback setup.
 */
package nic.in.ppc.gpdp.Util.retrofit;

public class RetrofitKPI {
    private static final String BASE_URL = "https://gpdp.nic.in/service/";
    private static KPIApiService apiService;

    public static synchronized KPIApiService getApiService() {
        if (apiService == null) {
            apiService = RetrofitClient.create(BASE_URL, KPIApiService.class);
        }
        return apiService;
    }
}
