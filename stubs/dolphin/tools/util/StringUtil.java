// Stand-in for dolphin.tools.util.StringUtil (a string helper library not served by any registry).
package dolphin.tools.util;

public final class StringUtil {
    private StringUtil() {
    }

    /** True for null, empty, or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
