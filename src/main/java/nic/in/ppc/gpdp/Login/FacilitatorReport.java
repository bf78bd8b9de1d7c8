/*
 * Drives a single form screen on which a facilitator reports one gram sabha, then posts the whole
 * report as one JSON body. Setup runs as a chain of server calls: populateLocalBody fills the
 * local body list, picking a local body runs populateDate and getSankalp, and picking a date runs
 * populateFrontLineWorker and populateSarpanchName, so localBodyLGDCode, gramSabhaDate and the
 * frontline list are only ready after those steps. Photo and document pickers return through
 * onActivityResult, which stamps each image with the position last copied in by a five-second
 * location timer and keeps every file as encoded text in a numbered field.
 * saveFacilitatorReportData reads those fields and the Yes/No label texts, stops at the first
 * failing check, and builds a FacilitatorFeedbackModel with its upload list.
 */
package nic.in.ppc.gpdp.Login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.droidbyme.dialoglib.DroidDialog;
import com.google.android.material.textfield.TextInputLayout;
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
import java.util.Iterator;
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
 * Activity behind the report form. It is its own click listener for the main buttons and its own
 * checked-change listener for the Yes/No checkboxes and the presentation switch; the other
 * controls get anonymous listeners in initializeViews. Nearly all state lives in the fields below.
 * Listeners, picker results and server callbacks write them, and saveFacilitatorReportData reads
 * them back together, so a value set by one screen action must still be there when Save is
 * pressed.
 */
