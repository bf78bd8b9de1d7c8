package nic.in.ppc.gpdp.Login;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.droidbyme.dialoglib.DroidDialog;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.Model.sankalp.SDGPojo;
import nic.in.ppc.gpdp.Model.sankalp.SankalpPojo;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.Util.WebServiceCall;
import nic.in.ppc.gpdp.Util.retrofit.RetrofitClient;
import nic.in.ppc.gpdp.Util.retrofit.RetrofitClientSankalp;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a facilitator's report. It loads the Sankalp text and SDG priority themes, lets the
 * user map the Sankalp to SDGs, and checks Mahila and Bal Sabha dates against the server.
 */
public class FacilitatorReport extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    TextView selectId2;
    EditText tvmahilasabhaDate, tvbalsabhaDate;
    String mahilaSabhaDate="", balSabhaDate="";
    /**
     * Ids of the SDGs chosen in the mapping dialog, in the order they were ticked. The list is
     * replaced only when Ok is pressed with at least one item ticked.
     */
    private ArrayList<Integer> sdglist = new ArrayList<>();
    private KProgressHUD kProgressHUD;
    TextView inputSankalp;
    TextView sdgs_themes_identified;
    TextView themes_identified;
    String reslut;


    /**
     * Fetches the SDG list and opens a multi-choice dialog of SDG names. Only Ok copies the
     * choices into selectId2 and sdglist; Cancel discards them.
     */
    private void populateSDGData() {
        // The progress indicator cannot be cancelled. It blocks the screen until one of the
        // callbacks dismisses it, and each response path dismisses it before showing any dialog.
        kProgressHUD = KProgressHUD.create(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDetailsLabel(getString(R.string.loading_data)).
                setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f).show();

        RetrofitClient.getApiService().getSDGList().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                if (response.isSuccessful()) {
                    kProgressHUD.dismiss();
                    HashMap<String, String> hashMapFocus = new HashMap<>();
                    try {
                        // The untyped body is serialised back to JSON and read as an array. If
                        // parsing fails partway, the dialog still opens with whatever names were
                        // read before the failure, possibly none.
                        JSONArray jsonArray = new JSONArray(new Gson().toJson(response.body()));
                        for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i1);
                            hashMapFocus.put(jsonObject.getString("sdgName"), jsonObject.getString("sdgId"));
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    ArrayList<String> selectedSDGList = new ArrayList<>();

                    AlertDialog.Builder builder = new AlertDialog.Builder(FacilitatorReport.this);
                    builder.setIcon(R.drawable.gpdplogo);
                    builder.setTitle(R.string.mapping_sankalp);
                    builder.setCancelable(false);
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    // The rows follow the HashMap key order, not the server order, so the row
                    // index is mapped back through this same array; if two SDGs share a name, the
                    // later id overwrote the earlier one and only one row appears.
                    String[] stringArray = new ArrayList<>(hashMapFocus.keySet()).toArray(new String[0]);
                    builder.setMultiChoiceItems(stringArray, null, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                            String selectedItem = stringArray[which];
                            // An unchecked row removes only its first occurrence, so the list
                            // keeps the order in which items were ticked.
                            if (!selectedItem.isEmpty() && isChecked) {
                                selectedSDGList.add(selectedItem);
                            } else if (selectedSDGList.contains(selectedItem)) {
                                selectedSDGList.remove(selectedItem);
                            }
                        }
                    });

                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Pressing Ok with nothing ticked leaves both sdglist and the
                            // selectId2 text unchanged. Otherwise sdglist is rebuilt in the order
                            // the items were ticked. For example, ticking "B" then "A" shows "[B,
                            // A]" and stores B's id before A's.
                            if (selectedSDGList.size() > 0) {
                                sdglist.clear();
                                selectId2.setText(selectedSDGList.toString());

                                if (!selectedSDGList.isEmpty()) {

                                    for (String nameSDG : selectedSDGList) {
                                        // Each sdgId must be a decimal integer string, because
                                        // Integer.parseInt throws on anything else.
                                        sdglist.add(Integer.parseInt(hashMapFocus.get(nameSDG)));
                                    }
                                }
                            }
                        }
                    });

                    builder.show();

                } else {
                    kProgressHUD.dismiss();
                    String msg = "";
                    try {
                        // If the body cannot be read as a JSON object with a "message" field, the
                        // dialog is shown with empty content.
                        JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                        msg = object.getString("message");
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    new DroidDialog.Builder(FacilitatorReport.this)
                            .icon(R.drawable.info_icon)
                            .title(getString(R.string.error))
                            .content(msg)
                            .cancelable(true, true)
                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                    // Relaunches this screen with its own intent and then closes
                                    // the current instance, so the SDG list is requested again
                                    // from scratch.
                                    startActivity(getIntent());
                                    finish();
                                }
                            }).color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color),
                            ContextCompat.getColor(FacilitatorReport.this, R.color.white),
                            ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                kProgressHUD.dismiss();
                new DroidDialog.Builder(FacilitatorReport.this)
                        .icon(R.drawable.info_icon)
                        .title(getString(R.string.error))
                        .content(getString(R.string.unable_process))
                        .cancelable(true, true)
                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                            @Override
                            public void onPositive(Dialog droidDialog) {
                                droidDialog.dismiss();
                            }
                        }).color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color),
                        ContextCompat.getColor(FacilitatorReport.this, R.color.white),
                        ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                        .animation(7)
                        .show();
            }
        });
    }


    public boolean validateForm() {
        boolean flag = false;
        return flag;
    }




    /**
     * Loads the Sankalp for the given state, level and context. If one exists, it fills the
     * Sankalp fields and chains to getSdg with the same arguments.
     */
    void getSankalp(String stateCode, String level, String contextCode) {
        RetrofitClientSankalp.getApiService().getSankalpData(stateCode, level, contextCode).enqueue(new Callback<SankalpPojo>() {
            @Override
            public void onResponse(Call<SankalpPojo> call, Response<SankalpPojo> response) {
                try {


                    if (response.isSuccessful()) {
                        String msg = new Gson().toJson(response.body());
                        Log.d("resr", "msg" + msg);

                        // Gson leaves null fields out by default, so "{}" means the body came back
                        // with no fields set. The dialog cannot be dismissed except by OK, which
                        // closes this screen.
                        if (msg.equals("{}")){
                            new DroidDialog.Builder(FacilitatorReport.this)
                                    .icon(R.drawable.info_icon)
                                    .title("")
                                    .content(getString(R.string.sdgs))
                                    .cancelable(false, false)
                                    .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                        @Override
                                        public void onPositive(Dialog droidDialog) {
                                            droidDialog.dismiss();
                                            finish();
                                        }
                                    }).color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color),
                                    ContextCompat.getColor(FacilitatorReport.this, R.color.white),
                                    ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                                    .animation(7)
                                    .show();
                        }

                        else {
                            // The SDG priority call starts before the Sankalp texts are filled,
                            // and its result arrives on its own schedule.
                            getSdg(stateCode, level, contextCode);
                            inputSankalp.setText(response.body().getSankalpDesc());
                            sdgs_themes_identified.setText(response.body().getSankalp());


                        }

                    }
                    else {
                        Toast.makeText(FacilitatorReport.this, "Server Error", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<SankalpPojo> call, Throwable t) {
            }
        });
    }


    /**
     * Loads the SDG priority themes for the same state, level and context and lists their names in
     * themes_identified.
     */
    void getSdg(String stateCode, String level, String contextCode) {
        RetrofitClientSankalp.getApiService().getSDGPriorityData(stateCode, level, contextCode).enqueue(new Callback<List<SDGPojo>>() {
            @Override
            public void onResponse(Call<List<SDGPojo>> call, final Response<List<SDGPojo>> response) {
                try {
                    ArrayList<String> names = new ArrayList<>();

                    if (response.isSuccessful()) {
                        List<SDGPojo> body = response.body();
                        String msg = new Gson().toJson(response.body());
                        Log.d("test", "msg" + msg);

                        // An empty list serialises to "[]". In that case the screen is closed
                        // through a dialog that can only be dismissed by OK.
                        if (msg.equals("[]")){
                            new DroidDialog.Builder(FacilitatorReport.this)
                                    .icon(R.drawable.info_icon)
                                    .title("")
                                    .content(getString(R.string.priority))
                                    .cancelable(false, false)
                                    .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                        @Override
                                        public void onPositive(Dialog droidDialog) {
                                            droidDialog.dismiss();
                                            finish();
                                        }
                                    }).color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color),
                                    ContextCompat.getColor(FacilitatorReport.this, R.color.white),
                                    ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                                    .animation(7)
                                    .show();
                        }

                        else {
                            for (SDGPojo item : body) {
                                names.add(item.getSdgThemeName());

                            }
                            // Each theme goes on its own line after a comma. For example, "Water"
                            // and "Health" become "Water, \nHealth".
                            themes_identified.setText(String.join(", \n", names));
                        }

                    }
                    else {
                        Toast.makeText(FacilitatorReport.this, "Server Error", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<List<SDGPojo>> call, Throwable t) {
            }
        });
    }


    /**
     * Builds the path .../checkMahilaBalSabhaDates/{stateCode}/{entityCode}/{date}/{code}. The
     * date must not contain '/', because it is placed as a single path segment. A "true" result
     * clears the stored date and field for code "M" (Mahila Sabha) or "B" (Bal Sabha). Any other
     * result or code leaves them unchanged.
     */
    void validationDateMahilaBalSabha(String date, String dateFromDTBSECode) {
        String lgdcode = GramSwarajAbhiyan.getPreferenceManager().getEntityCode();
        WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/".concat("checkMahilaBalSabhaDates")
                .concat("/" + GramSwarajAbhiyan.getPreferenceManager().getUserStateCode())
                .concat("/" + lgdcode)
                .concat("/" + date)
                .concat("/" + dateFromDTBSECode)).MethodWithoutArgs().executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
            @Override
            public void onServiceCallSucceed(String tag, String result) {
                if (dateFromDTBSECode.equals("M") && result.equals("true")) {
                    mahilaSabhaDate = "";
                    tvmahilasabhaDate.setText(mahilaSabhaDate);
                    Log.d("tESTdate214123", "msg"+reslut);
                } else if (dateFromDTBSECode.equals("B") && result.equals("true")) {
                    balSabhaDate = "";
                    tvbalsabhaDate.setText(balSabhaDate);
                    Log.d("tESTdate214123", "msg"+reslut);
                }

            }

            @Override
            public void onServiceCallFailed(String tag, Exception apiException) {
                // A transport failure sends the user back to the home screen once the dialog is
                // acknowledged.
                new DroidDialog.Builder(FacilitatorReport.this)
                        .icon(R.drawable.info_icon)
                        .title(getString(R.string.alert))
                        .content("Server Problem")
                        .cancelable(true, true)
                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                            @Override
                            public void onPositive(Dialog droidDialog) {
                                droidDialog.dismiss();
                                Intent intent = new Intent(FacilitatorReport.this, HomeScreenActivity.class);
                                // These flags together empty the task so that HomeScreenActivity
                                // is the only activity left and Back cannot return here.
                                // CLEAR_TASK only takes effect together with NEW_TASK.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }).color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color),
                        ContextCompat.getColor(FacilitatorReport.this, R.color.white),
                        ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                        .animation(7)
                        .show();
            }

            @Override
            public void onServiceStatusFailed(String tag, String message) {
                new DroidDialog.Builder(FacilitatorReport.this)
                        .icon(R.drawable.info_icon)
                        .title(getString(R.string.error))
                        .content(getString(R.string.unable_process))
                        .cancelable(true, true)
                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                            @Override
                            public void onPositive(Dialog droidDialog) {
                                droidDialog.dismiss();
                            }
                        }).color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color),
                        ContextCompat.getColor(FacilitatorReport.this, R.color.white),
                        ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                        .animation(7)
                        .show();
            }
        }, "");


    }
}
