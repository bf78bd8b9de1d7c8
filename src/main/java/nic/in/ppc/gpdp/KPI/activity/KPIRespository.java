/*
 * Wraps each KPI endpoint of the Retrofit service from RetrofitKPI in a static method. Each method
 * starts an asynchronous call and returns a fresh MutableLiveData at once, before any result
 * exists. When the call completes with a successful HTTP status, the callback posts the parsed
 * KPIPojo body into that LiveData. On a non-2xx status or a transport failure nothing is posted,
 * so observers receive no value. No state is kept between calls: every invocation builds its own
 * request and LiveData, and callers such as KPIViewModel must observe the returned object to see
 * the result.
 */
package nic.in.ppc.gpdp.KPI.activity;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import nic.in.ppc.gpdp.KPI.model.KPIPojo;
import nic.in.ppc.gpdp.Util.retrofit.RetrofitKPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only package-private static methods, so callers in this package use it without an
 * instance. Every method repeats the same enqueue-then-post pattern against a different service
 * method.
 */
public class KPIRespository {

    /**
     * Takes metting as given and forwards it unchanged as the only request argument. Nothing here
     * checks it, so a null or empty string goes straight into the service call.
     */
    static MutableLiveData<KPIPojo> sabhaScheduleCount(String metting) {
        // Created per call and captured by the anonymous callback; it must be final for the inner
        // class to use it. It holds no value until onResponse posts one.
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        // enqueue returns immediately and the response is handled later, so this method returns
        // before the callback has anything to post.
        RetrofitKPI.getApiService().getgramSabhaScheduleCount(metting).enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                // isSuccessful is true only for HTTP statuses 200 to 299. For example, a 404 or
                // 500 skips the block and leaves the LiveData empty.
                if (response.isSuccessful()) {
                    try {
                        // postValue may be called from any thread and hands the value to the main
                        // thread. If several posts happen before that thread runs, only the last
                        // is delivered. A null body is posted as null.
                        mutableLiveData.postValue(response.body());
                        // Runs after postValue, so a null body or count throws here only after the
                        // value is already posted. The exception lands in the empty catch, and the
                        // result still reaches observers.
                        Log.d("test12", "msg" + response.body().getCount().toString());
                    } catch (Exception e) {

                    }
                }
            }

