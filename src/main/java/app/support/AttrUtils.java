/*
 * Reads XML attribute values through a TypedArray, but only after the parser confirms the
 * attribute is present in the android namespace. hasAttribute is that check, and the float, int
 * and ComplexColor readers use it. If the attribute is absent, they return the caller's default or
 * a ComplexColor with value 0.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class AttrUtils {

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * Returns an attribute id, not a resolved value: attr itself when the theme resolves it to a
     * non-zero resource id, otherwise fallbackAttr.
     */
    public static int resolveAttrOrDefault(Context context, int attr, int fallbackAttr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId != 0 ? attr : fallbackAttr;
    }

    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        // A null theme falls back to the Resources lookup, which has no theme, so theme attributes
        // are not resolved.
        return theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    /**
     * Only a null string at index triggers the fallback index; an empty string is returned as is.
     */
    public static String getStringAttr(TypedArray typedArray, int index, int fallbackIndex) {
        String string = typedArray.getString(index);
        return string == null ? typedArray.getString(fallbackIndex) : string;
    }

    /**
     * The parser check runs first, so an attribute missing from the XML yields defaultValue even
     * if the TypedArray would supply one from a style.
     */
    public static float getFloatAttr(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int index, float defaultValue) {
        return !hasAttribute(xmlPullParser, str) ? defaultValue : typedArray.getFloat(index, defaultValue);
    }

    public static int getIntAttr(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int index, int defaultValue) {
        return !hasAttribute(xmlPullParser, str) ? defaultValue : typedArray.getInt(index, defaultValue);
    }

    public static ComplexColor getComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int index) {
        if (hasAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            int type = typedValue.type;
            // Plain color values (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT) need no inflation.
            if (type >= 28 && type <= 31) {
                return new ComplexColor(null, null, typedValue.data);
            }
            // Any value that is not a plain color is treated as a resource reference and inflated
            // with the given theme.
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(index, 0);
            try {
                ComplexColor color = ComplexColor.inflate(resources, resourceId, theme);
                if (color != null) {
                    return color;
                }
            } catch (Exception e) {
                // Inflation failures are logged and not rethrown; control falls through to the
                // zero-color result.
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }
        }
        // This is reached when the attribute is absent, when inflate returns null, or when inflate
        // throws.
        return new ComplexColor(null, null, 0);
    }
}