public class FacilitatorReport extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Count inputs. saveFacilitatorReportData parses them with Integer.parseInt, so a non-empty
     * value must be digits, and it compares the SC, ST and women counts against people present.
     */
    EditText inputCitizenPresent, inputWomenPresentGS, inputShgPresentGS, inputStPresentGS, inputScPresentGS, inputErPresent, inputPeoplePresentGS, inputAdministerPerson;
    /**
     * Labels whose text doubles as state. Each selected... label always holds "Yes" or "No", set
     * in initializeViews and onCheckedChanged, and the save turns that text back into a boolean
     * with equalsIgnoreCase("Yes"). The others show the path or display name of a picked file, or
     * the sankalp and theme texts filled by getSankalp and getSdg.
     */
    TextView sarpanchNameText, GramSarpanchTextView, tvSelectIsusse,
            selectedDiscussionOnResource, selectedDiscussionOnGaps, selectedResolutionPassed, selectedReviewOfCurrentYear, selectedValuePresentationByShg,
            selectedValuePresentationValidation, uploadTextId, uploadTextIdpdf, tvbal, tvbal1, tv_bal3, tv_mahila, tv_mahila1, tv_mahila3, sdgs_themes_identified,
            themes_identified, selectedConstituteVideoShown, selectedValueUploadCeremony, upload_ceremony_textView, photoCeremonyTextView, selectedCeremonyImage, selectedImageUploadGeoGramSabha, constituteVideoShown, selectedCovid, selectedImagePublicInformation, selectedSarpanchImage, selectedImageUploadMeeting, selectId, selectId2, selected_resolution_whether;
    /**
     * inputSankalp shows the sankalp description from getSankalp. selectedFrontlineWorkerPresent
     * shows the chosen worker labels, or a red prompt when the save finds no worker entries.
     */
    TextView inputSankalp, selectedFrontlineWorkerPresent;
    /**
     * Each of these boxes is wired to onCheckedChanged in onCreate, which mirrors its state into
     * the matching selected... label. checkboxResolutionPassed starts unclickable and only the
     * quorum Yes radio makes it clickable.
     */
    CheckBox checkboxReviewOfCurrentYear, checkboxResolutionPassed, checkboxDiscussionOnResource, checkboxDiscussionOnGaps, checkBoxPresentationValidation, checkBox_presentation_by_shg1, checkBox_presentation_by_shg2, checkBox_presentation_by_shg3, checkBoxCovid, checkBoxUploadCeremony, checkBoxConstituteVideoShown, checkbox_resolution_whether;
    /**
     * Switch for the SHG presentation. Toggling it shows or hides the document button and the
     * three reason rows.
     */
    SwitchCompat checkBoxPresentationBySHG;
    /**
     * Wrappers around the bal and mahila sabha date fields. The matching Yes radio shows them and
     * the No radio hides them.
     */
    TextInputLayout btDateB, btDateM;
    TextView frontline_worker_textview;
    /**
     * Buttons that either share onClick, registered in onCreate and told apart by view id, or get
     * their own listener in initializeViews, as button_upload_pdf_mahila does.
     */
    Button saveFacilitatorReportData, cancelFacilitatorReportData, buttonUploadGeoGramSabha, buttonUploadMeeting, buttonUploadGeoPublicInformation, button_upload_pdfw, button_upload_pdf, buttonGramSarpanch, buttonUploadCeremony, button_upload_pdf_mahila;
    /**
     * Date fields for the mahila and bal sabha. initializeViews makes them non-focusable with no
     * input type, so a tap opens a date picker instead of a keyboard.
     */
    EditText tvbalsabhaDate, tvmahilasabhaDate;
    EditText etTime;
    CardView card_view, card_view1;
    View ceremony_view_id, sarpanch_view_id;
    LinearLayout uploadGeoTagPhotoLayout, uploadGramSabhaLayout, uploadMeetingLayout;
    /**
     * Dropdowns filled from the server: localBodySpinner by populateLocalBody, and dateSpinner
     * with gram sabha dates by populateDate once a local body is picked.
     */
    private MaterialBetterSpinner dateSpinner;
    private MaterialBetterSpinner localBodySpinner;
    /**
     * Location polling timer and its task. startTimer creates them after the local bodies load and
     * onDestroy cancels the timer.
     */
    private Timer mTimer1;
    private TimerTask mTt1;

    /**
     * Gallery request codes for the five geo-tagged photo slots. FIRST, SECOND, THIRD, FOURTH and
     * FIVE fill image1 to image5 in onActivityResult. FIVE has the value 6, since 5 is
     * PICK_PDF_REQUEST's value.
     */
    private static final int PICK_IMAGE_REQUEST_FIRST = 1;

    private static final int PICK_IMAGE_REQUEST_SECOND = 2;

    /**
     * Request code for the SHG plan document, whose content is kept in pdfFile.
     */
    private static final int PICK_PDF_REQUEST = 5;

    private static final int PICK_GRAM_PROCEEDING_FILE = 3;
    /**
     * Buttons for the second mahila and bal sabha photos, which start their pickers with
     * PICK_Image_REQUESTM2 and PICK_Image_REQUESTB2.
     */
    Button buttonuploadimagebal3, buttonuploadimagemahila3;

    private static final int PICK_IMAGE_REQUEST_FOURTH = 4;

    private static final int PICK_IMAGE_REQUEST_FIVE = 6;
    Button buttonuploadpdfbal1, buttonuploadpdfmahila, buttonuploadpdfbal;

    /**
     * Request codes for the bal and mahila sabha pickers. B1 and B2 fill image8 and image9, M1
     * (109) and M2 (112) fill image6 and image7, and PDF_REQUESTB, PDF_REQUESTM and PDF_REQUESTW
     * fill pdfFileB, pdfFileM and pdfFilew. onActivityResult routes on the request code alone, so
     * each picker needs a code no other picker uses.
     */
    private static final int PICK_Image_REQUESTB1 = 111;

    /**
     * Scratch field for the stamped image in the slot 1 camera branch and in the gallery branches.
     * Only the encoded text copied from it is kept for each slot.
     */
    Bitmap bitmap;

    private static final int PICK_IMAGE_REQUEST_THIRD = 3;

    private static final int PICK_Image_REQUESTB2 = 115;

    private static final int PICK_Image_REQUESTM2 = 112;

    private static final int PICK_PDF_REQUESTW = 101;

    private static final int PICK_image_REQUESTM1 = 109;

    private static final int PICK_PDF_REQUESTM = 105;

    private static final int PICK_PDF_REQUESTB = 110;

    /**
     * Document contents as Base64 text, one field per slot: pdfFile for the SHG plan, pdfFilew for
     * the watershed plan, pdfFileM and pdfFileB for the mahila and bal sabha resolutions. An empty
     * string means nothing has been picked. The save relies on that both to spot a missing
     * required file and to decide which slots to send.
     */
    String docFilePath = "";
    String pdfFile = "";
    String pdfFilew = "";
    String pdfFileM = "";
    String pdfFileB = "";
    /**
     * Extension of the most recently picked document, derived from its MIME type. The save copies
     * this one value into every document entry it sends.
     */
    String fileExtension = "";

    /**
     * Picked gram sabha date, held as the server sent it, in day-month-year form with hyphens. It
     * is null until a local body is chosen, then reset to empty and set again from the date
     * dropdown. The mahila and bal date pickers split it on "-" and do nothing while it is unset.
     */
    String gramSabhaDate;

    /**
     * Camera request codes for the same five slots as the gallery codes: CAMERA_REQUEST1 to
     * CAMERA_REQUEST5 fill image1 to image5.
     */
    private static final int CAMERA_REQUEST1 = 1888;
    private static final int CAMERA_REQUEST2 = 1889;
    private static final int CAMERA_REQUEST3 = 1890;
    private static final int CAMERA_REQUEST4 = 1891;
    private static final int CAMERA_REQUEST5 = 1892;

    DatePickerDialog datePickerDialog;

    /**
     * Divider views. enableDisableField switches view1, view2 and view4 together with the
     * sabha-only fields.
     */
    View view1, view2, view3, view4;
    /**
     * li_bal and li_mahila hold the bal and mahila upload rows and follow their Yes/No radios. The
     * linearLayoutShgtag rows hold the three reasons for having no SHG plan.
     */
    LinearLayout li_bal, li_mahila, linearLayoutShg, linearLayoutShgtag, linearLayoutShgtag1, linearLayoutShgtag2, linearLayout1;

    /**
     * Meeting kind, "M" or "S". The radio group sets it, and so does populateMeetingType with the
     * raw reply text. The save sends an empty value as "S".
     */
    String meetingType = "";
    /**
     * mahilaSabha and balSabha hold "YES", "NO" or "" until a radio is tapped, and the save treats
     * "" as unanswered. The pickers build the dates as day-month-year without zero padding, for
     * example 5-7-<year>. A date is cleared again by its No radio or by a "true" reply to
     * validationDateMahilaBalSabha. Each shgTag string is non-empty only while its reason box is
     * ticked.
     */
    String mahilaSabha = "", balSabha = "", balSabhaDate = "", shgTag = "", shgTag1 = "", shgTag2 = "", mahilaSabhaDate = "";
    RadioButton radio_no, radio_yes, radio_nob, radio_yesb, radio_now, radio_yesw, radio_nomahila, radio_yesmahila, radioq_yes, radioq_no, radio_nobalsabha, radio_yesbalsabha;

    /**
     * Answers from radio buttons, each "" until tapped. The SHG plan and watershed answers hold
     * "Yes" or "No", and quorum holds "YES" or "NO". The save compares them case-insensitively, so
     * both spellings count as yes.
     */
    String selectedValuePresentationByShgYN = "";
    String watershedYN = "";
    String beneficiary = "";
    String quorum = "";
    /**
     * Encoded photos from ImageCompress.encode, one per slot: 1 the geo-tagged gram sabha photo, 2
     * public information, 3 sarpanch, 4 ceremony, 5 meeting, 6 and 7 mahila sabha, 8 and 9 bal
     * sabha. An empty string means the slot has no photo yet.
     */
    String image1 = "";
    String image2 = "";
    String image3 = "";
    String image4 = "";
    String image5 = "";

    String image6 = "";
    String image7 = "";
    String image8 = "";
    String image9 = "";
    /**
     * Names sent with each photo: IMG_, then the time the result was handled to the second, then
     * .jpg. Each is set together with the matching imageN.
     */
    String imageName1;
    String imageName2;
    String imageName3;
    String imageName4;
    String imageName5;
    String imageName6;
    String imageName7;
    String imageName8;
    String imageName9;
    /**
     * Name of the most recently picked document. Every document slot that the save sends uses this
     * one value.
     */
    String pdfName;
    String reslut;
    /**
     * Reason flags sent with the report, each true while its reason checkbox is ticked.
     */
    Boolean noSHGCommunity = false;
    Boolean noSRLM = false;
    Boolean noPoverty = false;
    /**
     * Request codes from the latest uploadImage call. The chooser dialog's listeners run later and
     * read them to start the gallery or camera with the right code.
     */
    Integer imageFlag = 0;
    Integer galleryFlag = 0;
    /**
     * Static, so the value outlives this activity instance and survives a recreation, such as
     * rotation while another app is in front. It is kept in the saved instance state too, so it
     * survives the process being killed while the camera app is open.
     */
    private static String imageStoragePath;
    /**
     * Latest position, copied from CommonMethods by updateLocation every five seconds. All three
     * stay 0 until a first fix arrives, so a photo handled before then is stamped and sent with
     * 0.00.
     */
    double current_latitude = 0;
    double current_longitude = 0;
    double current_accuracy = 0;

    /**
     * Coordinates for each photo slot, captured when its result was handled and sent with that
     * photo.
     */
    double lat1 = 0;
    double long1 = 0;
    double lat2 = 0;
    double long2 = 0;
    double lat3 = 0;
    double long3 = 0;
    double lat4 = 0;
    double long4 = 0;
    double lat5 = 0;
    double long5 = 0;

    double lat6 = 0;
    double long6 = 0;
    double lat7 = 0;
    double long7 = 0;
    double lat8 = 0;
    double long8 = 0;
    double lat9 = 0;
    double long9 = 0;
    /**
     * Slot key for the next camera capture, set by uploadImage and passed to getOutputMediaFile.
     */
    String imageFileName;
    /**
     * File name prefixes for each slot, written by getOutputMediaFile. They are static, like
     * imageStoragePath.
     */
    private static String imageFileName1, imageFileName2, imageFileName3, imageFileName4, imageFileName5;

    /**
     * Source flag sent with each photo: "C" for a camera capture, "G" for a gallery pick.
     */
    private String imagGalFlag1 = "";
    private String imagGalFlag2 = "";
    private String imagGalFlag3 = "";
    private String imagGalFlag4 = "";
    /**
     * Code of the chosen local body. It is null until the dropdown is used, and the save stops
     * while it is null.
     */
    String localBodyLGDCode;
    /**
     * Last sarpanch name parsed by populateSarpanchName.
     */
    private String sarpanchName = "";
    private String imagGalFlag5 = "";
    private String imagGalFlag6 = "";
    private String imagGalFlag7 = "";
    private String imagGalFlag8 = "";
    private String imagGalFlag9 = "";
    /**
     * Built while the activity is constructed on the main thread, so the timer's posts run the GPS
     * check and the location copy on the UI thread.
     */
    private Handler mTimerHandler = new Handler();
    /**
     * Progress indicator. Most server calls create a new one and their callbacks dismiss it.
     */
    private KProgressHUD kProgressHUD;
    /**
     * localBodyArrayList collects local body names. frontLIneWorkerArrayList holds the worker
     * labels shown in the worker dialog and is cleared on each date pick.
     */
    private ArrayList<String> localBodyArrayList = new ArrayList<>();
    private ArrayList<String> frontLIneWorkerArrayList = new ArrayList<>();
    /**
     * Ids of the focus areas and SDGs chosen in their dialogs, sent as the report's sectors and
     * sdg lists. Confirming a dialog with at least one tick replaces the matching list rather than
     * adding to it.
     */
    private ArrayList<Integer>focusArealist = new ArrayList<>();
    private ArrayList<Integer>sdglist = new ArrayList<>();

    /**
     * Frontline worker entries sent with the report. Closing the worker dialog adds them, and a
     * change of local body or date clears them.
     */
    private ArrayList<FacilitatorFrontlineFeedbackModel> facilitatorFrontlineFeedback = new ArrayList<>();

    /**
     * Read when the activity is built, so both date pickers first open on that day.
     */
    final Calendar calendar = Calendar.getInstance();
    int mYear = calendar.get(Calendar.YEAR);
    int mDay = calendar.get(Calendar.DAY_OF_MONTH);
    int mMonth = calendar.get(Calendar.MONTH);

    /**
     * Inflates the form, binds the views, and makes this activity the listener for the checkboxes,
     * the switch and the main buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilitator_report);
        // Must run before the listener calls below, because it assigns every view field they use.
        // It also starts the local body request.
        initializeViews();
        //Back button in toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // All these controls share onCheckedChanged, which tells them apart by view id.
        checkBoxPresentationValidation.setOnCheckedChangeListener(this);
        checkBoxPresentationBySHG.setOnCheckedChangeListener(this);
        checkboxReviewOfCurrentYear.setOnCheckedChangeListener(this);
        checkboxDiscussionOnResource.setOnCheckedChangeListener(this);
        checkboxDiscussionOnGaps.setOnCheckedChangeListener(this);
        checkboxResolutionPassed.setOnCheckedChangeListener(this);
        checkBoxCovid.setOnCheckedChangeListener(this);
        checkBoxUploadCeremony.setOnCheckedChangeListener(this);
        checkBoxConstituteVideoShown.setOnCheckedChangeListener(this);
        checkBox_presentation_by_shg1.setOnCheckedChangeListener(this);
        checkBox_presentation_by_shg2.setOnCheckedChangeListener(this);
        checkBox_presentation_by_shg3.setOnCheckedChangeListener(this);

        // These buttons share onClick. The other pick buttons get their own listeners inside
        // initializeViews.
        saveFacilitatorReportData.setOnClickListener(this);
        cancelFacilitatorReportData.setOnClickListener(this);
        buttonUploadGeoGramSabha.setOnClickListener(this);
        buttonUploadMeeting.setOnClickListener(this);
        buttonUploadGeoPublicInformation.setOnClickListener(this);
        button_upload_pdf.setOnClickListener(this);
        button_upload_pdfw.setOnClickListener(this);
        buttonGramSarpanch.setOnClickListener(this);
        buttonUploadCeremony.setOnClickListener(this);

    }

    /**
     * Finds every view, sets the starting values, starts the local body request, and attaches
     * listeners for the radios, the date fields and the remaining pick buttons. Radio answers go
     * into string fields that the save checks later.
     */
    private void initializeViews() {
        //Header
        localBodySpinner = findViewById(R.id.localBodySpinner);
        dateSpinner = findViewById(R.id.dateSpinner);
        inputPeoplePresentGS = findViewById(R.id.input_people_present_gs);
        inputScPresentGS = findViewById(R.id.input_sc_present_gs);
        inputStPresentGS = findViewById(R.id.input_st_present_gs);
        inputShgPresentGS = findViewById(R.id.input_shg_present_gs);
        inputWomenPresentGS = findViewById(R.id.input_women_present_gs);
        inputErPresent = findViewById(R.id.input_er_present);
        inputAdministerPerson = findViewById(R.id.input_administer_person);
        inputCitizenPresent = findViewById(R.id.input_citizen_present);
        inputSankalp = findViewById(R.id.input_sankalp);
        buttonuploadpdfmahila = findViewById(R.id.button_upload_image_mahila1);
        buttonuploadimagemahila3 = findViewById(R.id.button_upload_image_mahila3);
        button_upload_pdfw = findViewById(R.id.button_upload_pdfw);
        li_mahila = findViewById(R.id.li_mahila);
        li_bal = findViewById(R.id.li_bal);
        tvbal = findViewById(R.id.tv_bal);
        tvbal1 = findViewById(R.id.tv_bal1);
        tv_mahila = findViewById(R.id.tv_mahila);
        buttonuploadimagebal3 = findViewById(R.id.button_upload_image_bal3);
        buttonuploadpdfbal1 = findViewById(R.id.button_upload_pdf_bal1);
        buttonuploadpdfbal = findViewById(R.id.button_upload_pdf_bal);
        button_upload_pdf_mahila = findViewById(R.id.button_upload_pdf_mahila);
        sarpanchNameText = findViewById(R.id.sarpanch_name);
        selectedFrontlineWorkerPresent = findViewById(R.id.selected_frontline_worker_present);

        //After Meeting
        checkBoxPresentationValidation = findViewById(R.id.checkbox_presentation_validation);
        selectedValuePresentationValidation = findViewById(R.id.selected_value_presentation_validation);
        checkBoxPresentationBySHG = findViewById(R.id.checkBox_presentation_by_shg);
        selectedValuePresentationByShg = findViewById(R.id.selected_value_presentation_by_shg);
        checkBoxUploadCeremony = findViewById(R.id.checkBox_upload_ceremony);
        checkBoxConstituteVideoShown = findViewById(R.id.checkBox_constitute_video_shown);
        radio_no = (RadioButton) findViewById(R.id.radio_no);
        radio_yes = (RadioButton) findViewById(R.id.radio_yes);
        radio_now = (RadioButton) findViewById(R.id.radio_now);
        radio_yesw = (RadioButton) findViewById(R.id.radio_yesw);
        radioq_no = (RadioButton) findViewById(R.id.radioq_no);
        radioq_yes = (RadioButton) findViewById(R.id.radioq_yes);
        radio_yesmahila = (RadioButton) findViewById(R.id.radio_yesmahila);
        radio_nomahila = (RadioButton) findViewById(R.id.radio_nomahila);
        radio_yesbalsabha = (RadioButton) findViewById(R.id.radio_yesbalsabha);
        radio_nobalsabha = (RadioButton) findViewById(R.id.radio_nobalsabha);
        tv_mahila1 = findViewById(R.id.tv_mahila1);
        radio_yesb = (RadioButton) findViewById(R.id.radio_yesb);
        radio_nob = (RadioButton) findViewById(R.id.radio_nob);
        tvSelectIsusse = findViewById(R.id.tvSelectIsusse);
        tv_mahila3 = findViewById(R.id.tv_mahila3);
        tv_bal3 = findViewById(R.id.tv_balimage);
        checkBox_presentation_by_shg1 = findViewById(R.id.checkBox_presentation_by_shg1);
        checkBox_presentation_by_shg2 = findViewById(R.id.checkBox_presentation_by_shg2);
        checkBox_presentation_by_shg3 = findViewById(R.id.checkBox_presentation_by_shg3);
        checkboxReviewOfCurrentYear = findViewById(R.id.checkbox_review_of_current_year);
        selectedReviewOfCurrentYear = findViewById(R.id.selected_review_of_current_year);
        frontline_worker_textview = findViewById(R.id.frontline_worker_textview);
        checkboxDiscussionOnResource = findViewById(R.id.checkbox_discussion_on_resource);
        selectedDiscussionOnResource = findViewById(R.id.selected_discussion_on_resource);
        checkboxDiscussionOnGaps = findViewById(R.id.checkbox_discussion_on_gaps);
        selectedDiscussionOnGaps = findViewById(R.id.selected_discussion_on_gaps);
        checkboxResolutionPassed = findViewById(R.id.checkbox_resolution_passed);
        checkBoxCovid = findViewById(R.id.checkbox_covid);
        selectedResolutionPassed = findViewById(R.id.selected_resolution_passed);
        selectedCovid = findViewById(R.id.selected_covid);
        GramSarpanchTextView = findViewById(R.id.upload_gram_sarpanch_textView);
        buttonUploadGeoGramSabha = findViewById(R.id.button_upload_geo_gram_sabha);
        buttonUploadMeeting = findViewById(R.id.button_upload_meeting);
        buttonGramSarpanch = findViewById(R.id.button_upload_gram_sarpanch);
        themes_identified = findViewById(R.id.themes_identified);
        selectedImageUploadGeoGramSabha = findViewById(R.id.selected_image_upload_geo_gram_sabha);
        selectedImageUploadMeeting = findViewById(R.id.selected_image_upload_meeting);
        buttonUploadGeoPublicInformation = findViewById(R.id.button_upload_geo_public_information);
        selectedImagePublicInformation = findViewById(R.id.selected_image_public_information);
        selectedSarpanchImage = findViewById(R.id.selected_sarpanch_image);
        selectedCeremonyImage = findViewById(R.id.selected_ceremony_image);
        uploadTextId = findViewById(R.id.uploadTextId);
        uploadTextIdpdf = findViewById(R.id.uploadTextIdpdf);
        upload_ceremony_textView = findViewById(R.id.upload_ceremony_textView);
        selectedValueUploadCeremony = findViewById(R.id.selected_value_upload_ceremony);
        selectedConstituteVideoShown = findViewById(R.id.selected_constitute_video_shown);
        photoCeremonyTextView = findViewById(R.id.photo_ceremony_textView);
        constituteVideoShown = findViewById(R.id.constitute_video_shown);
        selectId = findViewById(R.id.selectId);
        sdgs_themes_identified = findViewById(R.id.sdgs_themes_identified);
        btDateM = findViewById(R.id.btDateM);
        saveFacilitatorReportData = findViewById(R.id.save_facilitator_report_data);
        cancelFacilitatorReportData = findViewById(R.id.cancel_facilitator_report_data);
        button_upload_pdf = findViewById(R.id.button_upload_pdf);
        buttonUploadCeremony = findViewById(R.id.button_upload_ceremony);
        sarpanch_view_id = findViewById(R.id.sarpanch_view_id);
        ceremony_view_id = findViewById(R.id.ceremony_view_id);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        card_view = findViewById(R.id.card_view2);
        card_view1 = findViewById(R.id.card_view1);
        linearLayoutShgtag = findViewById(R.id.linearLayoutShgtag);
        linearLayoutShgtag1 = findViewById(R.id.linearLayoutShgtag1);
        linearLayoutShgtag2 = findViewById(R.id.linearLayoutShgtag2);
        // Starting state: the ceremony card and the picked-file labels are hidden and every Yes/No
        // label reads "No", so an untouched checkbox is sent as false.
        card_view.setVisibility(View.GONE);
        localBodySpinner.setFocusableInTouchMode(false);
        selectedFrontlineWorkerPresent.setVisibility(View.GONE);
        selectedValuePresentationValidation.setText("No");
        selectedValuePresentationByShg.setText("No");
        selectedReviewOfCurrentYear.setText("No");
        selectedDiscussionOnResource.setText("No");
        selectedDiscussionOnGaps.setText("No");
        selectedResolutionPassed.setText("No");
        selectedCovid.setText("No");
        selectedValueUploadCeremony.setText("No");
        selectedConstituteVideoShown.setText("No");
        selectedImageUploadGeoGramSabha.setVisibility(View.GONE);
        selectedImageUploadMeeting.setVisibility(View.GONE);
        selectedImagePublicInformation.setVisibility(View.GONE);
        linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
        linearLayoutShg = (LinearLayout) findViewById(R.id.linearLayoutShg);
        uploadGeoTagPhotoLayout = findViewById(R.id.uploadGeoTagPhotoLayout);
        uploadGramSabhaLayout = findViewById(R.id.uploadGramSabhaLayout);
        uploadMeetingLayout = findViewById(R.id.uploadMeetingLayout);
        tvmahilasabhaDate = findViewById(R.id.tvmahilasabhaDate);
        // Non-focusable with no input type, so a tap reaches the click listener that opens the
        // picker.
        tvmahilasabhaDate.setFocusable(false);
        tvmahilasabhaDate.setInputType(InputType.TYPE_NULL);
        tvbalsabhaDate = findViewById(R.id.tvbalsabhaDate);
        tvbalsabhaDate.setFocusable(false);
        tvbalsabhaDate.setInputType(InputType.TYPE_NULL);
        btDateB = findViewById(R.id.btDateB);
        selectId2 = findViewById(R.id.selectId2);
        // Locked until the quorum Yes radio is tapped.
        checkboxResolutionPassed.setClickable(false);
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        // Starts the local body request. Any exception thrown while setting it up is ignored.
        try {
            populateLocalBody();
        } catch (Exception e) {
        }

        // Copies the chosen radio straight into meetingType.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
        // Opens a picker for the mahila sabha date, bounded by a fixed earliest day and by the day
        // before the picked gram sabha date. With no gram sabha date picked, the split or the
        // indexing throws, the empty catch swallows it, and no picker appears.
        tvmahilasabhaDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // gramSabhaDate is "day-month-year"
                    final String date[] = gramSabhaDate.split("-");
                    final String date1 = date[0];
                    final String month = date[1];
                    final String year = date[2];

                    // Launch Date Picker Dialog
                    DatePickerDialog dpd = new DatePickerDialog(FacilitatorReport.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // Display Selected date in textbox
                                    try {
                                        // Built without zero padding: day 5 of month 7 gives
                                        // 5-7-<year>. monthOfYear is zero-based, hence the +1.
                                        mahilaSabhaDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                        tvmahilasabhaDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                        // Asks the server about this date. A reply of "true"
                                        // clears the field again.
                                        validationDateMahilaBalSabha(mahilaSabhaDate, "M");
                                    } catch (Exception e) {
                                    }
                                }
                            }, mYear, mMonth, mDay);
                    // A later setMaxDate call in this listener replaces this limit. The DatePicker
                    // keeps only the last maximum it was given.
                    dpd.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    Calendar calendar1 = Calendar.getInstance();
                    // Fixed earliest selectable day. The month argument of Calendar.set is
                    // zero-based.
                    calendar1.set(2022, 3, 1);
                    dpd.getDatePicker().setMinDate(calendar1.getTimeInMillis());
                    dpd.show();
                    // Latest selectable date is the day before the gram sabha
                    Calendar calendar11 = Calendar.getInstance();
                    // Calendar is lenient, so taking one off the day can roll back a month. A gram
                    // sabha on day 15 of month 6 gives day 14 as the latest choice. Day 1 of month
                    // 6 gives day 0, which becomes the last day of month 5.
                    calendar11.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(date1) - 1);
                    dpd.getDatePicker().setMaxDate(calendar11.getTimeInMillis());
                    dpd.show();
                } catch (Exception e) {
                }
            }
        });
        // Picks the mahila sabha resolution as a PDF. The result arrives under PICK_PDF_REQUESTM.
        button_upload_pdf_mahila.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf"});
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_PDF_REQUESTM);
            }
        });
        // Picks the first mahila sabha photo from any image provider. The result goes to image6.
        buttonuploadpdfmahila.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_image_REQUESTM1);

            }
        });
        // Second mahila sabha photo, kept in image7.
        buttonuploadimagemahila3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_Image_REQUESTM2);

            }
        });
        // Bal sabha resolution PDF, kept in pdfFileB.
        buttonuploadpdfbal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf"});
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_PDF_REQUESTB);

            }
        });
        // First bal sabha photo, kept in image8.
        buttonuploadpdfbal1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_Image_REQUESTB1);
            }
        });
        // Second bal sabha photo, kept in image9.
        buttonuploadimagebal3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_Image_REQUESTB2);

            }
        });
        // Same bounds and flow as the mahila date picker, but it writes balSabhaDate and checks it
        // with code "B".
        tvbalsabhaDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // gramSabhaDate is "day-month-year"
                    final String date[] = gramSabhaDate.split("-");
                    final String date1 = date[0];
                    final String month = date[1];
                    final String year = date[2];
                    // Launch Date Picker Dialog
                    DatePickerDialog dpd = new DatePickerDialog(FacilitatorReport.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // Display Selected date in textbox
                                    try {
                                        balSabhaDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                        tvbalsabhaDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                        validationDateMahilaBalSabha(balSabhaDate, "B");
                                    } catch (Exception e) {
                                    }
                                }
                            }, mYear, mMonth, mDay);
                    dpd.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.set(2022, 3, 1);
                    dpd.getDatePicker().setMinDate(calendar1.getTimeInMillis());
                    dpd.show();
                    // Latest selectable date is the day before the gram sabha
                    Calendar calendar11 = Calendar.getInstance();
                    calendar11.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(date1) - 1);
                    dpd.getDatePicker().setMaxDate(calendar11.getTimeInMillis());
                    dpd.show();
                } catch (Exception e) {
                }
            }
        });


        // Opens the focus area dialog. Each tap fetches the list again.
        selectId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                populateSankalpData();
            }
        });
        // Yes shows the date field and the upload row. The save then needs a date, the resolution
        // file and both photos.
        radio_yesmahila.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mahilaSabha = "YES";
                btDateM.setVisibility(View.VISIBLE);
                li_mahila.setVisibility(View.VISIBLE);
            }
        });
        // No clears the date and the visible file names and hides the rows. The save accepts NO
        // without a date or any file.
        radio_nomahila.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mahilaSabhaDate = "";
                mahilaSabha = "NO";
                tv_mahila.setText("");
                tv_mahila1.setText("");
                tv_mahila3.setText("");
                btDateM.setVisibility(View.GONE);
                li_mahila.setVisibility(View.GONE);
            }
        });
        // Quorum Yes lets the resolution-passed box be ticked. Quorum No unticks it, which also
        // sets its label back to "No" through onCheckedChanged, and locks it again.
        radioq_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quorum = "YES";
                checkboxResolutionPassed.setClickable(true);
            }
        });
        radioq_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quorum = "NO";
                checkboxResolutionPassed.setChecked(false);
                checkboxResolutionPassed.setClickable(false);
            }
        });
        // Bal sabha Yes works like the mahila one and shows its date field and upload row.
        radio_yesbalsabha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balSabha = "YES";
                btDateB.setVisibility(View.VISIBLE);
                li_bal.setVisibility(View.VISIBLE);
            }
        });
        // Bal sabha No clears the date and file labels and hides the rows.
        radio_nobalsabha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balSabha = "NO";
                balSabhaDate = "";
                tvbal.setText("");
                tvbal1.setText("");
                tv_bal3.setText("");
                btDateB.setVisibility(View.GONE);
                li_bal.setVisibility(View.GONE);
            }
        });
        // SHG plan Yes: the save then requires pdfFile, and the reason rows and their prompt are
        // hidden.
        radio_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedValuePresentationByShgYN = "Yes";
                button_upload_pdf.setVisibility(View.VISIBLE);
                linearLayoutShgtag.setVisibility(View.GONE);
                linearLayoutShgtag1.setVisibility(View.GONE);
                linearLayoutShgtag2.setVisibility(View.GONE);
                tvSelectIsusse.setVisibility(View.GONE);

            }
        });
        // SHG plan No shows the reason rows and drops any picked plan document. The save then
        // needs at least one reason ticked.
        radio_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedValuePresentationByShgYN = "No";
                linearLayoutShgtag.setVisibility(View.VISIBLE);
                linearLayoutShgtag1.setVisibility(View.VISIBLE);
                linearLayoutShgtag2.setVisibility(View.VISIBLE);
                tvSelectIsusse.setVisibility(View.VISIBLE);
                button_upload_pdf.setVisibility(View.GONE);
                pdfFile = "";
                uploadTextId.setText("");
            }
        });
        // Watershed Yes shows the document button. The save then requires pdfFilew.
        radio_yesw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watershedYN = "Yes";
                button_upload_pdfw.setVisibility(View.VISIBLE);
            }
        });
        // Watershed No hides the button and drops the picked document.
        radio_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watershedYN = "No";
                button_upload_pdfw.setVisibility(View.GONE);
                pdfFilew = "";
                uploadTextIdpdf.setText("");
            }
        });
        // Beneficiary answer. The save only requires that one of the two radios was tapped.
        radio_yesb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beneficiary = "Yes";
            }
        });
        radio_nob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beneficiary = "No";
            }
        });

        // Opens the SDG dialog, fetching the list each time.
        selectId2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                populateSDGData();
            }
        });
    }




    /**
     * Shows a Gallery/Camera chooser for one photo slot. The two request codes and the slot key go
     * into fields because the dialog's listeners run later and start the chosen activity with
     * them; onActivityResult then uses the code to find the slot. The dialog takes four fifths of
     * the screen width, so a 1080-pixel screen gives 1080 - 216 = 864 pixels.
     */
    public void uploadImage(Integer galleryFlag, Integer imageFlag, String getImageFileName) {
        this.galleryFlag = galleryFlag;
        this.imageFlag = imageFlag;
        imageFileName = getImageFileName;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.image_popup_layout);
        dialog.getWindow().setLayout(width - (width / 5), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView gallery = dialog.findViewById(R.id.textViewGallery);
        TextView camera = dialog.findViewById(R.id.textViewCamera);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery result comes back under galleryFlag, which is the slot's PICK_IMAGE
                // code.
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), FacilitatorReport.this.galleryFlag);
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With no app that handles ACTION_IMAGE_CAPTURE, the tap does nothing.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        // Creates an empty file and records its path in imageStoragePath, where
                        // the camera result branch reads it back. If creation fails, the camera is
                        // not started.
                        photoFile = getOutputMediaFile(imageFileName);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    if (photoFile != null) {
                        // The authority must match a FileProvider declared for the app, or
                        // getUriForFile throws. The camera app writes the full-size photo to this
                        // URI instead of returning a thumbnail.
                        Uri photoURI = FileProvider.getUriForFile(FacilitatorReport.this,
                                getPackageName() + ".provider",
                                photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, FacilitatorReport.this.imageFlag);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Routes clicks from the buttons registered in onCreate, by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_upload_geo_gram_sabha:
                // Each photo button passes its gallery code, its camera code and its slot key. The
                // key selects which static prefix getOutputMediaFile sets.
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
            case R.id.button_upload_meeting:
                uploadImage(PICK_IMAGE_REQUEST_FIVE, CAMERA_REQUEST5, "imageFileName5");
                break;
            // Picks the SHG plan document. The MIME list admits PDF, Word, Excel and plain text,
            // so fileExtension can be any of their extensions, not only pdf.
            case R.id.button_upload_pdf:
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/*");
                String[] mimetypes = {"application/pdf", "application/doc", "application/msword", "text/plain","application/vnd.openxmlformats-officedocument.wordprocessingml.document","application/vnd.ms-excel","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_PDF_REQUEST);
                break;

            // Watershed document, with the same MIME list, kept in pdfFilew.
            case R.id.button_upload_pdfw:
                Intent intent1 = new Intent();
                intent1.addCategory(Intent.CATEGORY_OPENABLE);
                intent1.setType("application/pdf");
                String[] mimetypes1 = {"application/pdf", "application/doc", "application/msword", "text/plain","application/vnd.openxmlformats-officedocument.wordprocessingml.document","application/vnd.ms-excel","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
                intent1.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes1);
                intent1.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent1, "Select File"), PICK_PDF_REQUESTW);
                break;

            // Closes the form without saving, so everything entered is lost.
            case R.id.cancel_facilitator_report_data:
                Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show();
                finish();
                break;

            case R.id.save_facilitator_report_data:

                validateForm();
                // Runs every check and posts only when all of them pass.
                saveFacilitatorReportData();

                break;

        }
    }

    /**
     * Mirrors checkbox and switch state into the Yes/No labels the save reads, and shows or hides
     * the controls that depend on them.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

            // This switch only changes the label text and which of the upload button and reason
            // rows is visible. The yes/no answer that the save checks and sends is
            // selectedValuePresentationByShgYN, set by radio_yes and radio_no.
            case R.id.checkBox_presentation_by_shg:
                if (isChecked) {
                    selectedValuePresentationByShg.setText("Yes");
                    button_upload_pdf.setVisibility(View.VISIBLE);
                    linearLayoutShgtag.setVisibility(View.GONE);
                    linearLayoutShgtag1.setVisibility(View.GONE);
                    linearLayoutShgtag2.setVisibility(View.GONE);
                } else {
                    selectedValuePresentationByShg.setText("No");
                    linearLayoutShgtag.setVisibility(View.VISIBLE);
                    linearLayoutShgtag1.setVisibility(View.VISIBLE);
                    linearLayoutShgtag2.setVisibility(View.VISIBLE);
                    button_upload_pdf.setVisibility(View.GONE);
                    pdfFile = "";
                    uploadTextId.setText("");

                }
                break;

            // Each reason box sets a tag string and a flag. When the plan answer is not Yes, the
            // save only checks that at least one tag is non-empty, and it sends the three flags.
            case R.id.checkBox_presentation_by_shg1:
                if (isChecked) {
                    shgTag="No SHG community/team";
                    noSHGCommunity = Boolean.TRUE;
                    tvSelectIsusse.setVisibility(View.GONE);
                } else {
                    shgTag="";
                    noSHGCommunity = Boolean.FALSE;
                }
                break;
            case R.id.checkBox_presentation_by_shg2:
                if (isChecked) {
                    shgTag1="No NRLM/SRLM representative available";
                    noSRLM = Boolean.TRUE;
                    tvSelectIsusse.setVisibility(View.GONE);
                } else {
                    shgTag1="";
                    noSRLM = Boolean.FALSE;
                }
                break;
            case R.id.checkBox_presentation_by_shg3:
                if (isChecked) {
                    shgTag2="No poverty";
                    noPoverty = Boolean.TRUE;
                    tvSelectIsusse.setVisibility(View.GONE);
                } else {
                    shgTag2="";
                    noPoverty = Boolean.FALSE;
                }
                break;
            // This box and the ones after it copy their state into their labels and change nothing
            // else.
            case R.id.checkBox_constitute_video_shown:
                if (isChecked) {
                    selectedConstituteVideoShown.setText("Yes");
                } else {
                    selectedConstituteVideoShown.setText("No");
                }
                break;

            case R.id.checkbox_covid:
                if (isChecked) {
                    selectedCovid.setText("Yes");
                } else {
                    selectedCovid.setText("No");
                }
                break;

            case R.id.checkbox_review_of_current_year:
                if (isChecked) {
                    selectedReviewOfCurrentYear.setText("Yes");
                } else {
                    selectedReviewOfCurrentYear.setText("No");
                }
                break;
            // Fires only after quorum Yes has made the box clickable, or when quorum No unticks
            // it.
            case R.id.checkbox_resolution_passed:
                if (isChecked) {
                    selectedResolutionPassed.setText("Yes");
                } else {
                    selectedResolutionPassed.setText("No");
                }
                break;

            case R.id.checkbox_discussion_on_gaps:
                if (isChecked) {
                    selectedDiscussionOnGaps.setText("Yes");
                } else {
                    selectedDiscussionOnGaps.setText("No");
                }
                break;

            case R.id.checkbox_discussion_on_resource:
                if (isChecked) {
                    selectedDiscussionOnResource.setText("Yes");
                } else {
                    selectedDiscussionOnResource.setText("No");
                }
                break;

            case R.id.checkbox_presentation_validation:
                if (isChecked) {
                    selectedValuePresentationValidation.setText("Yes");
                } else {
                    selectedValuePresentationValidation.setText("No");
                }
                break;

            // Ticking shows the ceremony inputs and clears the ER, citizen and administering
            // person fields and the ceremony photo label. The save then needs both counts above 0,
            // a name and image4. Unticking hides them and leaves their text as it is, and the save
            // skips them while the label reads No.
            case R.id.checkBox_upload_ceremony:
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

        }
    }

    /**
     * Creates the empty JPEG that the camera app writes into, in the app's own pictures folder,
     * and records its path in imageStoragePath. createTempFile appends random digits after the
     * prefix, so two captures in the same second still get different files. Only the five keys
     * sent by onClick set a prefix.
     */
    private File getOutputMediaFile(String imageFileName) throws IOException {
        // Cleared first, so a failed creation leaves no path from an earlier capture behind.
        imageStoragePath = "";
        String imageFileName1 = null;

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        if (imageFileName.equals("imageFileName1")) {
            imageFileName1 = "IMG_" + timeStamp + "_";
            FacilitatorReport.imageFileName1 = imageFileName1;
        } else if (imageFileName.equals("imageFileName2")) {
            imageFileName1 = "IMG_" + timeStamp + "_";
            imageFileName2 = imageFileName1;
        } else if (imageFileName.equals("imageFileName3")) {
            imageFileName1 = "IMG_" + timeStamp + "_";
            imageFileName3 = imageFileName1;
        } else if (imageFileName.equals("imageFileName4")) {
            imageFileName1 = "IMG_" + timeStamp + "_";
            imageFileName4 = imageFileName1;
        } else if (imageFileName.equals("imageFileName5")) {
            imageFileName1 = "IMG_" + timeStamp + "_";
            imageFileName5 = imageFileName1;
        }

        // App-specific external storage, which the app can write to without a storage permission.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName1,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imageStoragePath = image.getAbsolutePath();
        return image;
    }

    // Handles the results of the camera, the image pickers and the document pickers.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Slot 1 camera result. The photo is already in the file at imageStoragePath, so data is
        // not read. The file is decoded, scaled, stamped and encoded into image1, then deleted,
        // leaving image1 as the only copy.
        if (requestCode == CAMERA_REQUEST1 && resultCode == Activity.RESULT_OK) {




            BitmapFactory.Options options = new BitmapFactory.Options();

            Calendar c1 = Calendar.getInstance();
            Date date2 = c1.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd-MMM-yyyy");
            // Opens the path that getOutputMediaFile recorded before the camera started.
            File imgFile = new File(imageStoragePath);

            // Second-resolution timestamp, used only for imageName1.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            // Decoded at full size before scaling, so a large camera photo briefly needs its full
            // pixel memory here.
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            // The longest side becomes 500 pixels, so a 4000 by 3000 photo becomes 500 by 375.
            Bitmap resizedBitmap = getResizedBitmap(bitmap, 500);

           // Stamps the position known now, not one read from the photo. %.2f rounds to two
           // decimals in the default locale, so a latitude of 12.3456 is written as 12.35.
           bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                    + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

            // Named with the time the result is handled, with no random part.
            imageName1="IMG_"+timeStamp+".jpg";
            image1 = ImageCompress.encode(bitmap);
            // C marks a camera capture.
            imagGalFlag1="C";

            lat1= current_latitude;
            long1= current_longitude;



            selectedImageUploadGeoGramSabha.setVisibility(View.VISIBLE);

            // Shows the temporary file's path, which no longer exists after the delete below.
            selectedImageUploadGeoGramSabha.setText(imgFile.getPath());

            // The temporary file is removed once the encoded copy is held in memory.
            imgFile.delete();

        }
        // Slot 2 camera result. Same steps as slot 1, filling image2, lat2 and long2, with the
        // stamped result held only in bmp.
        if (requestCode == CAMERA_REQUEST2 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            Calendar c1 = Calendar.getInstance();
            Date date2 = c1.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd-MMM-yyyy");
            String Date = dateFormat.format(date2);

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imgFile = new File(imageStoragePath);
            Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options), 500);

            Bitmap bmp = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                    + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

            imageName2="IMG_"+timeStamp+".jpg";
            image2 = ImageCompress.encode(bmp);
            lat2= current_latitude;
            long2= current_longitude;
            imagGalFlag2="C";



            selectedImagePublicInformation.setVisibility(View.VISIBLE);

            selectedImagePublicInformation.setText(imgFile.getPath());
            imgFile.delete();
        }


        // Slot 3 camera result, the sarpanch photo, filling image3.
        if (requestCode == CAMERA_REQUEST3 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            Calendar c1 = Calendar.getInstance();
            Date date2 = c1.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd-MMM-yyyy");
            String Date = dateFormat.format(date2);

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imgFile = new File(imageStoragePath);
            Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options), 500);

            Bitmap bmp = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                    + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());
            imageName3="IMG_"+timeStamp+".jpg";

            image3 = ImageCompress.encode(bmp);

            lat3= current_latitude;
            long3= current_longitude;
            imagGalFlag3="C";

            selectedSarpanchImage.setVisibility(View.VISIBLE);

            selectedSarpanchImage.setText(imgFile.getPath());
            imgFile.delete();

        }

        // Slot 4 camera result, the ceremony photo, filling image4, which the save requires while
        // the ceremony box is ticked.
        if (requestCode == CAMERA_REQUEST4 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            Calendar c1 = Calendar.getInstance();
            Date date2 = c1.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd-MMM-yyyy");
            String Date = dateFormat.format(date2);

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imgFile = new File(imageStoragePath);
            Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options), 500);

            Bitmap bmp = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                    + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

            imageName4="IMG_"+timeStamp+".jpg";

            image4 = ImageCompress.encode(bmp);

            lat4= current_latitude;
            long4= current_longitude;
            imagGalFlag4="C";

            selectedCeremonyImage.setVisibility(View.VISIBLE);

            selectedCeremonyImage.setText(imgFile.getPath());
            imgFile.delete();

        }
        // Slot 5 camera result, the meeting photo, filling image5.
        if (requestCode == CAMERA_REQUEST5 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            Calendar c1 = Calendar.getInstance();
            Date date2 = c1.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd-MMM-yyyy");
            String Date = dateFormat.format(date2);

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imgFile = new File(imageStoragePath);
            Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options), 500);

            Bitmap bmp = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                    + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());
            imageName5="IMG_"+timeStamp+".jpg";

            image5 = ImageCompress.encode(bmp);

            lat5= current_latitude;
            long5= current_longitude;
            imagGalFlag5="C";



            selectedImageUploadMeeting.setVisibility(View.VISIBLE);

            selectedImageUploadMeeting.setText(imgFile.getPath());
            imgFile.delete();

        }
        // image picker
        if (requestCode == PICK_IMAGE_REQUEST_FIRST && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {


            Uri uri = null;
            try {
                uri = data.getData();


                Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();

                bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

                image1 = ImageCompress.encode(bitmap);
                imageName1="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
                // G marks a gallery pick.
                imagGalFlag1="G";


                lat1= current_latitude;
                long1= current_longitude;

                selectedImageUploadGeoGramSabha.setVisibility(View.VISIBLE);
                // Shows the URI path. For a content URI that is the provider's path, not a file
                // system path.
                selectedImageUploadGeoGramSabha.setText(uri.getPath());
                Log.d("imagesss","msg"+uri.getPath());

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_REQUEST_SECOND && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            // Slot 2 gallery pick, filling image2 and the public information label.
            Uri uri = null;
            try {
                uri = data.getData();


                Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();

                bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

                imageName2="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
                image2 = ImageCompress.encode(bitmap);
                imagGalFlag2="G";


                lat2= current_latitude;
                long2= current_longitude;
                selectedImagePublicInformation.setVisibility(View.VISIBLE);
                selectedImagePublicInformation.setText(uri.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_REQUEST_THIRD && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            // Slot 3 gallery pick, filling image3 and the sarpanch label.
            Uri uri = null;
            try {
                uri = data.getData();


                Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();

                bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

                imageName3="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
                image3 = ImageCompress.encode(bitmap);
                imagGalFlag3="G";

                lat3= current_latitude;
                long3= current_longitude;
                selectedSarpanchImage.setVisibility(View.VISIBLE);
                selectedSarpanchImage.setText(uri.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_REQUEST_FOURTH && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            // Slot 4 gallery pick, filling image4. This also satisfies the ceremony photo check.
            Uri uri = null;
            try {
                uri = data.getData();


                Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();

                bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

                imageName4="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
                image4 = ImageCompress.encode(bitmap);
                imagGalFlag4="G";

                lat4= current_latitude;
                long4= current_longitude;
                selectedCeremonyImage.setVisibility(View.VISIBLE);
                selectedCeremonyImage.setText(uri.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_REQUEST_FIVE && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            // Slot 5 gallery pick, filling image5, which the meeting flow uses.
            Uri uri = null;
            try {
                uri = data.getData();


                Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();
                bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());


                imageName5="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
                image5 = ImageCompress.encode(bitmap);
                imagGalFlag5="G";

                lat5= current_latitude;
                long5= current_longitude;

                selectedImageUploadMeeting.setVisibility(View.VISIBLE);
                selectedImageUploadMeeting.setText(uri.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // SHG plan document. The size is checked before reading, and only a file that passes is
        // read whole into memory and kept as Base64 text in pdfFile.
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK && data != null) {

            Uri PathHolder = data.getData();


            ContentResolver cR = this.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // The extension comes from the provider's MIME type, so application/pdf gives pdf. A
            // type that MimeTypeMap does not know gives null, which then appears as the text
            // "null" in the file name.
            fileExtension = mime.getExtensionFromMimeType(cR.getType(PathHolder));

            try {
                InputStream input = getContentResolver().openInputStream(PathHolder);

                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Copy buffer of 11 KiB. The loop writes exactly the number of bytes each read
                // returns.
                byte[] buffer = new byte[11 * 1024];
                int length=0;

                // getSize returns null when the provider reports no size. parseInt then throws
                // NumberFormatException, the catch below takes it, and pdfFile keeps its old
                // value.
                int  filesize=Integer.parseInt(getSize(FacilitatorReport.this,PathHolder));
                // Whole megabytes by integer division: 3,145,727 bytes gives 2 and is accepted,
                // while 3,145,728 bytes gives 3 and is refused. The largest file accepted is
                // therefore just under 3 MiB.
                int sizeInMb=filesize/(1024 * 1024);
                int maxFileSize=2;
                if(sizeInMb<=maxFileSize) {
                    while ((length = input.read(buffer)) != -1) {
                        output.write(buffer, 0, length);
                    }
                    byte[] bytes = output.toByteArray();
                    Log.e("Byte array", ">" + bytes);
                    // Base64 of the raw bytes, which makes the JSON body about a third larger than
                    // the file.
                    pdfFile = new String(Base64.encodeBase64(bytes));
                    // Overwrites the shared pdfName that every document entry in the save uses.
                    pdfName="File_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +"."+ fileExtension;

                    uploadTextId.setText(PathHolder.getPath());

                    uploadTextId.setVisibility(View.VISIBLE);
                    uploadTextId.setTextColor(getResources().getColor(R.color.app_color));
                }else {
                    int maxfilesisDefinedSize=5;
                    new DroidDialog.Builder(FacilitatorReport.this)
                            .icon(R.drawable.info_icon)
                            .title(getString(R.string.error))
                            .content("Document Size must not be more than "+maxfilesisDefinedSize+" mb.")
                            .cancelable(true, true)
                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                }
                            })

                            .color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color),
                                    ContextCompat.getColor(FacilitatorReport.this, R.color.white),
                                    ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                }
                Log.e("pdfFile array", ">" + pdfFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException | NumberFormatException e) {
                e.printStackTrace();
            }



        } else if (requestCode == PICK_PDF_REQUESTW && resultCode == RESULT_OK && data != null) {
            try {

                Uri PathHolder = data.getData();


                ContentResolver cR = this.getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                // Same extension lookup as above. It replaces the value left by any earlier
                // document.
                fileExtension = mime.getExtensionFromMimeType(cR.getType(PathHolder));

                try {
                    InputStream input = getContentResolver().openInputStream(PathHolder);

                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[11 * 1024];
                    int length = 0;

                    int filesize = Integer.parseInt(getSize(FacilitatorReport.this, PathHolder));
                    int sizeInMb = filesize / (1024 * 1024);
                    int maxFileSize = 2;
                    if (sizeInMb <= maxFileSize) {
                        while ((length = input.read(buffer)) != -1) {
                            output.write(buffer, 0, length);
                        }
                        byte[] bytes = output.toByteArray();
                        Log.e("Byte array", ">" + bytes);
                        pdfFilew = new String(Base64.encodeBase64(bytes));
                        pdfName = "File_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "." + fileExtension;

                        uploadTextIdpdf.setText(PathHolder.getPath());

                        uploadTextIdpdf.setVisibility(View.VISIBLE);
                        uploadTextIdpdf.setTextColor(getResources().getColor(R.color.app_color));
                    } else {
                        int maxfilesisDefinedSize = 2;
                        new DroidDialog.Builder(FacilitatorReport.this)
                                .icon(R.drawable.info_icon)
                                .title(getString(R.string.error))
                                .content("Document Size must not be more than " + maxfilesisDefinedSize + " mb.")
                                .cancelable(true, true)
                                .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                    @Override
                                    public void onPositive(Dialog droidDialog) {
                                        droidDialog.dismiss();
                                    }
                                })

                                .color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color),
                                        ContextCompat.getColor(FacilitatorReport.this, R.color.white),
                                        ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                                .animation(7)
                                .show();
                    }
                    Log.e("pdfFile array", ">" + pdfFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }



        }  else if (requestCode == PICK_PDF_REQUESTM && resultCode == RESULT_OK && data != null) {
            try {

                Uri PathHolder = data.getData();


                ContentResolver cR = this.getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                fileExtension = mime.getExtensionFromMimeType(cR.getType(PathHolder));
                Log.d("filess", "msg" + fileExtension);
                try {
                    InputStream input = getContentResolver().openInputStream(PathHolder);

                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[11 * 1024];
                    int length = 0;

                    // Same whole-megabyte rule as the SHG document.
                    int filesize = Integer.parseInt(getSize(FacilitatorReport.this, PathHolder));
                    int sizeInMb = filesize / (1024 * 1024);
                    int maxFileSize = 2;
                    if (sizeInMb <= maxFileSize) {
                        while ((length = input.read(buffer)) != -1) {
                            output.write(buffer, 0, length);
                        }
                        byte[] bytes = output.toByteArray();
                        Log.e("Byte array", ">" + bytes);
                        pdfFileM = new String(Base64.encodeBase64(bytes));
                        pdfName = "File_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "." + fileExtension;
                        Log.d("filess", "msg" + pdfName);


                        // Other URI schemes leave the label text as it was.
                        if (PathHolder.toString().startsWith("content://")) {
                            Cursor cursor = null;
                            try {
                                cursor = FacilitatorReport.this.getContentResolver().query(PathHolder, null, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    // DISPLAY_NAME is the file name the provider reports, such as
                                    // report.pdf, rather than a path.
                                    String lastFilename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                    tv_mahila.setText(lastFilename);                                }
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }
                        tv_mahila.setVisibility(View.VISIBLE);
                        tv_mahila.setTextColor(getResources().getColor(R.color.app_color));
                    } else {
                        int maxfilesisDefinedSize = 2;
                        new DroidDialog.Builder(FacilitatorReport.this)
                                .icon(R.drawable.info_icon)
                                .title(getString(R.string.error))
                                .content("Document Size must not be more than " + maxfilesisDefinedSize + " mb.")
                                .cancelable(true, true)
                                .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                    @Override
                                    public void onPositive(Dialog droidDialog) {
                                        droidDialog.dismiss();
                                    }
                                })

                                .color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color),
                                        ContextCompat.getColor(FacilitatorReport.this, R.color.white),
                                        ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                                .animation(7)
                                .show();
                    }
                    Log.e("pdfFile array", ">" + pdfFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }


        } else if (requestCode == PICK_image_REQUESTM1 && resultCode == RESULT_OK && data != null) {

            Uri uri = null;
            InputStream inputStream = null;
            uri = data.getData();
            try {
                inputStream = getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeStream(inputStream), 500);

            Calendar c1 = Calendar.getInstance();
            Date date2 = c1.getTime();

            bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                    + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());


            // Named to the second of the pick, so two picks in the same second get the same name.
            imageName6="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
            image6 = ImageCompress.encode(bitmap);
            imagGalFlag6="G";

              lat6= current_latitude;
            long6= current_longitude;

            tv_mahila1.setVisibility(View.VISIBLE);
            // Only content URIs are queried for a display name.
            if (uri.toString().startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = FacilitatorReport.this.getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String lastFilename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        tv_mahila1.setText(lastFilename);                        }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

        }
        else if (requestCode == PICK_Image_REQUESTM2 && resultCode == RESULT_OK && data != null) {

        Uri uri = null;
        InputStream inputStream = null;
        uri = data.getData();
        try {
            inputStream = getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeStream(inputStream), 500);

        Calendar c1 = Calendar.getInstance();
        Date date2 = c1.getTime();

        bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());


        imageName7="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
        image7 = ImageCompress.encode(bitmap);
        imagGalFlag7="G";

        lat7= current_latitude;
        long7= current_longitude;

        tv_mahila3.setVisibility(View.VISIBLE);
        if (uri.toString().startsWith("content://")) {
            Cursor cursor = null;
            try {
                cursor = FacilitatorReport.this.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String lastFilename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    tv_mahila3.setText(lastFilename);                        }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

       }

        else if (requestCode == PICK_PDF_REQUESTB && resultCode == RESULT_OK && data != null) {
            try {

                Uri PathHolder = data.getData();


                ContentResolver cR = this.getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                fileExtension = mime.getExtensionFromMimeType(cR.getType(PathHolder));
                Log.d("filess", "msg" + fileExtension);
                try {
                    InputStream input = getContentResolver().openInputStream(PathHolder);

                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[11 * 1024];
                    int length = 0;

                    int filesize = Integer.parseInt(getSize(FacilitatorReport.this, PathHolder));
                    int sizeInMb = filesize / (1024 * 1024);
                    int maxFileSize = 2;
                    if (sizeInMb <= maxFileSize) {
                        while ((length = input.read(buffer)) != -1) {
                            output.write(buffer, 0, length);
                        }
                        byte[] bytes = output.toByteArray();
                        Log.e("Byte array", ">" + bytes);
                        pdfFileB = new String(Base64.encodeBase64(bytes));
                        pdfName = "File_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "." + fileExtension;
                        Log.d("filess", "msg" + pdfName);


                        if (PathHolder.toString().startsWith("content://")) {
                            Cursor cursor = null;
                            try {
                                cursor = FacilitatorReport.this.getContentResolver().query(PathHolder, null, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    String lastFilename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                    tvbal.setText(lastFilename);                                }
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }
                        tvbal.setVisibility(View.VISIBLE);
                        tvbal.setTextColor(getResources().getColor(R.color.app_color));
                    } else {
                        int maxfilesisDefinedSize = 2;
                        new DroidDialog.Builder(FacilitatorReport.this)
                                .icon(R.drawable.info_icon)
                                .title(getString(R.string.error))
                                .content("Document Size must not be more than " + maxfilesisDefinedSize + " mb.")
                                .cancelable(true, true)
                                .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                    @Override
                                    public void onPositive(Dialog droidDialog) {
                                        droidDialog.dismiss();
                                    }
                                })

                                .color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color),
                                        ContextCompat.getColor(FacilitatorReport.this, R.color.white),
                                        ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                                .animation(7)
                                .show();
                    }
                    Log.e("pdfFile array", ">" + pdfFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

        } else if (requestCode == PICK_Image_REQUESTB1 && resultCode == RESULT_OK && data != null) {
            try {

                Uri uri = null;
                InputStream inputStream = null;
                uri = data.getData();
                try {
                    inputStream = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeStream(inputStream), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();

                bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());


                imageName8 = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                image8 = ImageCompress.encode(bitmap);
                imagGalFlag8 = "G";

                lat8 = current_latitude;
                long8 = current_longitude;
                // The display name is looked up only for content URIs.
                if (uri.toString().startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = FacilitatorReport.this.getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            String lastFilename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                            tvbal1.setText(lastFilename);
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        else if (requestCode == PICK_Image_REQUESTB2 && resultCode == RESULT_OK && data != null) {
            try {

                Uri uri = null;
                InputStream inputStream = null;
                uri = data.getData();
                try {
                    inputStream = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                Bitmap resizedBitmap = getResizedBitmap(BitmapFactory.decodeStream(inputStream), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();

                bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

                imageName9 = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                image9 = ImageCompress.encode(bitmap);
                imagGalFlag9 = "G";

                lat9 = current_latitude;
                long9 = current_longitude;
                tv_bal3.setVisibility(View.VISIBLE);
                if (uri.toString().startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = FacilitatorReport.this.getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            String lastFilename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                            tv_bal3.setText(lastFilename);                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the SIZE column of the provider's first row as text, for example "524288" for a 512
     * KiB file. It returns null when there is no cursor, no row or a null size. The cursor is
     * closed in finally on every path.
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
     * Fetches the user's local bodies and fills the dropdown. Picking one resets the date, the
     * worker selection and the sankalp texts, then requests the dates and the sankalp data for it.
     * A successful reply also starts the location timer, so photos carry a real position only
     * after this call has succeeded.
     */
    private void populateLocalBody() {
        // Not cancellable, so the screen stays blocked until one of the callbacks dismisses it.
        kProgressHUD = KProgressHUD.create(FacilitatorReport.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDetailsLabel(getString(R.string.loading_data)).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f).show();

        GramSwarajAbhiyan.getPreferenceManager().getUserId();

        // The user id from preferences is the last path segment.
        WebServiceCall.getWebServiceCallInstance("https://gpdp.example/service/" + "getLocalbody".concat("/" + GramSwarajAbhiyan.getPreferenceManager().getUserId())).MethodWithoutArgs().executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
            @Override
            public void onServiceCallSucceed(String group, String response) {

                startTimer();
                kProgressHUD.dismiss();
                // Each row keeps the display name and the code under fixed keys that the click
                // listener reads back.
                ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array shows the no-data dialog instead of filling the dropdown.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            HashMap<String, String> children = new HashMap<>();
                            children.put("localBodyNameEnglish", jsonObject.getString("localBodyNameEnglish"));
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
                                // The adapter items are the maps built above, so the code comes
                                // straight from the clicked row.
                                HashMap<String, String> selectedMap = (HashMap<String, String>) adapterView.getItemAtPosition(i);
                                localBodyLGDCode = selectedMap.get("localBodyLGDCode");
                                String selectedText = selectedMap.get("localBodyNameEnglish");
                                localBodySpinner.setText(selectedText);
                                LocalBodyAdapter localBodyAdapter = new LocalBodyAdapter(getApplicationContext(), arrayList, FacilitatorReport.this);
                                localBodySpinner.setAdapter(localBodyAdapter);

                                // A new local body makes the chosen date and workers invalid, so
                                // they are cleared before new dates arrive. gramSabhaDate becomes
                                // empty rather than null from here on.
                                dateSpinner.setText("");
                                gramSabhaDate = "";
                                selectedFrontlineWorkerPresent.setVisibility(View.GONE);
                                selectedFrontlineWorkerPresent.setText("");


                                // Empties the worker entries, so the next worker dialog starts
                                // from none.
                                if (facilitatorFrontlineFeedback.size() > 0) {
                                    facilitatorFrontlineFeedback.clear();
                                }

                                // State code and user id come from preferences, and populateDate
                                // turns all three into integers.
                                populateDate(localBodyLGDCode, GramSwarajAbhiyan.getPreferenceManager().getUserStateCode(), GramSwarajAbhiyan.getPreferenceManager().getUserId());


                                try {
                                    String localBodycode = localBodyLGDCode;
                                    String statecode = GramSwarajAbhiyan.getPreferenceManager().getUserStateCode();
                                    String lgdtypecode = GramSwarajAbhiyan.getPreferenceManager().getLocatedAtLevel();

                                    // Cleared so that texts from the previous local body do not
                                    // remain if the sankalp call fails.
                                    inputSankalp.setText("");
                                    sdgs_themes_identified.setText("");
                                    themes_identified.setText("");
                                    // Arguments go in the order state code, local body code,
                                    // located-at level.
                                    getSankalp(statecode,localBodycode,lgdtypecode);

                                    Log.d("codeee", "msg" + statecode + localBodycode + lgdtypecode);
                                } catch (Exception e) {

                                }



                            }
                        });
                    } else {
                        // Empty list: the dropdown stays empty and the user is told no local body
                        // was found.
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

            // The server reported a failure. The dialog shows its message field, or empty text if
            // the body has none, and OK returns to HomeScreenActivity with the task cleared,
            // closing this form.
            @Override
            public void onServiceStatusFailed(String group, String response) {
                kProgressHUD.dismiss();
                String jsonObject = "";
                try {
                    // A body without a message field leaves the dialog text empty.
                    JSONObject jsonObject2 = new JSONObject(response);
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

            // Network or call failure: a generic message is shown and the form stays open.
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
     * Fetches the gram sabha dates held for the local body and fills the date dropdown. Picking a
     * date sets gramSabhaDate, shows or hides the ceremony controls against a fixed cutoff, and
     * requests the frontline workers and the sarpanch name for that local body and date.
     */
    private void populateDate(final String localBodyCode, String stateCode, final String userId) {
        Log.d("tag", "msh" + localBodyCode + "/" + stateCode + "/" + userId);
        kProgressHUD = KProgressHUD.create(FacilitatorReport.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDetailsLabel(getString(R.string.loading_data)).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f).show();
        // Each code is parsed as a double and cast, so "123" and "123.0" both give 123. Text that
        // is not a number throws before the request is sent.
        RetrofitClient.getApiService().getGramSabahDate((int) Double.parseDouble(localBodyCode), (int) Double.parseDouble(stateCode), (int) Double.parseDouble(userId)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The progress indicator is dismissed in each branch separately.
                if (response.isSuccessful()) {
                    kProgressHUD.dismiss();
                    List<String> list = new ArrayList<String>();

                    try {
                        // The body is turned back into JSON text with Gson and read as an array.
                        // Every element must be a string, as the cast below assumes.
                        JSONArray json = new JSONArray(new Gson().toJson(response.body()));
                        // An empty date list shows a dialog and leaves the dropdown empty, so no
                        // report can be saved for this local body.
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
                                    // Stored exactly as the server sent it. The mahila and bal
                                    // date pickers and the save expect day-month-year with
                                    // hyphens.
                                    gramSabhaDate = parent.getItemAtPosition(position).toString();
                                    dateSpinner.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.album_title));
                                    Log.d("DATE", "MSG" + gramSabhaDate);
                                    // Fixed cutoff date, compared with the picked date below.
                                    String COMPLETE_GS_DATE = "26-11-2019";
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
                                    // on or after it and shows the sarpanch view and the ceremony
                                    // upload label, with its button while the ceremony box is
                                    // ticked. Earlier dates hide the ceremony upload label, button
                                    // and card.
                                    if (!date1.before(date2)) {
                                        // The sarpanch view is shown here. The branch for earlier
                                        // dates leaves its visibility as it was.
                                        sarpanch_view_id.setVisibility(View.VISIBLE);
                                        upload_ceremony_textView.setVisibility(View.VISIBLE);
                                        buttonUploadCeremony.setVisibility(checkBoxUploadCeremony.isChecked() ? View.VISIBLE : View.GONE);

                                    } else {
                                        upload_ceremony_textView.setVisibility(View.GONE);
                                        buttonUploadCeremony.setVisibility(View.GONE);
                                        card_view.setVisibility(View.GONE);

                                    }
                                    // Cleared so the workers for the new date replace the old
                                    // names and answers instead of adding to them.
                                    if (!frontLIneWorkerArrayList.isEmpty()) {
                                        frontLIneWorkerArrayList.clear();
                                    }
                                    facilitatorFrontlineFeedback.clear();

                                    // Uses this method's local body argument and the picked date.
                                    // The worker dialog opens when the reply arrives.
                                    populateFrontLineWorker(GramSwarajAbhiyan.getPreferenceManager().getUserId(), localBodyCode, parent.getItemAtPosition(position).toString());
                                    // Uses the field localBodyLGDCode, which was set before
                                    // populateDate was called.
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
                    // Unsuccessful HTTP status: the error body's message is shown, and OK returns
                    // to the home screen with the task cleared.
                    kProgressHUD.dismiss();
                    String jsonObject = "";
                    try {
                        JSONObject jsonObject2 = new JSONObject(response.errorBody().string());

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

    /**
     * Asks the server which kind of meeting the local body and date belong to, and adapts the form
     * to the answer. The raw reply text becomes meetingType. "S" shows the sabha fields and hides
     * the meeting upload, "M" does the opposite, and any other reply shows a no-data dialog.
     */
    private void populateMeetingType(String localBodyCode, String date, String userId) {

        kProgressHUD = KProgressHUD.create(FacilitatorReport.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        WebServiceCall.getWebServiceCallInstance("https://portal.example/service/".concat("getMeetingType").concat("/"+localBodyCode+"/"+date+"/"+userId)).MethodWithoutArgs().executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
            @Override
            public void onServiceCallSucceed(String serviceName, String response) {
                kProgressHUD.dismiss();
                try
                {
                    // Stored before the check below, so even an unrecognised reply becomes
                    // meetingType.
                    meetingType = response;

                    // Compared case-insensitively, so "s" counts as "S".
                    if (response.equalsIgnoreCase("S")) {
                        enableDisableField(View.VISIBLE);
                        // The meeting upload is hidden for a sabha, while enableDisableField shows
                        // the geo-tagged photo and public information uploads.
                        uploadMeetingLayout.setVisibility(View.GONE);
                        // The worker list and the sarpanch lookup are for the local body and date
                        // this meeting type was asked for.
                        populateFrontLineWorker(GramSwarajAbhiyan.getPreferenceManager().getUserId(), localBodyCode, date );
                        populateSarpanchName(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode(),localBodyCode );
                    }
                    else
                    if(response.equalsIgnoreCase("M")){
                        enableDisableField(View.GONE);
                        uploadMeetingLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        DroidDialog.Builder droidDialog = new DroidDialog.Builder(FacilitatorReport.this);
                        droidDialog.icon(R.drawable.info_icon)
                                .title(getString(R.string.error))
                                .content("No Data Found For MeetingType.")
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
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceStatusFailed(String serviceName, String response) {
                kProgressHUD.dismiss();
                String errorMessage = "";
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    errorMessage = jsonObject.getString("message");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                DroidDialog.Builder droidDialog = new DroidDialog.Builder(FacilitatorReport.this);
                droidDialog.icon(R.drawable.info_icon)
                        .title(getString(R.string.alert))
                        .content(errorMessage)
                        .cancelable(true, true)
                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                            @Override
                            public void onPositive(Dialog droidDialog) {
                                droidDialog.dismiss();
                                Intent i = new Intent(FacilitatorReport.this, HomeScreenActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            }
                        })
                        .color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color), ContextCompat.getColor(FacilitatorReport.this, R.color.white), ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                        .animation(7)
                        .show();
            }

            @Override
            public void onServiceCallFailed(String serviceName, Exception e) {
                kProgressHUD.dismiss();
                DroidDialog.Builder droidDialog = new DroidDialog.Builder(FacilitatorReport.this);
                droidDialog.icon(R.drawable.info_icon)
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
        }, "Get MeetingType");
    }

    /**
     * Fetches the frontline workers for the local body, the user's state and the picked date, then
     * asks which were present in a multi-choice dialog that cannot be dismissed by tapping outside
     * it. Whichever button closes the dialog, facilitatorFrontlineFeedback gets entries marked
     * present and delivered for the chosen workers and false for the others. The save requires the
     * list to be non-empty.
     */
    private void populateFrontLineWorker(String userID, String localBodyLGDCode, String Date) {
        kProgressHUD = KProgressHUD.create(FacilitatorReport.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        // The path carries the local body code, the user's state code and the date exactly as
        // picked.
        WebServiceCall.getWebServiceCallInstance("https://portal.example/service/".concat("getDepartmentWiseFrontlIneWorker").concat("/"+localBodyLGDCode+"/"+GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()+"/"+Date)).MethodWithoutArgs().executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
            @Override
            public void onServiceCallSucceed(String serviceName, String response) {
                kProgressHUD.dismiss();
                // Keeps each worker's ids in fetch order, so a dialog row's position is also its
                // index here, as long as the label list started empty, which populateDate ensures.
                ArrayList fetchedWorkerarrayList = new ArrayList();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Map usersMap = new HashMap();
                        usersMap.put("departmentName", jsonObject.getString("departmentName"));
                        usersMap.put("departmentCode", jsonObject.getString("departmentCode"));
                        usersMap.put("frontLineWorkerId", jsonObject.getString("frontLineWorkerId"));
                        usersMap.put("fullName", jsonObject.getString("fullName"));

                        // Dialog label: the department name with the worker's name in brackets.
                        frontLIneWorkerArrayList.add(jsonObject.getString("departmentName") + "(" + jsonObject.getString("fullName") + ")");
                        fetchedWorkerarrayList.add(usersMap);
                    }

                } catch (Exception e) {
                    // A malformed reply is only printed. The dialog still opens with whatever rows
                    // were parsed before the error.
                    e.printStackTrace();
                }
                ArrayList selectedFrontLineWorkerPresentList = new ArrayList();
                AlertDialog.Builder builder = new AlertDialog.Builder(FacilitatorReport.this);
                builder.setIcon(R.drawable.gpdplogo);
                builder.setTitle("Select Departments");
                builder.setCancelable(false);
                // Cancel counts as nobody present and adds one absent entry per fetched worker.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectedFrontlineWorkerPresent.setVisibility(View.GONE);
                        selectedFrontlineWorkerPresent.setText("");

                        for(int i1=0;i1<fetchedWorkerarrayList.size();i1++){
                            Map post=(Map) fetchedWorkerarrayList.get(i1);
                            FacilitatorFrontlineFeedbackModel facilitatorFrontlineFeedbackModel = new FacilitatorFrontlineFeedbackModel();
                            // Ids arrive as strings and must parse as integers, or this throws
                            // inside the dialog listener.
                            facilitatorFrontlineFeedbackModel.setFrontLineWorkerId(Integer.parseInt((String) post.get("frontLineWorkerId")));
                            facilitatorFrontlineFeedbackModel.setDepartmentCode(Integer.parseInt((String) post.get("departmentCode")));
                            facilitatorFrontlineFeedbackModel.setDelivered(false);
                            facilitatorFrontlineFeedbackModel.setPresent(false);
                            facilitatorFrontlineFeedback.add(facilitatorFrontlineFeedbackModel);
                        }

                        dialogInterface.dismiss();
                    }
                });
                final String[] stringArray = frontLIneWorkerArrayList.toArray(new String[0]);
                // Positions ticked so far. It is a set, so a row ticked twice is kept once.
                HashSet positionList = new HashSet();
                builder.setMultiChoiceItems(stringArray, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position, boolean isSelected) {
                        String selectedFrontLineWorker = stringArray[position];
                        if (!selectedFrontLineWorker.isEmpty() && isSelected == true) {
                            // Labels are kept in tick order, and on OK the label shows this list
                            // in brackets.
                            selectedFrontLineWorkerPresentList.add(selectedFrontLineWorker);
                            positionList.add(position);
                        } else {
                            selectedFrontLineWorkerPresentList.remove(selectedFrontLineWorker);
                            positionList.remove(position);
                        }
                    }
                });
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Present entries are added only when at least one row is ticked. With
                        // nothing ticked, the loop below adds every worker as absent.
                        if (!frontLIneWorkerArrayList.isEmpty() && positionList.size() > 0) {
                            selectedFrontlineWorkerPresent.setVisibility(View.VISIBLE);
                            selectedFrontlineWorkerPresent.setText(selectedFrontLineWorkerPresentList.toString());

                            Iterator iterator = positionList.iterator();
                            while (iterator.hasNext()) {
                                int position = (int) iterator.next();
                                Map post=(Map) fetchedWorkerarrayList.get(position);
                                FacilitatorFrontlineFeedbackModel facilitatorFrontlineFeedbackModel = new FacilitatorFrontlineFeedbackModel();
                                facilitatorFrontlineFeedbackModel.setFrontLineWorkerId(Integer.parseInt((String) post.get("frontLineWorkerId")));
                                facilitatorFrontlineFeedbackModel.setDepartmentCode(Integer.parseInt((String) post.get("departmentCode")));
                                // Chosen workers are marked both delivered and present.
                                facilitatorFrontlineFeedbackModel.setDelivered(true);
                                facilitatorFrontlineFeedbackModel.setPresent(true);
                                facilitatorFrontlineFeedback.add(facilitatorFrontlineFeedbackModel);
                            }


                        }
                        // For not selected department
                        List<Integer> departmentCodeListInList=new ArrayList<>();
                        // Absent entries are added per department, and a worker whose department
                        // code already has an entry is skipped. With workers A and B in department
                        // 1 and C in department 2, ticking only A gives A present, C absent, and
                        // no entry for B.
                        for (Iterator iterator = facilitatorFrontlineFeedback.iterator(); iterator.hasNext(); ) {
                            FacilitatorFrontlineFeedbackModel facilitatorFrontlineworkerFeedback = (FacilitatorFrontlineFeedbackModel) iterator.next();
                            departmentCodeListInList.add(facilitatorFrontlineworkerFeedback.getDepartmentCode());
                        }

                        for(Iterator iterator=fetchedWorkerarrayList.iterator();iterator.hasNext();){

                            Map post=(Map) iterator.next();
                            if (!(departmentCodeListInList.contains(Integer.parseInt((String) post.get("departmentCode"))))){
                                FacilitatorFrontlineFeedbackModel facilitatorFrontlineFeedbackModel = new FacilitatorFrontlineFeedbackModel();
                                facilitatorFrontlineFeedbackModel.setFrontLineWorkerId(Integer.parseInt((String) post.get("frontLineWorkerId")));
                                facilitatorFrontlineFeedbackModel.setDepartmentCode(Integer.parseInt((String) post.get("departmentCode")));
                                facilitatorFrontlineFeedbackModel.setDelivered(false);
                                facilitatorFrontlineFeedbackModel.setPresent(false);
                                facilitatorFrontlineFeedback.add(facilitatorFrontlineFeedbackModel);
                            }

                        }

                    }
                });
                // Shown on every successful reply. An empty reply lists no rows, and OK then adds
                // nothing, so the save later stops for lack of workers.
                builder.show();
            }

            // The server reported a failure. OK restarts this activity, so everything entered is
            // lost.
            @Override
            public void onServiceStatusFailed(String serviceName, String response) {
                kProgressHUD.dismiss();
                String errorMessage = "";
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    errorMessage = jsonObject.getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DroidDialog.Builder droidDialog = new DroidDialog.Builder(FacilitatorReport.this);
                droidDialog.icon(R.drawable.info_icon)
                        .title(getString(R.string.error))
                        .content(errorMessage)
                        .cancelable(true, true)
                        .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                            @Override
                            public void onPositive(Dialog droidDialog) {
                                droidDialog.dismiss();
                                startActivity(getIntent());
                                finish();
                            }
                        })
                        .color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color), ContextCompat.getColor(FacilitatorReport.this, R.color.white), ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                        .animation(7)
                        .show();
            }

            // Call failure: a generic message is shown and the form stays as it is.
            @Override
            public void onServiceCallFailed(String serviceName, Exception e) {
                kProgressHUD.dismiss();
                DroidDialog.Builder droidDialog = new DroidDialog.Builder(FacilitatorReport.this);
                droidDialog.icon(R.drawable.info_icon)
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
        }, "Get States");
    }

    /**
     * Looks up the sarpanch for the local body and shows the name together with the sarpanch photo
     * button, or hides them when the reply is an empty array. No progress indicator is shown for
     * this call.
     */
    private void populateSarpanchName(String stateCode, String localBodyLGDCode){
        WebServiceCall.getWebServiceCallInstance("https://portal.example/service/".concat("getSarpanchNameDetails").concat("/"+localBodyLGDCode+"/"+stateCode)).MethodWithoutArgs().executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
            @Override
            public void onServiceCallSucceed(String serviceName, String response) {
                ArrayList<Map> arrayList = new ArrayList<>();
                try {
                   // Only the exact text "[]" hides the views. An array with rows shows them.
                   if(!response.equals("[]"))
                   {
                       JSONArray jsonArray = new JSONArray(response);
                       for (int i = 0; i < jsonArray.length(); i++)
                       {
                           JSONObject jsonObject = jsonArray.getJSONObject(i);
                           Map status = new HashMap();
                           // Each row overwrites sarpanchName and the label, so the last row's
                           // name is the one shown.
                           sarpanchName = jsonObject.getString("sarpanchName");
                           // getString returns the text "null" for a JSON null, which is shown as
                           // NA.
                           if (sarpanchName != null && !sarpanchName.equalsIgnoreCase("null"))
                               sarpanchNameText.setText("Sarpanch Name:- " + sarpanchName);
                           else
                               sarpanchNameText.setText("Sarpanch Name:- NA");

                           sarpanchNameText.setVisibility(View.VISIBLE);
                           GramSarpanchTextView.setVisibility(View.VISIBLE);
                           // Shown once per row. With any rows present, the sarpanch photo button
                           // becomes available.
                           buttonGramSarpanch.setVisibility(View.VISIBLE);
                       }
                   }
                   else
                   {
                       sarpanchNameText.setVisibility(View.GONE);
                       GramSarpanchTextView.setVisibility(View.GONE);
                       buttonGramSarpanch.setVisibility(View.GONE);
                   }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failure status: the message is shown and the form is left as it is.
            @Override
            public void onServiceStatusFailed(String serviceName, String response) {
                String errorMessage = "";
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    errorMessage = jsonObject.getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DroidDialog.Builder droidDialog = new DroidDialog.Builder(FacilitatorReport.this);
                droidDialog.icon(R.drawable.info_icon)
                        .title(getString(R.string.error))
                        .content(errorMessage)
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

            @Override
            public void onServiceCallFailed(String serviceName, Exception e) {
                DroidDialog.Builder droidDialog = new DroidDialog.Builder(FacilitatorReport.this);
                droidDialog.icon(R.drawable.info_icon)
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
        }, "Get Sarpanch");
    }
    /**
     * Scales so that the longer side equals maxSize, keeps the aspect ratio and truncates the
     * other side. A 4000 by 3000 image has ratio 1.33 and becomes 500 by 375. A 3000 by 4000 image
     * has ratio 0.75 and becomes 375 by 500. A square image takes the else branch and becomes 500
     * by 500. Smaller images are scaled up to the same size. The image must not be null.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        // Filtering is on, which smooths the scaled pixels.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }



    /**
     * Checks the form field by field and, if everything passes, posts the report as JSON. Most
     * failed checks show an error and return at once. A missing count only marks its field and
     * lets checking continue; the gate before the post then stops it. Any exception, such as
     * parseInt on text that is not a number, is caught at the end and nothing is sent.
     */
    private void saveFacilitatorReportData() {
        try {

            Log.e("facilitator__----", String.valueOf(facilitatorFrontlineFeedback.size()));

            // All inputs are read first, and the checks below work on these copies.
            String localBodyCode = localBodyLGDCode;

            String startDate = gramSabhaDate;
            String peoplePresent = inputPeoplePresentGS.getText().toString();
            String scPresent = inputScPresentGS.getText().toString();
            String stPresent = inputStPresentGS.getText().toString();
            String shgPresent = inputShgPresentGS.getText().toString();
            String womenPresent = inputWomenPresentGS.getText().toString();

            String selectedValuePresentationValidationStr = selectedValuePresentationValidation.getText().toString();

            String selectedReviewOfCurrentYearStr = selectedReviewOfCurrentYear.getText().toString();
            String selectedDiscussionOnResourceStr = selectedDiscussionOnResource.getText().toString();
            String selectedDiscussionOnGapsStr = selectedDiscussionOnGaps.getText().toString();
            String resolutionPassedStr = selectedResolutionPassed.getText().toString();
            String covid = selectedCovid.getText().toString();
            String constituteVideoShownStr = selectedConstituteVideoShown.getText().toString();
            String uploadCeremonyStr = selectedValueUploadCeremony.getText().toString();
            String erPresentStr = inputErPresent.getText().toString();
            String citizenPresentStr = inputCitizenPresent.getText().toString();
            String administeredPersonNameStr = inputAdministerPerson.getText().toString();



            // Filled in step by step as the checks pass.
            FacilitatorFeedbackModel facilitatorFeedback = new FacilitatorFeedbackModel();


            // A local body must be chosen first. This also means startDate below is not null,
            // because picking a local body sets gramSabhaDate to an empty string.
            if (localBodyCode == null) {
                localBodySpinner.setError(getString(R.string.pls_slc));
                Toast.makeText(this, "Please Select LocalBody", Toast.LENGTH_SHORT).show();
                localBodySpinner.requestFocus();
                localBodySpinner.requestFocusFromTouch();
                localBodySpinner.performClick();
                return;
            } else {
                facilitatorFeedback.setLocalBodyCode(Integer.parseInt(localBodyCode));

            }


            if (startDate.isEmpty() || startDate.equals("")) {
                dateSpinner.setError(getString(R.string.pls_slc));
                Toast.makeText(this, "Please Select Meeting Date", Toast.LENGTH_SHORT).show();
                dateSpinner.requestFocus();
                dateSpinner.requestFocusFromTouch();
                dateSpinner.performClick();
                return;
            } else {

                // Parsing and formatting again pads single digits, so a date held as 5-7-<year>
                // would go out as 05-07-<year>.
                Date mDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(startDate);
                String mDateTime = new SimpleDateFormat("dd-MM-yyyy").format(mDate);
                facilitatorFeedback.setGramSabhaDate(mDateTime);
            }

            // An empty count only marks its field. The gate before posting blocks the send.
            if (peoplePresent.isEmpty() == false) {

                facilitatorFeedback.setPeoplePresent(Integer.parseInt(peoplePresent));
            } else {
                inputPeoplePresentGS.setError("Please Enter Present People");
                inputPeoplePresentGS.requestFocusFromTouch();
                inputPeoplePresentGS.performClick();
            }

            if (scPresent.isEmpty() == false) {

                facilitatorFeedback.setScPresent(Integer.parseInt(scPresent));
            } else {
                inputScPresentGS.setError("Please Enter SCs Present");
                inputScPresentGS.requestFocusFromTouch();
                inputScPresentGS.performClick();
            }

            // If people present is empty here, parseInt of the empty text throws and the outer
            // catch ends the save without a message.
            if (scPresent.isEmpty() == false && Integer.parseInt(scPresent) > Integer.parseInt(peoplePresent)) {
                inputScPresentGS.setError("Count of SC present should be less than or equal to people present.");
                inputScPresentGS.requestFocus();
                inputScPresentGS.requestFocusFromTouch();
                inputScPresentGS.performClick();
                return;
            }

            if (stPresent.isEmpty() == false) {
                facilitatorFeedback.setStPresent(Integer.parseInt(stPresent));
            } else {
                inputStPresentGS.setError("Please Enter STs Present");
                inputStPresentGS.requestFocusFromTouch();
                inputStPresentGS.performClick();
            }

            if (stPresent.isEmpty() == false && Integer.parseInt(stPresent) > Integer.parseInt(peoplePresent)) {
                inputStPresentGS.setError("Count of ST present should be less than or equal to people present.");
                inputStPresentGS.requestFocus();
                inputStPresentGS.requestFocusFromTouch();
                inputStPresentGS.performClick();
                return;
            }

            // SC and ST together must not exceed people present. With 100 people, 30 SC and 80 ST,
            // both single checks pass but 110 is more than 100, so the error goes on the people
            // field.
            if (stPresent.isEmpty() == false && (Integer.parseInt(stPresent) + Integer.parseInt(scPresent)) > Integer.parseInt(peoplePresent)) {
                inputPeoplePresentGS.setError("Total Count of SC and ST present should be less than or equal to people present.");
                inputPeoplePresentGS.requestFocus();
                inputPeoplePresentGS.requestFocusFromTouch();
                inputPeoplePresentGS.performClick();
                return;
            }


            // SHG and women counts follow the same pattern, and women are also checked against
            // people present.
            if (shgPresent.isEmpty() == false) {
                facilitatorFeedback.setShgPresent(Integer.parseInt(shgPresent));
            } else {
                inputShgPresentGS.setError("Please Enter SHG Present");
                inputShgPresentGS.requestFocusFromTouch();
                inputShgPresentGS.performClick();
            }

            if (womenPresent.isEmpty() == false) {


                facilitatorFeedback.setWomenPresent(Integer.parseInt(womenPresent));
            } else {
                inputWomenPresentGS.setError("Please Enter Women Present.");
                inputWomenPresentGS.requestFocusFromTouch();
                inputWomenPresentGS.performClick();
            }

            if (womenPresent.isEmpty() == false && Integer.parseInt(womenPresent) > Integer.parseInt(peoplePresent)) {
                inputWomenPresentGS.setError("Count of Women present should be less than or equal to people present.");
                inputWomenPresentGS.requestFocus();
                inputWomenPresentGS.requestFocusFromTouch();
                inputWomenPresentGS.performClick();
                return;
            }

            // When the SHG plan answer is Yes, a document is required. Otherwise, including when
            // no answer was given, at least one reason must be ticked.
            if (selectedValuePresentationByShgYN.equalsIgnoreCase("yes")) {
                if (pdfFile.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please upload file.", Toast.LENGTH_LONG).show();
                    uploadTextId.setError("Please upload file.");
                    uploadTextId.requestFocusFromTouch();
                    uploadTextId.performClick();
                    uploadTextId.requestFocus();
                    return;
                }
            } else {
                if ((shgTag1.length() == 0) && (shgTag.length() == 0) && (shgTag2.length() == 0)) {
                    tvSelectIsusse.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), "Please Select at least One Reason for not uploading Poverty reduction plan", Toast.LENGTH_LONG).show();
                    return;
                }
            }


            // Reached with an empty answer only if a reason was ticked, because the branch above
            // returns when none is.
            if (selectedValuePresentationByShgYN.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Select The SHG regarding Poverty reduction plan", Toast.LENGTH_LONG).show();
                return;
            }


            // Watershed Yes needs its document, and an unanswered watershed question stops the
            // save.
            if (watershedYN.equalsIgnoreCase("yes")) {


                if (pdfFilew.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please upload WaterShed Development file .", Toast.LENGTH_LONG).show();
                    uploadTextIdpdf.setError("Please upload WaterShed Development file.");
                    uploadTextIdpdf.performClick();
                    uploadTextIdpdf.requestFocus();
                    uploadTextIdpdf.requestFocus();
                    return;
                }

            } else {
                if (watershedYN.isEmpty()) {

                    Toast.makeText(getApplicationContext(), "Please Select WaterShed Development", Toast.LENGTH_LONG).show();
                    return;
                }

            }


            // Beneficiary only needs to have been answered.
            if (beneficiary.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Select Beneficiary identification", Toast.LENGTH_LONG).show();
                return;

            }


            // An unanswered mahila sabha question stops the save, though the message asks for the
            // date.
            if (mahilaSabha.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Select Mahila sabha Date", Toast.LENGTH_LONG).show();
                return;

            }

            // With Yes, the date, the resolution and both photos are needed. A missing date only
            // shows a toast and checking moves on to the files, but every path through this block
            // returns, so a missing date alone still stops the save.
            if (mahilaSabha.equals("YES") && (mahilaSabhaDate.isEmpty() || pdfFileM.isEmpty() || image6.isEmpty() || image7.isEmpty())) {
                if (mahilaSabhaDate.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Mahila sabha Date", Toast.LENGTH_LONG).show();
                }


                //pdf
                if (pdfFileM.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Upload Mahila Sabha Resolution file", Toast.LENGTH_LONG).show();
                    tv_mahila.setError("Please Upload Mahila Sabha Resolution file.");
                    tv_mahila.performClick();
                    tv_mahila.requestFocus();
                    tv_mahila.requestFocus();

                    return;
                }


                //image
                if (image6.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Upload Mahila Sabha Image", Toast.LENGTH_LONG).show();
                    tv_mahila1.setError("Please Upload Mahila Sabha Image.");
                    tv_mahila1.performClick();
                    tv_mahila1.requestFocus();
                    tv_mahila1.requestFocus();
                    return;
                }

                // A missing second photo only marks its label, and the return after this check
                // stops the save.
                if (image7.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Upload Mahila Sabha Image", Toast.LENGTH_LONG).show();

                    tv_mahila3.setError("Please Upload Mahila Sabha Image.");
                    tv_mahila3.performClick();
                    tv_mahila3.requestFocus();
                    tv_mahila3.requestFocus();

                }

                return;

            }


            // Same rule for the bal sabha.
            if (balSabha.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Select Bal sabha Date", Toast.LENGTH_LONG).show();
                return;


            }

            if (balSabha.equals("YES") && (balSabhaDate.isEmpty() || pdfFileB.isEmpty() || image8.isEmpty() || image9.isEmpty())) {
                if (balSabhaDate.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Bal sabha Date", Toast.LENGTH_LONG).show();
                }


                //pdf
                if (pdfFileB.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Upload Bal Sabha Resolution file", Toast.LENGTH_LONG).show();

                    tvbal.setError("Please Upload Bal Sabha Resolution file.");
                    tvbal.performClick();
                    tvbal.requestFocus();
                    tvbal.requestFocus();

                    return;
                }


                //image
                if (image8.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Upload Bal Sabha image", Toast.LENGTH_LONG).show();
                    tvbal1.setError("Please Upload Bal Sabha image.");
                    tvbal1.performClick();
                    tvbal1.requestFocus();
                    tvbal1.requestFocus();

                    return;
                }

                if (image9.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Upload Bal Sabha image", Toast.LENGTH_LONG).show();

                    tv_bal3.setError("Please Upload Bal Sabha image.");
                    tv_bal3.performClick();
                    tv_bal3.requestFocus();
                    tv_bal3.requestFocus();

                }

                return;

            }

            // Quorum must be answered. Its Yes also decides whether the resolution box could be
            // ticked.
            if (quorum.isEmpty()) {

                Toast.makeText(getApplicationContext(), "Please Select Quorum of the Gram Sabha", Toast.LENGTH_LONG).show();
                return;
            }


            // An empty worker list shows a red prompt in place of the names, and the gate below
            // then blocks the post.
            if (facilitatorFrontlineFeedback.size() > 0) {
                facilitatorFeedback.setFrontlineFeedback(facilitatorFrontlineFeedback);

            } else {
                selectedFrontlineWorkerPresent.setVisibility(View.VISIBLE);
                selectedFrontlineWorkerPresent.setText("Please Select Frontline Worker.");
                selectedFrontlineWorkerPresent.setTextColor(Color.RED);
            }


            // Each Yes/No label or answer field becomes a boolean, and only a case-insensitive
            // "Yes" gives true.
            if (selectedValuePresentationValidationStr.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setMissionAntdPrsntn(true);
            } else {
                facilitatorFeedback.setMissionAntdPrsntn(false);
            }


            if (selectedValuePresentationByShgYN.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setShgPresentation(true);
            } else {
                facilitatorFeedback.setShgPresentation(false);
            }

            if (watershedYN.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setWatershed(true);
            } else {
                facilitatorFeedback.setWatershed(false);
            }

            if (beneficiary.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setBeneficiary(true);
            } else {
                facilitatorFeedback.setBeneficiary(false);
            }

            if (mahilaSabha.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setMahilaSabha(true);
            } else {
                facilitatorFeedback.setMahilaSabha(false);
            }

            if (balSabha.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setBalSabha(true);
            } else {
                facilitatorFeedback.setBalSabha(false);
            }


            // The review label sets setGpdbFundUtilised and the resource label sets
            // setDiscussionOnResourse.
            if (selectedReviewOfCurrentYearStr.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setGpdbFundUtilised(true);
            } else {
                facilitatorFeedback.setGpdbFundUtilised(false);
            }

            if (selectedDiscussionOnResourceStr.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setDiscussionOnResourse(true);
            } else {
                facilitatorFeedback.setDiscussionOnResourse(false);
            }

            if (selectedDiscussionOnGapsStr.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setDiscussionOnGaps(true);
            } else {
                facilitatorFeedback.setDiscussionOnGaps(false);
            }


            // quorum holds "YES", which equalsIgnoreCase matches.
            if (quorum.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setSabhaQuorum(true);
            } else {
                facilitatorFeedback.setSabhaQuorum(false);
            }

            if (resolutionPassedStr.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setResoluntionRecorded(true);
            } else {
                facilitatorFeedback.setResoluntionRecorded(false);
            }

            if (covid.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setCovid(true);
            } else {
                facilitatorFeedback.setCovid(false);
            }


            // With the ceremony held, both counts must be above zero and the name and ceremony
            // photo must be present. "0" is rejected like an empty field.
            if (uploadCeremonyStr.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setPledgeHeld(true);
                if (erPresentStr.isEmpty() || Integer.parseInt(erPresentStr) == 0) {
                    inputErPresent.setError("Please fill ER's present");
                    inputErPresent.requestFocus();
                    return;
                } else {
                    facilitatorFeedback.setPledgeErPresent(Integer.parseInt(erPresentStr));
                }

                if (citizenPresentStr.isEmpty() || Integer.parseInt(citizenPresentStr) == 0) {
                    inputCitizenPresent.setError("Please fill Citizens present");
                    inputCitizenPresent.requestFocus();
                    return;
                } else {
                    facilitatorFeedback.setPledgeCitizenPresent(Integer.parseInt(citizenPresentStr));
                }

                if (administeredPersonNameStr.isEmpty()) {
                    inputAdministerPerson.setError("Please fill Administered pledge name");
                    inputAdministerPerson.requestFocus();
                    return;
                } else {
                    facilitatorFeedback.setPledgeAdminister(administeredPersonNameStr);
                }


                if (image4.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please upload image.", Toast.LENGTH_LONG).show();
                    selectedCeremonyImage.setVisibility(View.VISIBLE);
                    selectedCeremonyImage.setError("Please upload image.");
                    selectedCeremonyImage.requestFocus();
                    return;
                }

            } else {
                facilitatorFeedback.setPledgeHeld(false);
            }

            // The video answer is read even when the ceremony is not held; its label stays No
            // unless the box was ticked.
            if (constituteVideoShownStr.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setConstitutionVideo(true);
            } else {
                facilitatorFeedback.setConstitutionVideo(false);
            }


            // The state code from preferences must be an integer string. It is also stamped on
            // every upload entry below.
            facilitatorFeedback.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));

            //Image, PDF
            ArrayList<UploadImageModel> uploadImageList = new ArrayList<UploadImageModel>();
            // One entry per filled photo slot, each with its own upload type and the coordinates
            // captured for it. Slots 1 to 4 and 6 to 9 are added here.
            if (image1.isEmpty() == false) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setFile(image1);
                uploadImageModel.setFileName(imageName1);
                uploadImageModel.setFileExt("jpeg");
                uploadImageModel.setFileContentType("jpeg");
                // Upload type codes are fixed per slot: G, P, S and PL for slots 1 to 4, M for
                // both mahila photos and B for both bal photos.
                uploadImageModel.setUploadType("G");
                uploadImageModel.setImagGalFlag(imagGalFlag1);
                uploadImageModel.setLatitude(lat1);
                uploadImageModel.setLongitude(long1);
                uploadImageModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));

                uploadImageList.add(uploadImageModel);
            }
            if (image2.isEmpty() == false) {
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
            if (image3.isEmpty() == false) {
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
            if (image4.isEmpty() == false) {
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

            if (image6.isEmpty() == false) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setFile(image6);
                uploadImageModel.setFileName(imageName6);
                uploadImageModel.setFileExt("jpeg");
                uploadImageModel.setFileContentType("jpeg");
                uploadImageModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageModel.setUploadType("M");
                uploadImageModel.setImagGalFlag(imagGalFlag6);
                uploadImageModel.setLatitude(lat6);
                uploadImageModel.setLongitude(long6);

                uploadImageList.add(uploadImageModel);
            }


            if (image7.isEmpty() == false) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setFile(image7);
                uploadImageModel.setFileName(imageName7);
                uploadImageModel.setFileExt("jpeg");
                uploadImageModel.setFileContentType("jpeg");
                uploadImageModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageModel.setUploadType("M");
                uploadImageModel.setImagGalFlag(imagGalFlag7);
                uploadImageModel.setLatitude(lat7);
                uploadImageModel.setLongitude(long7);

                uploadImageList.add(uploadImageModel);
            }


            if (image8.isEmpty() == false) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setFile(image8);
                uploadImageModel.setFileName(imageName8);
                uploadImageModel.setFileExt("jpeg");
                uploadImageModel.setFileContentType("jpeg");
                uploadImageModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageModel.setUploadType("B");
                uploadImageModel.setImagGalFlag(imagGalFlag8);
                uploadImageModel.setLatitude(lat8);
                uploadImageModel.setLongitude(long8);

                uploadImageList.add(uploadImageModel);
            }

            if (image9.isEmpty() == false) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setFile(image9);
                uploadImageModel.setFileName(imageName9);
                uploadImageModel.setFileExt("jpeg");
                uploadImageModel.setFileContentType("jpeg");
                uploadImageModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageModel.setUploadType("B");
                uploadImageModel.setImagGalFlag(imagGalFlag9);
                uploadImageModel.setLatitude(lat9);
                uploadImageModel.setLongitude(long9);

                uploadImageList.add(uploadImageModel);
            }


            // Documents share pdfName and fileExtension, so each one carries the name and
            // extension of whichever document was picked last.
            if (pdfFile.isEmpty() == false) {
                UploadImageModel uploadDocumentModel = new UploadImageModel();
                uploadDocumentModel.setFile(pdfFile);
                uploadDocumentModel.setFileName(pdfName);
                uploadDocumentModel.setFileExt(fileExtension);
                uploadDocumentModel.setFileContentType(fileExtension);
                uploadDocumentModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageList.add(uploadDocumentModel);

            }

            if (pdfFilew.isEmpty() == false) {
                UploadImageModel uploadDocumentModel = new UploadImageModel();
                uploadDocumentModel.setFile(pdfFilew);
                uploadDocumentModel.setFileName(pdfName);

                uploadDocumentModel.setUploadType("WS");

                uploadDocumentModel.setFileExt(fileExtension);
                uploadDocumentModel.setFileContentType(fileExtension);
                uploadDocumentModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageList.add(uploadDocumentModel);

            }


            if (pdfFileM.isEmpty() == false) {
                UploadImageModel uploadDocumentModel = new UploadImageModel();
                uploadDocumentModel.setFile(pdfFileM);
                uploadDocumentModel.setFileName(pdfName);

                uploadDocumentModel.setUploadType("M");

                uploadDocumentModel.setFileExt(fileExtension);
                uploadDocumentModel.setFileContentType(fileExtension);
                uploadDocumentModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageList.add(uploadDocumentModel);

            }


            if (pdfFileB.isEmpty() == false) {
                UploadImageModel uploadDocumentModel = new UploadImageModel();
                uploadDocumentModel.setFile(pdfFileB);
                uploadDocumentModel.setFileName(pdfName);

                uploadDocumentModel.setUploadType("B");

                uploadDocumentModel.setFileExt(fileExtension);
                uploadDocumentModel.setFileContentType(fileExtension);
                uploadDocumentModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageList.add(uploadDocumentModel);

            }


            facilitatorFeedback.setFileUploadList(uploadImageList);
            facilitatorFeedback.setMobile(true);
            // Sends the device's Settings.Secure.ANDROID_ID in the field named imeiNumber.
            facilitatorFeedback.setImeiNumber(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            // The user id and user type id from preferences must be integer strings.
            facilitatorFeedback.setCreatedBy(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserId()));
            facilitatorFeedback.setUpdatedBy(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserId()));
            facilitatorFeedback.setuType(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserTypeId()));
            // Ids chosen in the focus area and SDG dialogs, or empty lists when nothing was
            // confirmed.
            facilitatorFeedback.setSectors(focusArealist);
            facilitatorFeedback.setSdg(sdglist);

            facilitatorFeedback.setNoSHGCommunity(noSHGCommunity);
            facilitatorFeedback.setNoSRLM(noSRLM);
            facilitatorFeedback.setNoPoverty(noPoverty);

            // Sent as the pickers built them, without the padding applied to the gram sabha date,
            // and empty when the sabha was not held or the server check cleared the date.
            facilitatorFeedback.setBalSabhaDate(balSabhaDate);
            facilitatorFeedback.setMahilaSabhaDate(mahilaSabhaDate);

            System.out.println(sdglist);
            System.out.println(focusArealist);
            // When no meeting type was chosen, S is sent.
            if (this.meetingType != null && !meetingType.isEmpty()) {
                facilitatorFeedback.setMeetingType(meetingType);
            } else {
                facilitatorFeedback.setMeetingType("S");
            }

            // The whole model, with the upload list inside, becomes the request body. The separate
            // upload-list JSON is only logged.
            Gson gson = new Gson();
            String msg = gson.toJson(facilitatorFeedback);
            String image = gson.toJson(uploadImageList);
            Log.d("info1", "msg" + image);
            Log.d("info2", "msg" + msg);

            // Final gate: every count filled and at least one worker entry. A report with a
            // missing count is never posted, even though its check above did not return.
            if (!startDate.isEmpty() && !peoplePresent.isEmpty() && !peoplePresent.isEmpty() && !scPresent.isEmpty() && !stPresent.isEmpty()
                    && !shgPresent.isEmpty() && !womenPresent.isEmpty()
                    && facilitatorFrontlineFeedback.size() > 0  && !msg.isEmpty()) {

                //Show loading indicator
                kProgressHUD = KProgressHUD.create(this)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setDetailsLabel(getString(R.string.loading_data))
                        .setCancellable(false)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .show();

                // POSTs the JSON body. The success dialog can only be closed with OK, which also
                // closes the form.
                WebServiceCall.getWebServiceCallInstance("https://portal.example/service/saveFacilitatorReport")
                        .postMethodWithArgs(msg, getApplicationContext())
                        .executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
                            @Override
                            public void onServiceCallSucceed(String requestName, String response) {

                                //Dismiss progressBar
                                kProgressHUD.dismiss();

                                new DroidDialog.Builder(FacilitatorReport.this)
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
                                        .color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color), ContextCompat.getColor(FacilitatorReport.this, R.color.white), ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }

                            // Server error: its message, or empty text, is shown and the form
                            // stays filled for another try.
                            @Override
                            public void onServiceStatusFailed(String requestName, String response) {
                                //Dismiss progressBar
                                kProgressHUD.dismiss();
                                String message = "";
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    message = jsonObject.getString("message");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                new DroidDialog.Builder(FacilitatorReport.this)
                                        .icon(R.drawable.info_icon)
                                        .title(getString(R.string.error))
                                        .content(message)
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

                            // Call failure: a generic message is shown and the form is kept.
                            @Override
                            public void onServiceCallFailed(String requestName, Exception e) {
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
                                        })
                                        .color(ContextCompat.getColor(FacilitatorReport.this, R.color.app_color), ContextCompat.getColor(FacilitatorReport.this, R.color.white), ContextCompat.getColor(FacilitatorReport.this, R.color.colorPrimary))
                                        .animation(7)
                                        .show();
                            }
                        }, "Get States");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the focus areas and offers them in a multi-choice dialog. On OK it replaces
     * focusArealist with the ids of the ticked names and shows the names in selectId.
     */
    private void populateSankalpData() {

        kProgressHUD = KProgressHUD.create(FacilitatorReport.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(.5f)
                .show();

        // Retrofit delivers this callback on the main thread, so the dialog can be built inside
        // it.
        Call<Object> call = RetrofitClient.getApiService().getFocusAreaList();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {

                if (response.isSuccessful()) {

                    kProgressHUD.dismiss();


                    HashMap<String, String> hashmapSankalpId = new HashMap<>();

                    try {

                        Gson gson = new Gson();
                        // The body is serialised again and read as an array of objects with
                        // focusAreaName and focusAreaId.
                        JSONArray jsonArray = new JSONArray(gson.toJson(response.body()));

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject dataObj = jsonArray.getJSONObject(i);

                            // Keyed by name, so two areas with the same name collapse into one
                            // entry holding the later id. The dialog follows HashMap order, not
                            // the server's order.
                            hashmapSankalpId.put(dataObj.getString("focusAreaName"), dataObj.getString("focusAreaId"));
                        }
                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }

                    // Holds the names ticked in this dialog only, so each new dialog starts with
                    // nothing ticked.
                    final ArrayList<String> selectedFocusAreaList = new ArrayList<>();

                    AlertDialog.Builder builder = new AlertDialog.Builder(FacilitatorReport.this);
                    // set the custom icon to be the one displayed in the dialog
                    builder.setIcon(R.drawable.gpdplogo);

                    // set the title bar to display a custom text
                    builder.setTitle(R.string.mapping_sankalp);

                    // Not cancellable, so only Cancel or OK close it.
                    builder.setCancelable(false);

                    // Cancel discards the ticks and keeps the previous selection.
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    //converting keys of hashmap to array because we need to pass array in setMultiChoiceItems
                    final String[] stringArray = new ArrayList<>(hashmapSankalpId.keySet()).toArray(new String[0]);

                    builder.setMultiChoiceItems(stringArray, null, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            String item = stringArray[which];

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
                            // OK with nothing ticked keeps the earlier selection and ids
                            // unchanged.
                            if (selectedFocusAreaList.size() > 0) {

                                focusArealist.clear();

                                selectId.setText(selectedFocusAreaList.toString());
                                if (!selectedFocusAreaList.isEmpty()) {

                                    for (String selectedFocusAreaID : selectedFocusAreaList) {
                                        // Each name maps back to its id, and the id text must
                                        // parse as an integer.
                                        focusArealist.add(Integer.parseInt(hashmapSankalpId.get(selectedFocusAreaID)));
                                    }
                                }
                            }
                        }
                    });
                    builder.show();

                } else {

                    // Unsuccessful response: a fixed not-found message is shown, and OK restarts
                    // the activity, discarding the form.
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

                // Network failure: a generic message is shown and the form is kept.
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

    /**
     * The Up button acts like Back and then finishes, so it always closes this form.
     */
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the key constant from UploadActivity. onRestoreInstanceState reads the same key, so
        // the two calls must use the same constant.
        outState.putString(UploadActivity.KEY_IMAGE_STORAGE_PATH, imageStoragePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the path stored in onSaveInstanceState. The system calls this only when there
        // is a saved state.
        imageStoragePath = savedInstanceState.getString(UploadActivity.KEY_IMAGE_STORAGE_PATH);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its task from posting to the handler after the activity is
        // gone.
        super.onDestroy();
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
    }

    /**
     * Polls every five seconds on a Timer thread and hands each tick to the main-thread handler,
     * which checks GPS and refreshes the position.
     */
    private void startTimer() {
        //set a new Timer
        mTimer1 = new Timer();

        mTt1 = new TimerTask() {
            public void run() {
                mTimerHandler.post(new Runnable() {
                    public void run() {

                        // While GPS is off, each tick calls CommonMethods.OnGPS again. Once GPS is
                        // on, the position is refreshed instead.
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

    /**
     * Starts the location service on every call, which delivers a new start request if it is
     * already running, and copies the position it last published in CommonMethods. Until latitude
     * is non-null, the fields keep their previous values, which start at 0.
     */
    public void updateLocation() {
        startService(new Intent(this, GlobalLocationService.class));
        if (CommonMethods.latitude != null) {
            current_latitude = CommonMethods.latitude;
            current_longitude = CommonMethods.longitude;
            current_accuracy = CommonMethods.accuracy;
        }
    }
    /**
     * Copies the image and writes the given text once, in white at 13 pixels, along a rectangular
     * path. The coordinates and date land wherever centre alignment places them on that path. The
     * result has the source's size and pixel config.
     */
    public static Bitmap mark(Bitmap src, String lat_long, String picDate) {
        int w = src.getWidth();
        int h = src.getHeight();

        // The source is drawn onto the copy first, so the text sits on top of it.
        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);

        Paint paint = new Paint();
        // The stroke is transparent, so drawing the path leaves no visible outline.
        paint.setColor(Color.TRANSPARENT);

        // Curved text
        Path p = new Path();
        // The rectangle starts 200 pixels beyond the top and left edges and ends at the
        // bottom-right corner.
        RectF rectF = new RectF(-200, -200, w, h); // Outer text
        p.addRect(rectF, Path.Direction.CCW);


        paint.setStrokeWidth(25);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(p, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        //align center on top/outside (depending on orientation) of given Path
        paint.setTextAlign(Paint.Align.CENTER);
        // Fixed 13-pixel text, so on a 500-pixel image the stamp stays small whatever the screen
        // density.
        paint.setTextSize(13);
        // The text is the coordinate part followed by the picture date, with a space between them.
        canvas.drawTextOnPath("   " + lat_long + " " + picDate, p, 0, 0, paint);

        return result;
    }
    /**
     * Builds the model for a meeting rather than a sabha: local body, date, the four discussion
     * answers, and the meeting photo from slot 5. It applies the same local body and date checks
     * as saveFacilitatorReportData and also requires image5.
     */
    private void saveMeetingReportData() {

        try {

            String review_of_last_year = selectedReviewOfCurrentYear.getText().toString();
            String discussion_on_utilize_resource = selectedDiscussionOnResource.getText().toString();
            String gaps_identified = selectedDiscussionOnGaps.getText().toString();
            String Resolution_passed = selectedResolutionPassed.getText().toString();

            FacilitatorFeedbackModel model = new FacilitatorFeedbackModel();

            // Same local body check as the full report.
            if (localBodyLGDCode == null) {
                localBodySpinner.setError(getString(R.string.pls_slc));
                localBodySpinner.requestFocus();
                localBodySpinner.requestFocusFromTouch();
                localBodySpinner.performClick();
                return;
            } else {
                model.setLocalBodyCode(Integer.parseInt(localBodyLGDCode));
            }

            // Needs a non-null gramSabhaDate, which holds once a local body has been picked.
            if (gramSabhaDate.isEmpty() || gramSabhaDate.equals("")) {
                dateSpinner.setError(getString(R.string.pls_slc));
                dateSpinner.requestFocus();
                dateSpinner.requestFocusFromTouch();
                dateSpinner.performClick();
                Toast.makeText(this, "Please Select Meeting Date", Toast.LENGTH_SHORT).show();
                return;
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date finaldateFormat = dateFormat.parse(gramSabhaDate);
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                String reportDate = formatter.format(finaldateFormat);
                model.setGramSabhaDate(reportDate);
            }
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

            // Without a meeting photo, the label turns red with a prompt and nothing else happens.
            if (image5.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please upload meeting image.", Toast.LENGTH_LONG).show();
                selectedImageUploadMeeting.setVisibility(View.VISIBLE);
                selectedImageUploadMeeting.setText("Please upload image.");
                selectedImageUploadMeeting.setTextColor(Color.RED);
                selectedImageUploadMeeting.requestFocus();
                return;
            } else {

                model.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));

                ArrayList<UploadImageModel> fileUploadList = new ArrayList<>();

                if (!image5.isEmpty()) {
                    UploadImageModel uploadImageModel5 = new UploadImageModel();
                    uploadImageModel5.setFile(image5);
                    uploadImageModel5.setFileName(imageName5);
                    uploadImageModel5.setFileExt("jpeg");
                    uploadImageModel5.setFileContentType("jpeg");
                    // The meeting photo goes out with upload type GP.
                    uploadImageModel5.setUploadType("GP");
                    uploadImageModel5.setImagGalFlag(imagGalFlag5);
                    uploadImageModel5.setLatitude(lat5);
                    uploadImageModel5.setLongitude(long5);
                    uploadImageModel5.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                    fileUploadList.add(uploadImageModel5);
                }

                // meetingType is copied as it is, without the S default used by the full report.
                model.setMeetingType(meetingType);
                model.setFileUploadList(fileUploadList);

                model.setMobile(true);
                // Same device id and user fields as the full report.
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
     * Shows or hides, together, the controls used only for a sabha: the counts, the worker
     * selection, the SHG and presentation answers, the geo-tagged photo and public information
     * uploads, and the ceremony card and dividers. populateMeetingType passes VISIBLE for S and
     * GONE for M.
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


    /**
     * Same flow as populateSankalpData, but for SDGs. Names map to ids, and OK with at least one
     * tick replaces sdglist and the selectId2 text.
     */
    private void populateSDGData() {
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
                        // Rows need sdgName and sdgId, and the map keeps one id per name.
                        JSONArray jsonArray = new JSONArray(new Gson().toJson(response.body()));
                        for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i1);
                            hashMapFocus.put(jsonObject.getString("sdgName"), jsonObject.getString("sdgId"));
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    ArrayList<String> selectedSDGList = new ArrayList<>();

                    // Uses the same title resource as the focus area dialog.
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

                    String[] stringArray = new ArrayList<>(hashMapFocus.keySet()).toArray(new String[0]);
                    builder.setMultiChoiceItems(stringArray, null, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                            String selectedItem = stringArray[which];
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
                            // At least one tick replaces sdglist and the label. With none, the
                            // earlier choice is kept.
                            if (selectedSDGList.size() > 0) {
                                sdglist.clear();
                                selectId2.setText(selectedSDGList.toString());

                                if (!selectedSDGList.isEmpty()) {

                                    for (String nameSDG : selectedSDGList) {
                                        sdglist.add(Integer.parseInt(hashMapFocus.get(nameSDG)));
                                    }
                                }
                            }
                        }
                    });

                    builder.show();

                } else {
                    // Failure status: the error body's message is shown, and OK restarts the
                    // activity.
                    kProgressHUD.dismiss();
                    String msg = "";
                    try {
                        JSONObject object = new JSONObject(response.errorBody().string());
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
                // Network failure: a generic message is shown and the form is kept.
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
     * Loads the sankalp for the picked local body into inputSankalp and sdgs_themes_identified,
     * then calls getSdg for the priority themes. A reply that serialises to an empty object shows
     * a dialog whose OK closes this screen, so a local body without a sankalp cannot be reported
     * on. Exceptions in the handler are swallowed, leaving the fields empty as the local body
     * click set them.
     */
    void getSankalp(String stateCode, String level, String contextCode) {
        RetrofitClientSankalp.getApiService().getSankalpData(stateCode, level, contextCode).enqueue(new Callback<SankalpPojo>() {
            @Override
            public void onResponse(Call<SankalpPojo> call, Response<SankalpPojo> response) {
                try {


                    if (response.isSuccessful()) {
                        // The body is serialised with Gson to test for an empty reply before any
                        // field is read.
                        String msg = new Gson().toJson(response.body());
                        Log.d("resr", "msg" + msg);

                        // Gson leaves out null fields, so a body with no fields set serialises as
                        // {}.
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
                            // getSdg is started before the texts are set, and its reply fills
                            // themes_identified on its own.
                            getSdg(stateCode, level, contextCode);
                            inputSankalp.setText(response.body().getSankalpDesc());
                            sdgs_themes_identified.setText(response.body().getSankalp());


                        }

                    }
                    else {
                        // A non-success status only shows a short toast, and the sankalp fields
                        // stay empty.
                        Toast.makeText(FacilitatorReport.this, "Server Error", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<SankalpPojo> call, Throwable t) {
                // A call failure also only shows a toast.
                Toast.makeText(FacilitatorReport.this, "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fills themes_identified with the SDG theme names, separated by a comma and a line break. An
     * empty list shows a dialog whose OK closes the screen.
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

                        // An empty list serialises as [], which brings up the closing dialog.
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
                            // Theme names are kept in reply order.
                            for (SDGPojo item : body) {
                                names.add(item.getSdgThemeName());

                            }
                            // Names A, B and C become A, then a comma and line break, then B, the
                            // same again, then C.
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
                Toast.makeText(FacilitatorReport.this, "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Asks the server about a picked mahila (code M) or bal (code B) sabha date, sending the
     * user's state code and entity code from preferences, the date as day-month-year, and the
     * code. A reply of exactly "true" clears the matching date field and value, so the save asks
     * for the date again. Any other reply leaves the date as picked.
     */
    void validationDateMahilaBalSabha(String date, String dateFromDTBSECode) {
        // The entity code comes from preferences, not from the local body chosen on this form.
        String lgdcode = GramSwarajAbhiyan.getPreferenceManager().getEntityCode();
        WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/".concat("checkMahilaBalSabhaDates")
                .concat("/" + GramSwarajAbhiyan.getPreferenceManager().getUserStateCode())
                .concat("/" + lgdcode)
                .concat("/" + date)
                .concat("/" + dateFromDTBSECode)).MethodWithoutArgs().executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
            @Override
            public void onServiceCallSucceed(String tag, String result) {
                // Both the code and the reply must match exactly, so "True" would clear nothing.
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

            // Call failure: OK takes the user to HomeScreenActivity with the task cleared, closing
            // this form.
            @Override
            public void onServiceCallFailed(String tag, Exception apiException) {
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

            // Server error status: a generic message is shown and the form stays open.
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
