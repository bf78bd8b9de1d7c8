/*
 * Requests a local body's Sankalp record and its list of SDG priorities. Both calls place state
 * code, local body code and level as three path segments in that order, and Retrofit URL-encodes
 * each of them.
 */
package nic.in.ppc.gpdp.Util.retrofit;

import java.util.List;

import nic.in.ppc.gpdp.Model.sankalp.SDGPojo;
import nic.in.ppc.gpdp.Model.sankalp.SankalpPojo;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** A local body's Sankalp and SDG priorities, by state, local body and its located-at level. */
public interface SankalpApiService {
    @GET("getSankalpData/{stateCode}/{localBodyCode}/{level}")
    Call<SankalpPojo> getSankalpData(@Path("stateCode") String stateCode,
                                     @Path("localBodyCode") String localBodyCode, @Path("level") String level);

    /**
     * Gson reads this reply as a JSON array of SDGPojo rather than a single object.
     */
    @GET("getSDGPriorityData/{stateCode}/{localBodyCode}/{level}")
    Call<List<SDGPojo>> getSDGPriorityData(@Path("stateCode") String stateCode,
                                           @Path("localBodyCode") String localBodyCode, @Path("level") String level);
}
