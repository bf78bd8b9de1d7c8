/*
 * Lets the user narrow down a location through a chain of dropdowns filled from web service
 * replies, then opens UploadActivity with the chosen codes as extras. onCreate takes one of two
 * paths: the officer path starts from the state saved in preferences, and the public path fetches
 * every state. After that, each pick's listener stores a code field and calls the next fill
 * method, which usually resets the lower fields through clearList before its request. The code
 * fields, level, levelCode and tierLevelsCode are shared by the fill methods and read by upload,
 * which checks them against the layout recorded by populateLocalBodyByState. User type and entity
 * codes, read once from preferences, decide which entries each list keeps and which spinners stay
 * hidden.
 */
package nic.in.ppc.gpdp.Login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.droidbyme.dialoglib.DroidDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;

import nic.in.ppc.gpdp.Adapter.BlockAdapter;
import nic.in.ppc.gpdp.Adapter.DistrictAdapter;
import nic.in.ppc.gpdp.Adapter.StateAdapter;
import nic.in.ppc.gpdp.Adapter.VillageAdapter;
import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.Upload.UploadActivity;
import nic.in.ppc.gpdp.Util.CommonMethods;
import nic.in.ppc.gpdp.Util.WebServiceCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every fill method follows the same pattern. It shows a progress HUD, makes an asynchronous
 * request and dismisses the HUD in whichever callback fires. On success it builds a list of string
 * maps, binds it to a spinner and sets an item listener that records the pick. Status and call
 * failures end with a dialog and leave the spinners as they were before the reply.
 */
