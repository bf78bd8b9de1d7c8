/*
 * Reads the "count" key of a JSON reply through Gson; count stays null when the key is absent.
 */
package nic.in.ppc.gpdp.KPI.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KPIPojo {
    @SerializedName("count")
    @Expose
    private Integer count;

    public Integer getCount() {
        return count;
    }
}
