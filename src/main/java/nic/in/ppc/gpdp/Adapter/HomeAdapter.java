/*
 * Binds the home screen menu cards and turns a card tap into navigation. onBindViewHolder fills
 * each card from a HomeMenu item and attaches a click handler that picks its action from the bound
 * position and the card's displayed title. Positions 0 to 2 open CitizenUploadActivity with upload
 * type G, P or T, position 3 opens the login or a facilitator report screen, and position 4 opens
 * the language dialog. Upload and report actions first require GPS and then a network connection,
 * and each launch writes the session mode through the shared preference manager before starting
 * the activity. chooseLanguage stores the picked locale and restarts HomeScreenActivity.
 */
package nic.in.ppc.gpdp.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.Login.CitizenUploadActivity;
import nic.in.ppc.gpdp.Login.FacilitatorReport;
import nic.in.ppc.gpdp.Login.FacilitatorReportDistrict;
import nic.in.ppc.gpdp.Login.HomeScreenActivity;
import nic.in.ppc.gpdp.Login.LoginActivity;
import nic.in.ppc.gpdp.Model.HomeMenu;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.Util.CommonMethods;

/**
 * Holds the context used for inflating dialogs, loading Glide images and starting activities, and
 * keeps the list reference it reads by position, so the list's size decides how many cards exist.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    Dialog alertDialog;
    private Context mContext;
    private List<HomeMenu> albumList;

    public HomeAdapter(Context mContext, List<HomeMenu> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the card view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_screen_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The bound position indexes albumList directly, and the click handler below reuses that
        // same position.
        HomeMenu album = albumList.get(position);
        holder.title.setText(album.getName());

        // loading album cover using Glide library
        Glide.with(mContext).load(album.getThumbnail()).into(holder.thumbnail);
        // The click branches match on this text, which was just set from album.getName(), so a
        // branch only acts when the item's name equals one of its expected labels, ignoring case.
        final String str = holder.title.getText().toString();
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == 0) {
                    // The pattern reads the first field of the literal as the day and the second
                    // as the month.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strDate = null;
                    try {
                        strDate = sdf.parse("2/10/2019");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The comparison uses the device clock. Before the cutoff, only the localized
                    // oct_msg toast appears and nothing opens.
                    if (new Date().before(strDate)) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.oct_msg), Toast.LENGTH_LONG).show();
                    } else {
                        // Both mode branches run the same checks and launch the same screen. They
                        // differ only in the mode written back: officer stays officer, and any
                        // other mode is rewritten as citizen.
                        if (GramSwarajAbhiyan.getPreferenceManager().getMode().equals("officer")) {
                            // Matches either the English label or the escaped Unicode label. A
                            // card at this position with any other title does nothing when tapped.
                            if (str.equalsIgnoreCase("Upload Sabha Photos") || str.equalsIgnoreCase("\u0938\u092d\u093e \u0924\u0938\u094d\u0935\u0940\u0930\u0947\u0902 \u0905\u092a\u0932\u094b\u0921 \u0915\u0930\u0947\u0902")) {
                                // GPS is checked before the network, so with both off the user is
                                // sent to CommonMethods.OnGPS and never sees the network toast.
                                if (CommonMethods.isGPSEnabled(mContext)) {
                                    if (CommonMethods.isNetworkAvailable(mContext)) {
                                        // Upload Sabha Photographs
                                        Intent citizen = new Intent(mContext, CitizenUploadActivity.class);
                                        // upload_type tells CitizenUploadActivity which photo flow
                                        // to run: G here, P for position 1 and T for position 2.
                                        citizen.putExtra("upload_type", "G");
                                        GramSwarajAbhiyan.getPreferenceManager().setMode("officer");
                                        mContext.startActivity(citizen);
                                    } else {
                                        Toast.makeText(mContext, "Check Network Connection.", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    CommonMethods.OnGPS(mContext);
                                }
                            }
                        } else {
                            if (str.equalsIgnoreCase("Upload Sabha Photos") || str.equalsIgnoreCase("\u0938\u092d\u093e \u0924\u0938\u094d\u0935\u0940\u0930\u0947\u0902 \u0905\u092a\u0932\u094b\u0921 \u0915\u0930\u0947\u0902")) {
                                if (CommonMethods.isGPSEnabled(mContext)) {
                                    if (CommonMethods.isNetworkAvailable(mContext)) {
                                        // Upload Sabha Photographs
                                        Intent citizen = new Intent(mContext, CitizenUploadActivity.class);
                                        citizen.putExtra("upload_type", "G");
                                        // Any mode that is not exactly officer, including one that
                                        // is not citizen either, is stored as citizen here.
                                        GramSwarajAbhiyan.getPreferenceManager().setMode("citizen");
                                        mContext.startActivity(citizen);
                                    } else {
                                        Toast.makeText(mContext, "Check Network Connection.", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    CommonMethods.OnGPS(mContext);
                                }
                            }
                        }
                    }
                } else if (position == 1) {
                    // Same GPS, then network, flow as position 0 but without the date gate,
                    // launching with upload type P.
                    if (GramSwarajAbhiyan.getPreferenceManager().getMode().equals("officer")) {
                        if (str.equalsIgnoreCase("Upload Public Information Board Photos") || str.equalsIgnoreCase("\u0938\u093e\u0930\u094d\u0935\u091c\u0928\u093f\u0915 \u0938\u0942\u091a\u0928\u093e \u092c\u094b\u0930\u094d\u0921 \u0924\u0938\u094d\u0935\u0940\u0930\u0947\u0902 \u0905\u092a\u0932\u094b\u0921 \u0915\u0930\u0947\u0902")) {
                            if (CommonMethods.isGPSEnabled(mContext)) {
                                if (CommonMethods.isNetworkAvailable(mContext)) {
                                    // Upload Public Information Board Photographs
                                    Intent citizen = new Intent(mContext, nic.in.ppc.gpdp.Login.CitizenUploadActivity.class);
                                    citizen.putExtra("upload_type", "P");
                                    GramSwarajAbhiyan.getPreferenceManager().setMode("officer");
                                    mContext.startActivity(citizen);
                                } else {
                                    Toast.makeText(mContext, "Check Network Connection.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonMethods.OnGPS(mContext);
                            }
                        }
                    } else {
                        if (str.equalsIgnoreCase("Upload Public Information Board Photos") || str.equalsIgnoreCase("\u0938\u093e\u0930\u094d\u0935\u091c\u0928\u093f\u0915 \u0938\u0942\u091a\u0928\u093e \u092c\u094b\u0930\u094d\u0921 \u0924\u0938\u094d\u0935\u0940\u0930\u0947\u0902 \u0905\u092a\u0932\u094b\u0921 \u0915\u0930\u0947\u0902")) {
                            if (CommonMethods.isGPSEnabled(mContext)) {
                                if (CommonMethods.isNetworkAvailable(mContext)) {
                                    // Upload Public Information Board Photographs
                                    Intent citizen = new Intent(mContext, nic.in.ppc.gpdp.Login.CitizenUploadActivity.class);
                                    citizen.putExtra("upload_type", "P");
                                    GramSwarajAbhiyan.getPreferenceManager().setMode("citizen");
                                    mContext.startActivity(citizen);
                                } else {
                                    Toast.makeText(mContext, "Check Network Connection.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonMethods.OnGPS(mContext);
                            }
                        }
                    }
                } else if (position == 2) {
                    if (GramSwarajAbhiyan.getPreferenceManager().getMode().equals("officer")) {
                        // Unlike positions 0 and 1, this compares with the upload_training_photo
                        // string resource, so it matches whichever language's text is currently
                        // loaded.
                        if (str.equalsIgnoreCase(mContext.getResources().getString(R.string.upload_training_photo))) {
                            if (CommonMethods.isGPSEnabled(mContext)) {
                                if (CommonMethods.isNetworkAvailable(mContext)) {
                                    // Upload Training photographs
                                    Intent citizen = new Intent(mContext, nic.in.ppc.gpdp.Login.CitizenUploadActivity.class);
                                    citizen.putExtra("upload_type", "T");
                                    GramSwarajAbhiyan.getPreferenceManager().setMode("officer");
                                    mContext.startActivity(citizen);
                                } else {
                                    Toast.makeText(mContext, "Check Network Connection.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonMethods.OnGPS(mContext);
                            }
                        }
                    } else {
                        if (str.equalsIgnoreCase(mContext.getResources().getString(R.string.upload_training_photo))) {
                            if (CommonMethods.isGPSEnabled(mContext)) {
                                if (CommonMethods.isNetworkAvailable(mContext)) {
                                    // Upload Training photographs
                                    Intent citizen = new Intent(mContext, nic.in.ppc.gpdp.Login.CitizenUploadActivity.class);
                                    citizen.putExtra("upload_type", "T");
                                    GramSwarajAbhiyan.getPreferenceManager().setMode("citizen");
                                    mContext.startActivity(citizen);
                                } else {
                                    Toast.makeText(mContext, "Check Network Connection.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonMethods.OnGPS(mContext);
                            }
                        }
                    }
                } else if (position == 3) {
                    // Position 3 serves two possible cards, told apart by title: the login card or
                    // the Facilitator Report card. Neither case depends on the stored mode.
                    if (str.equalsIgnoreCase("Officer's Login") || str.equalsIgnoreCase("\u0921\u0947\u091f\u093e \u092a\u094d\u0930\u0935\u0947\u0936 \u0932\u0949\u0917\u093f\u0928")) {
                        // Login
                        Intent login = new Intent(mContext, LoginActivity.class);
                        // Login skips the GPS and network checks and always sets officer mode
                        // before opening LoginActivity.
                        GramSwarajAbhiyan.getPreferenceManager().setMode("officer");
                        mContext.startActivity(login);
                    } else if (str.equalsIgnoreCase("Facilitator Report") || str.equalsIgnoreCase("\u0938\u0941\u0935\u093f\u0927\u093e \u0930\u093f\u092a\u094b\u0930\u094d\u091f")) {
                        if (CommonMethods.isGPSEnabled(mContext)) {
                            if (CommonMethods.isNetworkAvailable(mContext)) {
                                // Open Facilitator Report page
                                Intent facilitator = null;
                                String user_type_id = GramSwarajAbhiyan.getPreferenceManager().getUserTypeId();
                                // User type ids 3 and 6 open the district report, and any other id
                                // or a null id opens FacilitatorReport. For example, id 6 goes to
                                // FacilitatorReportDistrict and id 2 goes to FacilitatorReport.
                                if ((user_type_id != null) && ((user_type_id.equalsIgnoreCase("3")) || user_type_id.equalsIgnoreCase("6"))) {
                                    facilitator = new Intent(mContext, FacilitatorReportDistrict.class);
                                } else {
                                    facilitator = new Intent(mContext, FacilitatorReport.class);
                                }

                                // Officer mode is set for either report screen.
                                GramSwarajAbhiyan.getPreferenceManager().setMode("officer");
                                mContext.startActivity(facilitator);
                            } else {
                                Toast.makeText(mContext, "Check Network Connection.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            CommonMethods.OnGPS(mContext);
                        }
                    }
                } else if (position == 4) {
                    // The language dialog opens only when the card's title is the Choose Language
                    // label, in English or in its escaped form.
                    if (str.equalsIgnoreCase("Choose Language") || str.equalsIgnoreCase("\u092d\u093e\u0937\u093e \u091a\u0941\u0928\u093f\u090f")) {
                        chooseLanguage();
                    }
                }
            }
        });
    }

    /**
     * Shows a dialog with two radio buttons. Picking one stores the locale, applies it to the
     * context's resources and restarts HomeScreenActivity.
     */
    public void chooseLanguage() {
        final Dialog language_dailog = new Dialog(mContext);
        language_dailog.setContentView(R.layout.language_layout);

        RadioGroup radioGroup = (RadioGroup) language_dailog.findViewById(R.id.radio);
        RadioButton hindi = (RadioButton) language_dailog.findViewById(R.id.radioButtonHindi);
        RadioButton english = (RadioButton) language_dailog.findViewById(R.id.radioButtonEnglish);

        // The current choice is checked before the listener is attached, so this setChecked call
        // does not trigger a restart. Any stored locale other than hi shows English as selected.
        if (GramSwarajAbhiyan.getPreferenceManager().getLocale().equals("hi")) {
            hindi.setChecked(true);
        } else {
            english.setChecked(true);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup only reports a change of selection, so tapping the language that is
                // already checked does nothing.
                switch (checkedId) {
                    case R.id.radioButtonEnglish:
                        // In the English branch, CommonMethods.language is also set.
                        // selectedLanguageRadioIndex is 1 for English and 0 for Hindi.
                        CommonMethods.language = "en";
                        GramSwarajAbhiyan.getPreferenceManager().setLocale("en");
                        CommonMethods.setLocale("en", mContext.getResources());
                        CommonMethods.selectedLanguageRadioIndex = 1;
                        Intent intent = new Intent(mContext, HomeScreenActivity.class);
                        // setFlags replaces any earlier flags, then NEW_TASK is added.
                        // startActivity needs NEW_TASK when mContext is not an Activity, and
                        // CLEAR_TOP removes activities stacked above an existing
                        // HomeScreenActivity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        language_dailog.dismiss();
                        mContext.startActivity(intent);
                        break;

                    case R.id.radioButtonHindi:
                        // Hindi applies the resources before storing the index and locale. Both
                        // branches end by dismissing the dialog and restarting the home screen the
                        // same way.
                        CommonMethods.setLocale("hi", mContext.getResources());
                        CommonMethods.selectedLanguageRadioIndex = 0;
                        GramSwarajAbhiyan.getPreferenceManager().setLocale("hi");
                        intent = new Intent(mContext, HomeScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        language_dailog.dismiss();
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
        language_dailog.show();
    }

    @Override
    public int getItemCount() {
        // One card per list entry. Cards at positions above 4 get a click handler that does
        // nothing.
        return albumList.size();
    }

    /**
     * Looks up the card's title, thumbnail and clickable card view once per inflated view, so
     * binding does not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        private CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);
            cardView = view.findViewById(R.id.card_view);
        }
    }
}
