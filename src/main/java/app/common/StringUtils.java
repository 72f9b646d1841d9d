package app.common;

import android.text.Html;

/**
 * Text helpers shared by the models and screens: names arrive from the server HTML-encoded
 * ("O&#39;Brien", "<b>Mia</b>"), messages as plain text or a whole HTML document.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The visible text of an HTML fragment: tags dropped, entities decoded; "" for null. */
    public static String stripHtml(String html) {
        if (html == null) return "";
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static String convertHtmlString(String html) {
        return stripHtml(html);
    }

    /** Whether the text is a whole HTML document rather than plain text or a fragment. */
    public static boolean isHtmlDocument(String text) {
        if (text == null) return false;
        String head = text.trim().toLowerCase(java.util.Locale.ROOT);
        return head.startsWith("<!doctype html") || head.startsWith("<html");
    }
}
