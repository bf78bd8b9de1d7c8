/*
 * Maps a JSON object with keys sankalp and sankalp_desc onto two string fields for Gson. @Expose
 * keeps both fields in use when Gson is configured to skip fields that are not exposed.
 */
package nic.in.ppc.gpdp.Model.sankalp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SankalpPojo {
    @SerializedName("sankalp")
    @Expose
    private String sankalp;
    /**
     * Needed because the JSON key sankalp_desc differs from the field name sankalpDesc.
     */
    @SerializedName("sankalp_desc")
    @Expose
    private String sankalpDesc;

    public String getSankalp() {
        return sankalp;
    }

    public void setSankalp(String sankalp) {
        this.sankalp = sankalp;
    }

    public String getSankalpDesc() {
        return sankalpDesc;
    }

    public void setSankalpDesc(String sankalpDesc) {
        this.sankalpDesc = sankalpDesc;
    }

}
