package nic.in.ppc.gpdp.Login;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import com.google.android.material.textfield.TextInputLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import nic.in.ppc.gpdp.Model.FacilitatorFrontlineFeedbackModel;
import nic.in.ppc.gpdp.R;

/**
 * One object handles clicks and checked changes for every registered widget, so each callback must
 * tell its source apart by the view passed in.
 */
public class FacilitatorReport extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    EditText inputCitizenPresent, inputWomenPresentGS, inputShgPresentGS, inputStPresentGS, inputScPresentGS, inputErPresent, inputPeoplePresentGS, inputAdministerPerson;
    TextView sarpanchNameText, GramSarpanchTextView, tvSelectIsusse,
            selectedDiscussionOnResource, selectedDiscussionOnGaps, selectedResolutionPassed, selectedReviewOfCurrentYear, selectedValuePresentationByShg,
            selectedValuePresentationValidation, uploadTextId, uploadTextIdpdf, tvbal, tvbal1, tv_bal3, tv_mahila, tv_mahila1, tv_mahila3, sdgs_themes_identified,
            themes_identified, selectedConstituteVideoShown, selectedValueUploadCeremony, upload_ceremony_textView, photoCeremonyTextView, selectedCeremonyImage, selectedImageUploadGeoGramSabha, constituteVideoShown, selectedCovid, selectedImagePublicInformation, selectedSarpanchImage, selectedImageUploadMeeting, selectId, selectId2, selected_resolution_whether;
    TextView inputSankalp, selectedFrontlineWorkerPresent;
    CheckBox checkboxReviewOfCurrentYear, checkboxResolutionPassed, checkboxDiscussionOnResource, checkboxDiscussionOnGaps, checkBoxPresentationValidation, checkBox_presentation_by_shg1, checkBox_presentation_by_shg2, checkBox_presentation_by_shg3, checkBoxCovid, checkBoxUploadCeremony, checkBoxConstituteVideoShown, checkbox_resolution_whether;
    SwitchCompat checkBoxPresentationBySHG;
    TextInputLayout btDateB, btDateM;
    TextView frontline_worker_textview;
    Button saveFacilitatorReportData, cancelFacilitatorReportData, buttonUploadGeoGramSabha, buttonUploadMeeting, buttonUploadGeoPublicInformation, button_upload_pdfw, button_upload_pdf, buttonGramSarpanch, buttonUploadCeremony, button_upload_pdf_mahila;
    EditText tvbalsabhaDate, tvmahilasabhaDate;
    EditText etTime;
    CardView card_view, card_view1;
    View ceremony_view_id, sarpanch_view_id;
    LinearLayout uploadGeoTagPhotoLayout, uploadGramSabhaLayout, uploadMeetingLayout;
    private MaterialBetterSpinner dateSpinner;
    private MaterialBetterSpinner localBodySpinner;
    private Timer mTimer1;
    private TimerTask mTt1;

    private static final int PICK_IMAGE_REQUEST_FIRST = 1;

    private static final int PICK_IMAGE_REQUEST_SECOND = 2;

    private static final int PICK_PDF_REQUEST = 5;

    private static final int PICK_GRAM_PROCEEDING_FILE = 3;
    Button buttonuploadimagebal3, buttonuploadimagemahila3;

    private static final int PICK_IMAGE_REQUEST_FOURTH = 4;

    private static final int PICK_IMAGE_REQUEST_FIVE = 6;
    Button buttonuploadpdfbal1, buttonuploadpdfmahila, buttonuploadpdfbal;

    private static final int PICK_Image_REQUESTB1 = 111;

    Bitmap bitmap;

    private static final int PICK_IMAGE_REQUEST_THIRD = 3;

    private static final int PICK_Image_REQUESTB2 = 115;

    private static final int PICK_Image_REQUESTM2 = 112;

    private static final int PICK_PDF_REQUESTW = 101;

    private static final int PICK_image_REQUESTM1 = 109;

    private static final int PICK_PDF_REQUESTM = 105;

    private static final int PICK_PDF_REQUESTB = 110;

    String docFilePath = "";
    String pdfFile = "";
    String pdfFilew = "";
    String pdfFileM = "";
    String pdfFileB = "";
    String fileExtension = "";

    String gramSabhaDate;

    private static final int CAMERA_REQUEST1 = 1888;
    private static final int CAMERA_REQUEST2 = 1889;
    private static final int CAMERA_REQUEST3 = 1890;
    private static final int CAMERA_REQUEST4 = 1891;
    private static final int CAMERA_REQUEST5 = 1892;

    DatePickerDialog datePickerDialog;

    View view1, view2, view3, view4;
    LinearLayout li_bal, li_mahila, linearLayoutShg, linearLayoutShgtag, linearLayoutShgtag1, linearLayoutShgtag2, linearLayout1;

    String meetingType = "";
    String mahilaSabha = "", balSabha = "", balSabhaDate = "", shgTag = "", shgTag1 = "", shgTag2 = "", mahilaSabhaDate = "";
    RadioButton radio_no, radio_yes, radio_nob, radio_yesb, radio_now, radio_yesw, radio_nomahila, radio_yesmahila, radioq_yes, radioq_no, radio_nobalsabha, radio_yesbalsabha;

    String selectedValuePresentationByShgYN = "";
    String watershedYN = "";
    String beneficiary = "";
    String quorum = "";
    String image1 = "";
    String image2 = "";
    String image3 = "";
    String image4 = "";
    String image5 = "";

    String image6 = "";
    String image7 = "";
    String image8 = "";
    String image9 = "";
    String imageName1;
    String imageName2;
    String imageName3;
    String imageName4;
    String imageName5;
    String imageName6;
    String imageName7;
    String imageName8;
    String imageName9;
    String pdfName;
    String reslut;
    Boolean noSHGCommunity = false;
    Boolean noSRLM = false;
    Boolean noPoverty = false;
    Integer imageFlag = 0;
    Integer galleryFlag = 0;
    /**
     * Static, so the value outlives this activity instance and survives a recreation, such as
     * rotation while another app is in front, for as long as the process lives.
     */
    private static String imageStoragePath;
    double current_latitude = 0;
    double current_longitude = 0;
    double current_accuracy = 0;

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
    String imageFileName;
    /**
     * Static like imageStoragePath: shared by every instance of this activity and kept across
     * recreation within the same process.
     */
    private static String imageFileName1, imageFileName2, imageFileName3, imageFileName4, imageFileName5;

    private String imagGalFlag1 = "";
    private String imagGalFlag2 = "";
    private String imagGalFlag3 = "";
    private String imagGalFlag4 = "";
    String localBodyLGDCode;
    private String sarpanchName = "";
    private String imagGalFlag5 = "";
    private String imagGalFlag6 = "";
    private String imagGalFlag7 = "";
    private String imagGalFlag8 = "";
    private String imagGalFlag9 = "";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so posted work may touch views.
     */
    private Handler mTimerHandler = new Handler();
    private KProgressHUD kProgressHUD;
    private ArrayList<String> localBodyArrayList = new ArrayList<>();
    private ArrayList<String> frontLIneWorkerArrayList = new ArrayList<>();
    private ArrayList<Integer>focusArealist = new ArrayList<>();
    private ArrayList<Integer>sdglist = new ArrayList<>();

    private ArrayList<FacilitatorFrontlineFeedbackModel> facilitatorFrontlineFeedback = new ArrayList<>();

    /**
     * Read once when the activity object is built, so these fields hold the construction time, not
     * the moment a picker is later opened.
     */
    final Calendar calendar = Calendar.getInstance();
    int mYear = calendar.get(Calendar.YEAR);
    int mDay = calendar.get(Calendar.MONTH);
    int mMonth = calendar.get(Calendar.DAY_OF_MONTH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the views are looked up, or every lookup finds nothing.
        setContentView(R.layout.activity_facilitator_report);
        // Every listener call below dereferences a field filled here; one left unset throws
        // NullPointerException before the screen appears.
        initializeViews();
        //Back button in toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Setting a listener does not fire it for the current state, so boxes checked in the
        // layout send no callback until the user changes them.
        checkBoxPresentationValidation.setOnCheckedChangeListener(this);
        // SwitchCompat is also a CompoundButton, so the same checked-change handler serves it
        // beside the plain checkboxes.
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

        // Only the buttons registered here reach onClick; a button not listed does nothing when
        // tapped.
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



}
