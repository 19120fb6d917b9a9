/*
 * Keys for the default SharedPreferences entries shared by the activities and widget providers;
 * the widgets read the logo, power and colour keys on every update and BaseActivity reads the
 * theme key.
 */
package day.cloudy.apps.auvioswitcher;

public class Constants {
    // Activity
    public static final String PREF_CONSUMER_IR_DEBUG = "pref:consumer_ir_debug";
    public static final String PREF_SHOW_AUVIO_LOGO = "pref:show_auvio_logo";
    public static final String PREF_SHOW_POWER_TOGGLE = "pref:show_widget_power";
    public static final String PREF_SHOW_FOUR_INPUTS = "pref:show_four_button_layout";
    public static final String PREF_OPEN_SOURCE_LICENSES = "pref:open_source_licenses";
    /**
     * The stored value is a theme name string, compared against the light theme string.
     */
    public static final String PREF_APPLICATION_THEME = "pref:application_theme";
    /**
     * Both colour keys hold colour ints read with getInt.
     */
    public static final String PREF_WIDGET_BG_COLOR = "pref:widget_bg_color";
    public static final String PREF_INPUT_ICON_COLOR = "pref:input_icon_color";

    public static final String PREF_BUSTER = "buster";

    // Dev
    public static final String PREF_DEBUG = "pref:debug";
    public static final String PREF_APP_VERSION = "pref:app_version";

    // Donate
    public static final String PREF_BILLING = "pref:billing";
    public static final String BUSTER = "";
    public static final String PREMIUM_ID = "";
}
