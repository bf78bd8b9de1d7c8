package nic.in.ppc.gpdp.Login;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;
import java.util.Calendar;
import nic.in.ppc.gpdp.R;

/**
 * Form for the facilitator's gram sabha report.
 */
public class FacilitatorReport extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    //Header
    Button saveFacilitatorReportData, cancelFacilitatorReportData;
    private MaterialBetterSpinner localBodySpinner, dateSpinner;
    EditText inputPeoplePresentGS, inputScPresentGS, inputStPresentGS, inputShgPresentGS, inputWomenPresentGS,
            inputErPresent, inputAdministerPerson, inputCitizenPresent;
    int mYear, mMonth, mDay;
    final Calendar calendar;
    LinearLayout uploadGeoTagPhotoLayout, uploadGramSabhaLayout, uploadMeetingLayout, linearLayoutShgtag, linearLayoutShg, linearLayout1, li_mahila, li_bal, linearLayoutShgtag2, linearLayoutShgtag1;
    /**
     * "" means no PDF has been chosen. The "no" radio handlers reset these to "".
     */
    String pdfFile = "", pdfFilew = "";
    EditText tvmahilasabhaDate, tvbalsabhaDate;
    Button button_upload_pdf, buttonuploadpdfmahila, button_upload_pdfw, buttonuploadimagemahila3, buttonuploadpdfbal, buttonuploadpdfbal1, button_upload_pdf_mahila, buttonuploadimagebal3;
    RadioButton radio_now, radio_yesw, radio_no, radio_yes, radio_yesmahila, radio_nomahila, radio_yesb, radio_nob, radioq_yes, radioq_no, radio_yesbalsabha, radio_nobalsabha;
    TextView inputSankalp, sdgs_themes_identified, selectId, selectId2, tvSelectIsusse, tv_mahila, tv_bal3, tv_mahila3, tv_mahila1, tvbal, tvbal1;
    String gramSabhaDate;
    /**
     * meetingType is "M" or "S" after a radio choice. The sabha flags are "YES"/"NO" and the dates
     * use "day-month-year". All of them stay "" until set.
     */
    String meetingType = "", mahilaSabhaDate = "", balSabha = "", balSabhaDate = "", mahilaSabha = "";
    TextInputLayout btDateM, btDateB;
    //After Meeting
    CheckBox checkBox_presentation_by_shg1, checkBox_presentation_by_shg2, checkBox_presentation_by_shg3, checkBoxUploadCeremony, checkBoxConstituteVideoShown, checkboxReviewOfCurrentYear, checkboxResolutionPassed, checkboxDiscussionOnResource, checkBoxCovid, checkboxDiscussionOnGaps, checkBoxPresentationValidation;
    TextView GramSarpanchTextView, photoCeremonyTextView, constituteVideoShown;
    Button buttonUploadMeeting, buttonUploadGeoGramSabha, buttonGramSarpanch, buttonUploadCeremony, buttonUploadGeoPublicInformation;
    TextView selectedImageUploadGeoGramSabha, selectedImageUploadMeeting, selectedImagePublicInformation, selectedSarpanchImage, selectedCeremonyImage;
    //Switch
    SwitchCompat checkBoxPresentationBySHG;
    /**
     * An empty string means the question has not been answered yet. Each radio handler sets it to
     * "Yes" or "No", except quorum, which uses "YES"/"NO".
     */
    String selectedValuePresentationByShgYN = "", watershedYN = "", beneficiary = "", quorum = "";
    TextView selectedValuePresentationValidation, selectedValuePresentationByShg,
            selectedReviewOfCurrentYear, selectedDiscussionOnResource, selectedResolutionPassed, selectedCovid,
            selectedValueUploadCeremony, selectedConstituteVideoShown, selectedDiscussionOnGaps;
    TextView uploadTextId, uploadTextIdpdf, upload_ceremony_textView,
            selectedFrontlineWorkerPresent, sarpanchNameText, frontline_worker_textview;
    View sarpanch_view_id, ceremony_view_id, view1, view2, view3, view4;
    CardView card_view1, card_view;
    TextView themes_identified;

    /**
     * Binds every view, sets initial visibility and defaults, and wires the listeners. It must run
     * after the layout holding these ids is set, or findViewById returns null and the first setter
     * throws.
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
        // The second card stays hidden until something else shows it.
        card_view.setVisibility(View.GONE);
        // Taps go to the spinner's dropdown instead of focusing it for typing.
        localBodySpinner.setFocusableInTouchMode(false);
        selectedFrontlineWorkerPresent.setVisibility(View.GONE);
        // Every "selected" label starts at "No", matching the unchecked state of its checkbox or
        // switch.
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
        // Not focusable and no input type, so no keyboard opens and the date can only come from
        // the picker.
        tvmahilasabhaDate.setFocusable(false);
        tvmahilasabhaDate.setInputType(InputType.TYPE_NULL);
        tvbalsabhaDate = findViewById(R.id.tvbalsabhaDate);
        tvbalsabhaDate.setFocusable(false);
        tvbalsabhaDate.setInputType(InputType.TYPE_NULL);
        btDateB = findViewById(R.id.btDateB);
        selectId2 = findViewById(R.id.selectId2);
        // The resolution checkbox starts locked. Only a "yes" quorum answer unlocks it, so a
        // resolution cannot be marked without quorum.
        checkboxResolutionPassed.setClickable(false);
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        // Any failure while loading local bodies is ignored, and the spinner is left without
        // items.
        try {
            populateLocalBody();
        } catch (Exception e) {
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioMeeting:
                        // Only the two known radio ids change meetingType. Any other id leaves the
                        // previous value.
                        meetingType = "M";
                        break;
                    case R.id.radioSabha:
                        meetingType = "S";
                        break;
                }
            }
        });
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
                                        // monthOfYear is zero-based, so +1 stores the human month.
                                        // Parts are not zero-padded, e.g. 5 March 2023 becomes
                                        // "5-3-2023", the same shape gramSabhaDate is split on
                                        // above.
                                        mahilaSabhaDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                        tvmahilasabhaDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                        // "M" tags this check as the mahila sabha date. Any
                                        // exception from it is dropped and the text already set
                                        // stays.
                                        validationDateMahilaBalSabha(mahilaSabhaDate, "M");
                                    } catch (Exception e) {
                                    }
                                }
                            }, mDay, mMonth, mYear);
                    dpd.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    Calendar calendar1 = Calendar.getInstance();
                    // Month 3 is April in zero-based Calendar months, so the earliest selectable
                    // date is 1 April 2022. Hour and minute keep the current time.
                    calendar1.set(2022, 3, 1);
                    dpd.getDatePicker().setMinDate(calendar1.getTimeInMillis());
                    dpd.show();
                    // Latest selectable date is the day before the gram sabha
                    Calendar calendar11 = Calendar.getInstance();
                    // Calendar months are zero-based, hence month - 1. The lenient Calendar rolls
                    // day - 1 back across month ends, so "1-3-2023" becomes set(2023, 2, 0), which
                    // is 28 Feb 2023. If a part is not a number, parseInt throws after the first
                    // show() has already run, so the dialog keeps only the earlier bounds.
                    calendar11.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(date1) - 1);
                    // This replaces the max date set above, so the day before the gram sabha is
                    // the real upper bound, not today.
                    dpd.getDatePicker().setMaxDate(calendar11.getTimeInMillis());
                    dpd.show();
                } catch (Exception e) {
                }
            }
        });
        button_upload_pdf_mahila.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                // setType alone is a hint. EXTRA_MIME_TYPES also limits the chooser to PDFs, and
                // CATEGORY_OPENABLE asks only for items that can be opened as a stream.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf"});
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 105 is how the result for this picker is told apart. It must stay
                // distinct from 109, 110, 111, 112 and 115 used by the other pickers.
                startActivityForResult(Intent.createChooser(intent, "Select File"), 105);
            }
        });
        buttonuploadpdfmahila.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Image result for the mahila sabha arrives under code 109.
                startActivityForResult(Intent.createChooser(intent, "Select File"), 109);

            }
        });
        buttonuploadimagemahila3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Second mahila sabha image arrives under code 112.
                startActivityForResult(Intent.createChooser(intent, "Select File"), 112);

            }
        });
        buttonuploadpdfbal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf"});
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Bal sabha PDF result arrives under code 110.
                startActivityForResult(Intent.createChooser(intent, "Select File"), 110);

            }
        });
        buttonuploadpdfbal1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Bal sabha image arrives under code 111.
                startActivityForResult(Intent.createChooser(intent, "Select File"), 111);
            }
        });
        buttonuploadimagebal3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Second bal sabha image arrives under code 115.
                startActivityForResult(Intent.createChooser(intent, "Select File"), 115);

            }
        });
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
                                        // Same "day-month-year" format as the gram sabha date,
                                        // e.g. "12-11-2022".
                                        balSabhaDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                        tvbalsabhaDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                        // "B" tags the check as the bal sabha date.
                                        validationDateMahilaBalSabha(balSabhaDate, "B");
                                    } catch (Exception e) {
                                    }
                                }
                            }, mDay, mMonth, mYear);
                    dpd.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    Calendar calendar1 = Calendar.getInstance();
                    // Same floor as the mahila picker: 1 April 2022.
                    calendar1.set(2022, 3, 1);
                    dpd.getDatePicker().setMinDate(calendar1.getTimeInMillis());
                    dpd.show();
                    // Latest selectable date is the day before the gram sabha
                    Calendar calendar11 = Calendar.getInstance();
                    // Same rollback as the mahila picker: day - 1 on the 1st lands on the last day
                    // of the previous month.
                    calendar11.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(date1) - 1);
                    // This overrides the earlier max date, so bal sabha dates must fall before the
                    // gram sabha day.
                    dpd.getDatePicker().setMaxDate(calendar11.getTimeInMillis());
                    dpd.show();
                } catch (Exception e) {
                }
            }
        });


        selectId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                populateSankalpData();
            }
        });
        radio_yesmahila.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sabha flags use upper-case "YES"/"NO", while the SHG and watershed answers below
                // use "Yes"/"No". Comparisons must match each field's own casing.
                mahilaSabha = "YES";
                btDateM.setVisibility(View.VISIBLE);
                li_mahila.setVisibility(View.VISIBLE);
            }
        });
        radio_nomahila.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "no" clears the date and the file labels so earlier mahila sabha picks
                // are not kept. Hiding the date field alone would leave mahilaSabhaDate set.
                mahilaSabhaDate = "";
                mahilaSabha = "NO";
                tv_mahila.setText("");
                tv_mahila1.setText("");
                tv_mahila3.setText("");
                btDateM.setVisibility(View.GONE);
                li_mahila.setVisibility(View.GONE);
            }
        });
        radioq_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quorum = "YES";
                // Unlocks the checkbox but leaves its state alone. The user still has to tick it.
                checkboxResolutionPassed.setClickable(true);
            }
        });
        radioq_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quorum = "NO";
                // Unchecking before locking makes sure a resolution ticked under an earlier "yes"
                // does not survive a switch to "no".
                checkboxResolutionPassed.setChecked(false);
                checkboxResolutionPassed.setClickable(false);
            }
        });
        radio_yesbalsabha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balSabha = "YES";
                btDateB.setVisibility(View.VISIBLE);
                li_bal.setVisibility(View.VISIBLE);
            }
        });
        radio_nobalsabha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balSabha = "NO";
                // Clears the bal sabha date and labels for the same reason as the mahila "no"
                // handler.
                balSabhaDate = "";
                tvbal.setText("");
                tvbal1.setText("");
                tv_bal3.setText("");
                btDateB.setVisibility(View.GONE);
                li_bal.setVisibility(View.GONE);
            }
        });
        radio_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedValuePresentationByShgYN = "Yes";
                button_upload_pdf.setVisibility(View.VISIBLE);
                // A "yes" SHG presentation hides the issue tag lists and shows the PDF upload.
                // "No" does the reverse.
                linearLayoutShgtag.setVisibility(View.GONE);
                linearLayoutShgtag1.setVisibility(View.GONE);
                linearLayoutShgtag2.setVisibility(View.GONE);
                tvSelectIsusse.setVisibility(View.GONE);

            }
        });
        radio_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedValuePresentationByShgYN = "No";
                linearLayoutShgtag.setVisibility(View.VISIBLE);
                linearLayoutShgtag1.setVisibility(View.VISIBLE);
                linearLayoutShgtag2.setVisibility(View.VISIBLE);
                tvSelectIsusse.setVisibility(View.VISIBLE);
                button_upload_pdf.setVisibility(View.GONE);
                // Dropping the chosen PDF keeps a file from a previous "yes" from staying attached
                // after switching to "no".
                pdfFile = "";
                uploadTextId.setText("");
            }
        });
        radio_yesw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watershedYN = "Yes";
                button_upload_pdfw.setVisibility(View.VISIBLE);
            }
        });
        radio_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watershedYN = "No";
                button_upload_pdfw.setVisibility(View.GONE);
                // Same reset for the watershed PDF when the answer becomes "no".
                pdfFilew = "";
                uploadTextIdpdf.setText("");
            }
        });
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

        selectId2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                populateSDGData();
            }
        });
    }

}
