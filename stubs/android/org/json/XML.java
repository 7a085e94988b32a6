/*
 * Stand-in for org.json.XML of the json.org library, which Android's org.json lacks. Only
 * toJSONObject(String) is here, as JsonUtils calls it: each element becomes a key; attributes,
 * child elements and text ("content" when mixed with other members) become its members;
 * repeated names become arrays; a text-only element becomes its text.
 */
package org.json;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;

public class XML {

    public static JSONObject toJSONObject(String xml) throws JSONException {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            JSONObject root = new JSONObject();
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    root.accumulate(parser.getName(), readElement(parser));
                }
                event = parser.next();
            }
            return root;
        } catch (JSONException e) {
            throw e;
        } catch (Exception e) {
            throw new JSONException(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Reads from the parser's START_TAG to its matching END_TAG.
     */
    private static Object readElement(XmlPullParser parser) throws Exception {
        JSONObject object = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.accumulate(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        int event = parser.next();
        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                object.accumulate(parser.getName(), readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
            event = parser.next();
        }
        String content = text.toString().trim();
        if (object.length() == 0) {
            return content;
        }
        if (content.length() > 0) {
            object.accumulate("content", content);
        }
        return object;
    }
}
