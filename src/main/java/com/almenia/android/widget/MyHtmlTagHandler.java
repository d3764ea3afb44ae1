package com.almenia.android.widget;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Html.fromHtml tag handler for a custom font tag (e.g. &lt;myfont color='#343434' size='24px'&gt;):
 * the text inside takes the tag's colour and pixel size.
 */
public class MyHtmlTagHandler implements Html.TagHandler {
    private final String tagName;
    private final Deque<Object[]> opened = new ArrayDeque<>();

    public MyHtmlTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!tagName.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            Attributes atts = attributes(xmlReader);
            opened.push(new Object[]{output.length(),
                    atts == null ? null : atts.getValue("color"), atts == null ? null : atts.getValue("size")});
            return;
        }
        if (opened.isEmpty()) {
            return;
        }
        Object[] o = opened.pop();
        int start = (Integer) o[0];
        int end = output.length();
        String color = (String) o[1];
        String size = (String) o[2];
        if (color != null) {
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(color.trim())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (size != null) {
            try {
                output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size.trim().replace("px", ""))), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /**
     * Html hands unknown tags over without their attributes; the parser keeps the element being
     * opened in its field theNewElement.
     */
    private static Attributes attributes(XMLReader xmlReader) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) {
                return null;
            }
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            return (Attributes) attsField.get(element);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
