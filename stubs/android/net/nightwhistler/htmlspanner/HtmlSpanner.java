/*
 * Walks the tree depth first, giving each styled tag its span over the text its children added; li
 * gets no bullet and headings are bold but not enlarged, unlike HtmlSpanner, whose list and header
 * handlers add both.
 */
package net.nightwhistler.htmlspanner;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import org.htmlcleaner.ContentNode;
import org.htmlcleaner.TagNode;

/**
 * Stand-in for HtmlSpanner (not served here): turns an HtmlCleaner tree into styled text. Block
 * tags and br break lines; b/strong, i/em, u and a get their spans.
 */
public class HtmlSpanner {

    public Spannable fromTagNode(TagNode node) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, node);
        return builder;
    }

    private void append(SpannableStringBuilder builder, TagNode node) {
        String name = node.getName();
        boolean block = name.equals("p") || name.equals("div") || name.equals("li") || name.matches("h[1-6]");
        if (block && builder.length() > 0 && builder.charAt(builder.length() - 1) != '\n') {
            builder.append('\n');
        }
        int start = builder.length();
        for (Object child : node.getAllChildren()) {
            if (child instanceof ContentNode) {
                builder.append(((ContentNode) child).getContent());
            } else if (child instanceof TagNode) {
                append(builder, (TagNode) child);
            }
        }
        int end = builder.length();
        if (name.equals("br")) {
            builder.append('\n');
        } else if (name.equals("b") || name.equals("strong") || name.matches("h[1-6]")) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (name.equals("i") || name.equals("em")) {
            builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (name.equals("u")) {
            builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (name.equals("a") && node.getAttributeByName("href") != null) {
            builder.setSpan(new URLSpan(node.getAttributeByName("href")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (block) {
            builder.append('\n');
        }
    }
}