            // Runs for transport problems such as no connection or a body the converter cannot
            // parse. It does nothing, so the returned LiveData never gets a value.
            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        // Returned before the response arrives, so reading getValue right away gives null; callers
        // have to observe it.
        return mutableLiveData;
    }

    /**
     * Same pattern as sabhaScheduleCount but against getdistinctZpBpScheduleCount, with metting
     * passed through as is.
     */
    static MutableLiveData<KPIPojo> zpCount(String metting) {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getdistinctZpBpScheduleCount(metting).enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                        // Logs under its own tag. As above, a missing body or count fails only
                        // after the post, so the value is unaffected.
                        Log.d("test", "msg" + response.body().getCount().toString());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }

    /**
     * Calls getdistinctZpBpScheduleCount, like zpCount; what comes back depends only on the metting
     * value the caller sends.
     */
    static MutableLiveData<KPIPojo> bpCount(String metting) {
        // Unlike zpCount, this version does not log, so nothing in the try block reads the body
        // and a null body is simply posted.
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getdistinctZpBpScheduleCount(metting).enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }

    /**
     * Sends metting to getgpScheduleCount and posts the body on success. No body fields are read
     * here.
     */
    static MutableLiveData<KPIPojo> gpCount(String metting) {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getgpScheduleCount(metting).enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }

    /**
     * Requests getgpHeldCount with the caller's metting value. A failure or non-2xx status leaves
     * the returned LiveData empty.
     */
    static MutableLiveData<KPIPojo> gpHeldCount(String metting) {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getgpHeldCount(metting).enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }

    /**
     * Calls getdistinctZpBpHeldCount and logs the count after posting. It uses the same tag as
     * bpBpHeldCount, so their log lines cannot be told apart by tag.
     */
    static MutableLiveData<KPIPojo> zpBpHeldCount(String metting) {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getdistinctZpBpHeldCount(metting).enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                        Log.d("test112", "msg" + response.body().getCount().toString());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }

    /**
     * Issues the same getdistinctZpBpHeldCount request as zpBpHeldCount. The two can differ only
     * through the metting value, which KPIViewModel sets to 1 for one and 2 for the other.
     */
    static MutableLiveData<KPIPojo> bpBpHeldCount(String metting) {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getdistinctZpBpHeldCount(metting).enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                        Log.d("test112", "msg" + response.body().getCount().toString());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }

    /**
     * Uses getgpHeldCount, the same endpoint as gpHeldCount, with its own request and LiveData per
     * call.
     */
    static MutableLiveData<KPIPojo> gpBpHeldCount(String metting) {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getgpHeldCount(metting).enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }


    /**
     * Forwards metting to getFacilitor. The four facilitator methods differ only in which service
     * method they call.
     */
    static MutableLiveData<KPIPojo> getFacilitorCount(String metting) {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getFacilitor(metting).enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }

    /**
     * Calls getFacilitorbp with the given metting value and posts the body on a 2xx status.
     */
    static MutableLiveData<KPIPojo> getFacilitorCountbp(String metting) {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getFacilitorbp(metting).enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }


    /**
     * Calls getFacilitorzp. Success posts the body; anything else leaves the LiveData unset.
     */
    static MutableLiveData<KPIPojo> getFacilitorCountzp(String metting) {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getFacilitorzp(metting).enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }



    /**
     * Calls getFacilitorgp with metting. Calling it twice starts two requests and gives two
     * independent LiveData objects.
     */
    static MutableLiveData<KPIPojo> getFacilitorCountgp(String metting) {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getFacilitorgp(metting).enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }

    /**
     * Takes no argument, so the getSabhaImage request carries nothing from the caller and every
     * call sends the same request.
     */
    static MutableLiveData<KPIPojo> getSabhaImage() {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getSabhaImage().enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }


    /**
     * Same no-argument pattern, against getSabhaImagebp.
     */
    static MutableLiveData<KPIPojo> getSabhaImagebp() {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getSabhaImagebp().enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }


    /**
     * Calls getSabhaImagegp. No body fields are read, so the try block just posts whatever the
     * converter produced.
     */
    static MutableLiveData<KPIPojo> getSabhaImagegp() {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getSabhaImagegp().enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }

    /**
     * Calls getSabhaImagezp and posts the body only on a 2xx status.
     */
    static MutableLiveData<KPIPojo> getSabhaImagezp() {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getSabhaImagezp().enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }


    /**
     * Fetches getPIBImageCount without parameters. The result reaches callers only through the
     * returned LiveData.
     */
    static MutableLiveData<KPIPojo> getPIBImageCount() {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getPIBImageCount().enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }


    /**
     * Same pattern, against getPIBImagebp.
     */
    static MutableLiveData<KPIPojo> getPIBImagebp() {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getPIBImagebp().enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }


    /**
     * Same pattern, against getPIBImagegp.
     */
    static MutableLiveData<KPIPojo> getPIBImagegp() {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getPIBImagegp().enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }

    /**
     * Same pattern, against getPIBImagezp.
     */
    static MutableLiveData<KPIPojo> getPIBImagezp() {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getPIBImagezp().enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }



    /**
     * Requests getTrainingcount with no parameters. As everywhere here, the caller learns the
     * request completed only when a value arrives.
     */
    static MutableLiveData<KPIPojo> getTrainingcount() {
        final MutableLiveData<KPIPojo> mutableLiveData = new MutableLiveData<>();

        RetrofitKPI.getApiService().getTrainingcount().enqueue(new Callback<KPIPojo>() {
            @Override
            public void onResponse(Call<KPIPojo> call, Response<KPIPojo> response) {
                if (response.isSuccessful()) {
                    try {
                        mutableLiveData.postValue(response.body());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<KPIPojo> call, Throwable t) {

            }
        });
        return mutableLiveData;
    }

}
