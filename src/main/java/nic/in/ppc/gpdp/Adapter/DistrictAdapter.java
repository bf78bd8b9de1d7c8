/*
 * Lists district maps through RowAdapter; a map lacking districtName draws an empty row, and
 * getItem returns the whole map.
 */
package nic.in.ppc.gpdp.Adapter;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;

/** Rows that show their "districtName". */
public class DistrictAdapter extends RowAdapter {
    public DistrictAdapter(Context context, List<? extends Map<String, String>> rows, Activity activity) {
        super(context, rows, "districtName");
    }
}
