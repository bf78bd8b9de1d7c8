package nic.in.ppc.gpdp.Login;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.droidbyme.dialoglib.DroidDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.Model.FacilitatorFrontlineFeedbackModel;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.Util.WebServiceCall;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for the facilitator report. It looks up the meeting type for a local body and date, then
 * for an "S" meeting loads the frontline workers and the sarpanch name.
 */
public class FacilitatorReport extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private KProgressHUD kProgressHUD;
    private ArrayList<String> frontLIneWorkerArrayList = new ArrayList<>();

    private ArrayList<FacilitatorFrontlineFeedbackModel> facilitatorFrontlineFeedback = new ArrayList<>();
    TextView selectedFrontlineWorkerPresent;
    Button buttonGramSarpanch;
    TextView GramSarpanchTextView;
    LinearLayout uploadMeetingLayout;
    TextView sarpanchNameText;
    String localBodyLGDCode;
    String meetingType = "";
    String gramSabhaDate;
    private String sarpanchName;

    private void populateMeetingType(String localBodyCode, String date, String userId) {

        kProgressHUD = KProgressHUD.create(FacilitatorReport.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        // Path segments are joined as is without encoding, so a code, date or user id that
        // contains "/" or a space changes the path.
        WebServiceCall.getWebServiceCallInstance("https://portal.example/service/".concat("getMeetingType").concat("/"+localBodyCode+"/"+date+"/"+userId)).MethodWithoutArgs().executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
            @Override
            public void onServiceCallSucceed(String serviceName, String response) {
                kProgressHUD.dismiss();
                try
                {
                    // Stores the raw response even when it is neither "S" nor "M".
                    meetingType = response;

                    // "S" (any case) shows the detail fields and hides the upload layout; "M" does
                    // the reverse; any other value only shows a no-data dialog.
                    if (response.equalsIgnoreCase("S")) {
                        enableDisableField(View.VISIBLE);
                        uploadMeetingLayout.setVisibility(View.GONE);
                        // The worker list uses the gramSabhaDate field, not the date argument, and
                        // the sarpanch lookup uses the localBodyLGDCode field, so both fields must
                        // be set before this response arrives.
                        populateFrontLineWorker(GramSwarajAbhiyan.getPreferenceManager().getUserId(), localBodyCode, gramSabhaDate );
                        populateSarpanchName(GramSwarajAbhiyan.getPreferenceManager().getUserStateCode(),localBodyLGDCode );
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
                // If the body is not JSON or has no "message" key, the dialog shows an empty
                // message.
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
                                // These flags clear the whole task, so pressing OK leaves this
                                // screen and goes back to a fresh home screen.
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
     * Shows a multi-choice dialog of the fetched workers and turns the result into
     * facilitatorFrontlineFeedback entries when the user presses Ok or Cancel.
     */
    private void populateFrontLineWorker(String userID, String localBodyLGDCode, String Date) {
        // Replaces the indicator created by populateMeetingType, which was already dismissed
        // before this call.
        kProgressHUD = KProgressHUD.create(FacilitatorReport.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        WebServiceCall.getWebServiceCallInstance("https://portal.example/service/".concat("getDepartmentWiseFrontlIneWorker").concat("/"+localBodyLGDCode+"/"+GramSwarajAbhiyan.getPreferenceManager().getUserStateCode()+"/"+Date)).MethodWithoutArgs().executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
            @Override
            public void onServiceCallSucceed(String serviceName, String response) {
                kProgressHUD.dismiss();
                ArrayList fetchedWorkerarrayList = new ArrayList();
                try {
                    // If an element is malformed, the entries parsed before it are kept and the
                    // dialog still opens with that partial list.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Map usersMap = new HashMap();
                        usersMap.put("departmentName", jsonObject.getString("departmentName"));
                        usersMap.put("departmentCode", jsonObject.getString("departmentCode"));
                        usersMap.put("frontLineWorkerId", jsonObject.getString("frontLineWorkerId"));
                        usersMap.put("fullName", jsonObject.getString("fullName"));

                        // The label has the form "departmentName(fullName)" with no space before
                        // the parenthesis.
                        frontLIneWorkerArrayList.add(jsonObject.getString("departmentName") + "(" + jsonObject.getString("fullName") + ")");
                        fetchedWorkerarrayList.add(usersMap);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArrayList selectedFrontLineWorkerPresentList = new ArrayList();
                AlertDialog.Builder builder = new AlertDialog.Builder(FacilitatorReport.this);
                builder.setIcon(R.drawable.gpdplogo);
                builder.setTitle("Select Departments");
                builder.setCancelable(false);
                // Cancel records every fetched worker as neither present nor delivered, and the
                // previous selection text is cleared.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectedFrontlineWorkerPresent.setVisibility(View.GONE);
                        selectedFrontlineWorkerPresent.setText("");

                        for(int i1=0;i1<fetchedWorkerarrayList.size();i1++){
                            Map post=(Map) fetchedWorkerarrayList.get(i1);
                            FacilitatorFrontlineFeedbackModel facilitatorFrontlineFeedbackModel = new FacilitatorFrontlineFeedbackModel();
                            // A frontLineWorkerId or departmentCode that is not numeric throws
                            // NumberFormatException inside this click handler, where nothing
                            // catches it.
                            facilitatorFrontlineFeedbackModel.setFrontLineWorkerId(Integer.parseInt((String) post.get("frontLineWorkerId")));
                            facilitatorFrontlineFeedbackModel.setDepartmentCode(Integer.parseInt((String) post.get("departmentCode")));
                            facilitatorFrontlineFeedbackModel.setDelivered(false);
                            facilitatorFrontlineFeedbackModel.setPresent(false);
                            facilitatorFrontlineFeedback.add(facilitatorFrontlineFeedbackModel);
                        }

                        dialogInterface.dismiss();
                    }
                });
                // Dialog positions index fetchedWorkerarrayList, so the two line up only while
                // frontLIneWorkerArrayList was empty before this response. The field is appended
                // to and never cleared here, so a second call would put older labels first.
                final String[] stringArray = frontLIneWorkerArrayList.toArray(new String[0]);
                HashSet positionList = new HashSet();
                builder.setMultiChoiceItems(stringArray, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position, boolean isSelected) {
                        String selectedFrontLineWorker = stringArray[position];
                        // A ticked but empty label also takes this branch and is treated like an
                        // untick.
                        if (!selectedFrontLineWorker.isEmpty() && isSelected == true) {
                            selectedFrontLineWorkerPresentList.add(selectedFrontLineWorker);
                            // Positions are stored as boxed Integers, so HashSet.remove drops the
                            // matching value, not an index.
                            positionList.add(position);
                        } else {
                            // Unticking removes the first equal label, so two workers with the
                            // same department and full name share one label text.
                            selectedFrontLineWorkerPresentList.remove(selectedFrontLineWorker);
                            positionList.remove(position);
                        }
                    }
                });
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // With nothing ticked, no present entries are added, but the not-present
                        // pass below still runs.
                        if (!frontLIneWorkerArrayList.isEmpty() && positionList.size() > 0) {
                            selectedFrontlineWorkerPresent.setVisibility(View.VISIBLE);
                            // ArrayList.toString shows the labels as "[a, b]", in the order they
                            // were ticked.
                            selectedFrontlineWorkerPresent.setText(selectedFrontLineWorkerPresentList.toString());

                            // HashSet iteration order is unrelated to the order of ticking, so
                            // entries are added in no fixed order.
                            Iterator iterator = positionList.iterator();
                            while (iterator.hasNext()) {
                                int position = (int) iterator.next();
                                Map post=(Map) fetchedWorkerarrayList.get(position);
                                FacilitatorFrontlineFeedbackModel facilitatorFrontlineFeedbackModel = new FacilitatorFrontlineFeedbackModel();
                                facilitatorFrontlineFeedbackModel.setFrontLineWorkerId(Integer.parseInt((String) post.get("frontLineWorkerId")));
                                facilitatorFrontlineFeedbackModel.setDepartmentCode(Integer.parseInt((String) post.get("departmentCode")));
                                // Ticked workers are recorded as both delivered and present.
                                facilitatorFrontlineFeedbackModel.setDelivered(true);
                                facilitatorFrontlineFeedbackModel.setPresent(true);
                                facilitatorFrontlineFeedback.add(facilitatorFrontlineFeedbackModel);
                            }


                        }
                        // For not selected department
                        List<Integer> departmentCodeListInList=new ArrayList<>();
                        for (Iterator iterator = facilitatorFrontlineFeedback.iterator(); iterator.hasNext(); ) {
                            FacilitatorFrontlineFeedbackModel facilitatorFrontlineworkerFeedback = (FacilitatorFrontlineFeedbackModel) iterator.next();
                            departmentCodeListInList.add(facilitatorFrontlineworkerFeedback.getDepartmentCode());
                        }

                        // Only workers whose department code is missing from the recorded feedback
                        // get a not-present entry, so a second worker from an already recorded
                        // department gets none. Example: A and B in department 5 and C in
                        // department 7; selecting A records A as present, skips B because 5 is
                        // already listed, and records C as not present.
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
                builder.show();
            }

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
                                // Restarts this screen with the same intent, so every lookup runs
                                // again from the start.
                                startActivity(getIntent());
                                finish();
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
        }, "Get States");
    }

    /**
     * Unlike the other lookups, this one shows no progress indicator, so it runs alongside the
     * worker lookup without blocking the screen.
     */
    private void populateSarpanchName(String stateCode, String localBodyLGDCode){
        WebServiceCall.getWebServiceCallInstance("https://portal.example/service/".concat("getSarpanchNameDetails").concat("/"+localBodyLGDCode+"/"+stateCode)).MethodWithoutArgs().executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
            @Override
            public void onServiceCallSucceed(String serviceName, String response) {
                ArrayList<Map> arrayList = new ArrayList<>();
                try {
                   // Only the exact text "[]" hides the sarpanch views. Any other empty array
                   // parses to zero items and leaves the views as they are.
                   if(!response.equals("[]"))
                   {
                       JSONArray jsonArray = new JSONArray(response);
                       for (int i = 0; i < jsonArray.length(); i++)
                       {
                           JSONObject jsonObject = jsonArray.getJSONObject(i);
                           Map status = new HashMap();
                           // org.json returns the text "null" for a JSON null, which is why that
                           // string is checked as well as a Java null. With several items, the
                           // last one sets the text.
                           sarpanchName = jsonObject.getString("sarpanchName");
                           if (sarpanchName != null && !sarpanchName.equalsIgnoreCase("null"))
                               sarpanchNameText.setText("Sarpanch Name:- " + sarpanchName);
                           else
                               sarpanchNameText.setText("Sarpanch Name:- NA");

                           sarpanchNameText.setVisibility(View.VISIBLE);
                           GramSarpanchTextView.setVisibility(View.VISIBLE);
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
     * Scales the image so its longer side equals maxSize and keeps the aspect ratio, truncating
     * the other side. Example: 4000x3000 with maxSize 1000 gives ratio 1.333, so 1000x750;
     * 3000x4000 gives 750x1000. A square image takes the else branch. Images smaller than maxSize
     * are scaled up.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        // A ratio above 1 means the image is landscape, so the width is the side set to maxSize.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
