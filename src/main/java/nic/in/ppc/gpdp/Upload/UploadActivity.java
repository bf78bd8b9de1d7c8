/*
 * Collects up to three geotagged photos, a remark and an optional testimonial, and posts them with
 * the area codes the activity was launched with. Each image slot opens a gallery-or-camera
 * chooser. onActivityResult scales the picture so its longer side is 500 px, stamps the current
 * coordinates and time on it, encodes it into image1–image3, and records its source flag and
 * location. A repeating timer refreshes current_latitude, current_longitude and current_accuracy
 * from the location service every five seconds. Pressing upload checks the form; officer mode goes
 * straight to finalUpload1, while other users first enter contact details, request an OTP in
 * sendOTP and confirm it. After the server replies, the activity returns to the home screen.
 */
package nic.in.ppc.gpdp.Upload;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.droidbyme.dialoglib.DroidDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.Login.HomeScreenActivity;
import nic.in.ppc.gpdp.Model.FileUploadModel;
import nic.in.ppc.gpdp.Model.SMSModel;
import nic.in.ppc.gpdp.Model.UploadImageModel;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.Util.CommonMethods;
import nic.in.ppc.gpdp.Util.GlobalLocationService;
import nic.in.ppc.gpdp.Util.ImageCompress;
import nic.in.ppc.gpdp.Util.retrofit.RetrofitClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each slot n keeps its state in parallel fields: imageViewN, imageN (the encoded picture, empty
 * when there is none), imagGalFlagN, latN/longN and imageFileNameN. finalUpload1 reads all of them
 * and sends only the slots whose imageN is non-empty.
 */
