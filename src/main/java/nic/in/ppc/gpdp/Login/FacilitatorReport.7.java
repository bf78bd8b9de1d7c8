package nic.in.ppc.gpdp.Login;
import android.app.Dialog;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.droidbyme.dialoglib.DroidDialog;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.Model.FacilitatorFeedbackModel;
import nic.in.ppc.gpdp.Model.FacilitatorFrontlineFeedbackModel;
import nic.in.ppc.gpdp.Model.UploadImageModel;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.Util.WebServiceCall;
import org.json.JSONObject;

/**
 * Screen where a facilitator fills in a report on a Gram Sabha meeting and submits it to the web
 * service. The report covers attendance counts, yes/no answers, frontline worker feedback, images
 * and documents.
 */
public class FacilitatorReport extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private KProgressHUD kProgressHUD;

    private MaterialBetterSpinner localBodySpinner,
            dateSpinner;

    String localBodyLGDCode;

    String gramSabhaDate;

    EditText inputPeoplePresentGS, inputScPresentGS, inputStPresentGS,
            inputShgPresentGS, inputWomenPresentGS;


    EditText inputErPresent, inputCitizenPresent, inputAdministerPerson;

    TextView selectedValuePresentationValidation,
            selectedReviewOfCurrentYear, selectedDiscussionOnResource,
            selectedDiscussionOnGaps, selectedFrontlineWorkerPresent, selectedResolutionPassed,
            selectedCovid, selectedConstituteVideoShown, selectedValueUploadCeremony;

    Button saveFacilitatorReportData;

    /**
     * Sent as the report's sectors list.
     */
    private ArrayList<Integer> focusArealist = new ArrayList<Integer>();

    /**
     * Sent as the report's SDG list.
     */
    private ArrayList<Integer> sdglist = new ArrayList<Integer>();

    private ArrayList<FacilitatorFrontlineFeedbackModel> facilitatorFrontlineFeedback = new ArrayList<FacilitatorFrontlineFeedbackModel>();

    String imageName1, imageName2, imageName3, imageName4, imageName6, imageName7, imageName8, imageName9, pdfName;

    /**
     * These start as empty strings because every check and upload step tests them with isEmpty. A
     * null value here would throw instead.
     */
    String image1 = "", image2 = "", image3 = "", image4 = "", image6 = "", image7 = "", image8 = "", image9 = "", pdfFile = "",
            pdfFilew = "", pdfFileM = "", pdfFileB = "", fileExtension = "",
            meetingType = "", shgTag = "", shgTag1 = "", mahilaSabhaDate = "", balSabha = "",
            balSabhaDate = "", mahilaSabha = "", shgTag2 = "", selectedValuePresentationByShgYN = "",
            watershedYN = "", beneficiary = "", quorum = "";

    Boolean noSHGCommunity, noSRLM, noPoverty;

    /**
     * Coordinates for each image slot, sent with the upload entry of the same number.
     */
    double lat1, long1, lat2, long2, lat3, long3, lat4, long4, lat6, long6, lat7, long7, lat8, long8, lat9, long9;

    TextView tvSelectIsusse;

    TextView uploadTextId, uploadTextIdpdf;

    private String imagGalFlag1, imagGalFlag2, imagGalFlag3, imagGalFlag4, imagGalFlag6, imagGalFlag7, imagGalFlag8, imagGalFlag9;

    TextView selectedCeremonyImage;


    TextView tv_mahila, tv_mahila1, tv_mahila3, tvbal, tvbal1, tv_bal3;



    /**
     * Validates the form in order, stopping at the first blocking problem, then builds a
     * FacilitatorFeedbackModel with its upload list. The model is posted as JSON, and the result
     * is shown in a dialog.
     */
    private void saveFacilitatorReportData() {
        try {

            Log.e("facilitator__----", String.valueOf(facilitatorFrontlineFeedback.size()));

            String localBodyCode = localBodyLGDCode;

            String startDate = gramSabhaDate;
            String peoplePresent = inputPeoplePresentGS.getText().toString();
            String scPresent = inputScPresentGS.getText().toString();
            String stPresent = inputStPresentGS.getText().toString();
            String shgPresent = inputShgPresentGS.getText().toString();
            String womenPresent = inputWomenPresentGS.getText().toString();

            String selectedValuePresentationValidationStr = selectedValuePresentationValidation.getText().toString();
            String selectedValuePresentationByShgYNdddeg = selectedValuePresentationByShgYN;
            String watershedYNdd = watershedYN;
            String beneficiaryer = beneficiary;
            String balSabh = balSabha;
            String mahilaSabh = mahilaSabha;
            String quoru = quorum;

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

            String balSabhaDate1 = balSabhaDate;
            String mahilaSabhaDate1 = mahilaSabhaDate;


            FacilitatorFeedbackModel facilitatorFeedback = new FacilitatorFeedbackModel();


            // The local body code is null until a local body is picked. Once picked, it must be
            // numeric for parseInt below.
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

                // The date is parsed with an English locale and formatted again with the same
                // pattern. The text sent always has the dd-MM-yyyy shape, with day and month
                // padded to two digits, even if the picked text was shorter.
                Date mDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(startDate);
                String mDateTime = new SimpleDateFormat("dd-MM-yyyy").format(mDate);
                facilitatorFeedback.setGramSabhaDate(mDateTime);
            }

            // An empty count sets an error on its field but does not return. The final send
            // condition keeps the request from going out.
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

            // Each group count must not exceed the people present, and SC plus ST together must
            // not exceed it either. For example, with people 50, SC 30 and ST 25, both single
            // checks pass, but 30 + 25 = 55 > 50 fails the combined check, and that error is put
            // on the people field.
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

            // The combined SC and ST check runs only after each count has passed its own check.
            // Its error is attached to the people field, not to SC or ST, because the total is
            // what is out of range.
            if (stPresent.isEmpty() == false && (Integer.parseInt(stPresent) + Integer.parseInt(scPresent)) > Integer.parseInt(peoplePresent)) {
                inputPeoplePresentGS.setError("Total Count of SC and ST present should be less than or equal to people present.");
                inputPeoplePresentGS.requestFocus();
                inputPeoplePresentGS.requestFocusFromTouch();
                inputPeoplePresentGS.performClick();
                return;
            }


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

            // A "yes" answer to the SHG presentation needs the poverty reduction plan file. Any
            // other answer needs at least one reason tag instead. An unanswered choice is empty,
            // so it falls into the reason branch before the empty check below is reached.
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


            // This check runs after the yes/else branch above. An unanswered SHG choice that has
            // at least one reason tag ends up here.
            if (selectedValuePresentationByShgYNdddeg.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Select The SHG regarding Poverty reduction plan", Toast.LENGTH_LONG).show();
                return;
            }


            // Only "yes" requires the watershed file, and only an empty answer is rejected. Any
            // other value, such as "No", passes without a file.
            if (watershedYNdd.equalsIgnoreCase("yes")) {


                if (pdfFilew.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please upload WaterShed Development file .", Toast.LENGTH_LONG).show();
                    uploadTextIdpdf.setError("Please upload WaterShed Development file.");
                    uploadTextIdpdf.performClick();
                    uploadTextIdpdf.requestFocus();
                    uploadTextIdpdf.requestFocus();
                    return;
                }

            } else {
                if (watershedYNdd.isEmpty()) {

                    Toast.makeText(getApplicationContext(), "Please Select WaterShed Development", Toast.LENGTH_LONG).show();
                    return;
                }

            }


            if (beneficiaryer.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Select Beneficiary identification", Toast.LENGTH_LONG).show();
                return;

            }


            // The Mahila Sabha yes/no answer must be set before the date and file checks that
            // follow.
            if (mahilaSabh.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Select Mahila sabha Date", Toast.LENGTH_LONG).show();
                return;

            }

            if (mahilaSabhaDate1.isEmpty() && mahilaSabh.equals("YES")) {
                Toast.makeText(getApplicationContext(), "Please Select Mahila sabha Date", Toast.LENGTH_LONG).show();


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

                if (image7.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Upload Mahila Sabha Image", Toast.LENGTH_LONG).show();

                    tv_mahila3.setError("Please Upload Mahila Sabha Image.");
                    tv_mahila3.performClick();
                    tv_mahila3.requestFocus();
                    tv_mahila3.requestFocus();

                }

                return;

            }


            // The Bal Sabha yes/no answer must be set before its date and file checks.
            if (balSabh.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Select Bal sabha Date", Toast.LENGTH_LONG).show();
                return;


            }

            if (balSabhaDate1.isEmpty() && balSabh.equals("YES")) {
                Toast.makeText(getApplicationContext(), "Please Select Bal sabha Date", Toast.LENGTH_LONG).show();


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

            if (quoru.isEmpty()) {

                Toast.makeText(getApplicationContext(), "Please Select Quorum of the Gram Sabha", Toast.LENGTH_LONG).show();
                return;
            }


            // An empty frontline list does not return here. It is blocked later by the final send
            // condition.
            if (facilitatorFrontlineFeedback.size() > 0) {
                facilitatorFeedback.setFrontlineFeedback(facilitatorFrontlineFeedback);

            } else {
                selectedFrontlineWorkerPresent.setVisibility(View.VISIBLE);
                selectedFrontlineWorkerPresent.setText("Please Select Frontline Worker.");
                selectedFrontlineWorkerPresent.setTextColor(Color.RED);
            }


            // Every yes/no answer below is mapped with equalsIgnoreCase("Yes"). Any other text,
            // including an empty or unselected value, becomes false.
            if (selectedValuePresentationValidationStr.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setMissionAntdPrsntn(true);
            } else {
                facilitatorFeedback.setMissionAntdPrsntn(false);
            }


            if (selectedValuePresentationByShgYNdddeg.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setShgPresentation(true);
            } else {
                facilitatorFeedback.setShgPresentation(false);
            }

            if (watershedYNdd.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setWatershed(true);
            } else {
                facilitatorFeedback.setWatershed(false);
            }

            if (beneficiaryer.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setBeneficiary(true);
            } else {
                facilitatorFeedback.setBeneficiary(false);
            }

            if (mahilaSabh.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setMahilaSabha(true);
            } else {
                facilitatorFeedback.setMahilaSabha(false);
            }

            if (balSabh.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setBalSabha(true);
            } else {
                facilitatorFeedback.setBalSabha(false);
            }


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


            // The quorum answer was already required to be non-empty above, so only its yes/no
            // value matters here.
            if (quoru.equalsIgnoreCase("Yes")) {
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


            // When the pledge ceremony is "Yes", four things are required: an ER count above zero,
            // a citizen count above zero, the administering person's name, and the ceremony image
            // in image4. A count of 0 is rejected the same as an empty one.
            if (uploadCeremonyStr.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setPledgeHeld(true);
                // isEmpty is tested first, so parseInt is never called on an empty string here.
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


                // image4 is also added to the upload list further down. This check only makes it
                // required when a pledge was held.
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

            if (constituteVideoShownStr.equalsIgnoreCase("Yes")) {
                facilitatorFeedback.setConstitutionVideo(true);
            } else {
                facilitatorFeedback.setConstitutionVideo(false);
            }


            // The state code from preferences must be numeric. A non-numeric value throws, and the
            // catch at the end of the method handles it.
            facilitatorFeedback.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));

            //Image, PDF
            ArrayList<UploadImageModel> uploadImageList = new ArrayList<UploadImageModel>();
            // Each non-empty image slot becomes one upload entry, always declared as jpeg. The
            // slots are 1 to 4 and 6 to 9; there is no slot 5. Each slot carries its own gallery
            // flag and coordinates.
            if (image1.isEmpty() == false) {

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


            // image6 and image7 share the same upload type, so only their order in the list tells
            // them apart.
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

            // image8 and image9 share the same upload type, like the two Mahila Sabha images.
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


            // The plan document is added with no upload type set, unlike the three other documents
            // below.
            if (pdfFile.isEmpty() == false) {
                UploadImageModel uploadDocumentModel = new UploadImageModel();
                uploadDocumentModel.setFile(pdfFile);
                uploadDocumentModel.setFileName(pdfName);
                uploadDocumentModel.setFileExt(fileExtension);
                uploadDocumentModel.setFileContentType(fileExtension);
                uploadDocumentModel.setStateCode(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()));
                uploadImageList.add(uploadDocumentModel);

            }

            // Each document entry takes its name and extension from the shared pdfName and
            // fileExtension fields, not from a value of its own.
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
            // The value sent as the IMEI number is the device's Settings.Secure.ANDROID_ID, not a
            // hardware identifier.
            facilitatorFeedback.setImeiNumber(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            facilitatorFeedback.setCreatedBy(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserId()));
            facilitatorFeedback.setUpdatedBy(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserId()));
            facilitatorFeedback.setuType(Integer.parseInt(GramSwarajAbhiyan.getPreferenceManager().getUserTypeId()));
            facilitatorFeedback.setSectors(focusArealist);
            facilitatorFeedback.setSdg(sdglist);

            // These are Boolean wrappers and stay null if never assigned. Gson leaves null fields
            // out of the JSON by default.
            facilitatorFeedback.setNoSHGCommunity(noSHGCommunity);
            facilitatorFeedback.setNoSRLM(noSRLM);
            facilitatorFeedback.setNoPoverty(noPoverty);

            facilitatorFeedback.setBalSabhaDate(balSabhaDate1);
            facilitatorFeedback.setMahilaSabhaDate(mahilaSabhaDate1);

            System.out.println(sdglist);
            System.out.println(focusArealist);
            // The meeting type defaults to "S" when it is null or empty.
            if (this.meetingType != null && !meetingType.isEmpty()) {
                facilitatorFeedback.setMeetingType(meetingType);
            } else {
                facilitatorFeedback.setMeetingType("S");
            }

            Gson gson = new Gson();
            // The upload list is already inside the model, so this single JSON string is the whole
            // request body. The separate JSON of the list is only used for logging.
            String msg = gson.toJson(facilitatorFeedback);
            // Logs the full upload list, which holds each file's content string.
            String image = gson.toJson(uploadImageList);
            Log.d("info1", "msg" + image);
            Log.d("info2", "msg" + msg);

            // The count checks above only flag an empty field and carry on without returning, and
            // an empty frontline list only shows red text. This condition is what stops the
            // request from being sent in those cases. No further message is shown when it fails,
            // so the field errors already set are the only feedback.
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

                // The progress indicator is shown just before this call and cannot be cancelled.
                // Each of the three callbacks dismisses it, so any new callback path must dismiss
                // it too.
                WebServiceCall.getWebServiceCallInstance("https://portal.example/service/saveFacilitatorReport")
                        .postMethodWithArgs(msg, getApplicationContext())
                        .executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
                            @Override
                            public void onServiceCallSucceed(String requestName, String response) {

                                //Dismiss progressBar
                                kProgressHUD.dismiss();

                                // The success dialog cannot be dismissed by back or outside touch.
                                // Its OK button closes the dialog and finishes the activity, so
                                // the form is left only after a successful save.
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

                            @Override
                            public void onServiceStatusFailed(String requestName, String response) {
                                //Dismiss progressBar
                                kProgressHUD.dismiss();
                                // If the response is not JSON or has no "message" key, the
                                // exception is printed and the error dialog shows with empty
                                // content.
                                String message = "";
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    message = jsonObject.getString("message");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The error dialogs can be cancelled and leave the activity open
                                // with all entered data, so the user can submit again.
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

                            @Override
                            public void onServiceCallFailed(String requestName, Exception e) {
                                kProgressHUD.dismiss();

                                // Network or processing exceptions show a fixed message, not any
                                // text from the server.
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
            // Any exception thrown while reading, validating or building the request ends here. It
            // is only printed, and no request is sent.
            e.printStackTrace();
        }
    }
}