public class CitizenUploadActivity extends AppCompatActivity {
    private Button uploadButton;
    /**
     * Spinners are used in the order state, tier level, district, block, village. When a tier
     * other than RLB is chosen, district and village are reused for other content: local body
     * types go in district and local bodies go in village.
     */
    private MaterialBetterSpinner stateSpinner;
    private MaterialBetterSpinner districtSpinner;
    private MaterialBetterSpinner blockSpinner;
    private MaterialBetterSpinner villageSpinner;
    private MaterialBetterSpinner levelSpinner;
    /**
     * Shown only when the district reply carries both tierLevels and tlbLevels. Its pick chooses
     * between the levels layout and the local-body-type layout in populateLocalBodyByState.
     */
    private MaterialBetterSpinner tierLevelsSpinner;
    /**
     * Holds only the most recent HUD. Each fill method replaces it before its request, and onPause
     * dismisses whichever one is stored.
     */
    private KProgressHUD kProgressHUD;
    /**
     * These name lists back the empty ArrayAdapters that clearList installs. The fill methods
     * append to them alongside their map lists but bind spinners to the map lists, so the name
     * lists matter only on the reset path.
     */
    private ArrayList<String> stateArrayList = new ArrayList<>();
    private ArrayList<String> levelArrayList = new ArrayList<>();
    private ArrayList<String> districtArrayList = new ArrayList<>();
    private ArrayList<String> blockArrayList = new ArrayList<>();
    private ArrayList<String> villageArrayList = new ArrayList<>();
    /**
     * Only villageLGDCode gets an initial value here. The other three start null until clearList
     * or a pick sets them, and upload's tests cover null as well as empty and the text "null".
     */
    private String stateLGDCode, districtLGDCode, blockLGDCode,
            villageLGDCode = "";
    /**
     * Read from preferences once in onCreate. userTypeId decides the officer branch, the upload
     * shortcut and several list filters. entityCd and parentEntityCd are matched against local
     * body codes to narrow a list to a single body.
     */
    private String userTypeId, entityCd, parentEntityCd;
    /**
     * Holds the tier code picked in the level spinner, or the local body code picked in the
     * facilitator list. It is compared with "1", "2" or "3" to hide spinners and to relax checks
     * in upload.
     */
    private String levelCode;
    /**
     * Decides which check chain upload runs. It stays 0 until populateLocalBodyByState stores
     * either the length of the levels array or 121 for the local-body-type layout. Values other
     * than 1, 2, 3 and 121 match no branch in upload, so no UploadActivity is started.
     */
    private int level = 0;
    /**
     * The position of the picked tier in the tier spinner as a string, e.g. "0" for its first
     * item. Only that spinner's listener sets it.
     */
    private String tierLevelsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citizen_upload);
        // getSupportActionBar is dereferenced directly, so the activity's theme has to provide an
        // action bar. The up arrow enabled here is handled in onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        stateSpinner = findViewById(R.id.stateSpinner);
        districtSpinner = findViewById(R.id.districtSpinner);
        blockSpinner = findViewById(R.id.blockSpinner);
        villageSpinner = findViewById(R.id.villageSpinner);
        tierLevelsSpinner = findViewById(R.id.tierLevels);
        levelSpinner=findViewById(R.id.levelSpinner);
        uploadButton=findViewById(R.id.buttonUpload);

        // Keeps these spinners from taking focus in touch mode. clearList repeats this each time
        // it resets one of them.
        stateSpinner.setFocusableInTouchMode(false);
        districtSpinner.setFocusableInTouchMode(false);
        blockSpinner.setFocusableInTouchMode(false);
        villageSpinner.setFocusableInTouchMode(false);
        // Everything below the state spinner starts hidden. populateLevel, populateFacilitatorList
        // and the officer branch reveal the level spinner, and populateDistrict reveals the tier
        // spinner. populateLocalBodyByState and populateTLBLevels reveal district, block and
        // village.
        districtSpinner.setVisibility(View.GONE);
        blockSpinner.setVisibility(View.GONE);
        villageSpinner.setVisibility(View.GONE);
        tierLevelsSpinner.setVisibility(View.GONE);
        levelSpinner.setVisibility(View.GONE);

        // The launching intent must carry extras. upload_type is not read again in this activity;
        // upload only passes it through to UploadActivity.
        Bundle extras = getIntent().getExtras();
        final String upload_type = extras.getString("upload_type");

        // These are read before either fill path starts, because the officer branch and the first
        // list filters use them straight away.
        userTypeId = GramSwarajAbhiyan.getPreferenceManager().getUserTypeId();
        entityCd = GramSwarajAbhiyan.getPreferenceManager().getEntityCode();
        parentEntityCd = GramSwarajAbhiyan.getPreferenceManager().getParentEntityCode();

        // Officer mode begins from the state stored in preferences and may skip the state list.
        // Any other mode fetches all states and first resets every lower field.
        if (GramSwarajAbhiyan.getPreferenceManager().getMode().equals("officer"))
            populateOfficerState();
        else
            populateState();

        // The click handler is the only route to upload. It reads the shared code fields at tap
        // time, so the latest picks are what gets checked and sent.
        uploadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With GPS off, the handler only calls CommonMethods.OnGPS and returns without
                // checking or uploading. The user has to tap again once GPS is on.
                if (!CommonMethods.isGPSEnabled(CitizenUploadActivity.this)) {
                    CommonMethods.OnGPS(CitizenUploadActivity.this);
                }
                else {
                    // A missing state marks the state spinner, and upload is called either way.
                    // upload then applies its own checks for the current level.
                    if (stateLGDCode == null || stateLGDCode.isEmpty() || stateLGDCode.equals("null")) {
                        stateSpinner.setError("Please Select");
                    }
                    upload(upload_type);
                }


            }
        });
    }

    /**
     * Sets up the state and the next list for officer mode. With a stored state code of "0" or
     * empty, it fetches the state list, and a pick goes straight to populateLevel. Otherwise it
     * shows the stored state name and chooses the next list from userTypeId and the state code,
     * without a request of its own.
     */
    private void populateOfficerState() {
        // The HUD is created before the branch so that both paths dismiss the same one. The
        // stored-state branch dismisses it at once because it makes no request itself.
        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        // From here on stateLGDCode is the stored code. The later fill methods build their
        // requests from it even though the user never touched the state spinner.
        stateLGDCode = GramSwarajAbhiyan.getPreferenceManager().getUserStateCode();
        if (stateLGDCode.equals("0") || stateLGDCode.equals("")) {
            WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/states")
                    .MethodWithoutArgs()
                    .executeAsync(
                            new WebServiceCall.WebServiceCallBackHandler() {

                                @Override
                                public void onServiceCallSucceed(String WebServiceName,
                                                                 String response) {
                                    // The HUD goes away before parsing. A reply that fails to
                                    // parse therefore ends with no spinner and no dialog; the
                                    // exception is only printed.
                                    kProgressHUD.dismiss();
                                    final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

                                    try {
                                        JSONArray jsonArray = new JSONArray(response);
                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                                            // States whose code is "7" or "4" are left out of both
                                            // the map list and the name list. populateState uses
                                            // the same filter, so both paths offer the same
                                            // states.
                                            if (!jsonObject.getString("stateCode")
                                                    .equalsIgnoreCase("7") && !jsonObject.getString("stateCode")
                                                    .equalsIgnoreCase("4") ) {

                                                // Each map carries the display name under stateName
                                                // and the code under stateLGDCode, and the listener
                                                // below reads back those two keys.
                                                HashMap<String, String> hashMap = new HashMap<String, String>();
                                                hashMap.put("stateName", jsonObject.getString("stateNameEnglish"));
                                                hashMap.put("stateLGDCode", jsonObject.getString("stateCode"));
                                                stateArrayList.add(jsonObject.getString("stateNameEnglish"));
                                                dataList.add(hashMap);

                                            }

                                        }
                                    } catch (Exception e) {
                                        // A parse failure stops the loop but still reaches the
                                        // adapter code below. The spinner then gets whatever
                                        // entries were read before the failure, possibly none.
                                        e.printStackTrace();
                                    }

                                    final StateAdapter stateAdapter = new StateAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                    stateSpinner.setAdapter(stateAdapter);
                                    stateSpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
                                    stateSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                            HashMap<String, String> hashMap = (HashMap<String, String>) adapterView.getItemAtPosition(i);
                                            stateLGDCode = hashMap.get("stateLGDCode");
                                            stateSpinner.setText(hashMap.get("stateName"));
                                            // A fresh StateAdapter over the same dataList replaces
                                            // the one in use right after setText. Later openings
                                            // of the dropdown therefore start from a new adapter
                                            // holding every kept state.
                                            StateAdapter stateAdapter = new StateAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                            stateSpinner.setAdapter(stateAdapter);
                                            // Unlike populateState, this pick does not call
                                            // clearList(6) and does not route states 13, 15 and 17
                                            // to populateDistrict. Every picked state goes to
                                            // populateLevel, which resets only district, block and
                                            // village.
                                            populateLevel();

                                        }
                                    });
                                }

                                @Override
                                public void onServiceStatusFailed(
                                        String WebServiceName, String response) {
                                    // For a status failure the text comes from the reply's message
                                    // field. If the reply is not a JSON object with that field,
                                    // message stays empty and the dialog shows no text.
                                    kProgressHUD.dismiss();
                                    String message = "";
                                    try {
                                        message = new JSONObject(response).getString("message");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    new DroidDialog.Builder(CitizenUploadActivity.this)
                                            .icon(R.drawable.info_icon)
                                            .title(getString(R.string.alert))
                                            .content(message)
                                            .cancelable(true, true)
                                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                                @Override
                                                public void onPositive(Dialog droidDialog) {
                                                    droidDialog.dismiss();
                                                }
                                            })

                                            .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                            .animation(7)
                                            .show();
                                }

                                @Override
                                public void onServiceCallFailed(
                                        String WebServiceName, Exception exception) {
                                    // When the call itself fails, a fixed unable_process text is
                                    // shown. The exception is neither shown nor logged here.
                                    kProgressHUD.dismiss();
                                    new DroidDialog.Builder(CitizenUploadActivity.this)
                                            .icon(R.drawable.info_icon)
                                            .title(getString(R.string.error))
                                            .content(getString(R.string.unable_process))
                                            .cancelable(true, true)
                                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                                @Override
                                                public void onPositive(Dialog droidDialog) {
                                                    droidDialog.dismiss();
                                                }
                                            })

                                            .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                            .animation(7)
                                            .show();
                                }
                            }, "Get States"
                    );
        } else {
            // The stored name is set as text only; this branch attaches no adapter to the state
            // spinner.
            stateSpinner.setText(GramSwarajAbhiyan.getPreferenceManager().getUserStateName());
            kProgressHUD.dismiss();
            // This is a three-way choice. User types outside 3, 6, 9, 21 and 24 get the tier list,
            // unless the state is 17, 15 or 13. User types inside that set get the facilitator
            // list. Everything else, including a null userTypeId or a listed state, goes straight
            // to populateDistrict. For example, type "4" in state "13" fails both tests and lands
            // in populateDistrict, while type "6" gets the facilitator list in any state.
            if (userTypeId != null && !(userTypeId.equalsIgnoreCase("3") ||
                    userTypeId.equalsIgnoreCase("6") || userTypeId.equalsIgnoreCase("9")
                    || userTypeId.equalsIgnoreCase("21") || userTypeId.equalsIgnoreCase("24"))
                    && (stateLGDCode != null && !(stateLGDCode.equalsIgnoreCase("17") ||
                    stateLGDCode.equalsIgnoreCase("15") ||
                    stateLGDCode.equalsIgnoreCase("13")))) {
                // The spinner is shown here before populateLevel runs; populateLevel shows it
                // again when its reply arrives.
                levelSpinner.setVisibility(View.VISIBLE);
                populateLevel();
            } else if ((userTypeId != null && (userTypeId.equalsIgnoreCase("3") ||
                    userTypeId.equalsIgnoreCase("6") || userTypeId.equalsIgnoreCase("9")
                    || userTypeId.equalsIgnoreCase("21") || userTypeId.equalsIgnoreCase("24")))
                    ) {
                // The facilitator list reuses the level spinner, so for these user types levelCode
                // ends up holding a local body code rather than a tier code.
                levelSpinner.setVisibility(View.VISIBLE);
                populateFacilitatorList();
            } else {
                populateDistrict();
            }
        }
    }

    /**
     * Checks the shared code fields for the current level and, when every required one is present,
     * starts UploadActivity with them as extras. Only the first missing field is flagged per tap:
     * a missing state gets a dialog, and any other field gets an error mark on its spinner.
     * Nothing is reset, so a tap after fixing a field rechecks from the top.
     */
    private void upload(String upload_type) {
        // User types 3, 6, 9, 21 and 24 skip every check below. They are sent on with whatever
        // codes are set, possibly empty, together with the levelCode from the facilitator list.
        if (userTypeId != null && (userTypeId.equalsIgnoreCase("3") ||
                userTypeId.equalsIgnoreCase("6") || userTypeId.equalsIgnoreCase("9") || userTypeId.equalsIgnoreCase("21") ||
                userTypeId.equalsIgnoreCase("24"))) {
            Intent intent = new Intent(getApplicationContext(), UploadActivity.class);
            intent.putExtra("state_lgd_code", stateLGDCode);
            intent.putExtra("district_lgd_code", districtLGDCode);
            intent.putExtra("block_lgd_code", blockLGDCode);
            intent.putExtra("village_lgd_code", villageLGDCode);
            intent.putExtra("upload_type",upload_type);
            intent.putExtra("levelCode",levelCode);
            intent.putExtra("userTypeId",userTypeId);
            startActivity(intent);
            return;
        }

        // This only marks the tier spinner; there is no return, so the level branches below still
        // run. With level still 0, none of them matches and nothing is started.
        if(level==0 || tierLevelsCode == null){
            tierLevelsSpinner.setError("Please Select");
        }
        // level 1 means the levels array had one entry, so only the district spinner was shown.
        // Only state and district are required.
        if (level == 1) {
            // Each code counts as missing when it is null, empty or the text "null". The same
            // three-way test is used for every field checked below.
            if (stateLGDCode == null || stateLGDCode.isEmpty() || stateLGDCode.equals("null")) {
                new DroidDialog.Builder(CitizenUploadActivity.this)
                        .icon(R.drawable.info_icon)
                        .title(getString(R.string.error))
                        .content(getString(R.string.select_state))
                        .cancelable(true, true)
                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                            @Override
                            public void onPositive(Dialog droidDialog) {
                                droidDialog.dismiss();
                            }
                        })

                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                        .animation(7)
                        .show();

            } else if (districtLGDCode == null || districtLGDCode.isEmpty() || districtLGDCode.equals("null")) {
                districtSpinner.setError("Please Select");
            } else {

                // Block and village are sent as they are, typically "" after the reset in
                // populateDistrict, since this level does not ask for them.
                Intent intent = new Intent(getApplicationContext(), UploadActivity.class);
                intent.putExtra("state_lgd_code", stateLGDCode);
                intent.putExtra("district_lgd_code", districtLGDCode);
                intent.putExtra("block_lgd_code", blockLGDCode);
                intent.putExtra("village_lgd_code", villageLGDCode);
                intent.putExtra("upload_type",upload_type);
                intent.putExtra("levelCode",levelCode);
                intent.putExtra("userTypeId",userTypeId);
                startActivity(intent);
            }
        } else if (level == 2) {
            if (stateLGDCode == null || stateLGDCode.isEmpty() || stateLGDCode.equals("null")) {
                new DroidDialog.Builder(CitizenUploadActivity.this)
                        .icon(R.drawable.info_icon)
                        .title(getString(R.string.error))
                        .content(getString(R.string.select_state))
                        .cancelable(true, true)
                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                            @Override
                            public void onPositive(Dialog droidDialog) {
                                droidDialog.dismiss();
                            }
                        })

                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                        .animation(7)
                        .show();

            } else if (districtLGDCode == null || districtLGDCode.isEmpty() || districtLGDCode.equals("null")) {
                districtSpinner.setError("Please Select");
            } else if ((blockLGDCode == null || blockLGDCode.isEmpty() || blockLGDCode.equals("null")) && (levelCode == null || !levelCode.equalsIgnoreCase("1"))) {
                blockSpinner.setError("Please Select");
            } else {
                Intent intent = new Intent(getApplicationContext(), UploadActivity.class);
                intent.putExtra("state_lgd_code", stateLGDCode);
                intent.putExtra("district_lgd_code", districtLGDCode);
                intent.putExtra("block_lgd_code", blockLGDCode);
                intent.putExtra("village_lgd_code", villageLGDCode);
                intent.putExtra("upload_type", upload_type);
                intent.putExtra("levelCode", levelCode);
                intent.putExtra("userTypeId", userTypeId);
                startActivity(intent);

            }
        } else if (level == 3) {
            if (stateLGDCode == null || stateLGDCode.isEmpty() || stateLGDCode.equals("null")) {
                new DroidDialog.Builder(CitizenUploadActivity.this)
                        .icon(R.drawable.info_icon)
                        .title(getString(R.string.error))
                        .content(getString(R.string.select_state))
                        .cancelable(true, true)
                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                            @Override
                            public void onPositive(Dialog droidDialog) {
                                droidDialog.dismiss();
                            }
                        })

                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                        .animation(7)
                        .show();

            } else if (districtLGDCode == null || districtLGDCode.isEmpty() || districtLGDCode.equals("null")) {
                districtSpinner.setError("Please Select.");
            } else if ((blockLGDCode == null || blockLGDCode.isEmpty() || blockLGDCode.equals("null")) && !(userTypeId != null && levelCode != null && userTypeId.equalsIgnoreCase("3")) && !(levelCode != null && (levelCode.equalsIgnoreCase("1")))) {
                blockSpinner.setError("Please Select.");
            } else if ((villageLGDCode == null || villageLGDCode.isEmpty() || villageLGDCode.equals("null")) && (!(userTypeId != null && (userTypeId.equalsIgnoreCase("3") || userTypeId.equalsIgnoreCase("6"))) && !((levelCode != null && (levelCode.equalsIgnoreCase("1") || levelCode.equalsIgnoreCase("2")))))) {
                villageSpinner.setError("Please Select.");
            } else {
                Intent intent = new Intent(getApplicationContext(), UploadActivity.class);
                intent.putExtra("state_lgd_code", stateLGDCode);
                intent.putExtra("district_lgd_code", districtLGDCode);
                intent.putExtra("block_lgd_code", blockLGDCode);
                intent.putExtra("village_lgd_code", villageLGDCode);
                intent.putExtra("upload_type", upload_type);
                intent.putExtra("levelCode", levelCode);
                intent.putExtra("userTypeId", userTypeId);
                startActivity(intent);

            }
        } else if (level == 121) {
            if (stateLGDCode == null || stateLGDCode.isEmpty() || stateLGDCode.equals("null")) {
                new DroidDialog.Builder(CitizenUploadActivity.this)
                        .icon(R.drawable.info_icon)
                        .title(getString(R.string.error))
                        .content(getString(R.string.select_state))
                        .cancelable(true, true)
                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                            @Override
                            public void onPositive(Dialog droidDialog) {
                                droidDialog.dismiss();
                            }
                        })

                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                        .animation(7)
                        .show();

            } else if (districtLGDCode == null || districtLGDCode.isEmpty() || districtLGDCode.equals("null")) {
                districtSpinner.setError("Please Select.");
            } else if ((villageLGDCode == null || villageLGDCode.isEmpty() || villageLGDCode.equals("null"))) {
                villageSpinner.setError("Please Select.");
            } else {
                Intent intent = new Intent(getApplicationContext(), UploadActivity.class);
                intent.putExtra("state_lgd_code", stateLGDCode);
                intent.putExtra("district_lgd_code", districtLGDCode);
                intent.putExtra("village_lgd_code", villageLGDCode);
                intent.putExtra("upload_type", upload_type);
                intent.putExtra("levelCode", levelCode);
                intent.putExtra("userTypeId", userTypeId);
                // Only this branch adds the level extra, carried as the text "121".
                intent.putExtra("level", "121");
                startActivity(intent);

            }
        }
    }

    /**
     * Public-mode start. It resets every location field with clearList(0), fetches the state list
     * and binds it. A state pick clears the level and everything below it. It then goes to
     * populateDistrict for states 13, 15 and 17 and to populateLevel for the rest.
     */
    private void populateState() {
        // clearList(0) runs before the request, so a failed request leaves state, district, block
        // and village blank. It leaves levelCode and the level spinner alone.
        clearList(0);

        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/states")
                .MethodWithoutArgs()
                .executeAsync(
                        new WebServiceCall.WebServiceCallBackHandler() {

                            @Override
                            public void onServiceCallSucceed(String WebServiceName,
                                                             String response) {
                                kProgressHUD.dismiss();
                                final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

                                try {
                                    JSONArray jsonArray = new JSONArray(response);
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        if (!jsonObject.getString("stateCode")
                                                .equalsIgnoreCase("7") && !jsonObject.getString("stateCode")
                                                .equalsIgnoreCase("4") ) {

                                            HashMap<String, String> hashMap = new HashMap<String, String>();
                                            hashMap.put("stateName", jsonObject.getString("stateNameEnglish"));
                                            hashMap.put("stateLGDCode", jsonObject.getString("stateCode"));
                                            stateArrayList.add(jsonObject.getString("stateNameEnglish"));
                                            dataList.add(hashMap);

                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                final StateAdapter stateAdapter = new StateAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                stateSpinner.setAdapter(stateAdapter);
                                stateSpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
                                stateSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // clearList(6) runs first so that the old level, district,
                                        // block and village picks cannot carry into the next
                                        // request. It does not touch the state, which is set right
                                        // after.
                                        clearList(6);
                                        HashMap<String, String> hashMap = (HashMap<String, String>) adapterView.getItemAtPosition(i);
                                        stateLGDCode = hashMap.get("stateLGDCode");
                                        stateSpinner.setText(hashMap.get("stateName"));
                                        StateAdapter stateAdapter = new StateAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                        stateSpinner.setAdapter(stateAdapter);

                                        // These three state codes skip the tier list.
                                        // populateDistrict then runs with levelCode just reset to
                                        // "". As a result the levelCode hiding rules in
                                        // populateLocalBodyByState do not apply, and on the
                                        // tlbLevels layout no types pass its levelCode filter.
                                        if (!stateLGDCode.isEmpty() && (stateLGDCode.equalsIgnoreCase("13") || stateLGDCode.equalsIgnoreCase("15") || stateLGDCode.equalsIgnoreCase("17"))) {
                                            populateDistrict();
                                        } else {
                                            populateLevel();
                                        }
                                    }

                                });
                            }

                            @Override
                            public void onServiceStatusFailed(
                                    String WebServiceName, String response) {
                                kProgressHUD.dismiss();
                                String message = "";
                                try {
                                    message = new JSONObject(response).getString("message");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.alert))
                                        .content(message)
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }

                            @Override
                            public void onServiceCallFailed(
                                    String WebServiceName, Exception exception) {
                                kProgressHUD.dismiss();
                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.error))
                                        .content(getString(R.string.unable_process))
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }
                        }, "Get States"
                );
    }

    /**
     * Fetches the tiers for stateLGDCode and binds them to the level spinner. A pick stores its
     * code in levelCode and calls populateDistrict. Before the request it resets district, block
     * and village, but the level spinner keeps its old contents until the reply arrives.
     */
    private void populateLevel() {
        clearList(1);

        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        // The request path is the service name with the state code appended as one segment. A null
        // state code would be appended as the text "null".
        String pageName = "getTierSetup";
        pageName += "/" + stateLGDCode;
        WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/" + pageName)
                .MethodWithoutArgs()
                .executeAsync(
                        new WebServiceCall.WebServiceCallBackHandler() {

                            @Override
                            public void onServiceCallSucceed(String WebServiceName,
                                                             String response) {
                                kProgressHUD.dismiss();
                                // The level spinner is revealed on every successful reply, whether
                                // or not the reply then parses.
                                levelSpinner.setVisibility(View.VISIBLE);
                                final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

                                try {
                                    JSONArray jsonArray = new JSONArray(response);
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        // Tier names and codes go under the same
                                        // stateName/stateLGDCode keys the state list uses, so
                                        // StateAdapter can display tiers unchanged.
                                        HashMap<String, String> hashMap = new HashMap<String, String>();
                                        hashMap.put("stateName", jsonObject.getString("localbodytypename"));
                                        hashMap.put("stateLGDCode", jsonObject.getString("localBodyTypeCode"));
                                        // This local levelCode shadows the field. The field
                                        // changes only in the listener below.
                                        String levelCode = jsonObject.getString("localBodyTypeCode");
                                        // Together the two ifs add each tier once. User types 4
                                        // and 16 get every tier except code "1" (from the first
                                        // if), and any other user type gets every tier (from the
                                        // second). With tier codes 1, 2 and 3, type "16" sees 2
                                        // and 3, while type "1" sees all three.
                                        if (userTypeId.isEmpty() || userTypeId == null || levelCode.equalsIgnoreCase("1")) {

                                        } else if (userTypeId.equalsIgnoreCase("4") || userTypeId.equalsIgnoreCase("16")) {
                                            levelArrayList.add(jsonObject.getString("localbodytypename"));
                                            dataList.add(hashMap);
                                        }
                                        if (userTypeId.equalsIgnoreCase("4") || userTypeId.equalsIgnoreCase("16")) {

                                        } else {
                                            levelArrayList.add(jsonObject.getString("localbodytypename"));
                                            dataList.add(hashMap);
                                        }
                                    }

                                    // The adapter and listener are set inside the try. A reply
                                    // that is not a JSON array therefore leaves the level spinner
                                    // with whatever adapter it had before.
                                    final StateAdapter stateAdapter = new StateAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                    levelSpinner.setAdapter(stateAdapter);
                                    levelSpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
                                    levelSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                            HashMap<String, String> hashMap = (HashMap<String, String>) adapterView.getItemAtPosition(i);
                                            // The stored levelCode later drives spinner hiding in
                                            // populateLocalBodyByState and the relaxed checks in
                                            // upload.
                                            levelCode = hashMap.get("stateLGDCode");
                                            levelSpinner.setText(hashMap.get("stateName"));
                                            StateAdapter stateAdapter = new StateAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                            levelSpinner.setAdapter(stateAdapter);
                                            // No reset is needed here, because populateDistrict
                                            // calls clearList(1) itself before its request.
                                            populateDistrict();

                                        }

                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onServiceStatusFailed(
                                    String WebServiceName, String response) {
                                kProgressHUD.dismiss();
                                String message = "";
                                try {
                                    message = new JSONObject(response).getString("message");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.alert))
                                        .content(message)
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }

                            @Override
                            public void onServiceCallFailed(
                                    String WebServiceName, Exception exception) {
                                // As in the other failure paths of this method, nothing else
                                // changes. The lower spinners stay empty and hidden from the
                                // clearList(1) that ran before the request.
                                kProgressHUD.dismiss();
                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.error))
                                        .content(getString(R.string.unable_process))
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }
                        }, "Get Level"
                );
    }

    /**
     * Fetches the local bodies a facilitator user may choose, keyed by the stored user id, the
     * state code and the user type, and lists them in the level spinner. A pick only stores
     * levelCode and nothing further is fetched. upload lets these user types through without
     * district, block or village.
     */
    private void populateFacilitatorList() {
        clearList(1);

        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        String pageName = "getFacilitatorEntityList";
        // The three values are joined with slashes into the path. The user id comes straight from
        // preferences and is not kept in a field.
        pageName += "/" + GramSwarajAbhiyan.getPreferenceManager().getUserId() +"/"+ stateLGDCode+ "/" + userTypeId ;
        WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/" + pageName)
                .MethodWithoutArgs()
                .executeAsync(
                        new WebServiceCall.WebServiceCallBackHandler() {

                            @Override
                            public void onServiceCallSucceed(String WebServiceName,
                                                             String response) {
                                kProgressHUD.dismiss();
                                levelSpinner.setVisibility(View.VISIBLE);
                                final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

                                try {
                                    JSONArray jsonArray = new JSONArray(response);
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        HashMap<String, String> hashMap = new HashMap<String, String>();
                                        // Local body names and codes go under the level spinner's
                                        // stateName/stateLGDCode keys, so the picked levelCode is
                                        // a local body code here.
                                        hashMap.put("stateName", jsonObject.getString("localBodyNameEnglish"));
                                        hashMap.put("stateLGDCode", jsonObject.getString("localBodyCode"));
                                        levelArrayList.add(jsonObject.getString("localBodyNameEnglish"));
                                        dataList.add(hashMap);
                                    }

                                    final StateAdapter stateAdapter = new StateAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                    levelSpinner.setAdapter(stateAdapter);
                                    levelSpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
                                    levelSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                            HashMap<String, String> hashMap = (HashMap<String, String>) adapterView.getItemAtPosition(i);
                                            levelCode = hashMap.get("stateLGDCode");
                                            levelSpinner.setText(hashMap.get("stateName"));
                                            StateAdapter stateAdapter = new StateAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                            levelSpinner.setAdapter(stateAdapter);

                                        }

                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onServiceStatusFailed(
                                    String WebServiceName, String response) {
                                kProgressHUD.dismiss();
                                String message = "";
                                try {
                                    message = new JSONObject(response).getString("message");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.alert))
                                        .content(message)
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }

                            @Override
                            public void onServiceCallFailed(
                                    String WebServiceName, Exception exception) {
                                kProgressHUD.dismiss();
                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.error))
                                        .content(getString(R.string.unable_process))
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }
                        }, "Get FacilitatorLevelList"
                );
    }

    /**
     * Fetches the local body details for stateLGDCode as one JSON object and chooses between two
     * layouts. With both tierLevels and tlbLevels present, the user picks a tier first. Otherwise
     * populateLocalBodyByState is called right away in its levels layout. The whole object is kept
     * for the tier listener, so switching tiers reuses it without a new request.
     */
    private void populateDistrict() {

        // clearList(1) empties and hides district, block and village before the request, so
        // nothing from an earlier state or tier stays selectable.
        clearList(1);

        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        String pageName = "lbdetailsbystate";
        pageName += "/" + stateLGDCode;

        WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/" + pageName)
                .MethodWithoutArgs()
                .executeAsync(
                        new WebServiceCall.WebServiceCallBackHandler() {

                            @Override
                            public void onServiceCallSucceed(String WebServiceName,
                                                             String response) {
                                kProgressHUD.dismiss();
                                final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

                                try {
                                    final JSONObject jsonObj = new JSONObject(response);
                                    // Both keys must exist and be non-null. A reply with only one
                                    // of them is handled like the old format and goes down the
                                    // levels layout.
                                    if (jsonObj.has("tierLevels") && !jsonObj.isNull("tierLevels") && jsonObj.has("tlbLevels") && !jsonObj.isNull("tlbLevels")) {

                                        tierLevelsSpinner.setVisibility(View.VISIBLE);
                                        // Each tierLevels element is turned into its string form
                                        // for a plain ArrayAdapter, so the listener gets back the
                                        // tier text itself, e.g. "RLB".
                                        String[] mobileArray = new String[(jsonObj.getJSONArray("tierLevels").length())];
                                        for (int i = 0; i < jsonObj.getJSONArray("tierLevels").length(); i++) {
                                            mobileArray[i] = jsonObj.getJSONArray("tierLevels").get(i).toString();
                                        }
                                        ArrayAdapter adapter = new ArrayAdapter<String>(CitizenUploadActivity.this,
                                                android.R.layout.simple_spinner_item, mobileArray);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        tierLevelsSpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
                                        tierLevelsSpinner.setAdapter(adapter);

                                        tierLevelsSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // clearList(4) drops the district, block and village
                                                // picks and hides district and block. Village is
                                                // hidden by populateLocalBodyByState, which runs
                                                // next.
                                                clearList(4);
                                                // tierLevelsCode stores the position, not the tier
                                                // text: picking the first item stores "0". upload
                                                // only checks that it is non-null.
                                                tierLevelsCode = String.valueOf(position);
                                                // The tier text picks the layout: "RLB" gives the
                                                // levels layout, and any other text gives the
                                                // local-body-type layout.
                                                populateLocalBodyByState(jsonObj, parent.getItemAtPosition(position).toString());
                                            }
                                        });


                                    } else {
                                        // In the old format the tier spinner is hidden and
                                        // emptied. The "oldFormat" marker then sends
                                        // populateLocalBodyByState down the same path as "RLB".
                                        tierLevelsSpinner.setVisibility(View.GONE);
                                        tierLevelsSpinner.setFocusableInTouchMode(false);
                                        tierLevelsSpinner.setText("");
                                        populateLocalBodyByState(jsonObj, "oldFormat");
                                    }


                                } catch (Exception e) {
                                    // Any exception, including a reply that is not a JSON object,
                                    // ends here without a dialog. The HUD is already gone, and the
                                    // lower spinners stay hidden from clearList(1).
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onServiceStatusFailed(
                                    String WebServiceName, String response) {
                                kProgressHUD.dismiss();
                                String message = "";
                                try {
                                    message = new JSONObject(response).getString("message");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.alert))
                                        .content(message)
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }

                            @Override
                            public void onServiceCallFailed(
                                    String WebServiceName, Exception exception) {
                                kProgressHUD.dismiss();
                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.error))
                                        .content(getString(R.string.unable_process))
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }
                        }, "Get District"
                );
    }

    /**
     * Fetches the children of districtLGDCode and binds them to the block spinner. A pick stores
     * blockLGDCode and calls populateVillage. The method leaves the block spinner's visibility as
     * populateLocalBodyByState set it.
     */
    private void populateBlock() {
        // clearList(2) resets block and village before the request and keeps the district that was
        // just picked.
        clearList(2);

        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        String pageName = "localbody";
        // The district code is the parent whose children are listed. populateVillage calls the
        // same service with the block code.
        pageName += "/" + districtLGDCode;

        WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/" + pageName)
                .MethodWithoutArgs()
                .executeAsync(
                        new WebServiceCall.WebServiceCallBackHandler() {

                            @Override
                            public void onServiceCallSucceed(String WebServiceName,
                                                             String response) {
                                kProgressHUD.dismiss();
                                final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

                                try {
                                    JSONArray jsonArray = new JSONArray(response);
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        HashMap<String, String> hashMap = new HashMap<String, String>();
                                        hashMap.put("blockName", jsonObject.getString("localBodyNameEnglish"));
                                        hashMap.put("blockLGDCode", jsonObject.getString("localBodyCode"));
                                        hashMap.put("parentLocalBodyCode", jsonObject.getString("parentLocalBodyCode"));
                                        // This filter applies to user types 16 and 4 when entityCd
                                        // is non-empty and parentEntityCd is not the text "null".
                                        // For them, only the entry whose code equals entityCd is
                                        // kept; everyone else sees every entry. Example: type "16"
                                        // with entityCd "X" keeps just the entry coded "X", and if
                                        // no entry matches, the list is empty.
                                        if (userTypeId != null && !parentEntityCd.equalsIgnoreCase("null") && (userTypeId.equalsIgnoreCase("16")
                                                || userTypeId.equalsIgnoreCase("4")) &&
                                                !entityCd.isEmpty()) {
                                            if (entityCd.equalsIgnoreCase(jsonObject.getString("localBodyCode"))) {
                                                blockArrayList.add(jsonObject.getString("localBodyNameEnglish"));
                                                dataList.add(hashMap);
                                            }

                                        } else {
                                            blockArrayList.add(jsonObject.getString("localBodyNameEnglish"));
                                            dataList.add(hashMap);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Binding happens outside the try, so a partial parse still yields
                                // a spinner with the entries read so far.
                                final BlockAdapter blockAdapter = new BlockAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                blockSpinner.setAdapter(blockAdapter);
                                blockSpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
                                blockSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                        HashMap<String, String> hashMap = (HashMap<String, String>) adapterView.getItemAtPosition(i);
                                        blockLGDCode = hashMap.get("blockLGDCode");
                                        blockSpinner.setText(hashMap.get("blockName"));
                                        BlockAdapter blockAdapter = new BlockAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                        blockSpinner.setAdapter(blockAdapter);
                                        // populateVillage resets the village field itself, so the
                                        // chain continues with no other reset here.
                                        populateVillage();

                                    }

                                });
                            }

                            @Override
                            public void onServiceStatusFailed(
                                    String WebServiceName, String response) {
                                kProgressHUD.dismiss();
                                String message = "";
                                try {
                                    message = new JSONObject(response).getString("message");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.alert))
                                        .content(message)
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }

                            @Override
                            public void onServiceCallFailed(
                                    String WebServiceName, Exception exception) {
                                kProgressHUD.dismiss();
                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.error))
                                        .content(getString(R.string.unable_process))
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }
                        }, "Get Block"
                );
    }

    /**
     * Fetches the children of blockLGDCode and binds them to the village spinner with no
     * filtering. A pick only stores villageLGDCode, which ends the chain. This fill method is
     * public; the others are private.
     */
    public void populateVillage() {
        // clearList(3) empties the village field before the request, so a failed request leaves no
        // village selected.
        clearList(3);
        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        String pageName = "localbody";
        pageName += "/" + blockLGDCode;

        WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/" + pageName)
                .MethodWithoutArgs()
                .executeAsync(
                        new WebServiceCall.WebServiceCallBackHandler() {

                            @Override
                            public void onServiceCallSucceed(String WebServiceName,
                                                             String response) {
                                kProgressHUD.dismiss();
                                final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

                                try {
                                    JSONArray jsonArray = new JSONArray(response);
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        HashMap<String, String> hashMap = new HashMap<String, String>();
                                        // villageName and villageLGDCode are the keys the listener
                                        // below reads back.
                                        hashMap.put("villageName", jsonObject.getString("localBodyNameEnglish"));
                                        hashMap.put("villageLGDCode", jsonObject.getString("localBodyCode"));
                                        villageArrayList.add(jsonObject.getString("localBodyNameEnglish"));
                                        dataList.add(hashMap);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                final VillageAdapter blockAdapter = new VillageAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                villageSpinner.setAdapter(blockAdapter);
                                villageSpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
                                villageSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        HashMap<String, String> hashMap = (HashMap<String, String>) adapterView.getItemAtPosition(i);
                                        // This is the last code upload may need at level 3, and
                                        // the pick triggers nothing else.
                                        villageLGDCode = hashMap.get("villageLGDCode");
                                        villageSpinner.setText(hashMap.get("villageName"));
                                        VillageAdapter blockAdapter = new VillageAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                        villageSpinner.setAdapter(blockAdapter);

                                    }

                                });
                            }

                            @Override
                            public void onServiceStatusFailed(
                                    String WebServiceName, String response) {
                                kProgressHUD.dismiss();
                                String message = "";
                                try {
                                    message = new JSONObject(response).getString("message");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.alert))
                                        .content(message)
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }

                            @Override
                            public void onServiceCallFailed(
                                    String WebServiceName, Exception exception) {
                                kProgressHUD.dismiss();
                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.error))
                                        .content(getString(R.string.unable_process))
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }
                        }, "Get Village"
                );
    }

    /**
     * Resets a chosen set of location fields. For each affected field, the code becomes "", its
     * name list is emptied, and the spinner gets blank text and an empty ArrayAdapter over that
     * list. The options differ in which fields they reset and whether they hide spinners. Any
     * option outside 0 to 6 does nothing.
     */
    private void clearList(int option){
        switch(option){
            // global
            case 0:
                // Resets state, district, block and village. It hides nothing and leaves the level
                // spinner and levelCode untouched.
                stateLGDCode="";
                stateArrayList.clear();
                stateSpinner.setFocusableInTouchMode(false);
                stateSpinner.setText("");
                ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(this, R.layout.spinner_textview, stateArrayList);
                stateSpinner.setAdapter(stateAdapter);
                districtLGDCode="";
                districtArrayList.clear();
                districtSpinner.setFocusableInTouchMode(false);
                districtSpinner.setText("");
                ArrayAdapter<String> districtAdapter = new ArrayAdapter<String>(this, R.layout.spinner_textview, districtArrayList);
                districtSpinner.setAdapter(districtAdapter);
                blockLGDCode="";
                blockArrayList.clear();
                blockSpinner.setFocusableInTouchMode(false);
                blockSpinner.setText("");
                ArrayAdapter<String> blockAdapter = new ArrayAdapter<String>(this, R.layout.spinner_textview, blockArrayList);
                blockSpinner.setAdapter(blockAdapter);
                villageLGDCode="";
                villageArrayList.clear();
                villageSpinner.setFocusableInTouchMode(false);
                villageSpinner.setText("");
                ArrayAdapter<String> villageAdapter = new ArrayAdapter<String>(this, R.layout.spinner_textview, villageArrayList);
                villageSpinner.setAdapter(villageAdapter);
                break;
            // level change
            case 1:
                // Used before each district, level and facilitator request. It resets district,
                // block and village and also hides them, so they stay out of sight until a later
                // fill decides which to show.
                districtLGDCode="";
                districtArrayList.clear();
                districtSpinner.setFocusableInTouchMode(false);
                districtSpinner.setText("");
                ArrayAdapter<String> districtAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_textview, districtArrayList);
                districtSpinner.setAdapter(districtAdapter2);
                blockLGDCode="";
                blockArrayList.clear();
                blockSpinner.setFocusableInTouchMode(false);
                blockSpinner.setText("");
                ArrayAdapter<String> blockAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_textview, blockArrayList);
                blockSpinner.setAdapter(blockAdapter2);
                villageLGDCode="";
                villageArrayList.clear();
                villageSpinner.setFocusableInTouchMode(false);
                villageSpinner.setText("");
                ArrayAdapter<String> villageAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_textview, villageArrayList);
                villageSpinner.setAdapter(villageAdapter2);

                districtSpinner.setVisibility(View.GONE);
                blockSpinner.setVisibility(View.GONE);
                villageSpinner.setVisibility(View.GONE);
                break;
            case 2:
                // Used by populateBlock: resets block and village and leaves visibility alone.
                blockLGDCode="";
                blockArrayList.clear();
                blockSpinner.setFocusableInTouchMode(false);
                blockSpinner.setText("");
                ArrayAdapter<String> blockAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_textview, blockArrayList);
                blockSpinner.setAdapter(blockAdapter3);
                villageLGDCode="";
                villageArrayList.clear();
                villageSpinner.setFocusableInTouchMode(false);
                villageSpinner.setText("");
                ArrayAdapter<String> villageAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_textview, villageArrayList);
                villageSpinner.setAdapter(villageAdapter3);
                break;
            case 3:
                // Used by populateVillage and populateTLBLevels; only the village field changes.
                villageLGDCode="";
                villageArrayList.clear();
                villageSpinner.setFocusableInTouchMode(false);
                villageSpinner.setText("");
                ArrayAdapter<String> villageAdapter4 = new ArrayAdapter<String>(this, R.layout.spinner_textview, villageArrayList);
                villageSpinner.setAdapter(villageAdapter4);
                break;
            case 4:
                // Used on a tier pick. It resets district, block and village but hides only
                // district and block; the village spinner keeps its visibility until
                // populateLocalBodyByState hides it.
                districtLGDCode="";
                districtArrayList.clear();
                districtSpinner.setFocusableInTouchMode(false);
                districtSpinner.setVisibility(View.GONE);
                districtSpinner.setText("");
                ArrayAdapter<String> districtAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_textview, districtArrayList);
                districtSpinner.setAdapter(districtAdapter3);
                blockLGDCode="";
                blockArrayList.clear();
                blockSpinner.setFocusableInTouchMode(false);
                blockSpinner.setVisibility(View.GONE);
                blockSpinner.setText("");
                ArrayAdapter<String> blockAdapter4 = new ArrayAdapter<String>(this, R.layout.spinner_textview, blockArrayList);
                blockSpinner.setAdapter(blockAdapter4);
                villageLGDCode="";
                villageArrayList.clear();
                villageSpinner.setFocusableInTouchMode(false);
                villageSpinner.setText("");
                ArrayAdapter<String> villageAdapter5 = new ArrayAdapter<String>(this, R.layout.spinner_textview, villageArrayList);
                villageSpinner.setAdapter(villageAdapter5);
                break;
            // Resets block fields only.
            case 5:
                blockLGDCode="";
                blockArrayList.clear();
                blockSpinner.setFocusableInTouchMode(false);
                blockSpinner.setText("");
                ArrayAdapter<String> blockAdapter5 = new ArrayAdapter<String>(this, R.layout.spinner_textview, blockArrayList);
                blockSpinner.setAdapter(blockAdapter5);
                break;
            case 6:
                // Used on a public state pick. levelCode becomes "" rather than null, so tests
                // such as levelCode != null && levelCode.equalsIgnoreCase("1") simply fail until a
                // new tier is picked. The level spinner is emptied but stays visible, while
                // district, block and village are hidden.
                levelCode="";
                levelArrayList.clear();
                levelSpinner.setFocusableInTouchMode(false);
                levelSpinner.setText("");
                ArrayAdapter<String> stateAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_textview, levelArrayList);
                levelSpinner.setAdapter(stateAdapter1);
                districtLGDCode="";
                districtArrayList.clear();
                districtSpinner.setFocusableInTouchMode(false);
                districtSpinner.setVisibility(View.GONE);
                districtSpinner.setText("");
                ArrayAdapter<String> districtAdapter4 = new ArrayAdapter<String>(this, R.layout.spinner_textview, districtArrayList);
                districtSpinner.setAdapter(districtAdapter4);



                blockLGDCode="";
                blockArrayList.clear();
                blockSpinner.setFocusableInTouchMode(false);
                blockSpinner.setVisibility(View.GONE);
                blockSpinner.setText("");
                ArrayAdapter<String> blockAdapter6 = new ArrayAdapter<String>(this, R.layout.spinner_textview, blockArrayList);
                blockSpinner.setAdapter(blockAdapter6);
                villageLGDCode="";
                villageArrayList.clear();
                villageSpinner.setFocusableInTouchMode(false);
                villageSpinner.setVisibility(View.GONE);
                villageSpinner.setText("");
                ArrayAdapter<String> villageAdapter6 = new ArrayAdapter<String>(this, R.layout.spinner_textview, villageArrayList);
                villageSpinner.setAdapter(villageAdapter6);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Inflates main_menu into the action bar. The up arrow enabled in onCreate arrives in
        // onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The up arrow behaves like back: onBackPressed runs first, then finish, and the
                // item counts as handled.
                onBackPressed();
                finish();
                return true;
        }
        // Every other item is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the most recent HUD when the activity pauses. onCreate sets the field through
        // either start path, so it is not null here.
        kProgressHUD.dismiss();
    }

    /**
     * Fills the district spinner from the district reply in one of two layouts, chosen by
     * tierLevels. For "RLB" or "oldFormat" it shows up to three spinners named after the levels
     * array and lists localBodies in the district spinner. For any other tier it lists the
     * tlbLevels types allowed for levelCode and sets level to 121. Either way it first hides
     * district, block and village, and it records the layout in level for upload.
     */
    private void populateLocalBodyByState(JSONObject jsonObj, String tierLevels) {


        districtSpinner.setVisibility(View.GONE);
        blockSpinner.setVisibility(View.GONE);
        villageSpinner.setVisibility(View.GONE);

        // tierLevels is the tier spinner text or "oldFormat". Only those two exact, case-sensitive
        // strings select the levels layout.
        if(tierLevels!=null && tierLevels!="" && (tierLevels.equals("RLB") || tierLevels.equals("oldFormat"))){

       final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
        try {

            JSONArray levels = jsonObj.getJSONArray("levels");
            // level becomes the number of entries in levels. For example, 3 entries give level 3
            // and show district, block and village with the entry names as hints. Entries past the
            // third are counted but get no spinner.
            level = levels.length();
            for(int j=0;j<(levels.length());j++){
                JSONObject levelObject = levels.getJSONObject(j);
                String tierLevel = levelObject.getString("localBodyTypeName");
                if (j==(0)) {
                    districtSpinner.setVisibility(View.VISIBLE);
                    districtSpinner.setHint(tierLevel);
                } else if (j == (1)) {
                    blockSpinner.setVisibility(View.VISIBLE);
                    blockSpinner.setHint(tierLevel  );
                } else if (j == (2)) {
                    villageSpinner.setVisibility(View.VISIBLE);
                    villageSpinner.setHint(tierLevel  );
                }
            }
            // Hiding after the loop overrides what the loop showed: levelCode "1" leaves only the
            // district spinner, and "2" leaves district and block. The user type rules below only
            // hide further, never show.
            if(levelCode!=null && levelCode.equalsIgnoreCase("1")){
                blockSpinner.setVisibility(View.GONE);
                villageSpinner.setVisibility(View.GONE);
            }else if (levelCode != null && levelCode.equalsIgnoreCase("2")){
                villageSpinner.setVisibility(View.GONE);
            }
            // User type 3 keeps only the district spinner, and type 6 keeps district and block,
            // regardless of levelCode.
            if(userTypeId!=null && userTypeId.equalsIgnoreCase("3")){
                blockSpinner.setVisibility(View.GONE);
                villageSpinner.setVisibility(View.GONE);
            }
            if(userTypeId!=null && userTypeId.equalsIgnoreCase("6")){
                villageSpinner.setVisibility(View.GONE);
            }
            // localBodies fill the district spinner under districtName/districtLGDCode.
            // parentLocalBodyCode is stored too, but the listener below does not read it.
            JSONArray jsonArray = jsonObj.getJSONArray("localBodies");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("districtName", jsonObject.getString("localBodyNameEnglish"));
                hashMap.put("districtLGDCode", jsonObject.getString("localBodyCode"));
                hashMap.put("parentLocalBodyCode", jsonObject.getString("parentLocalBodyCode"));

                // User types 1 and 13 with an entityCd see only the body whose code equals it.
                // Types 16 and 4 see the body whose code equals parentEntityCd. When
                // parentEntityCd is the text "null", they also see the body matching entityCd.
                // Example: type "4", parentEntityCd "null" and entityCd "X" keep only the body
                // coded "X". Every other user type sees all bodies.
                if (userTypeId != null && (userTypeId.equalsIgnoreCase("1") || userTypeId.equalsIgnoreCase("13")) && !entityCd.isEmpty()) {
                    if(entityCd.equalsIgnoreCase(jsonObject.getString("localBodyCode"))) {
                        districtArrayList.add(jsonObject.getString("localBodyNameEnglish"));
                        dataList.add(hashMap);
                    }
                } else {
                    if (userTypeId != null && (userTypeId.equalsIgnoreCase("16") || userTypeId.equalsIgnoreCase("4")) && !parentEntityCd.isEmpty()) {
                        if (parentEntityCd.equalsIgnoreCase(jsonObject.getString("localBodyCode"))) {
                            districtArrayList.add(jsonObject.getString("localBodyNameEnglish"));
                            dataList.add(hashMap);
                        }
                        if (parentEntityCd.equalsIgnoreCase("null") && entityCd!=null && entityCd.equalsIgnoreCase(jsonObject.getString("localBodyCode"))) {
                            districtArrayList.add(jsonObject.getString("localBodyNameEnglish"));
                            dataList.add(hashMap);
                        }
                    } else {
                        districtArrayList.add(jsonObject.getString("localBodyNameEnglish"));
                        dataList.add(hashMap);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error skips the rest of the parse, but the adapter below is still bound with
            // the entries read so far. If the levels array itself could not be read, level keeps
            // its earlier value.
            e.printStackTrace();
        }

        final DistrictAdapter districtAdapter = new DistrictAdapter(getApplicationContext(), dataList, this);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
        districtSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                HashMap<String, String> hashMap = (HashMap<String, String>) adapterView.getItemAtPosition(i);
                // Picking a district stores its code and calls populateBlock even when the block
                // spinner is hidden. In that case the block list is fetched but not shown.
                districtLGDCode = hashMap.get("districtLGDCode");
                districtSpinner.setText(hashMap.get("districtName"));
                DistrictAdapter districtAdapter = new DistrictAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                districtSpinner.setAdapter(districtAdapter);
                populateBlock();
            }
        });}
         else {
            final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

            try {

                // Only the district spinner is shown at first, relabelled for local body types.
                // The village spinner appears once populateTLBLevels gets its reply.
                districtSpinner.setVisibility(View.VISIBLE);
                districtSpinner.setHint("Tlb Levels*");
                JSONArray jsonArray = jsonObj.getJSONArray("tlbLevels");
                // level is set before the loop, so a parse failure partway still leaves upload on
                // its 121 branch.
                level = 121;
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("districtName", jsonObject.getString("localBodyTypeName"));
                    // The type id is stored where district codes normally go, so in this layout
                    // districtLGDCode holds a local body type id.
                    hashMap.put("districtLGDCode", jsonObject.getString("localBodyTypeId"));
                    String lbType = jsonObject.getString("localBodyTypeId");

                    // levelCode decides which type ids pass: "1" keeps 13, 10 and 18; "2" keeps
                    // 14; "3" keeps 11, 12, 15, 16 and 17. Any other levelCode, including the ""
                    // left by clearList(6), keeps none, so the list is empty. Example: levelCode
                    // "2" with types 13, 14 and 11 keeps only 14.
                    if (levelCode != null && levelCode.equalsIgnoreCase("1")) {
                        if (lbType.equalsIgnoreCase("13") || lbType.equalsIgnoreCase("10") || lbType.equalsIgnoreCase("18")) {
                            districtArrayList.add(jsonObject.getString("localBodyTypeName"));
                            dataList.add(hashMap);
                        }
                    }
                    if (levelCode != null && levelCode.equalsIgnoreCase("2")) {
                        if (lbType.equalsIgnoreCase("14")) {
                            districtArrayList.add(jsonObject.getString("localBodyTypeName"));
                            dataList.add(hashMap);
                        }
                    }
                    if (levelCode != null && levelCode.equalsIgnoreCase("3")) {
                        if (lbType.equalsIgnoreCase("11") || lbType.equalsIgnoreCase("12") || lbType.equalsIgnoreCase("15") || lbType.equalsIgnoreCase("16") || lbType.equalsIgnoreCase("17")) {
                            districtArrayList.add(jsonObject.getString("localBodyTypeName"));
                            dataList.add(hashMap);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final DistrictAdapter districtAdapter = new DistrictAdapter(getApplicationContext(), dataList, this);
            districtSpinner.setAdapter(districtAdapter);
            districtSpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
            districtSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    HashMap<String, String> hashMap = (HashMap<String, String>) adapterView.getItemAtPosition(i);
                    districtLGDCode = hashMap.get("districtLGDCode");
                    districtSpinner.setText(hashMap.get("districtName"));
                    DistrictAdapter districtAdapter = new DistrictAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                    districtSpinner.setAdapter(districtAdapter);
                    // The type id is passed as populateTLBLevels' parameter, which shadows the
                    // field of the same name and forms the last path segment of its request.
                    populateTLBLevels(districtLGDCode);
                }
            });

        }
    }

    /**
     * Fetches the local bodies of one type for stateLGDCode and lists them in the village spinner,
     * which this layout reuses for bodies. A pick stores the body code in villageLGDCode, which
     * upload's 121 branch requires.
     */
    private void populateTLBLevels(String districtLGDCode) {

        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        String pageName = "localbodies";
        // The path carries the state code and then the type id from the district spinner, in that
        // order.
        pageName += "/" + stateLGDCode +"/"+ districtLGDCode;

        WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/" + pageName)
                .MethodWithoutArgs()
                .executeAsync(
                        new WebServiceCall.WebServiceCallBackHandler() {

                            @Override
                            public void onServiceCallSucceed(String WebServiceName,
                                                             String response) {
                                kProgressHUD.dismiss();
                                final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

                                try {
                                    JSONArray jsonArray = new JSONArray(response);
                                    // This runs only after the reply has parsed as an array, so a
                                    // malformed reply leaves the village fields as they were. It
                                    // resets the village fields, which hold the bodies here.
                                    clearList(3);
                                    // The village spinner is shown and relabelled here, since
                                    // populateLocalBodyByState left it hidden in this layout.
                                    villageSpinner.setVisibility(View.VISIBLE);
                                    villageSpinner.setHint("Select LocalBodyType*");
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        HashMap<String, String> hashMap = new HashMap<String, String>();
                                        // Bodies are stored under the block keys because
                                        // BlockAdapter displays them, and the listener below reads
                                        // the same keys back.
                                        hashMap.put("blockName", jsonObject.getString("localBodyNameEnglish"));
                                        hashMap.put("blockLGDCode", jsonObject.getString("localBodyCode"));
                                        hashMap.put("parentLocalBodyCode", jsonObject.getString("parentLocalBodyCode"));
                                        // With a user type and an entity code, an entry is kept in
                                        // two cases: it is entityCd itself and levelCode is 2, or
                                        // its parent is entityCd and levelCode is 3. User types
                                        // other than 2, 14 and 4 keep every entry, once. Without a user
                                        // type or entity code, every entry is kept. levelCode is
                                        // non-null here, because a null or empty levelCode gives
                                        // an empty type list in populateLocalBodyByState, so no
                                        // pick leads here.
                                        if (userTypeId != null && !userTypeId.isEmpty() && !entityCd.isEmpty()) {
                                            if (entityCd.equalsIgnoreCase(jsonObject.getString("localBodyCode")) && levelCode.equalsIgnoreCase("2")) {
                                                villageArrayList.add(jsonObject.getString("localBodyNameEnglish"));
                                                dataList.add(hashMap);
                                            } else if (entityCd.equalsIgnoreCase(jsonObject.getString("parentLocalBodyCode")) && levelCode.equalsIgnoreCase("3")) {
                                                villageArrayList.add(jsonObject.getString("localBodyNameEnglish"));
                                                dataList.add(hashMap);
                                            } else if (userTypeId.equalsIgnoreCase("2") || userTypeId.equalsIgnoreCase("14") || userTypeId.equalsIgnoreCase("4")) {

                                            } else {
                                                villageArrayList.add(jsonObject.getString("localBodyNameEnglish"));
                                                dataList.add(hashMap);
                                            }
                                        } else {
                                            villageArrayList.add(jsonObject.getString("localBodyNameEnglish"));
                                            dataList.add(hashMap);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Binding runs even after a parse failure, so the spinner then
                                // gets an empty or partial list.
                                final BlockAdapter blockAdapter = new BlockAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                villageSpinner.setAdapter(blockAdapter);
                                villageSpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
                                villageSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                        HashMap<String, String> hashMap = (HashMap<String, String>) adapterView.getItemAtPosition(i);
                                        // villageLGDCode receives a local body code here. upload's
                                        // 121 branch checks it and sends it as village_lgd_code.
                                        villageLGDCode = hashMap.get("blockLGDCode");
                                        villageSpinner.setText(hashMap.get("blockName"));
                                        BlockAdapter blockAdapter = new BlockAdapter(getApplicationContext(), dataList, CitizenUploadActivity.this);
                                        villageSpinner.setAdapter(blockAdapter);

                                    }

                                });
                            }

                            @Override
                            public void onServiceStatusFailed(
                                    String WebServiceName, String response) {
                                // No reset runs before this request, so on either failure the
                                // previous village list stays in place behind the dialog.
                                kProgressHUD.dismiss();
                                String message = "";
                                try {
                                    message = new JSONObject(response).getString("message");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.alert))
                                        .content(message)
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }

                            @Override
                            public void onServiceCallFailed(
                                    String WebServiceName, Exception exception) {
                                kProgressHUD.dismiss();
                                new DroidDialog.Builder(CitizenUploadActivity.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.error))
                                        .content(getString(R.string.unable_process))
                                        .cancelable(true, true)
                                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                            @Override
                                            public void onPositive(Dialog droidDialog) {
                                                droidDialog.dismiss();
                                            }
                                        })

                                        .color(ContextCompat.getColor(CitizenUploadActivity.this, R.color.app_color), ContextCompat.getColor(CitizenUploadActivity.this, R.color.white), ContextCompat.getColor(CitizenUploadActivity.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }
                        }, "Get TlbLevels"
                );

    }

}
