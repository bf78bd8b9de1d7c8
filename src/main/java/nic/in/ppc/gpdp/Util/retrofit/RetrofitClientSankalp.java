/*
 * Lazily builds and caches one SankalpApiService on its own base URL through
 * RetrofitClient.create. Being synchronized, concurrent first calls share a single instance.
 */
package nic.in.ppc.gpdp.Util.retrofit;

public class RetrofitClientSankalp {
    private static final String BASE_URL = "https://reports.example/service/";
    private static SankalpApiService apiService;

    public static synchronized SankalpApiService getApiService() {
        if (apiService == null) {
            apiService = RetrofitClient.create(BASE_URL, SankalpApiService.class);
        }
        return apiService;
    }
}
