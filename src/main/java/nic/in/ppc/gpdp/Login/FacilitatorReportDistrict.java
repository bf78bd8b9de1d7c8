/*
 * Runs a form on which a facilitator reports a district- or block-level meeting, and posts the
 * report as JSON. Setup loads the user's local bodies. Picking one loads the sankalp and SDG theme
 * text and the meeting dates. Picking a date loads frontline workers into a multi-choice dialog,
 * and its answers fill facilitatorFrontlineFeedback. Five photo slots go out through uploadImage
 * and come back in onActivityResult, where each picture is resized, stamped with the latest GPS
 * reading and time, encoded and stored with its coordinates in that slot's fields. A timer,
 * started once the local bodies load, refreshes the GPS reading every five seconds, and
 * saveFacilitatorReportData reads all these fields and labels, checks them in order and sends the
 * report.
 */
package nic.in.ppc.gpdp.Login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.droidbyme.dialoglib.DroidDialog;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import nic.in.ppc.gpdp.Adapter.LocalBodyAdapter;
import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.Model.FacilitatorFeedbackModel;
import nic.in.ppc.gpdp.Model.FacilitatorFrontlineFeedbackModel;
import nic.in.ppc.gpdp.Model.UploadImageModel;
import nic.in.ppc.gpdp.Model.sankalp.SDGPojo;
import nic.in.ppc.gpdp.Model.sankalp.SankalpPojo;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.Upload.UploadActivity;
import nic.in.ppc.gpdp.Util.CommonMethods;
import nic.in.ppc.gpdp.Util.GlobalLocationService;
import nic.in.ppc.gpdp.Util.ImageCompress;
import nic.in.ppc.gpdp.Util.WebServiceCall;
import nic.in.ppc.gpdp.Util.retrofit.RetrofitClient;
import nic.in.ppc.gpdp.Util.retrofit.RetrofitClientSankalp;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One activity serves as both the click listener and the checkbox listener. Each of onClick and
 * onCheckedChanged switches on the view id, so a new button or checkbox needs a case there as well
 * as a listener registration.
 */
