/*
 * Wraps one private SharedPreferences file, with a getter and a setter per key and every value
 * stored as a string. The two helpers hold the shared logic; each accessor only names its key and
 * its unset value. Instances share the file, since they open it under the same name.
 */
package nic.in.ppc.gpdp.SharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values. An unset value reads as "", but for mode ("citizen") and locale ("en").
 */
public class GramSwarajPreference {
    /**
     * The name of the preferences file; if it changes, every stored value reads as unset.
     */
    private static final String PREFERENCES = "GramSwaraj";
    private final SharedPreferences preferences;

    public GramSwarajPreference(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private String get(String key, String unset) {
        // Returns unset only when the key was never written; a stored "" comes back as "".
        return preferences.getString(key, unset);
    }

    private void set(String key, String value) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // get right after a set already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getMode() { return get("mode", "citizen"); }
    public void setMode(String mode) { set("mode", mode); }

    public String getLocale() { return get("locale", "en"); }
    public void setLocale(String locale) { set("locale", locale); }

    public String getUserId() { return get("userId", ""); }
    public void setUserId(String userId) { set("userId", userId); }

    public String getUserStateCode() { return get("userStateCode", ""); }
    public void setUserStateCode(String userStateCode) { set("userStateCode", userStateCode); }

    public String getUserStateName() { return get("userStateName", ""); }
    public void setUserStateName(String userStateName) { set("userStateName", userStateName); }

    public String getUserTypeId() { return get("userTypeId", ""); }
    public void setUserTypeId(String userTypeId) { set("userTypeId", userTypeId); }

    public String getEntityCode() { return get("entityCode", ""); }
    public void setEntityCode(String entityCode) { set("entityCode", entityCode); }

    public String getParentEntityCode() { return get("parentEntityCode", ""); }
    public void setParentEntityCode(String parentEntityCode) { set("parentEntityCode", parentEntityCode); }

    public String getLocatedAtLevel() { return get("locatedAtLevel", ""); }
    public void setLocatedAtLevel(String locatedAtLevel) { set("locatedAtLevel", locatedAtLevel); }

    public String getAccessToken() { return get("accessToken", ""); }
    public void setAccessToken(String accessToken) { set("accessToken", accessToken); }
}
