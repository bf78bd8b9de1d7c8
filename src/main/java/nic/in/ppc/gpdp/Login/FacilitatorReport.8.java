package nic.in.ppc.gpdp.Login;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.droidbyme.dialoglib.DroidDialog;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.Model.FacilitatorFeedbackModel;
import nic.in.ppc.gpdp.Model.UploadImageModel;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.Util.CommonMethods;
import nic.in.ppc.gpdp.Util.GlobalLocationService;
import nic.in.ppc.gpdp.Util.retrofit.RetrofitClient;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a facilitator to pick focus areas, record a meeting's date and Yes/No answers, attach
 * a meeting image, and track the device location.
 */
public class FacilitatorReport extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private KProgressHUD kProgressHUD;
    /**
     * Holds the numeric ids of the focus areas confirmed in the last Ok press, not their names.
     */
    private ArrayList<Integer> focusArealist = new ArrayList<>();
    TextView selectId;
    private MaterialBetterSpinner localBodySpinner, dateSpinner;
    String localBodyLGDCode, gramSabhaDate;
    EditText inputPeoplePresentGS, inputScPresentGS, inputStPresentGS, inputShgPresentGS, inputWomenPresentGS;

    TextView selectedImageUploadMeeting, selectedImageUploadGeoGramSabha, selectedImagePublicInformation,
            selectedReviewOfCurrentYear, selectedDiscussionOnResource, selectedDiscussionOnGaps,
            selectedResolutionPassed, selectedValuePresentationValidation, selectedValuePresentationByShg;
    View view1, view2, view4, sarpanch_view_id, ceremony_view_id;
    TextView frontline_worker_textview;
    LinearLayout linearLayout1, linearLayoutShg;
    CardView card_view;
    LinearLayout uploadGramSabhaLayout, uploadGeoTagPhotoLayout;

    private void populateSankalpData() {

        kProgressHUD = KProgressHUD.create(FacilitatorReport.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(.5f)
                .show();

        Call<Object> call = RetrofitClient.getApiService().getFocusAreaList();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {

                if (response.isSuccessful()) {

                    // The progress HUD is dismissed before parsing, so it closes even if the body
                    // cannot be read.
                    kProgressHUD.dismiss();


                    // Maps each focus area name to its id. A repeated name keeps the last id, and
                    // HashMap order means the dialog does not follow the server order.
                    HashMap<String, String> hashmapSankalpId = new HashMap<>();

                    // If parsing fails partway, the dialog still opens with whatever entries were
                    // read, which may be none.
                    try {

                        Gson gson = new Gson();
                        JSONArray jsonArray = new JSONArray(gson.toJson(response.body()));

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject dataObj = jsonArray.getJSONObject(i);

                            hashmapSankalpId.put(dataObj.getString("focusAreaName"), dataObj.getString("focusAreaId"));
                        }
                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }

                    final ArrayList<String> selectedFocusAreaList = new ArrayList<>();

                    AlertDialog.Builder builder = new AlertDialog.Builder(FacilitatorReport.this);
                    // set the custom icon to be the one displayed in the dialog
                    builder.setIcon(R.drawable.gpdplogo);

                    // set the title bar to display a custom text
                    builder.setTitle(R.string.mapping_sankalp);

                    builder.setCancelable(false);

                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    //converting keys of hashmap to array because we need to pass array in setMultiChoiceItems
                    final String[] stringArray = new ArrayList<>(hashmapSankalpId.keySet()).toArray(new String[0]);

                    // Passing null for the checked items makes every item start unchecked. A new
                    // selection list is built each time the dialog opens, so earlier choices are
                    // never pre-ticked.
                    builder.setMultiChoiceItems(stringArray, null, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            String item = stringArray[which];

                            // Unchecking calls remove, which does nothing if the item is not in
                            // the list.
                            if (!item.isEmpty() && isChecked) {
                                // If the user checked the item, add it to the selected items
                                selectedFocusAreaList.add(item);
                            } else {
                                // Else, if the item is already in the array, remove it
                                selectedFocusAreaList.remove(item);
                            }
                        }
                    });
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Pressing Ok with nothing ticked keeps the previous focusArealist and
                            // label. The list is cleared only when it is about to be refilled.
                            if (selectedFocusAreaList.size() > 0) {

                                focusArealist.clear();

                                selectId.setText(selectedFocusAreaList.toString());
                                if (!selectedFocusAreaList.isEmpty()) {

                                    for (String selectedFocusAreaID : selectedFocusAreaList) {
                                        // Ids are parsed with Integer.parseInt, so every
                                        // focusAreaId must be an integer string.
                                        focusArealist.add(Integer.parseInt(hashmapSankalpId.get(selectedFocusAreaID)));
                                    }
                                }
                            }
                        }
                    });
                    builder.show();

                } else {

                    kProgressHUD.dismiss();

                    try {

                        Gson gson = new Gson();

                        JSONObject obj = new JSONObject(gson.toJson(response.body()));

                        String loginResponse = obj.getString("message");

                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }
                    DroidDialog.Builder builder = new DroidDialog.Builder(FacilitatorReport.this);
                    builder.icon(R.drawable.info_icon)
                            .title(getString(R.string.error))
                            .content("Not found Data")
                            .cancelable(true, true)
                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                    // Relaunching the same intent and finishing reloads the screen
                                    // from scratch.
                                    startActivity(getIntent());
                                    finish();
                                }
                            })
                            .color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color), ContextCompat.getColor(FacilitatorReport.this, R.color.white), ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {

                // On a network failure the dialog only closes, and the screen stays as it was.
                kProgressHUD.dismiss();

                DroidDialog.Builder builder = new DroidDialog.Builder(FacilitatorReport.this);
                builder.icon(R.drawable.info_icon)
                        .title(getString(R.string.error))
                        .content(getString(R.string.unable_process))
                        .cancelable(true, true)
                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                            @Override
                            public void onPositive(Dialog droidDialog) {
                                droidDialog.dismiss();
                            }
                        })
                        .color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color), ContextCompat.getColor(FacilitatorReport.this, R.color.white), ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                        .animation(7)
                        .show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    private Timer mTimer1;
    private TimerTask mTt1;
    private Handler mTimerHandler;
    double current_latitude,current_longitude,current_accuracy;

    private void startTimer() {
        //set a new Timer
        mTimer1 = new Timer();

        mTt1 = new TimerTask() {
            public void run() {
                // Posting to mTimerHandler moves the GPS check and the service start off the Timer
                // thread. The handler must be created before startTimer is called.
                mTimerHandler.post(new Runnable() {
                    public void run() {

                        Boolean isGPS_Open = CommonMethods.isGPSEnabled(FacilitatorReport.this);

                        if (!isGPS_Open) {
                            CommonMethods.OnGPS(FacilitatorReport.this);
                        } else {

                            updateLocation();

                        }
                    }
                });
            }
        };

        //schedule the timer, after the first 1ms the TimerTask will run every 5000ms
        mTimer1.schedule(mTt1, 1, 5000);

    }

    public void updateLocation() {
        // The service is started again on every tick. The fields below are copied only once
        // CommonMethods.latitude is set, and until then they stay at 0.0.
        startService(new Intent(this, GlobalLocationService.class));
        if (CommonMethods.latitude != null) {
            current_latitude = CommonMethods.latitude;
            current_longitude = CommonMethods.longitude;
            current_accuracy = CommonMethods.accuracy;
        }
    }
    /**
     * Copies src into a new bitmap of the same size and config and writes lat_long and picDate
     * along an outline near its edges. The source bitmap is left unchanged.
     */
    public static Bitmap mark(Bitmap src, String lat_long, String picDate) {
        int w = src.getWidth();
        int h = src.getHeight();

        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);

        Paint paint = new Paint();
        // The path is only a baseline for the text. Stroking it in a transparent colour leaves no
        // visible border on the photo.
        paint.setColor(Color.TRANSPARENT);

        // Curved text
        Path p = new Path();
        // The outline reaches 200 px past the left and top edges, so only the text that falls
        // inside 0..w by 0..h is drawn.
        RectF rectF = new RectF(-200, -200, w, h); // Outer text
        p.addRect(rectF, Path.Direction.CCW);


        paint.setStrokeWidth(25);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(p, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        //align center on top/outside (depending on orientation) of given Path
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is in pixels, so the stamp is the same 13 px on every photo and looks smaller
        // on large ones.
        paint.setTextSize(13);
        // The leading spaces shift the text a little further along the path from its starting
        // point.
        canvas.drawTextOnPath("   " + lat_long + " " + picDate, p, 0, 0, paint);

        return result;
    }

    String imageName5;
    String image5 = "";
    String meetingType = "";
    double lat5;
    double long5;
    private String imagGalFlag5;
    /**
     * Checks run in a fixed order: local body, meeting date, the four Yes/No answers, then the
     * meeting image. The first failing check marks its field and returns without saving.
     */
    private void saveMeetingReportData() {

        try {

            String review_of_last_year = selectedReviewOfCurrentYear.getText().toString();
            String discussion_on_utilize_resource = selectedDiscussionOnResource.getText().toString();
            String gaps_identified = selectedDiscussionOnGaps.getText().toString();
            String Resolution_passed = selectedResolutionPassed.getText().toString();

            FacilitatorFeedbackModel model = new FacilitatorFeedbackModel();

            if (localBodyLGDCode == null) {
                localBodySpinner.setError(getString(R.string.pls_slc));
                localBodySpinner.requestFocus();
                localBodySpinner.requestFocusFromTouch();
                localBodySpinner.performClick();
                return;
            } else {
                model.setLocalBodyCode(Integer.parseInt(localBodyLGDCode));
            }

            if (gramSabhaDate.isEmpty() || gramSabhaDate.equals("")) {
                dateSpinner.setError(getString(R.string.pls_slc));
                dateSpinner.requestFocus();
                dateSpinner.requestFocusFromTouch();
                dateSpinner.performClick();
                Toast.makeText(this, "Please Select Meeting Date", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Parsing and reformatting with the same pattern normalises the text, for example
                // "5-3" padded to "05-03". Lenient parsing also rolls over, so day 32 of month 01
                // becomes day 01 of month 02.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date finaldateFormat = dateFormat.parse(gramSabhaDate);
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                String reportDate = formatter.format(finaldateFormat);
                model.setGramSabhaDate(reportDate);
            }
            // Any text other than "Yes", ignoring case and including an empty label, is sent as
            // false.
            if (review_of_last_year.equalsIgnoreCase("Yes")) {
                model.setGpdbFundUtilised(true);
            } else {
                model.setGpdbFundUtilised(false);
            }
            if (discussion_on_utilize_resource.equalsIgnoreCase("Yes")) {
                model.setDiscussionOnResourse(true);
            } else {
                model.setDiscussionOnResourse(false);
            }
            if (gaps_identified.equalsIgnoreCase("Yes")) {
                model.setDiscussionOnGaps(true);
            } else {
                model.setDiscussionOnGaps(false);
            }

            if (Resolution_passed.equalsIgnoreCase("Yes")) {
                model.setResoluntionRecorded(true);
            } else {
                model.setResoluntionRecorded(false);
            }

            if (image5.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please upload meeting image.", Toast.LENGTH_LONG).show();
                selectedImageUploadMeeting.setVisibility(View.VISIBLE);
                selectedImageUploadMeeting.setText("Please upload image.");
                selectedImageUploadMeeting.setTextColor(Color.RED);
                selectedImageUploadMeeting.requestFocus();
                return;
            } else {

                // The state code and user id from preferences must be numeric. Otherwise parseInt
                // throws, the outer catch only logs it, and nothing is sent.
                model.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));

                ArrayList<UploadImageModel> fileUploadList = new ArrayList<>();

                // The meeting image is already checked above, so the upload list here always holds
                // exactly one entry.
                if (!image5.isEmpty()) {
                    UploadImageModel uploadImageModel5 = new UploadImageModel();
                    uploadImageModel5.setFile(image5);
                    uploadImageModel5.setFileName(imageName5);
                    uploadImageModel5.setFileExt("jpeg");
                    uploadImageModel5.setFileContentType("jpeg");
                    uploadImageModel5.setUploadType("GP");
                    uploadImageModel5.setImagGalFlag(imagGalFlag5);
                    uploadImageModel5.setLatitude(lat5);
                    uploadImageModel5.setLongitude(long5);
                    uploadImageModel5.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                    fileUploadList.add(uploadImageModel5);
                }

                model.setMeetingType(meetingType);
                model.setFileUploadList(fileUploadList);

                model.setMobile(true);
                // The field named imeiNumber is filled with the device's ANDROID_ID.
                model.setImeiNumber(Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
                model.setCreatedBy(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserId()));
                model.setUpdatedBy(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserId()));

                Gson gson = new Gson();

                String json = gson.toJson(model);

                Log.d("Json", "msh" + json);

                if (!gramSabhaDate.isEmpty() && !json.isEmpty()) {

                    kProgressHUD = KProgressHUD.create(FacilitatorReport.this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setDetailsLabel(getString(R.string.loading_data))
                            .setCancellable(false)
                            .setAnimationSpeed(2)
                            .setDimAmount(.5f)
                            .show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applies the same visibility, such as View.VISIBLE or View.GONE, to every attendance, SHG,
     * photo and ceremony field at once.
     */
    public void enableDisableField(int visibiltyStatus) {
        inputPeoplePresentGS.setVisibility(visibiltyStatus);
        inputScPresentGS.setVisibility(visibiltyStatus);
        inputStPresentGS.setVisibility(visibiltyStatus);
        inputShgPresentGS.setVisibility(visibiltyStatus);
        inputWomenPresentGS.setVisibility(visibiltyStatus);
        view1.setVisibility(visibiltyStatus);
        view2.setVisibility(visibiltyStatus);
        frontline_worker_textview.setVisibility(visibiltyStatus);
        linearLayout1.setVisibility(visibiltyStatus);
        selectedValuePresentationValidation.setVisibility(visibiltyStatus);
        linearLayoutShg.setVisibility(visibiltyStatus);
        selectedValuePresentationByShg.setVisibility(visibiltyStatus);
        uploadGeoTagPhotoLayout.setVisibility(visibiltyStatus);
        selectedImageUploadGeoGramSabha.setVisibility(visibiltyStatus);
        uploadGramSabhaLayout.setVisibility(visibiltyStatus);
        selectedImagePublicInformation.setVisibility(visibiltyStatus);
        card_view.setVisibility(visibiltyStatus);
        view4.setVisibility(visibiltyStatus);
        sarpanch_view_id.setVisibility(visibiltyStatus);
        ceremony_view_id.setVisibility(visibiltyStatus);
    }
}