public class FacilitatorReportDistrict extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    EditText inputPeoplePresentGS, inputFeedback, inputWomenPresentGS, inputShgPresentGS, inputErPresent, inputAdministerPerson, inputSankalp, inputStPresentGS, inputScPresentGS, inputCitizenPresent;
    TextView selectedFrontlineWorkerPresent, selectedGramManchitra, sarpanchNameText, frontline_worker_textview, themes_identified,
            selectedSarpanchImage, selectedCeremonyImage, inputSankalps, uploadTextId, photoCeremonyTextView, GramSarpanchTextView, upload_ceremony_textView,
            selectedResolutionPassed, selectedReviewOfCurrentYear, selectedDiscussionOnGaps, selectedDiscussionOnResource, discussion_title_id, sdgs_themes_identified,
            selectedConstituteVideoShown, constituteVideoShown, selectedValuePresentationByShg, selectedValueUploadCeremony, selectedValuePresentationValidation,
            selectedImageUploadMeeting, selectedImagePublicInformation, selectedImageUploadGeoGramSabha, selectFrontlineWorkerPresent;
    Button cancelFacilitatorReportData, saveFacilitatorReportData, buttonUploadGeoGramSabha;
    CheckBox checkboxReviewOfCurrentYear, checkboxDiscussionOnResource, checkboxDiscussionOnGaps, checkboxResolutionPassed, checkbox_gram_manchitra_district;
    private MaterialBetterSpinner localBodySpinner, dateSpinner;
    /**
     * Filled with each local body's English name while the local body response is parsed. The
     * spinner itself is driven by the list of maps handed to LocalBodyAdapter.
     */
    private ArrayList<String> localBodyArrayList = new ArrayList<>();
    /**
     * Dialog labels in the form "department(fullName)". Entry i must match entry i of the fetched
     * worker list in populateFrontLineWorker, because the dialog reports picks by index. For that
     * reason the list is cleared before every new fetch.
     */
    private ArrayList<String> frontLIneWorkerArrayList = new ArrayList<>();
    /**
     * Per-worker presence records sent with the report. The Cancel and Ok buttons of the worker
     * dialog fill it. It is emptied when a local body or a date is picked, and save refuses to
     * post while it is empty.
     */
    private ArrayList<FacilitatorFrontlineFeedbackModel> facilitatorFrontlineFeedback = new ArrayList<>();
    /**
     * Set by getOutputMediaFile before the camera starts and read back in onActivityResult. It is
     * kept in the saved instance state too, so it survives the process being killed while the
     * camera app is in front. All five camera slots share it, so only the latest capture's path
     * is kept.
     */
    private static String imageStoragePath;
    /**
     * Gallery request codes for the photo slots. onActivityResult tells slots apart only by
     * request code, so these, the camera codes and PICK_PDF_REQUEST must each map to a single slot
     * among the codes that handler checks.
     */
    private final static int PICK_IMAGE_REQUEST_FIRST = 1;
    /**
     * Camera request codes, one per slot, from 1888 to 1892. onActivityResult checks each in its
     * own if block rather than in the else-if chain that the gallery and document codes use.
     */
    private final static int CAMERA_REQUEST1 = 1888;
    private final static int PICK_IMAGE_REQUEST_SECOND = 2;
    private final static int CAMERA_REQUEST2 = 1889;
    private final static int PICK_IMAGE_REQUEST_THIRD = 3;
    private final static int CAMERA_REQUEST3 = 1890;
    private final static int PICK_IMAGE_REQUEST_FOURTH = 4;
    private final static int CAMERA_REQUEST4 = 1891;
    private final static int PICK_IMAGE_REQUEST_FIVE = 6;
    private final static int CAMERA_REQUEST5 = 1892;
    private final static int PICK_GRAM_PROCEEDING_FILE = 3;
    private final static int PICK_PDF_REQUEST = 5;
    /**
     * Temp-file name prefixes of the form "IMG_<yyyyMMdd_HHmmss>_". getOutputMediaFile sets one of
     * them, chosen by the key string that the slot's button passes in.
     */
    private static String imageFileName1, imageFileName2, imageFileName3, imageFileName4, imageFileName5;
    Bitmap bitmap;
    /**
     * Upload file names of the form "IMG_<yyyyMMdd_HHmmss>.jpg". Each is stamped when the result
     * comes back, not when the temp file was made.
     */
    String imageName1, imageName2, imageName3, imageName4, imageName5;
    /**
     * Set to "M" or "S" by the radio group. When it is still empty, save sends "S".
     */
    String meetingType = "";
    /**
     * Request codes of the slot whose picker dialog was opened last. The dialog's gallery and
     * camera listeners read these fields when tapped rather than values captured at creation, so
     * they always follow the latest uploadImage call.
     */
    Integer imageFlag = 0, galleryFlag = 0;
    CheckBox checkBoxConstituteVideoShown;
    Button buttonUploadMeeting, button_upload_pdf, buttonGramSarpanch, buttonUploadCeremony;
    private KProgressHUD kProgressHUD;
    private Handler mTimerHandler = new Handler();
    private Timer mTimer1;
    private TimerTask mTt1;
    CardView card_view, card_view1;
    LinearLayout linearLayoutShg, linearLayout1, uploadGeoTagPhotoLayout, uploadMeetingLayout, uploadGramSabhaLayout;
    String imageFileName;
    /**
     * current_* hold the latest reading, which updateLocation copies in each timer tick; they stay
     * 0.0 until a fix arrives. latN and longN snapshot the reading when photo N is taken or
     * picked, so a slot keeps the position of its own capture.
     */
    double current_latitude = 0.0d, current_longitude = 0.0d, current_accuracy = 0.0d, lat1 = 0.0d, long1 = 0.0d, lat2 = 0.0d, long2 = 0.0d, lat3 = 0.0d, long3 = 0.0d, lat4 = 0.0d, long4 = 0.0d, lat5 = 0.0d, long5 = 0.0d;
    /**
     * image1 to image5 hold the encoded photos, and an empty string means that slot has no
     * picture, which is how save decides what to attach. pdfFile holds the picked document as
     * Base64 text, and fileExtension holds the extension derived from its MIME type.
     */
    String image1 = "", image2 = "", image3 = "", image4 = "", image5 = "", docFilePath = "", pdfFile = "", fileExtension = "";
    /**
     * Per-slot source marker: "C" for a camera capture and "G" for a gallery pick. It is sent with
     * each image.
     */
    private String imagGalFlag1 = "", imagGalFlag2 = "", imagGalFlag3 = "", imagGalFlag4 = "", sarpanchName = "", imagGalFlag5 = "";
    /**
     * localBodyLGDCode stays null until a local body is picked, and save checks for that first.
     * Each local body pick sets gramSabhaDate to "", so it is never null by the time save reaches
     * the date check.
     */
    String localBodyLGDCode, gramSabhaDate, pdfName;
    View view1, view2, view3, view4, ceremony_view_id, sarpanch_view_id;
    DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilitator_report_district);
        // Must run before the listeners below are attached, because it binds the checkbox and
        // button fields. It also starts the local body request.
        initializeViews();
        // Shows the up arrow, which onOptionsItemSelected turns into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Each state change is written as "Yes" or "No" into a companion TextView. Save reads
        // those strings rather than the checkboxes themselves.
        checkboxReviewOfCurrentYear.setOnCheckedChangeListener(this);
        checkboxDiscussionOnResource.setOnCheckedChangeListener(this);
        checkboxDiscussionOnGaps.setOnCheckedChangeListener(this);
        checkboxResolutionPassed.setOnCheckedChangeListener(this);
        checkbox_gram_manchitra_district.setOnCheckedChangeListener(this);

        // Only these three buttons are wired here. Every other case in onClick depends on a
        // listener set elsewhere.
        saveFacilitatorReportData.setOnClickListener(this);
        cancelFacilitatorReportData.setOnClickListener(this);
        buttonUploadGeoGramSabha.setOnClickListener(this);
    }


    private void initializeViews() {

        localBodySpinner = (MaterialBetterSpinner) findViewById(R.id.localBodySpinner);
        dateSpinner = (MaterialBetterSpinner) findViewById(R.id.dateSpinner);
        inputPeoplePresentGS = (EditText) findViewById(R.id.input_people_present_gs);
        inputFeedback = (EditText) findViewById(R.id.input_feedback);
        selectedFrontlineWorkerPresent = (TextView) findViewById(R.id.selected_frontline_worker_present);
        selectedGramManchitra = (TextView) findViewById(R.id.selected_gram_manchitra);
        checkboxReviewOfCurrentYear = (CheckBox) findViewById(R.id.checkbox_review_of_current_year);
        selectedReviewOfCurrentYear = (TextView) findViewById(R.id.selected_review_of_current_year);
        frontline_worker_textview = (TextView) findViewById(R.id.frontline_worker_textview);
        checkboxDiscussionOnResource = (CheckBox) findViewById(R.id.checkbox_discussion_on_resource);
        selectedDiscussionOnResource = (TextView) findViewById(R.id.selected_discussion_on_resource);
        checkboxDiscussionOnGaps = (CheckBox) findViewById(R.id.checkbox_discussion_on_gaps);
        selectedDiscussionOnGaps = (TextView) findViewById(R.id.selected_discussion_on_gaps);
        checkboxResolutionPassed = (CheckBox) findViewById(R.id.checkbox_resolution_passed);
        checkbox_gram_manchitra_district = (CheckBox) findViewById(R.id.checkbox_gram_manchitra_district);
        selectedResolutionPassed = (TextView) findViewById(R.id.selected_resolution_passed);
        buttonUploadGeoGramSabha = (Button) findViewById(R.id.button_upload_geo_gram_sabha);
        inputSankalps = (TextView) findViewById(R.id.input_sankalp);
        themes_identified = (TextView) findViewById(R.id.themes_identified);
        selectedImageUploadGeoGramSabha = (TextView) findViewById(R.id.selected_image_upload_geo_gram_sabha);
        discussion_title_id = (TextView) findViewById(R.id.discussion_title_id);
        saveFacilitatorReportData = (Button) findViewById(R.id.save_facilitator_report_data);
        cancelFacilitatorReportData = (Button) findViewById(R.id.cancel_facilitator_report_data);
        view1 = (View) findViewById(R.id.view1);
        view3 = (View) findViewById(R.id.view3);
        view4 = (View) findViewById(R.id.view4);
        card_view1 = (CardView) findViewById(R.id.card_view1);
        sdgs_themes_identified = (TextView) findViewById(R.id.sdgs_themes_identified);

        // A view that does not take focus on touch cannot receive typed text, so the value can
        // only come from the dropdown.
        localBodySpinner.setFocusableInTouchMode(false);

        // The defaults match the unchecked boxes, so a form whose boxes were never touched still
        // sends false for each flag. The frontline label stays hidden until the worker dialog's Ok
        // shows it.
        selectedFrontlineWorkerPresent.setVisibility(View.GONE);
        selectedReviewOfCurrentYear.setText("No");
        selectedDiscussionOnResource.setText("No");
        selectedDiscussionOnGaps.setText("No");
        selectedResolutionPassed.setText("No");
        selectedGramManchitra.setText("No");

        uploadGeoTagPhotoLayout = findViewById(R.id.uploadGeoTagPhotoLayout);
        uploadGramSabhaLayout = findViewById(R.id.uploadGramSabhaLayout);
        uploadMeetingLayout = findViewById(R.id.uploadMeetingLayout);

        // Starts the asynchronous local body request behind a non-cancellable progress overlay.
        // The rest of this method runs at once, without waiting for the response.
        populateLocalBody();

        // User type "6" gets the block hint and title strings, and any other type gets the
        // district ones. Only the wording changes; the requests that follow are the same.
        if (GramSwarajAbhiyan.getPreferenceManager().getUserTypeId().equalsIgnoreCase("6")) {
            inputPeoplePresentGS.setHint(R.string.people_present_block);
            localBodySpinner.setFloatingLabel(0);
            localBodySpinner.setHint(R.string.block_body);
            discussion_title_id.setText(R.string.discussion_on_bpdp);
        } else {
            inputPeoplePresentGS.setHint(R.string.people_present_district);
            localBodySpinner.setHint(R.string.district_body);
            discussion_title_id.setText(R.string.discussion_on_dpdp);
        }
        // Leaves meetingType unchanged for any id other than the two radio buttons, so it stays ""
        // until the user makes a choice.
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioMeeting:
                        meetingType = "M";
                        break;
                    case R.id.radioSabha:
                        meetingType = "S";
                        break;
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_upload_geo_gram_sabha:
                // Each photo slot passes its gallery code, its camera code and the key that tells
                // getOutputMediaFile which imageFileName field to fill.
                uploadImage(PICK_IMAGE_REQUEST_FIRST, CAMERA_REQUEST1, "imageFileName1");
                break;
            case R.id.button_upload_geo_public_information:
                uploadImage(PICK_IMAGE_REQUEST_SECOND, CAMERA_REQUEST2, "imageFileName2");
                break;
            case R.id.button_upload_gram_sarpanch:
                uploadImage(PICK_IMAGE_REQUEST_THIRD, CAMERA_REQUEST3, "imageFileName3");
                break;
            case R.id.button_upload_ceremony:
                uploadImage(PICK_IMAGE_REQUEST_FOURTH, CAMERA_REQUEST4, "imageFileName4");
                break;
            case R.id.button_upload_pdf:
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "application/msword", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_PDF_REQUEST);
                break;
            case R.id.button_upload_meeting:
                uploadImage(PICK_IMAGE_REQUEST_FIVE, CAMERA_REQUEST5, "imageFileName5");
                break;
            case R.id.save_facilitator_report_data:
                // saveFacilitatorReportData runs the checks that decide whether anything is sent.
                validateForm();
                saveFacilitatorReportData();
                break;
            case R.id.cancel_facilitator_report_data:
                Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the slot's codes in fields and shows a two-option dialog. The chosen app later
     * returns to onActivityResult with one of the two codes.
     */
    public void uploadImage(final Integer galFlag, Integer CamFlag, String imgFileName) {
        galleryFlag = galFlag;
        imageFlag = CamFlag;
        imageFileName = imgFileName;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        final Dialog dialog = new Dialog(FacilitatorReportDistrict.this);
        dialog.setContentView(R.layout.image_popup_layout);

        // The dialog takes four fifths of the screen width. For example, 1080 px gives 1080 - 216
        // = 864 px, and the height wraps its content.
        dialog.getWindow().setLayout(width - (width / 5), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the popup layout's own background show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView textViewGallery = (TextView) dialog.findViewById(R.id.textViewGallery);
        TextView textViewCamera = (TextView) dialog.findViewById(R.id.textViewCamera);

        textViewGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), galleryFlag);
            }
        });


        textViewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // With no camera app installed, resolveActivity returns null and the tap does
                // nothing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        // Creates the empty target file and records its path in imageStoragePath.
                        // On IOException, photoFile stays null and the camera is not launched.
                        photoFile = getOutputMediaFile(imageFileName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (photoFile != null) {
                        // The authority must equal the FileProvider authority declared in the
                        // manifest, or getUriForFile throws. The content Uri gives the camera app
                        // write access to this app's file.
                        Uri photoURI = FileProvider.getUriForFile(FacilitatorReportDistrict.this, getPackageName() + ".provider", photoFile);
                        // With EXTRA_OUTPUT set, the camera writes the full image into the file,
                        // so onActivityResult decodes it from imageStoragePath rather than from
                        // the returned intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(intent, imageFlag);
                    }
                }

            }
        });

        dialog.show();
    }


    public boolean validateForm() {
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checkbox states map onto "Yes" or "No" text, and save compares that text
        // case-insensitively against "Yes".
        switch (compoundButton.getId()) {
            case R.id.checkbox_review_of_current_year:
                if (isChecked)
                    selectedReviewOfCurrentYear.setText("Yes");
                else
                    selectedReviewOfCurrentYear.setText("No");
                break;
            case R.id.checkbox_discussion_on_resource:
                if (isChecked)
                    selectedDiscussionOnResource.setText("Yes");
                else
                    selectedDiscussionOnResource.setText("No");
                break;
            case R.id.checkbox_discussion_on_gaps:
                if (isChecked)
                    selectedDiscussionOnGaps.setText("Yes");
                else
                    selectedDiscussionOnGaps.setText("No");
                break;
            // Unchecking also clears pdfFile and the shown path, so a document picked earlier is
            // no longer attached by save.
            case R.id.checkBox_presentation_by_shg:
                if (isChecked) {
                    selectedValuePresentationByShg.setText("Yes");
                    button_upload_pdf.setVisibility(View.VISIBLE);
                } else {
                    selectedValuePresentationByShg.setText("No");
                    button_upload_pdf.setVisibility(View.GONE);
                    pdfFile = "";
                    uploadTextId.setText("");
                }
                break;
            case R.id.checkbox_presentation_validation:
                if (isChecked)
                    selectedValuePresentationValidation.setText("Yes");
                else
                    selectedValuePresentationValidation.setText("No");
                break;
            case R.id.checkBox_upload_ceremony:
                // Checking clears the three count inputs and the ceremony image label every time.
                // Unchecking only hides those views and leaves their text as it was.
                if (isChecked) {
                    selectedValueUploadCeremony.setText("Yes");
                    buttonUploadCeremony.setVisibility(View.VISIBLE);
                    inputErPresent.setVisibility(View.VISIBLE);
                    inputAdministerPerson.setVisibility(View.VISIBLE);
                    inputAdministerPerson.setText("");
                    inputCitizenPresent.setText("");
                    inputErPresent.setText("");
                    checkBoxConstituteVideoShown.setVisibility(View.VISIBLE);
                    constituteVideoShown.setVisibility(View.VISIBLE);
                    selectedConstituteVideoShown.setVisibility(View.VISIBLE);
                    selectedCeremonyImage.setVisibility(View.VISIBLE);
                    selectedCeremonyImage.setText("");
                    ceremony_view_id.setVisibility(View.VISIBLE);
                    photoCeremonyTextView.setVisibility(View.VISIBLE);
                    inputCitizenPresent.setVisibility(View.VISIBLE);
                } else {
                    selectedValueUploadCeremony.setText("No");
                    buttonUploadCeremony.setVisibility(View.GONE);
                    inputErPresent.setVisibility(View.GONE);
                    inputAdministerPerson.setVisibility(View.GONE);
                    checkBoxConstituteVideoShown.setVisibility(View.GONE);
                    constituteVideoShown.setVisibility(View.GONE);
                    selectedConstituteVideoShown.setVisibility(View.GONE);
                    selectedCeremonyImage.setVisibility(View.GONE);
                    inputCitizenPresent.setVisibility(View.GONE);
                    photoCeremonyTextView.setVisibility(View.GONE);
                    ceremony_view_id.setVisibility(View.GONE);
                }
                break;
            case R.id.checkBox_constitute_video_shown:
                if (isChecked)
                    selectedConstituteVideoShown.setText("Yes");
                else
                    selectedConstituteVideoShown.setText("No");
                break;
            case R.id.checkbox_gram_manchitra_district:
                if (isChecked)
                    selectedGramManchitra.setText("Yes");
                else
                    selectedGramManchitra.setText("No");
                break;
            case R.id.checkbox_resolution_passed:
                if (isChecked)
                    selectedResolutionPassed.setText("Yes");
                else
                    selectedResolutionPassed.setText("No");
                break;
            default:
                break;


        }
    }

    private File getOutputMediaFile(String imageFileName) throws IOException {

        // Cleared first, so that if createTempFile throws, the path is "" rather than the previous
        // capture's path.
        imageStoragePath = "";
        String imgFileName = null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The five keys passed from onClick each match exactly one branch. That branch stamps both
        // the slot's static prefix field and the local prefix used below.
        if (imageFileName.equals("imageFileName1")) {
            imageFileName1 = "IMG_" + timeStamp + "_";
            imgFileName = imageFileName1;
        } else if (imageFileName.equals("imageFileName2")) {
            imageFileName2 = "IMG_" + timeStamp + "_";
            imgFileName = imageFileName2;
        } else if (imageFileName.equals("imageFileName3")) {
            imageFileName3 = "IMG_" + timeStamp + "_";
            imgFileName = imageFileName3;
        } else if (imageFileName.equals("imageFileName4")) {
            imageFileName4 = "IMG_" + timeStamp + "_";
            imgFileName = imageFileName4;
        } else if (imageFileName.equals("imageFileName5")) {
            imageFileName5 = "IMG_" + timeStamp + "_";
            imgFileName = imageFileName5;
        }

        // An app-specific external directory. Its files are removed with the app, and the app
        // needs no storage permission to write there.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds random digits and the suffix to the prefix, giving a name like
        // IMG_<stamp>_<digits>.jpg, so two captures in the same second still get separate files.
        File image = File.createTempFile(imgFileName, ".jpg", storageDir);

        // Remember the path so the captured photo can be read back in onActivityResult
        imageStoragePath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The camera blocks are independent ifs ahead of the gallery chain. Every camera slot
        // decodes whatever file imageStoragePath points at, so the path must still belong to the
        // capture that produced this result.
        if (requestCode == CAMERA_REQUEST1 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
            File imgFile = new File(imageStoragePath);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            // Scales so the longer side becomes 500 px. For example, a 4000x3000 capture becomes
            // 500x375.
            bitmap = getResizedBitmap(bitmap, 500);

            // Coordinates and accuracy are printed with two decimals from the latest timer
            // reading, so 28.6139 becomes "28.61". Before any fix they read 0.00.
            String coord = "              Lat:Lon-" + String.format("%.2f", current_latitude)
                    + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" +
                    String.format("%.2f", current_accuracy) + "  Date:";

            // The result of Date.toString() follows the watermark text. The stamped bitmap
            // replaces the decoded one.
            bitmap = mark(bitmap, coord, c.toString());

            // The upload name takes a fresh timestamp and drops the random digits that the temp
            // file name carries.
            imageName1 = "IMG_" + timeStamp + ".jpg";
            image1 = ImageCompress.encode(bitmap);
            imagGalFlag1 = "C";
            // The slot keeps the position at the moment the result arrived. Later timer ticks do
            // not change lat1 and long1.
            lat1 = current_latitude;
            long1 = current_longitude;
            selectedImageUploadGeoGramSabha.setVisibility(View.VISIBLE);
            // Save checks this label's text to tell whether the first photo is present, so setting
            // it here is what marks slot 1 as filled.
            if (imgFile.getPath().isEmpty()) {
                selectedImageUploadGeoGramSabha.setTextColor(Color.RED);
            } else {
                selectedImageUploadGeoGramSabha.setTextColor(getResources().getColor(R.color.app_color));
            }

            selectedImageUploadGeoGramSabha.setText(imgFile.getPath());
            // The encoded picture is already held in image1, so the temp file is no longer needed.
            // The label still shows the now-deleted path.
            imgFile.delete();
        }

        // Slot 2 follows the same steps as slot 1 and stores into image2, lat2 and long2. The
        // local bitmap shadows the field, so the field keeps its last value.
        if (requestCode == CAMERA_REQUEST2 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
            String formattedDate = df.format(c);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imgFile = new File(imageStoragePath);

            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            bitmap = getResizedBitmap(bitmap, 500);

            String coord = "              Lat:Lon-" + String.format("%.2f", current_latitude)
                    + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" +
                    String.format("%.2f", current_accuracy) + "  Date:";

            bitmap = mark(bitmap, coord, c.toString());

            imageName2 = "IMG_" + timeStamp + ".jpg";
            image2 = ImageCompress.encode(bitmap);
            lat2 = current_latitude;
            long2 = current_longitude;
            imagGalFlag2 = "C";
            selectedImagePublicInformation.setVisibility(View.VISIBLE);
            selectedImagePublicInformation.setText(imgFile.getPath());
            imgFile.delete();
        }

        // Slot 3 follows the same steps and stores into image3, lat3 and long3.
        if (requestCode == CAMERA_REQUEST3 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
            String formattedDate = df.format(c);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imgFile = new File(imageStoragePath);

            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            bitmap = getResizedBitmap(bitmap, 500);

            String coord = "              Lat:Lon-" + String.format("%.2f", current_latitude)
                    + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" +
                    String.format("%.2f", current_accuracy) + "  Date:";

            bitmap = mark(bitmap, coord, c.toString());

            imageName3 = "IMG_" + timeStamp + ".jpg";
            image3 = ImageCompress.encode(bitmap);
            lat3 = current_latitude;
            long3 = current_longitude;
            imagGalFlag3 = "C";
            selectedSarpanchImage.setVisibility(View.VISIBLE);
            selectedSarpanchImage.setText(imgFile.getPath());
            imgFile.delete();
        }

        // Slot 4 follows the same steps and stores into image4, lat4 and long4.
        if (requestCode == CAMERA_REQUEST4 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
            String formattedDate = df.format(c);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imgFile = new File(imageStoragePath);

            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            bitmap = getResizedBitmap(bitmap, 500);

            String coord = "              Lat:Lon-" + String.format("%.2f", current_latitude)
                    + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" +
                    String.format("%.2f", current_accuracy) + "  Date:";

            bitmap = mark(bitmap, coord, c.toString());

            imageName4 = "IMG_" + timeStamp + ".jpg";
            image4 = ImageCompress.encode(bitmap);
            lat4 = current_latitude;
            long4 = current_longitude;
            imagGalFlag4 = "C";
            selectedCeremonyImage.setVisibility(View.VISIBLE);
            selectedCeremonyImage.setText(imgFile.getPath());
            imgFile.delete();
        }

        // Slot 5 follows the same steps and stores into image5, lat5 and long5.
        if (requestCode == CAMERA_REQUEST5 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
            String formattedDate = df.format(c);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imgFile = new File(imageStoragePath);

            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            bitmap = getResizedBitmap(bitmap, 500);

            String coord = "              Lat:Lon-" + String.format("%.2f", current_latitude)
                    + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" +
                    String.format("%.2f", current_accuracy) + "  Date:";

            bitmap = mark(bitmap, coord, c.toString());

            imageName5 = "IMG_" + timeStamp + ".jpg";
            image5 = ImageCompress.encode(bitmap);
            lat5 = current_latitude;
            long5 = current_longitude;
            imagGalFlag5 = "C";
            selectedImageUploadMeeting.setVisibility(View.VISIBLE);
            selectedImageUploadMeeting.setText(imgFile.getPath());
            imgFile.delete();
        }

        // A gallery pick goes through the same resize, watermark and encode steps. The coordinates
        // stamped and stored come from the device's current reading, not from the picked photo.
        if (requestCode == PICK_IMAGE_REQUEST_FIRST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri filePath = data.getData();
                // The Uri is read through the ContentResolver, because a content Uri from a picker
                // has no usable file path. FileNotFoundException from a missing item is caught
                // below.
                InputStream imageStream = getContentResolver().openInputStream(filePath);
                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                selectedImage = getResizedBitmap(selectedImage, 500);
                Date c = Calendar.getInstance().getTime();
                String coord = "              Lat:Lon-" + String.format("%.2f", current_latitude)
                        + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" +
                        String.format("%.2f", current_accuracy) + "  Date:";

                bitmap = mark(selectedImage, coord, c.toString());
                image1 = ImageCompress.encode(bitmap);
                imageName1 = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                imagGalFlag1 = "G";
                lat1 = current_latitude;
                long1 = current_longitude;
                selectedImageUploadGeoGramSabha.setVisibility(View.VISIBLE);

                // getPath() of a content Uri is the provider's path segment, not a filesystem
                // path. It is shown only to mark the slot as filled.
                if (filePath.getPath().isEmpty()) {
                    selectedImageUploadGeoGramSabha.setTextColor(Color.RED);
                } else {
                    selectedImageUploadGeoGramSabha.setTextColor(getResources().getColor(R.color.app_color));
                }

                selectedImageUploadGeoGramSabha.setText(filePath.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_REQUEST_SECOND && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri filePath = data.getData();
                InputStream imageStream = getContentResolver().openInputStream(filePath);
                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                selectedImage = getResizedBitmap(selectedImage, 500);
                Date c = Calendar.getInstance().getTime();
                String coord = "              Lat:Lon-" + String.format("%.2f", current_latitude)
                        + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" +
                        String.format("%.2f", current_accuracy) + "  Date:";

                bitmap = mark(selectedImage, coord, c.toString());
                imageName2 = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                image2 = ImageCompress.encode(bitmap);
                imagGalFlag2 = "G";
                lat2 = current_latitude;
                long2 = current_longitude;
                selectedImagePublicInformation.setVisibility(View.VISIBLE);
                selectedImagePublicInformation.setText(filePath.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_REQUEST_THIRD && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri filePath = data.getData();
                InputStream imageStream = getContentResolver().openInputStream(filePath);
                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                selectedImage = getResizedBitmap(selectedImage, 500);
                Date c = Calendar.getInstance().getTime();
                String coord = "              Lat:Lon-" + String.format("%.2f", current_latitude)
                        + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" +
                        String.format("%.2f", current_accuracy) + "  Date:";

                bitmap = mark(selectedImage, coord, c.toString());
                imageName3 = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                image3 = ImageCompress.encode(bitmap);
                imagGalFlag3 = "G";
                lat3 = current_latitude;
                long3 = current_longitude;
                selectedSarpanchImage.setVisibility(View.VISIBLE);
                selectedSarpanchImage.setText(filePath.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_REQUEST_FOURTH && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri filePath = data.getData();
                InputStream imageStream = getContentResolver().openInputStream(filePath);
                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                selectedImage = getResizedBitmap(selectedImage, 500);
                Date c = Calendar.getInstance().getTime();
                String coord = "              Lat:Lon-" + String.format("%.2f", current_latitude)
                        + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" +
                        String.format("%.2f", current_accuracy) + "  Date:";

                bitmap = mark(selectedImage, coord, c.toString());
                imageName4 = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                image4 = ImageCompress.encode(bitmap);
                imagGalFlag4 = "G";
                lat4 = current_latitude;
                long4 = current_longitude;
                selectedCeremonyImage.setVisibility(View.VISIBLE);
                selectedCeremonyImage.setText(filePath.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_REQUEST_FIVE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri filePath = data.getData();
                InputStream imageStream = getContentResolver().openInputStream(filePath);
                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                selectedImage = getResizedBitmap(selectedImage, 500);
                Date c = Calendar.getInstance().getTime();
                String coord = "              Lat:Lon-" + String.format("%.2f", current_latitude)
                        + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" +
                        String.format("%.2f", current_accuracy) + "  Date:";

                bitmap = mark(selectedImage, coord, c.toString());
                imageName5 = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                image5 = ImageCompress.encode(bitmap);
                imagGalFlag5 = "G";
                lat5 = current_latitude;
                long5 = current_longitude;
                selectedImageUploadMeeting.setVisibility(View.VISIBLE);
                selectedImageUploadMeeting.setText(filePath.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_PDF_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // The else-if chain reaches this case only when no gallery code matched. A null data
            // intent skips it entirely.
            Uri uri = data.getData();
            ContentResolver cR = getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // Maps the provider's MIME type to an extension, so "application/pdf" gives "pdf". The
            // extension is used both in pdfName and as the content type in the upload.
            fileExtension = mime.getExtensionFromMimeType(cR.getType(uri));
            try {
                InputStream iStream = getContentResolver().openInputStream(uri);
                // The document is copied in 11264-byte chunks into an in-memory buffer before
                // encoding.
                byte[] inputData = new byte[11264];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int len = 0;
                /*get size*/
                String pdfSize = getSize(FacilitatorReportDistrict.this, uri);
                // getSize returns null when the provider reports no size; parseInt(null) then
                // throws NumberFormatException, and the document is not taken.
                int bytes = Integer.parseInt(pdfSize);
                // Integer division truncates to whole megabytes. 3,145,727 bytes gives 3071 KB,
                // then 2 MB, and is accepted; 3,145,728 bytes gives 3 MB and is refused.
                int kb = bytes / 1024;
                int mb = kb / 1024;
                // Round-tripping through a String leaves the value equal to mb.
                int final_size = Integer.parseInt(String.valueOf(mb));
                if (final_size <= 2) {
                    while ((len = iStream.read(inputData)) != -1) {
                        baos.write(inputData, 0, len);
                    }
                    byte[] outStream = baos.toByteArray();
                    Log.e("Byte array", ">" + outStream);
                    // Base64 output is ASCII, so turning it into a String with the platform
                    // charset keeps the text exact.
                    pdfFile = new String(Base64.encodeBase64(outStream));
                    // The upload name is "File_<yyyyMMdd_HHmmss>." plus the derived extension.
                    pdfName = "File_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "." + fileExtension;
                    uploadTextId.setText(uri.getPath());
                    uploadTextId.setVisibility(View.VISIBLE);
                    uploadTextId.setTextColor(getResources().getColor(R.color.app_color));
                } else {
                    // A refused file is never read, and pdfFile keeps any earlier accepted
                    // document.
                    new DroidDialog.Builder(FacilitatorReportDistrict.this)
                            .icon(R.drawable.info_icon)
                            .title(getString(R.string.error))
                            .content("Document Size must not be more than 5 mb.")
                            .cancelable(true, true)
                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                }
                            })
                            .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                }
                Log.e("pdfFile array", ">" + pdfFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns the provider's OpenableColumns.SIZE value as a string of bytes. It returns null when
     * the query gives no cursor, no first row, or a null size. The cursor is closed in every case
     * by the finally block.
     */
    public static String getSize(Context context, Uri uri) {

        String fileSize = null;
        final Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null, null);

        try {
            if (returnCursor != null && returnCursor.moveToFirst()) {
                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                if (!returnCursor.isNull(sizeIndex)) {
                    if (null != returnCursor && !returnCursor.isClosed()) {
                        fileSize = returnCursor.getString(sizeIndex);
                    }

                } else {
                    fileSize = null;
                }
            } else {
                fileSize = null;
            }
        } finally {
            if (returnCursor != null) {
                returnCursor.close();
            }
        }
        return fileSize;
    }

    private void populateLocalBody() {
        // Setting cancellable to false blocks the screen until a callback dismisses the overlay.
        // All three outcomes below do that first.
        kProgressHUD = KProgressHUD.create(FacilitatorReportDistrict.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        Log.d("id", "msg" + GramSwarajAbhiyan.getPreferenceManager().getUserId());
        // A raw Callback, so response.body() is an untyped object. The code turns it back into
        // JSON with Gson before reading fields.
        RetrofitClient.getApiService().getLocalbody(GramSwarajAbhiyan.getPreferenceManager().getUserId()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                // The server's error body is read as JSON for its "message". Any parse problem
                // leaves an empty message. Tapping OK clears the task and opens HomeScreenActivity
                // in its place.
                if (!response.isSuccessful()) {
                    kProgressHUD.dismiss();
                    String msg;
                    try {
                        JSONObject Response = new JSONObject(response.errorBody().string());
                        msg = Response.getString("message");
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = "";
                    }
                    new DroidDialog.Builder(FacilitatorReportDistrict.this)
                            .icon(R.drawable.info_icon)
                            .title(getString(R.string.alert))
                            .content(msg)
                            .cancelable(true, true)
                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                    Intent intent = new Intent(FacilitatorReportDistrict.this, HomeScreenActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            })
                            .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                } else {
                    // Location polling starts only after the local bodies load, so photos taken
                    // earlier carry 0.0 coordinates.
                    startTimer();
                    kProgressHUD.dismiss();
                    ArrayList<Map<String, String>> data = new ArrayList<Map<String, String>>();
                    try {
                        // Gson serialisation of the parsed body lets org.json walk it as an array
                        // of objects.
                        JSONArray Jarray = new JSONArray(new Gson().toJson(response.body()));
                        if (Jarray.length() > 0) {
                            for (int i = 0; i < Jarray.length(); i++) {
                                JSONObject object = Jarray.getJSONObject(i);
                                Map<String, String> datum = new HashMap<String, String>();
                                // The server field "localBodyCode" is stored under the key
                                // "localBodyLGDCode". The item click listener reads that key.
                                datum.put("localBodyNameEnglish", object.getString("localBodyNameEnglish"));
                                datum.put("localBodyLGDCode", object.getString("localBodyCode"));
                                localBodyArrayList.add(object.getString("localBodyNameEnglish"));
                                data.add(datum);
                            }
                            LocalBodyAdapter adapter = new LocalBodyAdapter(getApplicationContext(), data, FacilitatorReportDistrict.this);
                            localBodySpinner.setAdapter(adapter);
                            localBodySpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
                            localBodySpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Each spinner item is the map built above. The code and
                                    // English name are read back from it, and the adapter is
                                    // rebuilt with the full list.
                                    Map<String, String> datum = (HashMap<String, String>) parent.getItemAtPosition(position);
                                    localBodyLGDCode = datum.get("localBodyLGDCode");
                                    localBodySpinner.setText((datum.get("localBodyNameEnglish")));
                                    LocalBodyAdapter adapter = new LocalBodyAdapter(getApplicationContext(), data, FacilitatorReportDistrict.this);
                                    localBodySpinner.setAdapter(adapter);
                                    // A new local body invalidates the old date and worker
                                    // answers, so they are reset before the new date list is
                                    // fetched.
                                    dateSpinner.setText("");
                                    gramSabhaDate = "";
                                    selectedFrontlineWorkerPresent.setVisibility(View.GONE);
                                    selectedFrontlineWorkerPresent.setText("");
                                    // The frontline list is emptied here and on each date pick,
                                    // so a new local body always starts with no entries.
                                    if (facilitatorFrontlineFeedback.size() > 0) {
                                        facilitatorFrontlineFeedback.clear();
                                    }
                                    String entityCode, stateCode, localBodyType;
                                    entityCode = GramSwarajAbhiyan.getPreferenceManager().getEntityCode();
                                    stateCode = GramSwarajAbhiyan.getPreferenceManager().getUserStateCode();
                                    localBodyType = GramSwarajAbhiyan.getPreferenceManager().getLocatedAtLevel();
                                    // The three theme fields are cleared so text from the previous
                                    // local body does not remain while getSankalp and getSdg are
                                    // in flight.
                                    inputSankalps.setText("");
                                    sdgs_themes_identified.setText("");
                                    themes_identified.setText("");
                                    getSankalp(stateCode, localBodyLGDCode, localBodyType);
                                    try {
                                        // Number parsing of the codes happens inside populateDate.
                                        // Any exception it throws is dropped here, leaving the
                                        // date spinner as it was.
                                        populateDate(localBodyLGDCode, GramSwarajAbhiyan.getPreferenceManager().getUserStateCode(), GramSwarajAbhiyan.getPreferenceManager().getUserId());
                                    } catch (Exception e) {
                                    }

                                }
                            });
                        } else {
                            // An empty array leaves the spinner without an adapter and tells the
                            // user nothing was found.
                            new DroidDialog.Builder(FacilitatorReportDistrict.this)
                                    .icon(R.drawable.info_icon)
                                    .title(getString(R.string.error))
                                    .content("No Data Found For Local Body.")
                                    .cancelable(true, true)
                                    .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                        @Override
                                        public void onPositive(Dialog droidDialog) {
                                            droidDialog.dismiss();
                                        }
                                    })
                                    .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                                    .animation(7)
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable th) {
                kProgressHUD.dismiss();
                new DroidDialog.Builder(FacilitatorReportDistrict.this)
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
                        .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                        .animation(7)
                        .show();
            }
        });
    }

    /**
     * Fetches the meeting dates for a local body and fills the date spinner. Picking a date sets
     * gramSabhaDate and starts the frontline worker fetch.
     */
    private void populateDate(String localBodyLGDCode, String stateCode, String userID) {
        kProgressHUD = KProgressHUD.create(FacilitatorReportDistrict.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        Log.d("resp", "msg" + localBodyLGDCode + localBodyLGDCode + userID);
        // Codes are parsed as double and cast to int, so both "123" and "123.0" send 123. A
        // non-numeric code throws before the request is made.
        RetrofitClient.getApiService().getGramSabahDate((int) Double.parseDouble(localBodyLGDCode), (int) Double.parseDouble(stateCode), (int) Double.parseDouble(userID)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                // An error response shows the server message, and OK returns to HomeScreenActivity
                // with the task cleared.
                if (!response.isSuccessful()) {
                    kProgressHUD.dismiss();
                    String msg;
                    try {
                        JSONObject Response = new JSONObject(response.errorBody().string());
                        msg = Response.getString("message");
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = "";
                    }
                    new DroidDialog.Builder(FacilitatorReportDistrict.this)
                            .icon(R.drawable.info_icon)
                            .title(getString(R.string.alert))
                            .content(msg)
                            .cancelable(true, true)
                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                    Intent intent = new Intent(FacilitatorReportDistrict.this, HomeScreenActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            })
                            .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                } else {
                    kProgressHUD.dismiss();
                    List<String> data = new ArrayList<>();
                    try {
                        Log.d("resp", "msg" + response.body());
                        JSONArray Jarray = new JSONArray(new Gson().toJson(response.body()));

                        if (Jarray.length() > 0) {

                            for (int i = 0; i < Jarray.length(); i++) {
                                // Each element is expected to be a date string in dd-MM-yyyy form.
                                // A non-string element throws ClassCastException, which the catch
                                // below logs.
                                data.add((String) Jarray.get(i));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, data);
                            dateSpinner.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
                            dateSpinner.setAdapter(adapter);
                            dateSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The raw list text becomes gramSabhaDate. Save later reparses
                                    // it with the dd-MM-yyyy pattern.
                                    gramSabhaDate = parent.getItemAtPosition(position).toString();
                                    dateSpinner.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.album_title));
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                    try {
                                        Date sdate = sdf.parse(gramSabhaDate);
                                        Date edate = sdf.parse("26-11-2019");

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // populateFrontLineWorker appends to these lists. Clearing
                                    // them first keeps dialog item positions aligned with the
                                    // freshly fetched workers, and drops the answers given for an
                                    // earlier date.
                                    if (!frontLIneWorkerArrayList.isEmpty()) {
                                        frontLIneWorkerArrayList.clear();
                                    }
                                    facilitatorFrontlineFeedback.clear();
                                    // The request uses the date exactly as picked, together with
                                    // the current local body code.
                                    populateFrontLineWorker(GramSwarajAbhiyan.getPreferenceManager().getUserId(), localBodyLGDCode, parent.getItemAtPosition(position).toString());
                                }
                            });
                        } else {
                            new DroidDialog.Builder(FacilitatorReportDistrict.this)
                                    .icon(R.drawable.info_icon)
                                    .title(getString(R.string.error))
                                    .content("No Data Found For Date.")
                                    .cancelable(true, true)
                                    .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                        @Override
                                        public void onPositive(Dialog droidDialog) {
                                            droidDialog.dismiss();
                                        }
                                    })
                                    .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                                    .animation(7)
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                kProgressHUD.dismiss();
                new DroidDialog.Builder(FacilitatorReportDistrict.this)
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
                        .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                        .animation(7)
                        .show();
            }
        });
    }

    /**
     * Loads the frontline workers for a local body and date and asks which of them were present.
     * Cancel marks every fetched worker absent. Ok marks the picked ones present and adds absent
     * entries for departments still missing.
     */
    private void populateFrontLineWorker(String userID, String localBodyLGDCode, String Date) {
        kProgressHUD = KProgressHUD.create(FacilitatorReportDistrict.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        Log.d("tessts", "msg" + localBodyLGDCode + Date + GramSwarajAbhiyan.getPreferenceManager().getUserStateCode());
        // The date goes through as text, while the local body and state codes go through the
        // double-to-int parse.
        RetrofitClient.getApiService().getDepartmentWiseFrontlIneWorker((int) Double.parseDouble(localBodyLGDCode), (int) Double.parseDouble(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()), Date).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                if (response.isSuccessful()) {
                    kProgressHUD.dismiss();
                    // A worker's record at index i lines up with frontLIneWorkerArrayList index i,
                    // because both lists are appended in the same loop. Each object's fields are
                    // read before either add, so a bad object stops both lists at the same point.
                    ArrayList<Map<String, String>> fetchedWorkerarrayList = new ArrayList<Map<String, String>>();
                    try {
                        JSONArray Jarray = new JSONArray(new Gson().toJson(response.body()));
                        for (int i = 0; i < Jarray.length(); i++) {
                            JSONObject object = Jarray.getJSONObject(i);
                            Map<String, String> datum = new HashMap<String, String>();
                            datum.put("departmentName", object.getString("departmentName"));
                            datum.put("departmentCode", object.getString("departmentCode"));
                            datum.put("frontLineWorkerId", object.getString("frontLineWorkerId"));
                            datum.put("fullName", object.getString("fullName"));
                            frontLIneWorkerArrayList.add(object.getString("departmentName") + "(" + object.getString("fullName") + ")");
                            fetchedWorkerarrayList.add(datum);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Holds the labels of the checked items in the order they were checked, for
                    // display only. The records use the index set below.
                    final ArrayList<String> selectedFrontLineWorkerPresentList = new ArrayList<>();
                    AlertDialog.Builder builder = new AlertDialog.Builder(FacilitatorReportDistrict.this);
                    builder.setIcon(R.drawable.gpdplogo);
                    builder.setTitle("Select Departments");
                    // The dialog cannot be dismissed by tapping outside, so one of the two buttons
                    // must run and record an answer.
                    builder.setCancelable(false);
                    // Cancel records every fetched worker with present and delivered set to false,
                    // so save still has a non-empty list. It relies on the list having been
                    // cleared when the date was picked.
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            selectedFrontlineWorkerPresent.setVisibility(View.GONE);
                            selectedFrontlineWorkerPresent.setText("");
                            for (int x = 0; x < fetchedWorkerarrayList.size(); x++) {
                                Map<String, String> datum = fetchedWorkerarrayList.get(x);
                                FacilitatorFrontlineFeedbackModel facilitatorFrontlineFeedbackModel = new FacilitatorFrontlineFeedbackModel();
                                facilitatorFrontlineFeedbackModel.setFrontLineWorkerId((int) Double.parseDouble(datum.get("frontLineWorkerId")));
                                facilitatorFrontlineFeedbackModel.setDepartmentCode((int) Double.parseDouble(datum.get("departmentCode")));

                                facilitatorFrontlineFeedbackModel.setDelivered(false);

                                facilitatorFrontlineFeedbackModel.setPresent(false);

                                facilitatorFrontlineFeedback.add(facilitatorFrontlineFeedbackModel);
                            }
                            dialogInterface.dismiss();
                        }
                    });
                    // The labels are copied once, so the dialog's indices refer to this snapshot.
                    String[] stringArray = frontLIneWorkerArrayList.toArray(new String[0]);
                    // Checked indices. It is a HashSet<Integer>, so remove(which) autoboxes and
                    // removes by value, where the same call on a List would remove by index.
                    final HashSet<Integer> positionList = new HashSet<>();
                    // A null checked array makes every worker start unchecked.
                    builder.setMultiChoiceItems(stringArray, null, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            String selectedText = stringArray[which];
                            // Unchecking removes the first label equal to this one. Two workers
                            // with the same department and name would share a label.
                            if (!selectedText.isEmpty() && isChecked) {
                                selectedFrontLineWorkerPresentList.add(selectedText);
                                positionList.add(which);
                            } else {
                                selectedFrontLineWorkerPresentList.remove(selectedText);
                                positionList.remove(which);
                            }

                        }
                    });

                    // Picked workers are added with present and delivered true. HashSet iteration
                    // order is not pick order, so records may follow a different order from the
                    // dialog.
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!frontLIneWorkerArrayList.isEmpty() && positionList.size() > 0) {
                                selectedFrontlineWorkerPresent.setVisibility(View.VISIBLE);
                                // Shows the picked labels in List.toString form, for example
                                // "[Dept(Name), Dept2(Name2)]".
                                selectedFrontlineWorkerPresent.setText(selectedFrontLineWorkerPresentList.toString());
                                for (Integer it : positionList) {
                                    Map<String, String> datum = fetchedWorkerarrayList.get(it);
                                    FacilitatorFrontlineFeedbackModel facilitatorFrontlineFeedbackModel = new FacilitatorFrontlineFeedbackModel();
                                    facilitatorFrontlineFeedbackModel.setFrontLineWorkerId((int) Double.parseDouble(datum.get("frontLineWorkerId")));
                                    facilitatorFrontlineFeedbackModel.setDepartmentCode((int) Double.parseDouble(datum.get("departmentCode")));

                                    facilitatorFrontlineFeedbackModel.setDelivered(true);

                                    facilitatorFrontlineFeedbackModel.setPresent(true);

                                    facilitatorFrontlineFeedback.add(facilitatorFrontlineFeedbackModel);
                                }
                            }

                            // The check is by department code, not worker id. A second worker from
                            // a department that already has an entry is skipped.
                            List<Integer> departmentCodes = new ArrayList<>();
                            for (FacilitatorFrontlineFeedbackModel facilitatorFrontlineFeedbackModel : facilitatorFrontlineFeedback) {
                                departmentCodes.add(facilitatorFrontlineFeedbackModel.getDepartmentCode());
                            }
                            for (Map<String, String> datum : fetchedWorkerarrayList) {
                                if (!departmentCodes.contains((int) Double.parseDouble(datum.get("departmentCode")))) {
                                    FacilitatorFrontlineFeedbackModel facilitatorFrontlineFeedbackModel = new FacilitatorFrontlineFeedbackModel();
                                    facilitatorFrontlineFeedbackModel.setFrontLineWorkerId((int) Double.parseDouble(datum.get("frontLineWorkerId")));
                                    facilitatorFrontlineFeedbackModel.setDepartmentCode((int) Double.parseDouble(datum.get("departmentCode")));

                                    facilitatorFrontlineFeedbackModel.setDelivered(false);

                                    facilitatorFrontlineFeedbackModel.setPresent(false);

                                    facilitatorFrontlineFeedback.add(facilitatorFrontlineFeedbackModel);
                                }
                            }
                        }
                    });
                    builder.show();
                } else {
                    kProgressHUD.dismiss();
                    String msg;
                    try {
                        JSONObject Response = new JSONObject(response.errorBody().string());
                        msg = Response.getString("message");
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = "";
                    }
                    new DroidDialog.Builder(FacilitatorReportDistrict.this)
                            .icon(R.drawable.info_icon)
                            .title(getString(R.string.error))
                            .content("No frontline worker found for this sabha.")
                            .cancelable(true, true)
                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                    startActivity(getIntent());
                                    finish();
                                }
                            })
                            .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                kProgressHUD.dismiss();
                new DroidDialog.Builder(FacilitatorReportDistrict.this)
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
                        .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                        .animation(7)
                        .show();
            }
        });
    }

    /**
     * Fetches the sarpanch name for a local body with a GET request whose path ends in
     * /localBodyLGDCode/stateCode. A "[]" body hides the sarpanch views. Otherwise each object
     * sets the label, so the last object's name is the one shown.
     */
    private void populateSarpanchName(String stateCode, String localBodyLGDCode) {
        String userUrlGet = "https://reports.example/service/" + "getSarpanchNameDetails";
        String sarpanchFinalGetURL = userUrlGet.concat("/" + localBodyLGDCode + "/" + stateCode);
        WebServiceCall.getWebServiceCallInstance(sarpanchFinalGetURL).MethodWithoutArgs().executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
            @Override
            public void onServiceCallSucceed(String serviceTitle, String responseStatus) {
                ArrayList<Map<String, String>> data = new ArrayList<Map<String, String>>();
                try {
                    if (!responseStatus.equals("[]")) {
                        JSONArray Jarray = new JSONArray(responseStatus);
                        for (int i = 0; i < Jarray.length(); i++) {
                            JSONObject object = Jarray.getJSONObject(i);
                            Map<String, String> datum = new HashMap<String, String>();
                            sarpanchName = object.getString("sarpanchName");
                            // The name arrives as the text "null" when the JSON field is null, so
                            // that string shows as NA as well.
                            if (sarpanchName != null && !sarpanchName.equalsIgnoreCase("null")) {
                                sarpanchNameText.setText("Sarpanch Name:- " + sarpanchName);
                            } else {
                                sarpanchNameText.setText("Sarpanch Name:- NA");
                            }
                            sarpanchNameText.setVisibility(View.VISIBLE);
                            GramSarpanchTextView.setVisibility(View.VISIBLE);
                            buttonGramSarpanch.setVisibility(View.VISIBLE);
                        }
                    } else {
                        sarpanchNameText.setVisibility(View.GONE);
                        GramSarpanchTextView.setVisibility(View.GONE);
                        buttonGramSarpanch.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceStatusFailed(String serviceTitle, String responseClientMsg) {
                String msg;
                try {
                    JSONObject Response = new JSONObject(responseClientMsg);
                    msg = Response.getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = "";
                }
                new DroidDialog.Builder(FacilitatorReportDistrict.this)
                        .icon(R.drawable.info_icon)
                        .title(getString(R.string.error))
                        .content(msg)
                        .cancelable(true, true)
                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                            @Override
                            public void onPositive(Dialog droidDialog) {
                                droidDialog.dismiss();
                            }
                        })
                        .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                        .animation(7)
                        .show();
            }

            @Override
            public void onServiceCallFailed(String serviceTitle, Exception e) {
                new DroidDialog.Builder(FacilitatorReportDistrict.this)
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
                        .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                        .animation(7)
                        .show();
            }
        }, "Get Sarpanch");
    }


    /**
     * Keeps the aspect ratio and makes the longer side maxSize. Landscape 4000x3000 gives 500x375,
     * a square such as 800x800 takes the else branch and gives 500x500, and a smaller image is
     * scaled up, so 200x100 gives 500x250.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Float division keeps the fractional ratio. Integer division would turn 4000/3000 into 1
        // and send a landscape image down the portrait branch.
        float bitmapRatio = (float) width / (float) height;

        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }

        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Checks the form in a fixed order: local body, date, people count, first photo, frontline
     * workers. It then builds the report and posts it as JSON. A missing local body, date, people
     * count or first photo returns at once. Any exception, including a number that will not
     * parse, ends in the outer catch with only a stack trace.
     */
    private void saveFacilitatorReportData() {
        try {
            Log.e("facilitator__----", String.valueOf(facilitatorFrontlineFeedback.size()));
            String localBodyLGDCode, gramSabhaDate, peoplePresent, feedback,
                    reviewOfCurrentYear, discussionOnResource, discussionOnGaps, resolutionPassed;

            // Taken from the field so the checks below work on one snapshot of the value.
            gramSabhaDate = this.gramSabhaDate;
            peoplePresent = inputPeoplePresentGS.getText().toString();
            feedback = inputFeedback.getText().toString();
            reviewOfCurrentYear = selectedReviewOfCurrentYear.getText().toString();
            discussionOnResource = selectedDiscussionOnResource.getText().toString();
            discussionOnGaps = selectedDiscussionOnGaps.getText().toString();
            resolutionPassed = selectedResolutionPassed.getText().toString();
            FacilitatorFeedbackModel facilitatorFeedbackModel = new FacilitatorFeedbackModel();

            /*to check local body is selected or not */
            if (this.localBodyLGDCode == null) {
                localBodySpinner.setError(getString(R.string.pls_slc));
                localBodySpinner.requestFocus();
                localBodySpinner.requestFocusFromTouch();
                localBodySpinner.performClick();
                return;
            } else {
                localBodyLGDCode = this.localBodyLGDCode;

            }
            // Parsed through double like the other codes, so "123.0" still gives 123.
            facilitatorFeedbackModel.setLocalBodyCode((int) Double.parseDouble(localBodyLGDCode));

            /*to validate Sabha is selected or not */
            if (gramSabhaDate.isEmpty() || gramSabhaDate.equals("")) {
                dateSpinner.setError(getString(R.string.pls_slc));
                dateSpinner.requestFocus();
                dateSpinner.requestFocusFromTouch();
                dateSpinner.performClick();
                Toast.makeText(this, "Please Select Meeting Date", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Parsing and formatting with the same pattern returns the date with a zero-padded
                // day and month. Text that does not parse throws ParseException, which reaches the
                // outer catch.
                Date date1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(gramSabhaDate);
                String convertedCurrentDate = new SimpleDateFormat("dd-MM-yyyy").format(date1);
                facilitatorFeedbackModel.setGramSabhaDate(convertedCurrentDate);
            }

            /*to validate no of people present is entered or not */
            if (peoplePresent.isEmpty() || Integer.parseInt(peoplePresent) <= 0) {
                inputPeoplePresentGS.setError("Please Enter Present People");
                inputPeoplePresentGS.requestFocusFromTouch();
                inputPeoplePresentGS.performClick();
                Toast.makeText(this, "Please Enter Present People", Toast.LENGTH_SHORT).show();
                return;
            } else {
                facilitatorFeedbackModel.setPeoplePresent(Integer.parseInt(peoplePresent));
            }

            /*To check upload file is selected or not*/
            if (selectedImageUploadGeoGramSabha != null && selectedImageUploadGeoGramSabha.getText().toString().isEmpty()) {
                selectedImageUploadGeoGramSabha.setVisibility(View.VISIBLE);
                selectedImageUploadGeoGramSabha.setText("Please upload file.");
                selectedImageUploadGeoGramSabha.setTextColor(Color.RED);
                selectedImageUploadGeoGramSabha.requestFocus();
                return;
            }


            //To validate selected Frontline worker is present or not
            if (facilitatorFrontlineFeedback.size() > 0) {
                facilitatorFeedbackModel.setFrontlineFeedback(facilitatorFrontlineFeedback);
            } else {
                selectedFrontlineWorkerPresent.setVisibility(View.VISIBLE);
                selectedFrontlineWorkerPresent.setText("Please Select Frontline Worker.");
                selectedFrontlineWorkerPresent.setTextColor(Color.RED);
            }

            /*to check the checkbox for other opt if it is checked it will set to yes otherwise no*/
            if (reviewOfCurrentYear.equalsIgnoreCase("Yes"))
                facilitatorFeedbackModel.setGpdbFundUtilised(true);
            else
                facilitatorFeedbackModel.setGpdbFundUtilised(false);

            if (discussionOnResource.equalsIgnoreCase("Yes"))
                facilitatorFeedbackModel.setDiscussionOnResourse(true);
            else
                facilitatorFeedbackModel.setDiscussionOnResourse(false);

            if (discussionOnGaps.equalsIgnoreCase("Yes"))
                facilitatorFeedbackModel.setDiscussionOnGaps(true);
            else
                facilitatorFeedbackModel.setDiscussionOnGaps(false);

            if (resolutionPassed.equalsIgnoreCase("Yes"))
                facilitatorFeedbackModel.setResoluntionRecorded(true);
            else
                facilitatorFeedbackModel.setResoluntionRecorded(false);

            if (selectedGramManchitra != null && selectedGramManchitra.getText().toString().equalsIgnoreCase("Yes"))
                facilitatorFeedbackModel.setGramManchitra(true);
            else
                facilitatorFeedbackModel.setGramManchitra(false);

            /*set staecode and files */

            facilitatorFeedbackModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
            ArrayList<UploadImageModel> uploadImageList = new ArrayList<>();
            // Each filled slot becomes one upload entry with its own upload type code, source
            // marker and coordinates. An empty slot is skipped.
            if (!image1.isEmpty()) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setFile(image1);
                uploadImageModel.setFileName(imageName1);
                uploadImageModel.setFileExt("jpeg");
                uploadImageModel.setFileContentType("jpeg");
                uploadImageModel.setUploadType("G");
                uploadImageModel.setImagGalFlag(imagGalFlag1);
                uploadImageModel.setLatitude(lat1);
                uploadImageModel.setLongitude(long1);
                uploadImageModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageList.add(uploadImageModel);
            }
            if (!image2.isEmpty()) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setFile(image2);
                uploadImageModel.setFileName(imageName2);
                uploadImageModel.setFileExt("jpeg");
                uploadImageModel.setFileContentType("jpeg");
                uploadImageModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageModel.setUploadType("P");
                uploadImageModel.setImagGalFlag(imagGalFlag2);
                uploadImageModel.setLatitude(lat2);
                uploadImageModel.setLongitude(long2);
                uploadImageList.add(uploadImageModel);
            }
            if (!image3.isEmpty()) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setFile(image3);
                uploadImageModel.setFileName(imageName3);
                uploadImageModel.setFileExt("jpeg");
                uploadImageModel.setFileContentType("jpeg");
                uploadImageModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageModel.setUploadType("S");
                uploadImageModel.setImagGalFlag(imagGalFlag3);
                uploadImageModel.setLatitude(lat3);
                uploadImageModel.setLongitude(long3);
                uploadImageList.add(uploadImageModel);
            }
            if (!image4.isEmpty()) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setFile(image4);
                uploadImageModel.setFileName(imageName4);
                uploadImageModel.setFileExt("jpeg");
                uploadImageModel.setFileContentType("jpeg");
                uploadImageModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageModel.setUploadType("PL");
                uploadImageModel.setImagGalFlag(imagGalFlag4);
                uploadImageModel.setLatitude(lat4);
                uploadImageModel.setLongitude(long4);
                uploadImageList.add(uploadImageModel);
            }

            // The document entry carries the derived extension as both extension and content type.
            // It has no upload type, source marker or coordinates.
            if (!pdfFile.isEmpty()) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setFile(pdfFile);
                uploadImageModel.setFileName(pdfName);
                uploadImageModel.setFileExt(fileExtension);
                uploadImageModel.setFileContentType(fileExtension);
                uploadImageModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageList.add(uploadImageModel);
            }
          // With no image and no document attached, a toast is shown and nothing is sent.
          if (uploadImageList.size() == 0) {
              Toast.makeText(this, getResources().getString(R.string.image_upload), Toast.LENGTH_SHORT).show();
              return;
          } else {
              facilitatorFeedbackModel.setFileUploadList(uploadImageList);
              facilitatorFeedbackModel.setMobile(true);
              // The ANDROID_ID value is what goes into the imeiNumber field.
              String unique_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
              facilitatorFeedbackModel.setImeiNumber(unique_id);
              facilitatorFeedbackModel.setCreatedBy(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserId()));
              facilitatorFeedbackModel.setUpdatedBy(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserId()));
              facilitatorFeedbackModel.setFeedback(feedback);
              // An empty user type is left unset rather than letting parseInt throw.
              if (!GramSwarajAbhiyan.getPreferenceManager().getUserTypeId().isEmpty()) {
                  facilitatorFeedbackModel.setuType(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserTypeId()));
              }
              if (meetingType == null || meetingType.isEmpty())
                  facilitatorFeedbackModel.setMeetingType("S");
              else
                  facilitatorFeedbackModel.setMeetingType(meetingType);

              // Only strJSON2 is posted. The separate image JSON is written to the log alone, and
              // the images travel inside the model's upload list.
              Gson gson = new Gson();
              String strJSON2 = gson.toJson(facilitatorFeedbackModel);
              String imagejson = gson.toJson(uploadImageList);
              Log.d("info1", "msg" + imagejson);
              Log.d("info2", "msg" + strJSON2);

              // Last gate before the network call. It repeats the date and count checks and is the
              // only place where an empty frontline list stops the send.
              if (!gramSabhaDate.isEmpty() && !peoplePresent.isEmpty() && !peoplePresent.isEmpty() && facilitatorFrontlineFeedback.size() > 0
                      && !strJSON2.isEmpty()) {
                  kProgressHUD = KProgressHUD.create(FacilitatorReportDistrict.this)
                          .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                          .setDetailsLabel(getString(R.string.loading_data))
                          .setCancellable(false)
                          .setAnimationSpeed(2)
                          .setDimAmount(0.5f)
                          .show();
                  String serviceUrl = "https://reports.example/service/" + "saveFacilitatorReport";
                  // Posts the model JSON. Success shows a dialog that cannot be dismissed, and OK
                  // closes the activity. Both failure paths dismiss the overlay and keep the form
                  // so the user can retry.
                  WebServiceCall.getWebServiceCallInstance(serviceUrl).postMethodWithArgs(strJSON2, getApplicationContext()).executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
                      @Override
                      public void onServiceCallSucceed(String serviceTitle, String responseStatus) {
                          kProgressHUD.dismiss();
                          new DroidDialog.Builder(FacilitatorReportDistrict.this)
                                  .icon(R.drawable.info_icon)
                                  .title(getString(R.string.success))
                                  .content(getString(R.string.success_msg))
                                  .cancelable(false, false)
                                  .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                      @Override
                                      public void onPositive(Dialog droidDialog) {
                                          droidDialog.dismiss();
                                          finish();
                                      }
                                  })
                                  .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                                  .animation(7)
                                  .show();
                      }

                      @Override
                      public void onServiceStatusFailed(String serviceTitle, String responseClientMsg) {
                          kProgressHUD.dismiss();
                          String msg;
                          try {
                              // The server's "message" field is shown, and an unparseable body
                              // leaves the dialog text empty.
                              JSONObject Response = new JSONObject(responseClientMsg);
                              Log.d("yyy", "msg" + responseClientMsg);
                              msg = Response.getString("message");
                          } catch (Exception e) {
                              e.printStackTrace();
                              msg = "";
                          }
                          new DroidDialog.Builder(FacilitatorReportDistrict.this)
                                  .icon(R.drawable.info_icon)
                                  .title(getString(R.string.error))
                                  .content(msg)
                                  .cancelable(true, true)
                                  .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                      @Override
                                      public void onPositive(Dialog droidDialog) {
                                          droidDialog.dismiss();
                                      }
                                  })
                                  .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                                  .animation(7)
                                  .show();
                      }

                      @Override
                      public void onServiceCallFailed(String serviceTitle, Exception e) {
                          kProgressHUD.dismiss();
                          new DroidDialog.Builder(FacilitatorReportDistrict.this)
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
                                  .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                                  .animation(7)
                                  .show();
                      }
                  }, "Get States");
              }
          }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new bitmap of the same size and config with the text drawn along a rectangle path.
     * The source bitmap is left untouched.
     */
    public static Bitmap mark(Bitmap src, String watermark, String lastDate) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);

        Paint paint = new Paint();
        // Colour 0 is fully transparent, so the stroked rectangle outline leaves no mark and
        // serves only as the path for the text.
        int alpha = 0;
        paint.setColor(alpha);

        Path path = new Path();
        // The rectangle starts at -200,-200, so its top and left edges lie outside the bitmap.
        // Text that falls on those edges is clipped away.
        RectF rect = new RectF(-200, -200, w, h);
        path.addRect(rect, Path.Direction.CCW);
        paint.setStrokeWidth(25);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // The text is drawn in white at a 13-unit size with FILL style, centred along the path
        // length.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13);
        String txt = "   " + watermark + " " + lastDate;
        canvas.drawTextOnPath(txt, path, 0, 0, paint);
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow acts like the back key and closes this screen.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key constant comes from UploadActivity, so both screens store the path under the
        // same name in the bundle.
        outState.putString(UploadActivity.KEY_IMAGE_STORAGE_PATH, imageStoragePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera target path before onActivityResult runs after a process restart.
        imageStoragePath = savedInstanceState.getString(UploadActivity.KEY_IMAGE_STORAGE_PATH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating location task, so the timer thread stops posting work for a finished
        // activity. The timer exists only once the local bodies have loaded.
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Runs a check every 5000 ms, the first after 1 ms. The TimerTask runs on the Timer's own
     * thread and posts to mTimerHandler, which was created on the main thread, so the GPS prompt
     * and service start happen on the UI thread. With GPS off, each tick prompts to turn it on;
     * with GPS on, each tick copies the latest fix.
     */
    private void startTimer() {
        mTimer1 = new Timer();
        mTt1 = new TimerTask() {
            public void run() {
                mTimerHandler.post(new Runnable() {
                    public void run() {
                        if (!CommonMethods.isGPSEnabled(FacilitatorReportDistrict.this)) {
                            CommonMethods.OnGPS(FacilitatorReportDistrict.this);
                        } else {
                            updateLocation();
                        }
                    }
                });
            }
        };
        mTimer1.schedule(mTt1, 1, 5000);
    }

    /**
     * Starts GlobalLocationService on every tick, and a running service gets another start call
     * each time. The shared readings are copied only when a latitude has been stored, so the
     * current_* fields keep their last values, 0.0 at first, until then.
     */
    public void updateLocation() {

        Intent intent = new Intent(FacilitatorReportDistrict.this, GlobalLocationService.class);
        startService(intent);

        if (CommonMethods.latitude != null) {
            current_latitude = CommonMethods.latitude;
            current_longitude = CommonMethods.longitude;

            current_accuracy = CommonMethods.accuracy;
        }
    }

    /**
     * Fetches the local body's sankalp. A body that serialises to "{}" shows a message, and its OK
     * closes the activity. Otherwise the description and sankalp text fill two views and the SDG
     * priorities are requested.
     */
    void getSankalp(String statecode, String lgdcode, String lgdtypecode
    ) {

        RetrofitClientSankalp.getApiService().getSankalpData(statecode, lgdcode, lgdtypecode).enqueue(new Callback<SankalpPojo>() {
            @Override
            public void onResponse(Call<SankalpPojo> call, Response<SankalpPojo> response) {
                try {
                    if (response.isSuccessful()) {
                        String msg = new Gson().toJson(response.body());
                        Log.d("resr", "msg" + msg);
                        // Gson writes no fields for an object whose fields are all null, which
                        // gives "{}".
                        if (msg.equals("{}")) {
                            new DroidDialog.Builder(FacilitatorReportDistrict.this)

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
                                    })
                                    .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                                    .animation(7)
                                    .show();

                        } else {
                            // getSdg runs only after a non-empty sankalp, so themes_identified
                            // stays empty when the sankalp is missing.
                            getSdg(statecode, lgdcode, lgdtypecode);
                            inputSankalps.setText(response.body().getSankalpDesc());
                            sdgs_themes_identified.setText(response.body().getSankalp());
                        }


                    } else
                        Toast.makeText(FacilitatorReportDistrict.this, "Server Error", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<SankalpPojo> call, Throwable t) {
                Toast.makeText(FacilitatorReportDistrict.this, "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the SDG priority themes. An empty list shows a message, and its OK closes the
     * activity. Otherwise the theme names are joined into one view. Exceptions in the response
     * handler are swallowed without a message.
     */
    void getSdg(String statecode, String lgdcode, String lgdtypecode) {

        RetrofitClientSankalp.getApiService().getSDGPriorityData(statecode, lgdcode, lgdtypecode).enqueue(new Callback<List<SDGPojo>>() {
            @Override
            public void onResponse(Call<List<SDGPojo>> call, Response<List<SDGPojo>> response) {

                try {
                    ArrayList<String> list = new ArrayList<>();
                    if (response.isSuccessful()) {

                        List<SDGPojo> listData = response.body();
                        String msg = new Gson().toJson(response.body());
                        Log.d("test", "msg" + msg);
                        if (msg.equals("[]")) {
                            new DroidDialog.Builder(FacilitatorReportDistrict.this)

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
                                    })
                                    .color(ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.app_color), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.white), ContextCompat.getColor(FacilitatorReportDistrict.this, R.color.colorPrimary))
                                    .animation(7)
                                    .show();

                        } else {

                            for (SDGPojo i : listData) {
                                list.add(i.getSdgThemeName());
                            }
                            // Joins the names with a comma and a newline, so the list A, B shows
                            // as "A," on one line and "B" on the next.
                            themes_identified.setText(String.join(", \n", list));
                        }

                    } else
                        Toast.makeText(FacilitatorReportDistrict.this, "Server Error", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<List<SDGPojo>> call, Throwable t) {
                Toast.makeText(FacilitatorReportDistrict.this, "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
