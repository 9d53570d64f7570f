// Stand-in for the crash reporter's string sanitizing (user ids and keys are trimmed and capped);
// the SDK is not served here.
package crashreport;

public final class CrashlyticsStringUtils {
    private CrashlyticsStringUtils() {
    }

    /**
     * Trims value and cuts it to maxLength characters; null stays null.
     */
    public static String truncate(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
