package nic.in.ppc.gpdp.Login;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.droidbyme.dialoglib.DroidDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.Util.ImageCompress;

import org.apache.commons.codec.binary.Base64;

/**
 * Screen that gathers up to nine photos and four documents for a facilitator report. Each item is
 * held in fields as encoded text, together with its generated name and, for photos, the device
 * coordinates.
 */
public class FacilitatorReport extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    TextView selectedImageUploadGeoGramSabha, selectedImageUploadMeeting,
            selectedImagePublicInformation, selectedSarpanchImage, selectedCeremonyImage;
    Bitmap bitmap;
    /**
     * Every camera branch reads this as the location of the captured file. One path serves all
     * five camera request codes. Being static, it outlives a recreated instance of this activity
     * within the same process.
     */
    private static String imageStoragePath;
    /**
     * Slots 1 to 9 start as empty strings, so an untouched slot reads as "" rather than null. A
     * slot's name, coordinates and flag are filled by the same branch that fills its image.
     */
    String image1 = "", image2 = "", image3 = "", image4 = "", image5 = "", image6 = "", image7 = "", image8 = "", image9 = "";
    String imageName1,imageName2,imageName3,imageName4,imageName5,imageName6,imageName7,imageName8,imageName9,pdfName;


    /**
     * These hold the four document slots. fileExtension keeps the extension of the last document
     * picked, whichever slot it went to.
     */
    String pdfFile = "",pdfFilew="",pdfFileM="",pdfFileB="",fileExtension="";


    TextView tvbal, tvbal1, tv_mahila, tv_mahila1, tv_bal3, tv_mahila3, uploadTextId,uploadTextIdpdf;
    double current_latitude, current_longitude, current_accuracy;

    /**
     * Each pair is the device position at the moment that slot's result arrived, not a position
     * read from the image itself.
     */
    double lat1,long1,lat2,long2,lat3,long3,lat4,long4,lat5,long5,lat6,long6,lat7,long7,lat8,long8,lat9,long9;
    /*..........flags to check whether image is gallery image or captured image..........*/
    private String imagGalFlag1,imagGalFlag2,imagGalFlag3,imagGalFlag4;
    private String imagGalFlag5,imagGalFlag6,imagGalFlag7,imagGalFlag8;
    private String imagGalFlag9;

    // Handles the results of the camera, the image pickers and the document pickers.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Camera results for slots 1 to 5 use codes 1888 to 1892. Each code is tested in its own
        // if, but only one can match per call.
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {




            BitmapFactory.Options options = new BitmapFactory.Options();

            Calendar c1 = Calendar.getInstance();
            Date date2 = c1.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd-MMM-yyyy");
            // The capture is read from imageStoragePath, so that field must still hold the path
            // that was in use when the camera was launched.
            File imgFile = new File(imageStoragePath);

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            // Decoding has to come before the delete below, because once the file is gone the
            // capture cannot be read again.
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            Bitmap bitmapss = getResizedBitmap(bitmap, 500);

           // The coordinates in the label are formatted to two decimals using the default locale.
           // For example, 28.613901 becomes "28.61", and some locales print a comma instead of the
           // point. The date is the full Date.toString() form, not dateFormat.
           bitmap = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                    + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

            // Names have one-second resolution, so two results that arrive in the same second get
            // identical names.
            imageName1="IMG_"+timeStamp+".jpg";
            // The camera path encodes the watermarked bitmap, which replaces any earlier gallery
            // pick for slot 1.
            image1 = ImageCompress.encode(bitmap);
            // "C" marks a camera capture. A later gallery pick for the same slot overwrites it
            // with "G", and the reverse also holds: the last result for a slot wins.
            imagGalFlag1="C";

            lat1= current_latitude;
            long1= current_longitude;



            selectedImageUploadGeoGramSabha.setVisibility(View.VISIBLE);

            // The label shows the capture path, which no longer exists once the delete below has
            // run.
            selectedImageUploadGeoGramSabha.setText(imgFile.getPath());

            // The temporary capture is removed after encoding. The boolean result is ignored, so a
            // failed delete leaves the file in place without notice.
            imgFile.delete();

        }
        // Slot 2 camera result (code 1888 + 1) follows the same steps as slot 1, storing into
        // image2 and showing the path under selectedImagePublicInformation.
        if (requestCode == 1889 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            Calendar c1 = Calendar.getInstance();
            Date date2 = c1.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd-MMM-yyyy");
            String Date = dateFormat.format(date2);

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imgFile = new File(imageStoragePath);
            Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options), 500);

            Bitmap bmp = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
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


        // Slot 3 camera result (code 1890), shown under selectedSarpanchImage.
        if (requestCode == 1890 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            Calendar c1 = Calendar.getInstance();
            Date date2 = c1.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd-MMM-yyyy");
            String Date = dateFormat.format(date2);

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imgFile = new File(imageStoragePath);
            Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options), 500);

            Bitmap bmp = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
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

        // Slot 4 camera result (code 1891), shown under selectedCeremonyImage.
        if (requestCode == 1891 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            Calendar c1 = Calendar.getInstance();
            Date date2 = c1.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd-MMM-yyyy");
            String Date = dateFormat.format(date2);

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imgFile = new File(imageStoragePath);
            Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options), 500);

            Bitmap bmp = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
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
        // Slot 5 camera result (code 1892), shown under selectedImageUploadMeeting.
        if (requestCode == 1892 && resultCode == Activity.RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            Calendar c1 = Calendar.getInstance();
            Date date2 = c1.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd-MMM-yyyy");
            String Date = dateFormat.format(date2);

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File imgFile = new File(imageStoragePath);
            Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options), 500);

            Bitmap bmp = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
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
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {


            // Gallery picks for slots 1 to 4 use codes 1 to 4, and slot 5 uses code 6 because code
            // 5 belongs to the first document picker. A null intent or a null URI skips this whole
            // chain.
            Uri uri = null;
            try {
                uri = data.getData();


                // If the stream cannot be opened, FileNotFoundException jumps past every
                // assignment below. The slot then keeps its earlier image, name, flag and
                // coordinates.
                Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();

                bitmap = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

                image1 = ImageCompress.encode(bitmapss);
                imageName1="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
                // "G" marks a gallery pick. The coordinates stored with it describe where the
                // device is now, not where the photo was taken.
                imagGalFlag1="G";


                lat1= current_latitude;
                long1= current_longitude;

                selectedImageUploadGeoGramSabha.setVisibility(View.VISIBLE);
                selectedImageUploadGeoGramSabha.setText(uri.getPath());
                Log.d("imagesss","msg"+uri.getPath());

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            // Code 2 picks the gallery image for slot 2 and follows the same steps and failure
            // rule as code 1.
            Uri uri = null;
            try {
                uri = data.getData();


                Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();

                bitmap = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

                imageName2="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
                image2 = ImageCompress.encode(bitmapss);
                imagGalFlag2="G";


                lat2= current_latitude;
                long2= current_longitude;
                selectedImagePublicInformation.setVisibility(View.VISIBLE);
                selectedImagePublicInformation.setText(uri.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            // Code 3 picks the gallery image for slot 3.
            Uri uri = null;
            try {
                uri = data.getData();


                Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();

                bitmap = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

                imageName3="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
                image3 = ImageCompress.encode(bitmapss);
                imagGalFlag3="G";

                lat3= current_latitude;
                long3= current_longitude;
                selectedSarpanchImage.setVisibility(View.VISIBLE);
                selectedSarpanchImage.setText(uri.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            // Code 4 picks the gallery image for slot 4.
            Uri uri = null;
            try {
                uri = data.getData();


                Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();

                bitmap = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

                imageName4="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
                image4 = ImageCompress.encode(bitmapss);
                imagGalFlag4="G";

                lat4= current_latitude;
                long4= current_longitude;
                selectedCeremonyImage.setVisibility(View.VISIBLE);
                selectedCeremonyImage.setText(uri.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            // Code 6 picks the gallery image for slot 5, since code 5 is taken by a document
            // picker.
            Uri uri = null;
            try {
                uri = data.getData();


                Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();
                bitmap = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());


                imageName5="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
                image5 = ImageCompress.encode(bitmapss);
                imagGalFlag5="G";

                lat5= current_latitude;
                long5= current_longitude;

                selectedImageUploadMeeting.setVisibility(View.VISIBLE);
                selectedImageUploadMeeting.setText(uri.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Document results map as follows: code 5 fills pdfFile, 101 fills pdfFilew, 105 fills
        // pdfFileM and 110 fills pdfFileB. Each branch reads the whole file into memory and stores
        // it as Base64 text.
        if (requestCode == 5 && resultCode == RESULT_OK && data != null) {

            Uri PathHolder = data.getData();


            ContentResolver cR = this.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            fileExtension = mime.getExtensionFromMimeType(cR.getType(PathHolder));

            try {
                InputStream input = getContentResolver().openInputStream(PathHolder);

                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // The file is read in chunks of 11 × 1024 = 11264 bytes until read returns -1.
                byte[] buffer = new byte[11 * 1024];
                int length=0;

                int  filesize=Integer.parseInt(getSize(FacilitatorReport.this,PathHolder));
                // Integer division keeps only whole mebibytes. For example, 3,145,727 bytes gives
                // 2 and passes the check, while 3,145,728 bytes gives 3 and is rejected, so any
                // file under 3 MiB is accepted.
                int temp=filesize/(1024 * 1024);
                int maxFileSize=2;
                String filesisDefinedSize=""+temp;
                // Formatting temp to text and parsing it back yields the same number.
                int filesisDefinedSizess=Integer.parseInt(filesisDefinedSize);
                if(filesisDefinedSizess<=maxFileSize) {
                    // The size is checked before any byte is read, so a rejected file is never
                    // buffered.
                    while ((length = input.read(buffer)) != -1) {
                        output.write(buffer, 0, length);
                    }
                    byte[] bytes = output.toByteArray();
                    Log.e("Byte array", ">" + bytes);
                    // Base64 grows the data by a third. A 3,000,000-byte file becomes 4,000,000
                    // characters held in this field for as long as the activity lives.
                    pdfFile = new String(Base64.encodeBase64(bytes));
                    // pdfName is shared by all four document slots, so it keeps only the name of
                    // the most recently accepted document, whichever slot that was.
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
            } catch (IOException e) {
                e.printStackTrace();
            }



        } else if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // This outer try catches a size string that does not parse as an integer; in that case
            // pdfFilew and its label stay as they were.
            try {

                Uri PathHolder = data.getData();


                ContentResolver cR = this.getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                fileExtension = mime.getExtensionFromMimeType(cR.getType(PathHolder));

                try {
                    InputStream input = getContentResolver().openInputStream(PathHolder);

                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[11 * 1024];
                    int length = 0;

                    int filesize = Integer.parseInt(getSize(FacilitatorReport.this, PathHolder));
                    int temp = filesize / (1024 * 1024);
                    int maxFileSize = 2;
                    String filesisDefinedSize = "" + temp;
                    int filesisDefinedSizess = Integer.parseInt(filesisDefinedSize);
                    if (filesisDefinedSizess <= maxFileSize) {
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



        }  else if (requestCode == 105 && resultCode == RESULT_OK && data != null) {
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
                    int temp = filesize / (1024 * 1024);
                    int maxFileSize = 2;
                    String filesisDefinedSize = "" + temp;
                    int filesisDefinedSizess = Integer.parseInt(filesisDefinedSize);
                    if (filesisDefinedSizess <= maxFileSize) {
                        while ((length = input.read(buffer)) != -1) {
                            output.write(buffer, 0, length);
                        }
                        byte[] bytes = output.toByteArray();
                        Log.e("Byte array", ">" + bytes);
                        pdfFileM = new String(Base64.encodeBase64(bytes));
                        pdfName = "File_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "." + fileExtension;
                        Log.d("filess", "msg" + pdfName);


                        if (PathHolder.toString().startsWith("content://")) {
                            Cursor cursor = null;
                            try {
                                // The cursor is closed in the finally block even if reading the
                                // column throws.
                                cursor = FacilitatorReport.this.getContentResolver().query(PathHolder, null, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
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


        } else if (requestCode == 109 && resultCode == RESULT_OK && data != null) {

            // Codes 109, 112, 111 and 115 are gallery picks for slots 6, 7, 8 and 9, in that
            // order.
            Uri uri = null;
            InputStream inputStream = null;
            uri = data.getData();
            try {
                inputStream = getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeStream(inputStream), 500);

            Calendar c1 = Calendar.getInstance();
            Date date2 = c1.getTime();

            bitmap = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                    + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());


            imageName6="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
            image6 = ImageCompress.encode(bitmapss);
            imagGalFlag6="G";

              lat6= current_latitude;
            long6= current_longitude;

            tv_mahila1.setVisibility(View.VISIBLE);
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
        else if (requestCode == 112 && resultCode == RESULT_OK && data != null) {

        // Slot 7 (code 112) follows the same steps as slot 6 but stores into image7, imageName7,
        // lat7 and long7.
        Uri uri = null;
        InputStream inputStream = null;
        uri = data.getData();
        try {
            inputStream = getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeStream(inputStream), 500);

        Calendar c1 = Calendar.getInstance();
        Date date2 = c1.getTime();

        bitmap = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());


        imageName7="IMG_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +".jpg";
        image7 = ImageCompress.encode(bitmapss);
        imagGalFlag7="G";

        lat7= current_latitude;
        long7= current_longitude;

        tv_mahila1.setVisibility(View.VISIBLE);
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

        else if (requestCode == 110 && resultCode == RESULT_OK && data != null) {
            // Code 110 stores into pdfFileB and shows the file's display name in tvbal. The size
            // rule is the same as for the other documents.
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
                    int temp = filesize / (1024 * 1024);
                    int maxFileSize = 2;
                    String filesisDefinedSize = "" + temp;
                    int filesisDefinedSizess = Integer.parseInt(filesisDefinedSize);
                    if (filesisDefinedSizess <= maxFileSize) {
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

        } else if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            // Slot 8 (code 111): the name lookup writes to tvbal1, and the outer try catches only
            // Resources.NotFoundException.
            try {

                Uri uri = null;
                InputStream inputStream = null;
                uri = data.getData();
                try {
                    inputStream = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeStream(inputStream), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();

                bitmap = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());


                imageName8 = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                image8 = ImageCompress.encode(bitmapss);
                imagGalFlag8 = "G";

                lat8 = current_latitude;
                long8 = current_longitude;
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
        else if (requestCode == 115 && resultCode == RESULT_OK && data != null) {
            // Slot 9 (code 115): tv_bal3 is made visible before the display-name lookup fills it.
            try {

                Uri uri = null;
                InputStream inputStream = null;
                uri = data.getData();
                try {
                    inputStream = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                Bitmap bitmapss = getResizedBitmap(BitmapFactory.decodeStream(inputStream), 500);

                Calendar c1 = Calendar.getInstance();
                Date date2 = c1.getTime();

                bitmap = mark(bitmapss, "              Lat:Lon-" + String.format("%.2f", current_latitude) + ":"
                        + String.format("%.2f", current_longitude) + " **   **" + "Acur:" + String.format("%.2f", current_accuracy) + "  " + "Date:", date2.toString());

                imageName9 = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                image9 = ImageCompress.encode(bitmapss);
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

}
