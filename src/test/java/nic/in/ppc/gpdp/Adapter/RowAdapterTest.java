/*
 * Checks three things about DistrictAdapter: it shows each HashMap row by its district name,
 * getItem hands back the very same row object, and running its filter changes neither the
 * adapter's count nor the backing list.
 */
package nic.in.ppc.gpdp.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.Filter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;

/** A spinner's rows: shown by name, handed back whole, and never narrowed by typing. */
@RunWith(RobolectricTestRunner.class)
public class RowAdapterTest {
    @Test
    public void rowsShowTheirNameAndFilteringKeepsThemAll() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (String[] place : new String[][]{{"Lucknow", "101"}, {"Barabanki", "102"}}) {
            HashMap<String, String> row = new HashMap<>();
            row.put("districtName", place[0]);
            row.put("districtLGDCode", place[1]);
            rows.add(row);
        }
        DistrictAdapter adapter = new DistrictAdapter(context, rows, null);
        assertSame(rows.get(1), adapter.getItem(1));
        // With no recycled view and no parent, the adapter builds the row itself, and the cast
        // shows that the row is a TextView.
        assertEquals("Barabanki", ((TextView) adapter.getView(1, null, null)).getText().toString());

        Filter filter = adapter.getFilter();
        filter.filter("Luck");
        // Idles the main looper so that whatever the filter posts is applied before the count is
        // read. "Luck" matches one name, yet both rows remain.
        ShadowLooper.idleMainLooper();
        assertEquals(2, adapter.getCount());
        assertEquals(2, rows.size());
        // Converting a row back to a string gives its district name, not the map's toString.
        assertEquals("Lucknow", filter.convertResultToString(rows.get(0)));
    }
}
