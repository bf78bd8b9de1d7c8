/*
 * Signs an officer in. login checks both fields, posts them as JSON on a background request and
 * shows a spinner until one of three callbacks runs on the main thread. On success the profile
 * fields are stored and mode becomes "officer". The task is then cleared and the home screen is
 * built anew, so it reads the new user id. Every failure ends in a dialog and leaves the user on
 * this screen.
 */
package nic.in.ppc.gpdp.Login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.droidbyme.dialoglib.DroidDialog;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONObject;

import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.SharedPreference.GramSwarajPreference;
import nic.in.ppc.gpdp.Util.WebServiceCall;

/**
 * The officer signs in with user name and password. The service answers with the officer's
 * profile, which is stored for the other screens; then the home screen starts again.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText userNameEditText, passwordEditText;
    private KProgressHUD kProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Needs a theme with an action bar, or getSupportActionBar returns null here. The up arrow
        // it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        userNameEditText = findViewById(R.id.editTextLoginUserName);
        passwordEditText = findViewById(R.id.editTextPassword);
        Button loginButton = findViewById(R.id.buttonLogin);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // The user name is trimmed, so a name of only spaces is rejected as empty; the password is
        // kept exactly as typed.
        String userName = userNameEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        if (userName.isEmpty()) {
            userNameEditText.setError(getString(R.string.enter_username));
            return;
        }
        if (password.isEmpty()) {
            passwordEditText.setError(getString(R.string.enter_password));
            return;
        }
        String credentials;
        try {
            // JSONObject escapes quotes and backslashes in either value, so a password such as x"y
            // still yields valid JSON.
            credentials = new JSONObject().put("userName", userName).put("password", password).toString();
        } catch (Exception e) {
            return;
        }
        // Not cancellable, so it stays up until one of the callbacks below dismisses it.
        kProgressHUD = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading_data)).setCancellable(false)
                .setAnimationSpeed(2).setDimAmount(0.5f).show();
        // A 2xx reply goes to onServiceCallSucceed, any other status to onServiceStatusFailed, and
        // a failure to connect or read to onServiceCallFailed. All three run on the main thread.
        WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/login")
                .postMethodWithArgs(credentials, getApplicationContext())
                .executeAsync(new WebServiceCall.WebServiceCallBackHandler() {
                    @Override
                    public void onServiceCallSucceed(String WebServiceName, String response) {
                        kProgressHUD.dismiss();
                        try {
                            // A body that is not a JSON object, or that lacks any of these keys,
                            // throws and ends in the error dialog. Values stored before the
                            // missing key stay stored.
                            JSONObject profile = new JSONObject(response);
                            GramSwarajPreference preference = GramSwarajAbhiyan.getPreferenceManager();
                            preference.setUserId(profile.getString("userId"));
                            preference.setUserStateCode(profile.getString("stateCode"));
                            preference.setUserStateName(profile.getString("stateName"));
                            preference.setUserTypeId(profile.getString("userTypeId"));
                            preference.setEntityCode(profile.getString("entityCode"));
                            preference.setParentEntityCode(profile.getString("parentEntityCode"));
                            preference.setLocatedAtLevel(profile.getString("locatedAtLevel"));
                            // Replaces "citizen", the value an unset mode reads as.
                            preference.setMode("officer");
                        } catch (Exception e) {
                            showDialog(getString(R.string.error), getString(R.string.unable_process));
                            return;
                        }
                        Intent intent = new Intent(LoginActivity.this, HomeScreenActivity.class);
                        // Clearing the task drops this screen and the old home screen. The new
                        // home screen is then created fresh and shows the logged-in menu, and back
                        // cannot return to the login form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onServiceStatusFailed(String WebServiceName, String response) {
                        kProgressHUD.dismiss();
                        // Starts empty, so a body that is not JSON or has no "message" gives a
                        // dialog with a title and no text.
                        String message = "";
                        try {
                            message = new JSONObject(response).getString("message");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showDialog(getString(R.string.alert), message);
                    }

                    @Override
                    public void onServiceCallFailed(String WebServiceName, Exception exception) {
                        kProgressHUD.dismiss();
                        // Any exception while connecting, sending or reading lands here, and the
                        // user sees only a generic message.
                        showDialog(getString(R.string.error), getString(R.string.unable_process));
                    }
                }, "Login");
    }

    private void showDialog(String title, String content) {
        new DroidDialog.Builder(LoginActivity.this)
                .icon(R.drawable.info_icon)
                .title(title)
                .content(content)
                .cancelable(true, true)
                .positiveButton(getString(R.string.ok), new DroidDialog.onPositiveListener() {
                    @Override
                    public void onPositive(Dialog droidDialog) {
                        droidDialog.dismiss();
                    }
                })
                .color(ContextCompat.getColor(this, R.color.app_color), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.colorPrimary))
                .animation(7)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just finishes this screen and returns to whatever started it, without
        // signing in.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
