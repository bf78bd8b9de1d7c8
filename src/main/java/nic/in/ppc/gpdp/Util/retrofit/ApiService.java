package nic.in.ppc.gpdp.Util.retrofit;

import nic.in.ppc.gpdp.Model.FileUploadModel;
import nic.in.ppc.gpdp.Model.SMSModel;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    @POST("getotp")
    Call<Object> getotp(@Body SMSModel smsModel);

    @POST("uploadData")
    Call<Object> uploadData(@Body FileUploadModel fileUploadModel);
}
