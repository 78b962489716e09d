package util;

public class TextUtil {
    /**
     * The name as it is shown to the user: the stored name itself.
     */
    public static String toDisplayName(String name) {
        return name;
    }
}
