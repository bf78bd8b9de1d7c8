package nic.in.ppc.gpdp.Login;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import nic.in.ppc.gpdp.R;

/**
 * Form screen for the facilitator report. One instance handles clicks for every upload, cancel and
 * save button and checked changes for every checkbox, dispatching on the view id.
 */
public class FacilitatorReport extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {


    TextView uploadTextId, tvSelectIsusse;
    TextView selectedDiscussionOnGaps, selectedDiscussionOnResource;
    EditText inputErPresent, inputAdministerPerson, inputCitizenPresent;
    TextView constituteVideoShown;
    TextView selectedCovid, selectedConstituteVideoShown, selectedReviewOfCurrentYear, selectedResolutionPassed, selectedCeremonyImage;
    TextView selectedValuePresentationByShg, selectedValuePresentationValidation, selectedValueUploadCeremony;
    View ceremony_view_id;
    Button saveFacilitatorReportData;
    CheckBox checkBoxConstituteVideoShown;
    Button buttonUploadCeremony;
    String imageFileName;
    Button button_upload_pdf;
    TextView photoCeremonyTextView;
    String pdfFile = "";
    LinearLayout linearLayoutShgtag;
    LinearLayout linearLayoutShgtag1;
    LinearLayout linearLayoutShgtag2;
    String shgTag = "";
    String shgTag1 = "";
    String shgTag2 = "";
    /**
     * These stay null until the matching checkbox is first toggled, so readers must handle null as
     * well as TRUE and FALSE.
     */
    Boolean noSHGCommunity;
    Boolean noSRLM;
    Boolean noPoverty;




    /**
     * Opens a gallery-or-camera chooser for one image slot. galleryFlag and imageFlag become the
     * request codes of the launched activity, and getImageFileName must be one of the keys
     * getOutputMediaFile recognises.
     */
    public void uploadImage(Integer galleryFlag, Integer imageFlag, String getImageFileName) {
        // Kept in fields because the listeners below read them when tapped. A second call before a
        // tap replaces the codes for both choices.
        this.galleryFlag = galleryFlag;
        this.imageFlag = imageFlag;
        imageFileName = getImageFileName;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.image_popup_layout);
        // The dialog spans four fifths of the screen width; a 1080 px screen gives 1080 - 216 =
        // 864 px.
        dialog.getWindow().setLayout(width - (width / 5), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView gallery = dialog.findViewById(R.id.textViewGallery);
        TextView camera = dialog.findViewById(R.id.textViewCamera);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // With no camera app nothing is launched and no message is shown.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = getOutputMediaFile(imageFileName);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    // If file creation failed, photoFile is still null and the camera is not
                    // started.
                    if (photoFile != null) {
                        // The authority must match the FileProvider declared for this package. The
                        // camera writes the full image to this file instead of returning it in the
                        // result.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Request codes must stay distinct across every picker here: gallery uses 1-4 and 6,
            // camera 1888-1892, documents 5 and 101.
            case R.id.button_upload_geo_gram_sabha:
                uploadImage(1, 1888, "imageFileName1");
                break;
            case R.id.button_upload_geo_public_information:
                uploadImage(2, 1889, "imageFileName2");
                break;
            case R.id.button_upload_gram_sarpanch:
                uploadImage(3, 1890, "imageFileName3");
                break;
            case R.id.button_upload_ceremony:
                uploadImage(4, 1891, "imageFileName4");
                break;
            case R.id.button_upload_meeting:
                // The meeting slot uses gallery code 6 because 5 belongs to the document picker.
                // It stores its name under the fifth key.
                uploadImage(6, 1892, "imageFileName5");
                break;
            case R.id.button_upload_pdf:
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // The broad type lets EXTRA_MIME_TYPES decide which files are offered, and that
                // list also admits text/plain.
                intent.setType("application/*");
                String[] mimetypes = {"application/pdf", "application/doc", "application/msword", "text/plain","application/vnd.openxmlformats-officedocument.wordprocessingml.document","application/vnd.ms-excel","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), 5);
                break;

            case R.id.button_upload_pdfw:
                Intent intent1 = new Intent();
                intent1.addCategory(Intent.CATEGORY_OPENABLE);
                intent1.setType("application/pdf");
                String[] mimetypes1 = {"application/pdf", "application/doc", "application/msword", "text/plain","application/vnd.openxmlformats-officedocument.wordprocessingml.document","application/vnd.ms-excel","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
                intent1.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes1);
                intent1.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent1, "Select File"), 101);
                break;

            case R.id.cancel_facilitator_report_data:
                Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show();
                finish();
                break;

            case R.id.save_facilitator_report_data:

                validateForm();
                saveFacilitatorReportData();

                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

            case R.id.checkBox_presentation_by_shg:
                if (isChecked) {
                    selectedValuePresentationByShg.setText("Yes");
                    button_upload_pdf.setVisibility(View.VISIBLE);
                    // Ticking the presentation hides the three reasons for not having one.
                    linearLayoutShgtag.setVisibility(View.GONE);
                    linearLayoutShgtag1.setVisibility(View.GONE);
                    linearLayoutShgtag2.setVisibility(View.GONE);
                } else {
                    selectedValuePresentationByShg.setText("No");
                    linearLayoutShgtag.setVisibility(View.VISIBLE);
                    linearLayoutShgtag1.setVisibility(View.VISIBLE);
                    linearLayoutShgtag2.setVisibility(View.VISIBLE);
                    button_upload_pdf.setVisibility(View.GONE);
                    // Unticking drops any chosen document so it is not kept with a "No" answer.
                    pdfFile = "";
                    uploadTextId.setText("");

                }
                break;

            case R.id.checkBox_presentation_by_shg1:
                if (isChecked) {
                    shgTag="No SHG community/team";
                    noSHGCommunity = Boolean.TRUE;
                    // Any of the three reasons hides the prompt. Unticking all of them does not
                    // show it again.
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

            case R.id.checkBox_upload_ceremony:
                if (isChecked) {
                    selectedValueUploadCeremony.setText("Yes");
                    buttonUploadCeremony.setVisibility(View.VISIBLE);
                    inputErPresent.setVisibility(View.VISIBLE);
                    inputAdministerPerson.setVisibility(View.VISIBLE);
                    // Each tick of the ceremony box empties its counts and image label. Unticking
                    // only hides them, so typed values remain until the next tick.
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
     * Static, so the path outlives this activity instance within the process. It holds the last
     * file created for the camera.
     */
    private static String imageStoragePath;
    Integer imageFlag, galleryFlag;
    private static String imageFileName1;
    private static String imageFileName2;
    private static String imageFileName3;
    private static String imageFileName4;
    private static String imageFileName5;

    /**
     * Creates an empty JPEG in the app's pictures directory for the camera to fill, and records
     * its prefix in the static slot named by imageFileName.
     */
    private File getOutputMediaFile(String imageFileName) throws IOException {
        // Cleared first so that a failed creation leaves no stale path.
        imageStoragePath = "";
        // This shadows the static field of the same name, hence the qualified assignment below.
        String imageFileName1 = null;

        // The prefix is "IMG_" plus the 15-character stamp plus "_", 20 characters in all, above
        // the 3-character minimum of createTempFile. Two captures in the same second still get
        // distinct files because createTempFile adds a generated number.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // An unrecognised key leaves the prefix null, and createTempFile then throws a
        // NullPointerException, which the IOException handlers do not catch.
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

        // getExternalFilesDir returns null when shared storage is unavailable. createTempFile then
        // falls back to the system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName1,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imageStoragePath = image.getAbsolutePath();
        return image;
    }
}
