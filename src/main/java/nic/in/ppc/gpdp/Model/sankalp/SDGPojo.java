/*
 * Maps a JSON object with keys sdg_theme_id and sdg_theme_name onto a theme id and a theme name
 * for Gson. Both fields carry @Expose, so they are included even when Gson is set to skip fields
 * that are not exposed.
 */
package nic.in.ppc.gpdp.Model.sankalp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SDGPojo {
    /**
     * The JSON key differs from the Java name, so Gson relies on this annotation to bind it.
     */
    @SerializedName("sdg_theme_id")
    @Expose
    private Integer sdgThemeId;
    @SerializedName("sdg_theme_name")
    @Expose
    private String sdgThemeName;

    public Integer getSdgThemeId() {
        return sdgThemeId;
    }

    public void setSdgThemeId(Integer sdgThemeId) {
        this.sdgThemeId = sdgThemeId;
    }

    public String getSdgThemeName() {
        return sdgThemeName;
    }

    public void setSdgThemeName(String sdgThemeName) {
        this.sdgThemeName = sdgThemeName;
    }

}
