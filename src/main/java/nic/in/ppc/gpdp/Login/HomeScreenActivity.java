/*
 * Builds the home screen as a two-column grid of cards, with a dashboard item in the options menu.
 * The language is applied before anything is inflated, so every label comes from the stored
 * locale's resources. Whether an officer is logged in is read only once, in onCreate, from the
 * stored user id.
 */
package nic.in.ppc.gpdp.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nic.in.ppc.gpdp.Adapter.HomeAdapter;
import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.KPI.activity.KPIActivity;
import nic.in.ppc.gpdp.Model.HomeMenu;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.Util.CommonMethods;

/**
 * The launcher: five cards in HomeAdapter's order, labelled in the stored language. The fourth
 * reads Officer's Login until an officer has logged in, then Facilitator Report.
 */
public class HomeScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the layout and each getString below
        // resolve in the stored language. An unset locale reads as "en".
        CommonMethods.setLocale(GramSwarajAbhiyan.getPreferenceManager().getLocale(), getResources());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);

        // An unset user id reads as "", so any stored id, even one made only of spaces, counts as
        // logged in.
        boolean loggedIn = !GramSwarajAbhiyan.getPreferenceManager().getUserId().isEmpty();
        List<HomeMenu> menu = new ArrayList<>();
        menu.add(new HomeMenu(getString(R.string.upload_sabha_photos), R.drawable.home_sabha));
        menu.add(new HomeMenu(getString(R.string.upload_board_photos), R.drawable.home_board));
        menu.add(new HomeMenu(getString(R.string.upload_training_photo), R.drawable.home_training));
        menu.add(new HomeMenu(getString(loggedIn ? R.string.facilitator_report : R.string.officer_login), R.drawable.home_officer));
        menu.add(new HomeMenu(getString(R.string.choose_language), R.drawable.home_language));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Two columns: the five cards fill rows of two, two and one.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new HomeAdapter(this, menu));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the dashboard item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_dashboard) {
            startActivity(new Intent(this, KPIActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