public class UploadActivity extends AppCompatActivity {
    ImageView imageView1, imageView2, imageView3;
    Bitmap bitmap;
    Uri imageUri;
    VideoView videoView;
    TextView textView;
    Button uploadButton, uploadButtonO, submitButton, buttonUploadCancel, cancelButton;
    /**
     * These are static, so they outlive any one activity instance. getOutputMediaFile fills
     * imageFileName1–3 with the capture file prefix, and finalUpload1 sends that prefix as each
     * image's file name.
     */
    private static String imageFileName1, imageFileName2, imageFileName3, imageName;
    /**
     * An empty string means the slot holds no picture. onActivityResult fills these, and
     * confirming the long-press delete sets them back to empty.
     */
    String image1 = "", image2 = "", image3 = "";
    /**
     * Set to "C" after a camera capture and to "G" after a gallery pick, then sent unchanged with
     * the matching image.
     */
    String imagGalFlag1 = "", imagGalFlag2 = "", imagGalFlag3 = "";
    private Timer mTimer1;
    private TimerTask mTt1;
    /**
     * The Handler is created while the activity object is built on the main thread, so it posts to
     * the main looper. That lets the Timer's background thread hand its work to the UI thread,
     * where views and fields can be touched.
     */
    private Handler mTimerHandler = new Handler();
    /**
     * Request codes for the gallery picks of slots 1–3. They must differ from the camera codes so
     * onActivityResult can tell both the slot and the source of each result.
     */
    private static final int PICK_IMAGE_REQUEST1 = 1, PICK_IMAGE_REQUEST2 = 2, PICK_IMAGE_REQUEST3 = 3;
    /**
     * Holds the latest fix copied from CommonMethods by updateLocation. It stays 0.0 until the
     * first non-null reading, and it is stamped on every picture and sent as the report's
     * location.
     */
    double current_latitude = 0.0, current_longitude = 0.0, current_accuracy = 0.0;
    EditText testimonialEditText, remarkEditText, otpEditText;
    TextInputLayout otpTextInputLayout;
    /**
     * The location recorded for each slot at the moment its picture arrived. It is separate from
     * the report-level location that is sent at upload time.
     */
    double lat1 = 0.0, lat2 = 0.0, lat3 = 0.0, long1 = 0.0, long2 = 0.0, long3 = 0.0;
    String testimonial, remark, mobileNumber, name, email;
    /**
     * Static copies of the launch extras, overwritten by every onCreate. finalUpload1 reads them
     * to choose the GP code, the local body type and the user type. imageStoragePath holds the
     * path of the current camera target file.
     */
    private static String userTypeId, levelCode, imageStoragePath, level;
    KProgressHUD kProgressHUD;
    Dialog dialog;
    /**
     * Characters refused in the name field. Each listed punctuation mark and digit is blocked when
     * typed on its own.
     */
    private String blockCharacterSet = "!#$%&'()*+,-./:;<=>?@[]^_`{|}~1234567890\"";
    /**
     * The same set without the digits, so digits can be typed wherever this set is applied.
     */
    private String blockCharacterSet1 = "!#$%&'()*+,-./:;<=>?@[]^_`{|}~\"";
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted text is checked as a substring of the set. A single typed
            // character from the set returns "" and is dropped; anything else returns null, which
            // keeps the input as typed. So a paste of "ab" passes, while "#$" is dropped because
            // it is itself a run of the set.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };
    /**
     * Works like filter but checks against blockCharacterSet1, so digits are accepted.
     */
    private InputFilter filter1 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && blockCharacterSet1.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };
    String email_Pattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Also names the subfolder that getPhotoFileUri creates under Pictures, and serves as the log
     * tag when creating that folder fails.
     */
    public final String APP_TAG = "MyCustomApp";
    /**
     * The fixed file name that onLaunchCamera passes to getPhotoFileUri for its capture target.
     */
    public String photoFileName = "photo.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A freshly built VmPolicy has no detections enabled. Setting it replaces the process VM
        // policy, so no VM-level StrictMode checks apply from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.activity_upload);

        // The theme must supply an action bar for this call to be usable. Enabling home-as-up
        // shows the back arrow, which onOptionsItemSelected handles as android.R.id.home.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);


        imageView1 = (ImageView) findViewById(R.id.imageView1);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        imageView3 = (ImageView) findViewById(R.id.imageView3);
        textView = (TextView) findViewById(R.id.textView1);

        uploadButton = (Button) findViewById(R.id.buttonUpload);
        cancelButton = (Button) findViewById(R.id.buttonCancel);
        testimonialEditText = (EditText) findViewById(R.id.editTextTestimonial);
        remarkEditText = (EditText) findViewById(R.id.editTextRemark);

        // The launching intent must carry these extras. upload_type is dereferenced just below,
        // and the *_lgd_code strings are passed on to upload when the button is pressed.
        Bundle bundle = getIntent().getExtras();
        String stateLgdCode = bundle.getString("state_lgd_code");
        String districtLgdCode = bundle.getString("district_lgd_code");
        String uploadType = bundle.getString("upload_type");
        String blockLgdCode = bundle.getString("block_lgd_code");
        String villageLgdCode = bundle.getString("village_lgd_code");
        levelCode = bundle.getString("levelCode");
        userTypeId = bundle.getString("userTypeId");
        level = bundle.getString("level");
        Log.d("alll", "msg" + stateLgdCode + "/" + districtLgdCode + "/" + uploadType + "/" + blockLgdCode + "/" + villageLgdCode + "/" + levelCode+"/"+userTypeId+"/"+level);

        // Chooses the instruction text by upload type, "P" or "T", ignoring case. Any other value
        // leaves the text from the layout.
        if (uploadType.equalsIgnoreCase("P")) {
            textView.setText(getResources().getText(R.string.capture_image_text_p));

        } else if (uploadType.equalsIgnoreCase("T")) {
            textView.setText(getResources().getText(R.string.capture_image_text_t));
        }

        // Starts the five-second location poll now, so a fix is likely to be available by the time
        // a picture needs its stamp.
        startTimer();

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permissions, the tap only starts the permission request. The grant
                // callback opens nothing, so the user has to tap the slot again afterwards.
                if (!CommonMethods.checkMobilePermission(getApplicationContext())) {
                    requestStoragePermission();
                } else {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels;

                    final Dialog dialog = new Dialog(UploadActivity.this);
                    dialog.setContentView(R.layout.image_popup_layout);
                    // The dialog is four fifths of the screen width. For example, a 1080 px wide
                    // screen gives 1080 − 216 = 864 px.
                    dialog.getWindow().setLayout(width - (width / 5), ViewGroup.LayoutParams
                            .WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    TextView gallery = (TextView) dialog.findViewById(R.id.textViewGallery);
                    TextView camera = (TextView) dialog.findViewById(R.id.textViewCamera);

                    gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                                    PICK_IMAGE_REQUEST1);

                        }
                    });

                    camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            // The code continues only when some camera app can handle the intent;
                            // otherwise the tap does nothing.
                            if (intent.resolveActivity(getPackageManager()) != null) {

                                // Create the File where the photo should go
                                File photoFile = null;
                                try {
                                    // Creates an empty target file. As side effects it sets
                                    // imageStoragePath and imageFileName1, which onActivityResult
                                    // and finalUpload1 depend on.
                                    photoFile = getOutputMediaFile("imageFileName1");
                                    Log.d("imagetest12", "msg" + photoFile);
                                } catch (IOException ex) {
                                    // Error occurred while creating the File
                                    ex.printStackTrace();
                                }
                                // Continue only if the File was successfully created
                                if (photoFile != null) {
                                    // The camera app receives a content URI from FileProvider
                                    // instead of the raw path. The authority packageName +
                                    // ".provider" must match a provider declared for the app, or
                                    // getUriForFile throws IllegalArgumentException.
                                    Uri photoURI = FileProvider.getUriForFile(UploadActivity.this,
                                            getPackageName() + ".provider",
                                            photoFile);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                    // CAMERA_REQUEST1 routes the result to slot 1. Because
                                    // EXTRA_OUTPUT is set, the picture is read back from
                                    // imageStoragePath rather than taken from the result intent.
                                    startActivityForResult(intent, CAMERA_REQUEST1);
                                }
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        imageView1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Deletion is offered only while slot 1 holds a picture.
                if (image1 != "") {
                    DroidDialog droidDialog = new DroidDialog.Builder(UploadActivity.this)
                            .icon(R.drawable.info_icon)
                            .title(getString(R.string.delete))
                            .content(getString(R.string.delete_image))
                            .cancelable(false, false)
                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                    // Emptying image1 makes finalUpload1 skip this slot. The flag,
                                    // location and file name stay as they are until the slot is
                                    // filled again.
                                    image1 = "";
                                    imageView1.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.no_image));
                                }
                            })
                            .negativeButton(getString(R.string.cancel), new DroidDialog.onNegativeListener() {
                                @Override
                                public void onNegative(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                }
                            })
                            .color(ContextCompat.getColor(UploadActivity.this, R.color.app_color), ContextCompat.getColor(UploadActivity.this, R.color.white), ContextCompat.getColor(UploadActivity.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                }
                // Returning true consumes the long press, so the ordinary click listener does not
                // also open the chooser.
                return true;
            }
        });
        // Follows the same flow as slot 1, using PICK_IMAGE_REQUEST2, CAMERA_REQUEST2 and
        // imageFileName2.
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonMethods.checkMobilePermission(getApplicationContext())) {
                    requestStoragePermission();
                } else {

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels;

                    final Dialog dialog = new Dialog(UploadActivity.this);
                    dialog.setContentView(R.layout.image_popup_layout);
                    dialog.getWindow().setLayout(width - (width / 5), ViewGroup.LayoutParams
                            .WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    TextView gallery = (TextView) dialog.findViewById(R.id.textViewGallery);
                    TextView camera = (TextView) dialog.findViewById(R.id.textViewCamera);

                    gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                                    PICK_IMAGE_REQUEST2);

                        }
                    });

                    camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            if (intent.resolveActivity(getPackageManager()) != null) {
                                // Create the File where the photo should go
                                File photoFile = null;
                                try {
                                    photoFile = getOutputMediaFile("imageFileName2");
                                } catch (IOException ex) {
                                    // Error occurred while creating the File
                                    ex.printStackTrace();
                                }
                                // Continue only if the File was successfully created
                                if (photoFile != null) {
                                    Uri photoURI = FileProvider.getUriForFile(UploadActivity.this,
                                            getPackageName() + ".provider",
                                            photoFile);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                    startActivityForResult(intent, CAMERA_REQUEST2);
                                }
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Follows the same delete flow as slot 1, clearing image2 and resetting imageView2.
        imageView2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (image2 != "") {
                    DroidDialog droidDialog = new DroidDialog.Builder(UploadActivity.this)
                            .icon(R.drawable.info_icon)
                            .title(getString(R.string.delete))
                            .content(getString(R.string.delete_image))
                            .cancelable(false, false)
                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                    image2 = "";
                                    imageView2.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.no_image));
                                }
                            })
                            .negativeButton(getString(R.string.cancel), new DroidDialog.onNegativeListener() {
                                @Override
                                public void onNegative(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                }
                            })
                            .color(ContextCompat.getColor(UploadActivity.this, R.color.app_color), ContextCompat.getColor(UploadActivity.this, R.color.white), ContextCompat.getColor(UploadActivity.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                }
                return true;
            }
        });
        // Follows the same flow as slot 1, using PICK_IMAGE_REQUEST3, CAMERA_REQUEST3 and
        // imageFileName3.
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonMethods.checkMobilePermission(getApplicationContext())) {
                    requestStoragePermission();
                } else {

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels;

                    final Dialog dialog = new Dialog(UploadActivity.this);
                    dialog.setContentView(R.layout.image_popup_layout);
                    dialog.getWindow().setLayout(width - (width / 5), ViewGroup.LayoutParams
                            .WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    TextView gallery = (TextView) dialog.findViewById(R.id.textViewGallery);
                    TextView camera = (TextView) dialog.findViewById(R.id.textViewCamera);

                    gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                                    PICK_IMAGE_REQUEST3);

                        }
                    });

                    camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            if (intent.resolveActivity(getPackageManager()) != null) {
                                // Create the File where the photo should go
                                File photoFile = null;
                                try {
                                    photoFile = getOutputMediaFile("imageFileName3");
                                } catch (IOException ex) {
                                    // Error occurred while creating the File
                                    ex.printStackTrace();
                                }
                                // Continue only if the File was successfully created
                                if (photoFile != null) {
                                    Uri photoURI = FileProvider.getUriForFile(UploadActivity.this,
                                            getPackageName() + ".provider",
                                            photoFile);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                    startActivityForResult(intent, CAMERA_REQUEST3);
                                }
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Follows the same delete flow as slot 1, clearing image3 and resetting imageView3.
        imageView3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (image3 != "") {
                    DroidDialog droidDialog = new DroidDialog.Builder(UploadActivity.this)
                            .icon(R.drawable.info_icon)
                            .title(getString(R.string.delete))
                            .content(getString(R.string.delete_image))
                            .cancelable(false, false)
                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                    image3 = "";
                                    imageView3.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.no_image));
                                }
                            })
                            .negativeButton(getString(R.string.cancel), new DroidDialog.onNegativeListener() {
                                @Override
                                public void onNegative(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                }
                            })
                            .color(ContextCompat.getColor(UploadActivity.this, R.color.app_color), ContextCompat.getColor(UploadActivity.this, R.color.white), ContextCompat.getColor(UploadActivity.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                }
                return true;
            }
        });

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upload needs location. With GPS off, the tap goes to CommonMethods.OnGPS and
                // nothing is uploaded until the user taps again.
                if (!CommonMethods.isGPSEnabled(UploadActivity.this)) {
                    CommonMethods.OnGPS(UploadActivity.this);
                } else {
                    // The *_lgd_code values are the effectively final locals read from the launch
                    // extras in onCreate, captured by this listener.
                    upload(stateLgdCode, districtLgdCode, blockLgdCode, villageLgdCode, uploadType);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without uploading. The location timer is cancelled in
                // onDestroy.
                finish();
            }
        });
    }

    /**
     * Each branch handles one request code. Camera results are read from the file at
     * imageStoragePath, and gallery results from the returned content URI. Both paths scale the
     * picture, stamp location and time with mark, show it, encode it into the slot string, and
     * record the source flag and the current location. A result that is not RESULT_OK matches no
     * branch and leaves the slot unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CAMERA_REQUEST1 && resultCode == RESULT_OK) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("dd-MMM-yyyy");
            String currentDate = timeStampFormat.format(currentTime);

            File imgFile = new File(imageStoragePath);

            // Decodes the full-size file written by the camera app. The options are left at their
            // defaults, so no subsampling happens before getResizedBitmap.
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            Bitmap resizedBitmap = getResizedBitmap(bitmap, 500);
            // The stamp uses two decimals. For example, latitude 28.6139, longitude 77.2090 and
            // accuracy 12.5 give "Lat:Lon-28.61:77.21 **   **Acur:12.50  Date:", and
            // Date.toString() of the current time is passed as the timestamp.
            bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" + String.format("%.2f", current_accuracy) + "  Date:", currentTime.toString());
            imageView1.setImageBitmap(bitmap);
            // The encoded string is what gets uploaded; the image view only shows a preview.
            image1 = ImageCompress.encode(bitmap);
            // The temporary capture file is deleted once the picture is encoded, so
            // imageStoragePath no longer points to an existing file.
            imgFile.delete();
            imagGalFlag1 = "C";
            lat1 = current_latitude;
            long1 = current_longitude;
            // Filling slot 1 makes slot 2 visible, so the slots are offered one after another.
            imageView2.setVisibility(View.VISIBLE);

            Log.d("imagessmsg", imgFile.getAbsolutePath());
            Log.d("imagessmsg", bitmap.toString());
        }

        // Handles the slot 2 camera result with the same steps, writing into bitmap_o and image2,
        // then makes slot 3 visible.
        if (requestCode == CAMERA_REQUEST2 && resultCode == RESULT_OK) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap_o;
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("dd-MMM-yyyy");
            String currentDate = timeStampFormat.format(currentTime);

            File imgFile = new File(imageStoragePath);
            bitmap_o = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            Bitmap resizedBitmap = getResizedBitmap(bitmap_o, 500);
            bitmap_o = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" + String.format("%.2f", current_accuracy) + "  Date:", currentTime.toString());
            imageView2.setImageBitmap(bitmap_o);
            image2 = ImageCompress.encode(bitmap_o);
            imagGalFlag2 = "C";
            lat2 = current_latitude;
            long2 = current_longitude;
            imgFile.delete();
            imageView3.setVisibility(View.VISIBLE);
            Log.d("imagesss", "msg" + bitmap_o);
        }
        // Handles the slot 3 camera result. This is the last slot, so no further view is revealed.
        if (requestCode == CAMERA_REQUEST3 && resultCode == RESULT_OK) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap_t;
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("dd-MMM-yyyy");
            String currentDate = timeStampFormat.format(currentTime);

            File imgFile = new File(imageStoragePath);

            bitmap_t = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            Bitmap resizedBitmap = getResizedBitmap(bitmap_t, 500);
            bitmap_t = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" + String.format("%.2f", current_accuracy) + "  Date:", currentTime.toString());
            imageView3.setImageBitmap(bitmap_t);
            imagGalFlag3 = "C";
            image3 = ImageCompress.encode(bitmap_t);
            lat3 = current_latitude;
            long3 = current_longitude;
            imgFile.delete();
        }
        // A gallery result needs a non-null data URI. The image is streamed through the content
        // resolver, so no file is deleted, and imageFileName1 is left unchanged by this path.
        if (requestCode == PICK_IMAGE_REQUEST1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("dd-MMM-yyyy");
                String currentDate = timeStampFormat.format(currentTime);

                // If the URI target cannot be opened, openInputStream throws
                // FileNotFoundException. It is caught below before any slot field has been
                // assigned, so slot 1 keeps its previous picture.
                bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                Bitmap resizedBitmap = getResizedBitmap(bitmap, 500);

                bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" + String.format("%.2f", current_accuracy) + "  Date:", currentTime.toString());
                imageView1.setImageBitmap(bitmap);
                // "G" marks a gallery source. The stored location is the device's fix at pick
                // time, not where the photo was taken.
                imagGalFlag1 = "G";
                lat1 = current_latitude;
                long1 = current_longitude;
                image1 = ImageCompress.encode(bitmap);
                imageView2.setVisibility(View.VISIBLE);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Handles a gallery pick for slot 2 the same way, then makes slot 3 visible.
        if (requestCode == PICK_IMAGE_REQUEST2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("dd-MMM-yyyy");
                String currentDate = timeStampFormat.format(currentTime);

                bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                Bitmap resizedBitmap = getResizedBitmap(bitmap, 500);
                bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" + String.format("%.2f", current_accuracy) + "  Date:", currentTime.toString());
                imageView2.setImageBitmap(bitmap);
                imagGalFlag2 = "G";
                lat2 = current_latitude;
                long2 = current_longitude;
                image2 = ImageCompress.encode(bitmap);
                imageView3.setVisibility(View.VISIBLE);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Handles a gallery pick for slot 3 the same way, with no further slot to reveal.
        if (requestCode == PICK_IMAGE_REQUEST3 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("dd-MMM-yyyy");
                String currentDate = timeStampFormat.format(currentTime);

                bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                Bitmap resizedBitmap = getResizedBitmap(bitmap, 500);
                bitmap = mark(resizedBitmap, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":" + String.format("%.2f", current_longitude) + " **   **Acur:" + String.format("%.2f", current_accuracy) + "  Date:", currentTime.toString());
                imagGalFlag3 = "G";
                lat3 = current_latitude;
                long3 = current_longitude;
                imageView3.setImageBitmap(bitmap);
                image3 = ImageCompress.encode(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the app-specific external Pictures directory. The
     * prefix is "IMG_", the time formatted as yyyyMMdd_HHmmss, and "_"; createTempFile then adds a
     * random number and the ".jpg" suffix. The argument only chooses which of imageFileName1–3
     * records the prefix.
     */
    private File getOutputMediaFile(String imageFileName) throws IOException {
        // The path is cleared first, so if file creation throws, the previous capture's path is
        // not left in place.
        imageStoragePath = "";
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        String prefix = null;
        if (imageFileName.equals("imageFileName1")) {
            prefix = "IMG_" + timeStamp + "_";
            // Only the prefix is stored, without the random part or the extension, so the uploaded
            // file name is shorter than the name of the file on disk.
            imageFileName1 = prefix;
        } else if (imageFileName.equals("imageFileName2")) {
            prefix = "IMG_" + timeStamp + "_";
            imageFileName2 = prefix;
        } else if (imageFileName.equals("imageFileName3")) {
            prefix = "IMG_" + timeStamp + "_";
            imageFileName3 = prefix;
        }
        // getExternalFilesDir returns an app-specific folder that needs no storage permission and
        // is removed along with the app.
        File storageDir = getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
        File output = File.createTempFile(
                prefix,         /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Saved so onActivityResult can read the capture back, and so onSaveInstanceState can keep
        // the path across recreation.
        imageStoragePath = output.getAbsolutePath();
        return output;
    }

    /**
     * Scales the picture so its longer side equals dstwidth while keeping the aspect ratio. A
     * 4000×3000 landscape picture has ratio 1.333, giving 500×375. A 3000×4000 portrait picture
     * takes the else branch: height 500 and width 500 × 0.75 = 375. A square 1000×1000 picture
     * also takes the else branch and becomes 500×500.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int dstwidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = dstwidth;
        int newHeight;

        if (width > height) {
            float ratio = (float) width / height;
            newHeight = (int) (newWidth / ratio);
        } else {
            newHeight = newWidth;
            newWidth = (int) (newHeight * ((float) width / height));
        }
        // createScaledBitmap is static and is called here through the instance. Passing true
        // applies filtering while scaling.
        return bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Reads the text fields and checks the form in a fixed order. It then either uploads directly
     * in officer mode, or opens the contact dialog, whose submit button leads to sendOTP.
     */
    private void upload(final String stateLgdCode, final String districtLgdCode, final String blockLgdCode, final String villageLgdCode, final String uploadType) {
        testimonial = testimonialEditText.getText().toString();
        remark = remarkEditText.getText().toString();

        // First check: if slot 1 has no picture and there is no remark at all, the user is asked
        // to capture an image.
        if ((image1 == null || image1.isEmpty() || image1.equals("null")) && (remark == null || remark.isEmpty() || remark.equals("null"))) {
            Toast.makeText(this, getString(R.string.capture_image), Toast.LENGTH_SHORT).show();
        } else if ((image1 != null || !image1.isEmpty() || !image1.equals("null")) && (remark == null || remark.isEmpty() || remark.equals("null") || remark.trim().equals(""))) {
            Toast.makeText(this, getString(R.string.enter_remark), Toast.LENGTH_SHORT).show();
        } else if ((image1 == null || image1.isEmpty() || image1.equals("null")) && image2.isEmpty() && image3.isEmpty()) {
            Toast.makeText(this, getString(R.string.capt_Img_only), Toast.LENGTH_SHORT).show();
        } else {

            // The mode comes from stored preferences. "officer" uploads without the contact
            // dialog, so mobileNumber, name and email keep whatever this instance last held, which
            // is null on a fresh instance.
            if (GramSwarajAbhiyan.getPreferenceManager().getMode().equals("officer")) {
                finalUpload1(stateLgdCode, districtLgdCode, blockLgdCode, villageLgdCode, uploadType);
            } else {
                remark = remarkEditText.getText().toString();

                // Kept in a field so the cancel listeners here and in sendOTP can dismiss it. It
                // is not cancelable, so only those buttons close it.
                dialog = new Dialog(UploadActivity.this);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.otp_popup_layout);

                final EditText nameEditText = (EditText) dialog.findViewById(R.id.editTextUserName);
                final EditText mobileEditText = (EditText) dialog.findViewById(R.id.editTextMobile);
                final EditText emailEditText = (EditText) dialog.findViewById(R.id.editTextEmail);

                otpTextInputLayout = (TextInputLayout) dialog.findViewById(R.id.textInputLayout3);
                otpEditText = (EditText) dialog.findViewById(R.id.editTextOtp);

                submitButton = (Button) dialog.findViewById(R.id.buttonUpload);
                uploadButtonO = (Button) dialog.findViewById(R.id.buttonUploadP);
                buttonUploadCancel = (Button) dialog.findViewById(R.id.buttonUploadCancel);
                // The OTP field and its verify button stay hidden until sendOTP receives a
                // successful reply.
                otpEditText.setVisibility(View.GONE);
                uploadButtonO.setVisibility(View.GONE);
                otpTextInputLayout.setVisibility(View.GONE);

                // The name input refuses the characters in blockCharacterSet.
                nameEditText.setFilters(new InputFilter[]{filter});

                // Stays empty when the accounts permission is not granted
                Account[] accounts = new Account[0];
                Pattern emailPattern = Patterns.EMAIL_ADDRESS; // API level 8+
                // GET_ACCOUNTS is a runtime permission from API 23. On those versions, accounts
                // are read only if the permission has been granted; on older ones, the account
                // list is read directly.
                if (android.os.Build.VERSION.SDK_INT > 22) {
                    if (ActivityCompat.checkSelfPermission(this,
                            android.Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {

                        accounts = AccountManager.get(this).getAccounts();
                    }
                } else {
                    accounts = AccountManager.get(this).getAccounts();
                }
                String possibleEmail = "";
                // Any account name shaped like an email address is a candidate. The last match in
                // the list wins, and with no match the email field is left empty.
                for (Account account : accounts) {
                    if (emailPattern.matcher(account.name).matches()) {
                        possibleEmail = account.name;
                    }
                }
                emailEditText.setText(possibleEmail);
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The values are stored in fields because sendOTP and finalUpload1 read
                        // them from there rather than from parameters.
                        name = nameEditText.getText().toString();
                        mobileNumber = mobileEditText.getText().toString();
                        email = emailEditText.getText().toString();

                        // Accepts ten digits starting with 6, 7, 8 or 9, such as "9876543210".
                        Matcher matcher = Pattern.compile("[6-9][0-9]{9}").matcher(mobileNumber);

                        if (name.equals("")) {
                            nameEditText.requestFocus();
                            nameEditText.setError(getString(R.string.enter_username));
                        } else if (mobileNumber.equals("")) {
                            mobileEditText.requestFocus();
                            mobileEditText.setError(getString(R.string.enter_mobile));
                        } else if (!email.isEmpty() && email != null && !email.trim().matches(email_Pattern)) {
                            emailEditText.requestFocus();
                            emailEditText.setError("Please Enter Valid Email Id");
                        } else if (CommonMethods.isValidMobile(mobileNumber) && matcher.find() && matcher.group().equals(mobileNumber)) {
                            sendOTP(stateLgdCode, districtLgdCode, blockLgdCode, villageLgdCode, uploadType);
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.invalid_number), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                // Before an OTP is requested, this only closes the dialog. sendOTP replaces this
                // listener once a countdown exists.
                buttonUploadCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Posts the contact details to request an OTP. On success it reveals the OTP field, locks the
     * submit button for five minutes as a resend countdown, stores the returned otpNumber in
     * preferences, and wires the verify button to finalUpload1.
     */
    private void sendOTP(final String stateLgdCode, final String districtLgdCode, final String blockLgdCode, final String villageLgdCode, final String uploadType) {
        // The spinner covers the screen until a callback dismisses it; both onResponse branches
        // and onFailure do so.
        kProgressHUD = KProgressHUD.create(UploadActivity.this);
        //Show KProgressHUD
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        SMSModel smsModel = new SMSModel();

        smsModel.setName(name);
        smsModel.setMobileNo(mobileNumber);
        smsModel.setEmailId(email);
        // The code is parsed as a double and truncated, so "9" and "9.0" both give 9. A null or
        // non-numeric state code throws before any request is sent.
        smsModel.setStateCode((int) Double.parseDouble(stateLgdCode));

        // Unlike the state code, the district code goes through Integer.parseInt, so it must be a
        // plain integer string. An empty district code leaves the local body code unset.
        if (!districtLgdCode.isEmpty() && districtLgdCode != null)
            smsModel.setLocalBodyCode(Integer.parseInt(districtLgdCode));
        // The ANDROID_ID value from secure settings is sent in the imeiNumber field.
        smsModel.setImeiNumber(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        Log.d("tag", "msg" + new Gson().toJson(smsModel));
        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers
        // onResponse or onFailure on the main thread.
        Call<Object> call = RetrofitClient.getApiService().getotp(smsModel);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Any 2xx HTTP status takes this branch.
                if (response.isSuccessful()) {

                    kProgressHUD.dismiss();
                    otpEditText.setVisibility(View.VISIBLE);
                    uploadButtonO.setVisibility(View.VISIBLE);
                    otpTextInputLayout.setVisibility(View.VISIBLE);

                    long startTime = System.currentTimeMillis();
                    // Runs for 300000 ms, which is five minutes, ticking every 500 ms. While it
                    // runs, the submit button cannot request another OTP.
                    final CountDownTimer countDownTimer = new CountDownTimer(300000, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Converts the remaining time to whole seconds for an mm:ss display.
                            // For example, 185400 ms left gives 185 s, shown as "03:05".
                            long millis = millisUntilFinished / 1000;
                            submitButton.setClickable(false);
                            submitButton.setBackgroundColor(getResources().getColor(R.color.orange));
                            String remainingTime = (String.format("%02d", ((millis) / 60)) + ":"
                                    + String.format("%02d", (millis) % 60));
                            submitButton.setText(remainingTime);
                        }

                        @Override
                        public void onFinish() {
                            // If five minutes pass without verification, the submit button is
                            // restored so a new OTP can be requested.
                            submitButton.setClickable(true);
                            submitButton.setBackgroundColor(getResources().getColor(R.color.app_color));
                            submitButton.setText(getString(R.string.submit));
                        }
                    }.start();
                    //OTP Success Dialog Box
                    DroidDialog droidDialog = new DroidDialog.Builder(UploadActivity.this)
                            .icon(R.drawable.info_icon)
                            .title(getString(R.string.success))
                            .content(getString(R.string.otp_sent))
                            .cancelable(false, false)
                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                }
                            })
                            .color(ContextCompat.getColor(UploadActivity.this, R.color.app_color), ContextCompat.getColor(UploadActivity.this, R.color.white), ContextCompat.getColor(UploadActivity.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                    try {
                        // The body is serialised back to JSON with Gson so otpNumber can be read.
                        // If the key is missing, the stored token keeps its previous value and the
                        // exception is only printed.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        String otp = jsonObject.getString("otpNumber");
                        // Stored under the access-token preference. The verify button compares the
                        // typed OTP with this value.
                        GramSwarajAbhiyan.getPreferenceManager().setAccessToken(otp);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    uploadButtonO.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String otp = otpEditText.getText().toString();

                            if (otp.equals("")) {
                                otpEditText.requestFocus();
                                otpEditText.setError(getString(R.string.enter_otp));
                            } else {
                                // startTime is the wall-clock time when the reply arrived.
                                // Dividing by 60000 rounds down to whole minutes, so 299999 ms
                                // gives 4 and passes, while 300000 ms gives 5 and shows the expiry
                                // message.
                                final String token = GramSwarajAbhiyan.getPreferenceManager().getAccessToken();
                                //60000 ms = 1 minute
                                if ((System.currentTimeMillis() - startTime) / 60000 < 5) {
                                    // Requires an exact string match. If the OTP is correct but
                                    // there is no network, the countdown keeps running so the user
                                    // can retry.
                                    if (otp.equals(token)) {
                                        if (CommonMethods.isNetworkAvailable(getApplicationContext())) {
                                            // Stops the countdown and restores the submit button
                                            // before the upload starts.
                                            countDownTimer.cancel();
                                            submitButton.setClickable(true);
                                            submitButton.setBackgroundColor(getResources().getColor(R.color.app_color));
                                            submitButton.setText(getString(R.string.submit));
                                            finalUpload1(stateLgdCode, districtLgdCode, blockLgdCode, villageLgdCode, uploadType);
                                        } else {

                                            Toast.makeText(getApplicationContext(), "Check Network Connection.", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        DroidDialog droidDialog = new DroidDialog.Builder(UploadActivity.this)
                                                .icon(R.drawable.info_icon)
                                                .title(getString(R.string.failure))
                                                .content("OTP Mismatch.")
                                                .cancelable(false, false)
                                                .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                                    @Override
                                                    public void onPositive(Dialog droidDialog) {
                                                        droidDialog.dismiss();
                                                    }
                                                })
                                                .color(ContextCompat.getColor(UploadActivity.this, R.color.app_color), ContextCompat.getColor(UploadActivity.this, R.color.white), ContextCompat.getColor(UploadActivity.this, R.color.colorPrimary))
                                                .animation(7)
                                                .show();
                                    }
                                } else {
                                    DroidDialog droidDialog = new DroidDialog.Builder(UploadActivity.this)
                                            .icon(R.drawable.info_icon)
                                            .title(getString(R.string.failure))
                                            .content("Time exceed. Please regenerate otp.")
                                            .cancelable(false, false)
                                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                                @Override
                                                public void onPositive(Dialog droidDialog) {
                                                    droidDialog.dismiss();
                                                }
                                            })
                                            .color(ContextCompat.getColor(UploadActivity.this, R.color.app_color), ContextCompat.getColor(UploadActivity.this, R.color.white), ContextCompat.getColor(UploadActivity.this, R.color.colorPrimary))
                                            .animation(7)
                                            .show();
                                }
                            }
                        }
                    });
                    // Replaces the earlier cancel listener so that closing the dialog also stops
                    // the countdown. Otherwise its tick callbacks would keep writing to the hidden
                    // button.
                    buttonUploadCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            countDownTimer.cancel();

                            submitButton.setClickable(true);
                            submitButton.setBackgroundColor(getResources().getColor(R.color.app_color));
                            submitButton.setText(getString(R.string.submit));
                        }
                    });
                } else {
                    kProgressHUD.dismiss();
                    // Error bodies are expected to be JSON with a "message" field. If reading it
                    // fails, the alert shows an empty message.
                    String errorMsg = "";
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        errorMsg = jsonObject.getString("message");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    DroidDialog droidDialog = new DroidDialog.Builder(UploadActivity.this)
                            .icon(R.drawable.info_icon)
                            .title(getString(R.string.alert))
                            .content(errorMsg)
                            .cancelable(true, true)
                            .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                @Override
                                public void onPositive(Dialog droidDialog) {
                                    droidDialog.dismiss();
                                }
                            })
                            .color(ContextCompat.getColor(UploadActivity.this, R.color.app_color), ContextCompat.getColor(UploadActivity.this, R.color.white), ContextCompat.getColor(UploadActivity.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Covers network or conversion failures with a generic message. The contact dialog
                // stays open so the user can submit again.
                kProgressHUD.dismiss();
                //Network Error Dialog Box
                DroidDialog droidDialog = new DroidDialog.Builder(UploadActivity.this)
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
                        .color(ContextCompat.getColor(UploadActivity.this, R.color.app_color), ContextCompat.getColor(UploadActivity.this, R.color.white), ContextCompat.getColor(UploadActivity.this, R.color.colorPrimary))
                        .animation(7)
                        .show();

            }
        });
    }

    /**
     * Builds the FileUploadModel from the area codes, launch extras, form fields, location and
     * filled slots, then posts it. The code rules below run in order, and later rules overwrite
     * values set by earlier ones.
     */
    private void finalUpload1(String stateLgdCode, String districtLgdCode, String blockLgdCode, String villageLgdCode, String uploadType) {
        kProgressHUD = KProgressHUD.create(UploadActivity.this);
        //Show KProgressHUD
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        final FileUploadModel fileUploadModel = new FileUploadModel();
        // Codes go through Double.parseDouble and an int cast, so "24.0" becomes 24.
        if (!stateLgdCode.isEmpty() && stateLgdCode != null)
            fileUploadModel.setStateCode((int) Double.parseDouble(stateLgdCode));
        if (!districtLgdCode.isEmpty() && districtLgdCode != null)
            fileUploadModel.setLocalBodyCode((int) Double.parseDouble(districtLgdCode));
        if (blockLgdCode != null && !blockLgdCode.isEmpty())
            fileUploadModel.setBpCode((int) Double.parseDouble(blockLgdCode));
        if (villageLgdCode != null && !villageLgdCode.isEmpty())
            fileUploadModel.setGpCode((int) Double.parseDouble(villageLgdCode));
        // For the listed state codes, a report with no village code but with a block code files
        // the block code as its GP code.
        if (fileUploadModel.getStateCode() == 11 || fileUploadModel.getStateCode() == 14
                || fileUploadModel.getStateCode() == 25 || fileUploadModel.getStateCode() == 26
                || fileUploadModel.getStateCode() == 31 || fileUploadModel.getStateCode() == 34 || fileUploadModel.getStateCode() == 30) {
            if (villageLgdCode.isEmpty() && !blockLgdCode.isEmpty()) {
                fileUploadModel.setGpCode((int) Double.parseDouble(blockLgdCode));
            }

        }
        // For these state codes, when the village code is empty, the district code is used as the
        // GP code instead.
        if (fileUploadModel.getStateCode() == 13 || fileUploadModel.getStateCode() == 15
                || fileUploadModel.getStateCode() == 17) {
            if (villageLgdCode.isEmpty() && !districtLgdCode.isEmpty()) {
                fileUploadModel.setGpCode((int) Double.parseDouble(districtLgdCode));
            }

        }
        String localBodyTypeCode = levelCode;
        // For user types 3, 6, 9, 21 and 24, the GP code becomes levelCode, overriding the
        // fallbacks above. The local body type code is cleared so that setLocalBodyTypeCode is
        // skipped further down.
        if (userTypeId != null && !userTypeId.isEmpty() && (userTypeId.equalsIgnoreCase("3") || userTypeId.equalsIgnoreCase("6") || userTypeId.equalsIgnoreCase("9") || userTypeId.equalsIgnoreCase("21") || userTypeId.equalsIgnoreCase("24"))) {
            fileUploadModel.setGpCode((int) Double.parseDouble(levelCode));
            localBodyTypeCode = null;
        }

        // In OTP mode these hold what the user entered in the dialog; in officer mode they hold
        // whatever this instance last held.
        fileUploadModel.setMobileNo(mobileNumber);
        fileUploadModel.setEmailId(email);

        fileUploadModel.setRemarks(remark);
        fileUploadModel.setTestimonials(testimonial);

        // The report-level location is the fix at the moment of upload. Each image carries its own
        // location from when it was added.
        fileUploadModel.setLatitude(current_latitude);
        fileUploadModel.setLongitude(current_longitude);
        fileUploadModel.setImeiNumber(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        fileUploadModel.setUploadType(uploadType);

        if (localBodyTypeCode != null && !localBodyTypeCode.isEmpty())
            fileUploadModel.setLocalBodyTypeCode(((int) Double.parseDouble(localBodyTypeCode)));
        if (userTypeId != null && !userTypeId.isEmpty())
            fileUploadModel.setuType(((int) Double.parseDouble(userTypeId)));
        // For level "121", the local body code is replaced with the final GP code, so this step
        // must stay after every rule that sets the GP code.
        if (level != null && !level.isEmpty() && level.equalsIgnoreCase("121")){

            fileUploadModel.setLocalBodyCode(fileUploadModel.getGpCode());
        }
        // Slots are added in the order 1, 2, 3, and empty ones are skipped. For example, pictures
        // in slots 1 and 3 give a two-element list with slot 3's data second.
        List<UploadImageModel> upload = new ArrayList<>();

        if (!image1.isEmpty()) {
            final UploadImageModel uploadImageModel = new UploadImageModel();
            uploadImageModel.setFile(image1);
            uploadImageModel.setFileContentType("jpeg");
            uploadImageModel.setFileExt("jpeg");
            // Holds the capture prefix from getOutputMediaFile, or an earlier value when the slot
            // was filled from the gallery.
            uploadImageModel.setFileName(imageFileName1);
            uploadImageModel.setImagGalFlag(imagGalFlag1);
            uploadImageModel.setLatitude(lat1);
            uploadImageModel.setLongitude(long1);
            upload.add(uploadImageModel);
        }
        if (!image2.isEmpty()) {
            final UploadImageModel uploadImageModel = new UploadImageModel();
            uploadImageModel.setFile(image2);
            uploadImageModel.setFileContentType("jpeg");
            uploadImageModel.setFileExt("jpeg");
            uploadImageModel.setFileName(imageFileName2);
            uploadImageModel.setImagGalFlag(imagGalFlag2);
            uploadImageModel.setLatitude(lat2);
            uploadImageModel.setLongitude(long2);
            upload.add(uploadImageModel);
        }
        if (!image3.isEmpty()) {
            final UploadImageModel uploadImageModel = new UploadImageModel();
            uploadImageModel.setFile(image3);
            uploadImageModel.setFileContentType("jpeg");
            uploadImageModel.setFileExt("jpeg");
            uploadImageModel.setFileName(imageFileName3);
            uploadImageModel.setImagGalFlag(imagGalFlag3);
            uploadImageModel.setLatitude(lat3);
            uploadImageModel.setLongitude(long3);
            upload.add(uploadImageModel);
        }

        fileUploadModel.setFileList(upload);
        Log.d("datass", "msg" + fileUploadModel);
        final String uploadData = new Gson().toJson(fileUploadModel);
        Log.d("res", "msg" + fileUploadModel);
        try {
            // Wrapped in try so that an exception while creating or enqueueing the call is printed
            // instead of propagating.
            final Call<Object> call = RetrofitClient.getApiService().uploadData(fileUploadModel);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response.isSuccessful()) {
                        kProgressHUD.dismiss();
                        String successMessage = "", successCode = "";
                        try {
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                            successMessage = jsonObject.getString("message");
                            successCode = jsonObject.getString("statusCode");
                            Log.d("res122", "msg" + jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // HTTP success alone is not enough: the body's statusCode must equal
                        // "success", ignoring case. A body that cannot be read leaves statusCode
                        // empty and takes the failure branch.
                        if (successCode.equalsIgnoreCase("success")) {
                            DroidDialog droidDialog = new DroidDialog.Builder(UploadActivity.this)
                                    .icon(R.drawable.info_icon)
                                    .title(getString(R.string.success))
                                    .content(successMessage)
                                    .cancelable(false, false)
                                    .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                        @Override
                                        public void onPositive(Dialog droidDialog) {
                                            droidDialog.dismiss();
                                            // Either outcome returns home. CLEAR_TASK together
                                            // with NEW_TASK empties the current task, so the home
                                            // screen becomes its root and this form cannot be
                                            // reached with back.
                                            Intent intent = new Intent(UploadActivity.this, HomeScreenActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();

                                        }
                                    })
                                    .color(ContextCompat.getColor(UploadActivity.this, R.color.app_color), ContextCompat.getColor(UploadActivity.this, R.color.white), ContextCompat.getColor(UploadActivity.this, R.color.colorPrimary))
                                    .animation(7)
                                    .show();
                        } else {
                            DroidDialog droidDialog = new DroidDialog.Builder(UploadActivity.this)
                                    .icon(R.drawable.info_icon)
                                    .title(getString(R.string.failure))
                                    .content(successMessage)
                                    .cancelable(false, false)
                                    .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                        @Override
                                        public void onPositive(Dialog droidDialog) {
                                            droidDialog.dismiss();
                                            // The failure dialog also returns home, so the form
                                            // contents are discarded in both cases.
                                            Intent intent = new Intent(UploadActivity.this, HomeScreenActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    })
                                    .color(ContextCompat.getColor(UploadActivity.this, R.color.app_color), ContextCompat.getColor(UploadActivity.this, R.color.white), ContextCompat.getColor(UploadActivity.this, R.color.colorPrimary))
                                    .animation(7)
                                    .show();
                        }
                    } else {
                        // A non-2xx reply shows the server's message and leaves the form open for
                        // another attempt.
                        kProgressHUD.dismiss();
                        String errorMsg = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            errorMsg = jsonObject.getString("message");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        DroidDialog droidDialog = new DroidDialog.Builder(UploadActivity.this)
                                .icon(R.drawable.info_icon)
                                .title(getString(R.string.alert))
                                .content(errorMsg)
                                .cancelable(true, true)
                                .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                                    @Override
                                    public void onPositive(Dialog droidDialog) {
                                        droidDialog.dismiss();
                                    }
                                })
                                .color(ContextCompat.getColor(UploadActivity.this, R.color.app_color), ContextCompat.getColor(UploadActivity.this, R.color.white), ContextCompat.getColor(UploadActivity.this, R.color.colorPrimary))
                                .animation(7)
                                .show();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // A network or conversion failure shows a generic message and leaves the form
                    // and all slots intact for another attempt.
                    kProgressHUD.dismiss();
                    //Network Error Dialog Box
                    DroidDialog droidDialog = new DroidDialog.Builder(UploadActivity.this)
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
                            .color(ContextCompat.getColor(UploadActivity.this, R.color.app_color), ContextCompat.getColor(UploadActivity.this, R.color.white), ContextCompat.getColor(UploadActivity.this, R.color.colorPrimary))
                            .animation(7)
                            .show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the capture path across recreation, because this activity may be destroyed while the
     * camera app is in the foreground.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(UploadActivity.KEY_IMAGE_STORAGE_PATH, imageStoragePath);
    }

    /**
     * Restores the path so onActivityResult can find the captured file after recreation.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageStoragePath = savedInstanceState.getString(UploadActivity.KEY_IMAGE_STORAGE_PATH);
    }

    /**
     * Camera request codes. They must stay distinct from the gallery codes 1–3 used in the same
     * onActivityResult.
     */
    private static final int CAMERA_REQUEST1 = 1888, CAMERA_REQUEST2 = 1889, CAMERA_REQUEST3 = 1890;
    public static final String KEY_IMAGE_STORAGE_PATH = "image_path";
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034;

    /**
     * Starts a repeating location poll that runs for the life of the activity. Each tick either
     * prompts for GPS or refreshes the current fix, and onDestroy cancels the poll.
     */
    private void startTimer() {
        mTimer1 = new Timer();
        mTt1 = new TimerTask() {
            public void run() {
                mTimerHandler.post(new Runnable() {
                    public void run() {
                        if (!CommonMethods.isGPSEnabled(UploadActivity.this)) {
                            CommonMethods.OnGPS(UploadActivity.this);
                        } else {
                            updateLocation();
                        }
                    }
                });
            }
        };
        // The first run comes after 1 ms, then one every 5000 ms on the Timer's own thread, which
        // is why the work is posted through mTimerHandler.
        mTimer1.schedule(mTt1, 1, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating poll; otherwise the Timer thread would keep firing after the
        // activity is gone.
        mTimer1.cancel();
    }

    public void updateLocation() {
        /*
        Starts the location service and copies the last known location, if there is one.
         */
        startService(new Intent(this, GlobalLocationService.class));
        // Only latitude is checked as the sign that a fix exists; longitude and accuracy are
        // copied along with it. Until then, the previous values, initially 0.0, are kept.
        if (CommonMethods.latitude != null) {
            current_latitude = CommonMethods.latitude;
            current_longitude = CommonMethods.longitude;
            current_accuracy = CommonMethods.accuracy;
        }
    }

    /**
     * Returns "" without READ_PHONE_STATE, the telephony device id when one is present,
     * Build.SERIAL otherwise, and "not_found" if any call throws.
     */
    public static String getUniqueIMEIId(Context context) {

        try {
            String imei = "";
            TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // TODO: Consider calling
                //    ActivityCompat#requestPermissions
                // here to request the missing permissions, and then overriding
                //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                //                                          int[] grantResults)
                // to handle the case where the user grants the permission. See the documentation
                // for ActivityCompat#requestPermissions for more details.

                return "";
            }
            // On newer Android versions, getDeviceId throws SecurityException for ordinary apps;
            // the catch below turns that into "not_found".
            imei = tm.getDeviceId();
            if (imei != null && !imei.isEmpty()) {
                return imei;
            } else {
                return android.os.Build.SERIAL;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return "not_found";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Inflates menu_main into the action bar, then lets the superclass add its items.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow behaves like back and then also finishes the activity.
        if (id == android.R.id.home) {
            onBackPressed();
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns a copy of src with loc and timestamp written in white along a rectangular path. The
     * source bitmap is not drawn on.
     */
    public static Bitmap mark(Bitmap src, String loc, String timestamp) {
        int width = src.getWidth();
        int height = src.getHeight();

        // Creates a new bitmap of the same size and config. src is drawn onto it, so the original
        // stays untouched.
        Bitmap result = Bitmap.createBitmap(width, height, src.getConfig());

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);

        //Put the watermark
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);

        Path path = new Path();
        // The rectangle's left and top edges sit 200 px outside the bitmap, and its right and
        // bottom edges lie on the bitmap's edges. The stroke drawn on it uses a transparent
        // colour, so it leaves no visible mark.
        path.addRect(new RectF(-200, -200, width, height), Path.Direction.CCW);
        paint.setStrokeWidth(25);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        //Put the location and date
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13);
        // The text follows that same path, drawn in white at size 13 and centre-aligned, with
        // three leading spaces before the location text.
        canvas.drawTextOnPath("   " + loc + " " + timestamp, path, 0, 0, paint);

        return result;
    }

    private void requestStoragePermission() {

        // Requests storage, location, camera, accounts and phone-state permissions together.
        // onSameThread delivers the listener callbacks on the calling thread.
        Dexter.withActivity(this)
                .withPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.READ_PHONE_STATE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Nothing happens on a full grant; the user taps the slot again to
                        // continue.
                        if (report.areAllPermissionsGranted()) {

                        }
                        // Permanently denied permissions can only be granted from system settings,
                        // so the dialog offers to open them.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without showing a rationale.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                // Covers errors raised by the permission library itself; the slot stays unchanged.
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    /**
     * Offers to open the app's settings page. Cancel only closes the dialog.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    private static final int PERMISSION_REQUEST_CODE = 200;


    /**
     * Builds a capture intent whose target is a fixed photo.jpg under the app's
     * Pictures/MyCustomApp folder, then starts it with CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void onLaunchCamera() {

        // create Intent to take a picture and return control to the calling application
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Create a File reference for future access
        photoFile = getPhotoFileUri(photoFileName);
        // This authority string must match a provider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        Uri fileProvider = FileProvider.getUriForFile(this, "com.codepath.fileprovider", photoFile);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
        // Start the image capture intent to take photo
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Starts only when some camera app can handle the intent; otherwise nothing happens.
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * Set by onLaunchCamera to the capture target returned by getPhotoFileUri.
     */
    File photoFile;

    /**
     * Builds the File reference for fileName inside an APP_TAG subfolder of the app-specific
     * Pictures directory, creating the subfolder if needed. The file itself is not created here.
     */
    public File getPhotoFileUri(String fileName) {
        File mediaStorageDir = new File(getExternalFilesDir(Environment.
                DIRECTORY_PICTURES), APP_TAG);
        // A mkdirs failure is only logged. The File is still returned, and writing to it later
        // would fail.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d(APP_TAG, "failed to create directory");
        }
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);
        return file;
    }

    // Opens this app's details page in the system settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme with this app's package name selects this app's page in settings.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Request code 101 matches no branch in onActivityResult, so returning from settings
        // changes nothing until the user taps a slot again.
        startActivityForResult(intent, 101);
    }

}
