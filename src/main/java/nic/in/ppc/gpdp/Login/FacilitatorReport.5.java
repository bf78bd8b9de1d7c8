package nic.in.ppc.gpdp.Login;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.droidbyme.dialoglib.DroidDialog;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import nic.in.ppc.gpdp.Adapter.LocalBodyAdapter;
import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.Model.FacilitatorFrontlineFeedbackModel;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.Util.WebServiceCall;
import nic.in.ppc.gpdp.Util.retrofit.RetrofitClient;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a facilitator's report, filled in as a chain: picking a local body loads its Gram
 * Sabha dates, and picking a date loads the frontline workers and sarpanch name. Each pick clears
 * what the previous pick loaded.
 */
public class FacilitatorReport extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private KProgressHUD kProgressHUD;
    private ArrayList<String> localBodyArrayList = new ArrayList<>();
    private ArrayList<String> frontLIneWorkerArrayList = new ArrayList<>();
    private MaterialBetterSpinner localBodySpinner, dateSpinner;


    Button buttonUploadCeremony;
    View sarpanch_view_id;
    CardView card_view;
    TextView upload_ceremony_textView;
    TextView themes_identified, sdgs_themes_identified;
    TextView selectedFrontlineWorkerPresent,inputSankalp;

    /**
     * Holds the picked date as "dd-MM-yyyy" text. It is empty after a local body change until a
     * new date is picked.
     */
    String gramSabhaDate;

    /**
     * Set only when a local body is picked. populateSarpanchName reads it when a date is picked.
     */
    String localBodyLGDCode;

    private ArrayList<FacilitatorFrontlineFeedbackModel> facilitatorFrontlineFeedback = new ArrayList<>();

    /**
     * Returns the SIZE column of the first row as text. Returns null if the query gives no cursor,
     * no rows or a null size. The cursor is closed in every case.
     */
    public static String getSize(Context context, Uri fileUri) {
        String string = null;
        Cursor returnCursor =
                context.getContentResolver().query(fileUri, null, null, null, null, null);
        // Read the size column of the first row, if there is one.
        try {
            if (returnCursor != null && returnCursor.moveToFirst()) {
                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                if (!returnCursor.isNull(sizeIndex)) {
                    string = returnCursor.getString(sizeIndex);
                }
            }
        } finally {
            if (returnCursor != null) {
                returnCursor.close();
            }
        }

        return string;
    }

    /**
     * Loads the user's local bodies into localBodySpinner, showing a blocking progress HUD. The
     * HUD is dismissed in every callback.
     */
    private void populateLocalBody() {
        kProgressHUD = KProgressHUD.create(FacilitatorReport.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDetailsLabel(getString(R.string.loading_data)).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f).show();

        GramSwarajAbhiyan.getPreferenceManager().getUserId();

        // The list is requested per user, with the user id added as the last path segment.
        WebServiceCall.getWebServiceCallInstance("https://gpdp.example/service/" + "getLocalbody".concat("/" + GramSwarajAbhiyan.getPreferenceManager().getUserId())).MethodWithoutArgs().executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
            @Override
            public void onServiceCallSucceed(String group, String response) {

                startTimer();
                kProgressHUD.dismiss();
                ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array shows the "no data" dialog and leaves the spinner without an
                    // adapter.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            HashMap<String, String> children = new HashMap<>();
                            children.put("localBodyNameEnglish", jsonObject.getString("localBodyNameEnglish"));
                            // The server's "localBodyCode" is stored under "localBodyLGDCode", and
                            // onItemClick reads it under that key.
                            children.put("localBodyLGDCode", jsonObject.getString("localBodyCode"));
                            localBodyArrayList.add(jsonObject.getString("localBodyNameEnglish"));

                            arrayList.add(children);
                        }
                        LocalBodyAdapter localBodyAdapter = new LocalBodyAdapter(getApplicationContext(), arrayList, FacilitatorReport.this);
                        localBodySpinner.setAdapter(localBodyAdapter);
                        localBodySpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
                        localBodySpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Items are the maps built above, so both keys are present.
                                HashMap<String, String> selectedMap = (HashMap<String, String>) adapterView.getItemAtPosition(i);
                                localBodyLGDCode = selectedMap.get("localBodyLGDCode");
                                String selectedText = selectedMap.get("localBodyNameEnglish");
                                localBodySpinner.setText(selectedText);
                                LocalBodyAdapter localBodyAdapter = new LocalBodyAdapter(getApplicationContext(), arrayList, FacilitatorReport.this);
                                localBodySpinner.setAdapter(localBodyAdapter);

                                // The date, worker list, feedback list and sankalp fields belong
                                // to the previous local body, so they are cleared before
                                // reloading.
                                dateSpinner.setText("");
                                gramSabhaDate = "";
                                selectedFrontlineWorkerPresent.setVisibility(View.GONE);
                                selectedFrontlineWorkerPresent.setText("");


                                if (facilitatorFrontlineFeedback.size() > 0) {
                                    facilitatorFrontlineFeedback.clear();
                                }

                                populateDate(localBodyLGDCode, GramSwarajAbhiyan.getPreferenceManager().getUserStateCode(), GramSwarajAbhiyan.getPreferenceManager().getUserId());


                                try {
                                    String localBodycode = localBodyLGDCode;
                                    String statecode = GramSwarajAbhiyan.getPreferenceManager().getUserStateCode();
                                    String lgedtypecode = GramSwarajAbhiyan.getPreferenceManager().getLocatedAtLevel();

                                    // Cleared before getSankalp, so old values don't stay on
                                    // screen if that request fails.
                                    inputSankalp.setText("");
                                    sdgs_themes_identified.setText("");
                                    themes_identified.setText("");
                                    getSankalp(statecode,localBodycode,lgedtypecode);

                                    Log.d("codeee", "msg" + statecode + localBodycode + lgedtypecode);
                                } catch (Exception e) {

                                }



                            }
                        });
                    } else {
                        new DroidDialog.Builder(FacilitatorReport.this).icon(R.drawable.info_icon).title(getString(R.string.error)).content("No Data Found For Local Body.").cancelable(true, true).positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                            @Override
                            public void onPositive(Dialog droidDialog) {
                                droidDialog.dismiss();
                            }
                        }).color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color), ContextCompat.getColor(FacilitatorReport.this, R.color.white), ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary)).animation(7).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceStatusFailed(String group, String response) {
                kProgressHUD.dismiss();
                // Stays empty if the body isn't JSON or has no "message", and then the dialog
                // shows no text.
                String jsonObject = "";
                try {
                    JSONObject jsonObject2 = new JSONObject(response);
                    jsonObject = jsonObject2.getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                new DroidDialog.Builder(FacilitatorReport.this).icon(R.drawable.info_icon).title(getString(R.string.alert)).content(jsonObject).cancelable(true, true).positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                    @Override
                    public void onPositive(Dialog droidDialog) {
                        droidDialog.dismiss();
                        // CLEAR_TASK with NEW_TASK empties the task, so the home screen is left
                        // alone and Back doesn't return here.
                        Intent intent = new Intent(FacilitatorReport.this, HomeScreenActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }).color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color), ContextCompat.getColor(FacilitatorReport.this, R.color.white), ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary)).animation(7).show();
            }

            @Override
            public void onServiceCallFailed(String group, Exception e) {
                kProgressHUD.dismiss();
                new DroidDialog.Builder(FacilitatorReport.this).icon(R.drawable.info_icon).title(getString(R.string.error)).content(getString(R.string.unable_process)).cancelable(true, true).positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                    @Override
                    public void onPositive(Dialog droidDialog) {
                        droidDialog.dismiss();
                    }
                }).color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color), ContextCompat.getColor(FacilitatorReport.this, R.color.white), ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary)).animation(7).show();
            }

        }, "Get LocalBody");
    }

    /**
     * Loads the Gram Sabha dates for one local body into dateSpinner. Picking a date drives the
     * cutoff check and loads the workers and sarpanch name.
     */
    private void populateDate(final String localBodyCode, String stateCode, final String userId) {
        Log.d("tag", "msh" + localBodyCode + "/" + stateCode + "/" + userId);
        kProgressHUD = KProgressHUD.create(FacilitatorReport.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDetailsLabel(getString(R.string.loading_data)).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f).show();
        // Codes arrive as text and go through double before int, so "123.0" gives 123 and "123.9"
        // is cut to 123. Text that isn't a number throws here, before the request is enqueued.
        RetrofitClient.getApiService().getGramSabahDate((int) Double.parseDouble(localBodyCode), (int) Double.parseDouble(stateCode), (int) Double.parseDouble(userId)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Each branch dismisses the HUD before it builds any UI.
                if (response.isSuccessful()) {
                    kProgressHUD.dismiss();
                    List<String> list = new ArrayList<String>();

                    try {
                        // The body is turned back into JSON through Gson so it can be read as a
                        // plain array. Every element must be a JSON string, or the cast throws
                        // into the catch below and no adapter is set.
                        JSONArray json = new JSONArray(new Gson().toJson(response.body()));
                        if (json.length() > 0) {
                            for (int i = 0; i < json.length(); i++) {
                                list.add((String) json.get(i));
                            }
                            final ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, list);
                            dateSpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
                            dateSpinner.setAdapter(adapter);
                            dateSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    gramSabhaDate = parent.getItemAtPosition(position).toString();
                                    dateSpinner.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.album_title));
                                    Log.d("DATE", "MSG" + gramSabhaDate);
                                    // Fixed cutoff that decides which widgets a picked date shows.
                                    // It must keep the "dd-MM-yyyy" pattern used below.
                                    String COMPLETE_GS_DATE = "26-11-2019";
                                    // SimpleDateFormat is lenient by default, so an out-of-range
                                    // day rolls into the next month instead of failing.
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                    Date date1 = null;
                                    Date date2 = null;
                                    try {
                                        date1 = sdf.parse(gramSabhaDate);
                                        Log.d("DATE", "MSG" + date1);
                                        date2 = sdf.parse(COMPLETE_GS_DATE);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // before() is strict, so a date equal to the cutoff counts as
                                    // on or after it and shows the sarpanch view. Earlier dates
                                    // hide the ceremony upload label, button and card.
                                    if (!date1.before(date2)) {
                                        sarpanch_view_id.setVisibility(View.VISIBLE);

                                    } else {
                                        upload_ceremony_textView.setVisibility(View.GONE);
                                        buttonUploadCeremony.setVisibility(View.GONE);
                                        card_view.setVisibility(View.GONE);

                                    }
                                    // Cleared so the workers for the new date replace the old
                                    // names instead of adding to them.
                                    if (!frontLIneWorkerArrayList.isEmpty()) {
                                        frontLIneWorkerArrayList.clear();
                                    }

                                    // The local body code passed in is the one the dates were
                                    // loaded for. The date is passed exactly as the server sent
                                    // it.
                                    populateFrontLineWorker(GramSwarajAbhiyan.getPreferenceManager().getUserId(), localBodyCode, parent.getItemAtPosition(position).toString());
                                    populateSarpanchName(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode(), localBodyLGDCode);

                                }
                            });
                        } else {
                            new DroidDialog.Builder(FacilitatorReport.this).icon(R.drawable.info_icon).title(getString(R.string.error)).content("No Data Found For Date.").cancelable(true, true).positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                }
                            }).color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color), ContextCompat.getColor(FacilitatorReport.this, R.color.white), ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary)).animation(7).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    kProgressHUD.dismiss();
                    String jsonObject = "";
                    try {
                        // When this body can't be read as an object with "message", the dialog
                        // shows an empty text and still leads to the home screen.
                        JSONObject jsonObject2 = new JSONObject(new Gson().toJson(response.body()));

                        jsonObject = jsonObject2.getString("message");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    new DroidDialog.Builder(FacilitatorReport.this).icon(R.drawable.info_icon).title(getString(R.string.alert)).content(jsonObject).cancelable(true, true).positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                        @Override
                        public void onPositive(Dialog droidDialog) {
                            droidDialog.dismiss();
                            Intent intent = new Intent(FacilitatorReport.this, HomeScreenActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }).color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color), ContextCompat.getColor(FacilitatorReport.this, R.color.white), ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary)).animation(7).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                kProgressHUD.dismiss();
                new DroidDialog.Builder(FacilitatorReport.this).icon(R.drawable.info_icon).title(getString(R.string.error)).content(getString(R.string.unable_process)).cancelable(true, true).positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                    @Override
                    public void onPositive(Dialog droidDialog) {
                        droidDialog.dismiss();
                    }
                }).color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color), ContextCompat.getColor(FacilitatorReport.this, R.color.white), ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary)).animation(7).show();
            }
        });
    }

}
