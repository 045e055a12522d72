/*
 * Names the preference entries; each description string is the actual key in the shared
 * preferences, so changing one leaves values saved under the old text unread.
 */
package info.androidhive.motivation.Utility;

public enum PrefKey {

    NotificationRowSelected("which row is click in notification"),
    FONT_SIZE("size of fonts"),
    FONT_COLOR("color of fonts"),
    FONT_STYLE("style of fonts"),
    FONT_STYLE_INDEX("style of fonts index"),
    FONT_SELECTED("selection of index of fonts"),
    MainQuotaData("main quota list data"),
    Wallpaper("user selected wallpaper");


    public String description;

    private PrefKey(final String description) {
        this.description = description;
    }
}
