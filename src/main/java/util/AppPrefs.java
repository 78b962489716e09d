package util;

import android.preference.PreferenceManager;

import com.crystalmissions.skradio.MyApplication;

/**
 * The app's settings, kept in its default SharedPreferences.
 */
public class AppPrefs {
    public static final String SELECTED_RADIO_SOURCE_ID = "selected_radio_source_id";

    /**
     * The id of the station the user selected last, or -1 (which no row has) when none is selected.
     */
    public static int getSelectedRadioSourceId() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getInt(SELECTED_RADIO_SOURCE_ID, -1);
    }
}
