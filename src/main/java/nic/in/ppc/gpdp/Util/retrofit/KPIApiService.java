/*
 * Declares the Retrofit endpoints behind the KPI dashboard, each a GET whose JSON body Gson turns
 * into a KPIPojo. The first nine put a meeting key into the path, so one method serves every
 * meeting. The rest take no argument. RetrofitKPI builds the single instance that callers use.
 */
package nic.in.ppc.gpdp.Util.retrofit;

import nic.in.ppc.gpdp.KPI.model.KPIPojo;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** The dashboard's counts; each answers {"count": n}. */
public interface KPIApiService {
    /**
     * Retrofit URL-encodes the metting value before placing it, so a key with spaces or slashes
     * travels as one escaped path segment.
     */
    @GET("getgramSabhaScheduleCount/{metting}")
    Call<KPIPojo> getgramSabhaScheduleCount(@Path("metting") String metting);

    @GET("getdistinctZpBpScheduleCount/{metting}")
    Call<KPIPojo> getdistinctZpBpScheduleCount(@Path("metting") String metting);

    @GET("getdistinctZpBpHeldCount/{metting}")
    Call<KPIPojo> getdistinctZpBpHeldCount(@Path("metting") String metting);

    @GET("getgpScheduleCount/{metting}")
    Call<KPIPojo> getgpScheduleCount(@Path("metting") String metting);

    @GET("getgpHeldCount/{metting}")
    Call<KPIPojo> getgpHeldCount(@Path("metting") String metting);

    @GET("getFacilitor/{metting}")
    Call<KPIPojo> getFacilitor(@Path("metting") String metting);

    @GET("getFacilitorbp/{metting}")
    Call<KPIPojo> getFacilitorbp(@Path("metting") String metting);

    @GET("getFacilitorzp/{metting}")
    Call<KPIPojo> getFacilitorzp(@Path("metting") String metting);

    @GET("getFacilitorgp/{metting}")
    Call<KPIPojo> getFacilitorgp(@Path("metting") String metting);

    /**
     * From here on no path argument is sent, so each of these calls always requests the same fixed
     * path.
     */
    @GET("getSabhaImage")
    Call<KPIPojo> getSabhaImage();

    @GET("getSabhaImagebp")
    Call<KPIPojo> getSabhaImagebp();

    @GET("getSabhaImagegp")
    Call<KPIPojo> getSabhaImagegp();

    @GET("getSabhaImagezp")
    Call<KPIPojo> getSabhaImagezp();

    @GET("getPIBImageCount")
    Call<KPIPojo> getPIBImageCount();

    @GET("getPIBImagebp")
    Call<KPIPojo> getPIBImagebp();

    @GET("getPIBImagegp")
    Call<KPIPojo> getPIBImagegp();

    @GET("getPIBImagezp")
    Call<KPIPojo> getPIBImagezp();

    @GET("getTrainingcount")
    Call<KPIPojo> getTrainingcount();
}
