/*
 * Declares the Retrofit endpoints the app calls. Each path is relative to the base URL of the
 * Retrofit instance that creates the service, and each reply is left as an untyped Object.
 */
package nic.in.ppc.gpdp.Util.retrofit;

import nic.in.ppc.gpdp.Model.FileUploadModel;
import nic.in.ppc.gpdp.Model.SMSModel;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {
    /**
     * Both POST endpoints send their model as the request body.
     */
    @POST("getotp")
    Call<Object> getotp(@Body SMSModel smsModel);

    @POST("uploadData")
    Call<Object> uploadData(@Body FileUploadModel fileUploadModel);

    /** The gram sabha dates of a local body, as "dd-MM-yyyy" strings. */
    @GET("getGramSabahDate/{localBodyCode}/{stateCode}/{userId}")
    Call<Object> getGramSabahDate(@Path("localBodyCode") int localBodyCode, @Path("stateCode") int stateCode,
                                  @Path("userId") int userId);

    @GET("getFocusAreaList")
    Call<Object> getFocusAreaList();

    @GET("getSDGList")
    Call<Object> getSDGList();

    /** The local bodies a user reports on. */
    @GET("getLocalbody/{userId}")
    Call<Object> getLocalbody(@Path("userId") String userId);

    /**
     * Retrofit URL-encodes each path value before putting it into the path.
     */
    @GET("getDepartmentWiseFrontlIneWorker/{localBodyCode}/{stateCode}/{date}")
    Call<Object> getDepartmentWiseFrontlIneWorker(@Path("localBodyCode") int localBodyCode,
                                                  @Path("stateCode") int stateCode, @Path("date") String date);
}
