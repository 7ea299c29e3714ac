/*
 * Static helpers with no shared state: string joining in several shapes, appending to a caller's
 * StringBuilder and reading it back, building small HashMaps, reading a list from its end, an
 * affine float transform, a seeded hash and a null assertion. Methods that take a StringBuilder
 * change it in place and leave it with the caller. Methods returning a StringBuilder let callers
 * keep appending, as PoolException does with builderWithTwoIntStrings.
 */
package app.core.util;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract and holding only static methods, so it is used without an instance.
 */
public abstract class MiscUtils {

    /**
     * Shifts value so pivotX becomes zero, scales, then adds translation; value 10, pivotX 4,
     * scaleFactor 2, translation 1 gives (6 * 2) + 1 = 13.
     */
    public static float scaleAndOffset(float value, float pivotX, float scaleFactor, float translation) {
        return ((value - pivotX) * scaleFactor) + translation;
    }
    /**
     * Both the addition and the multiplication wrap around silently on int overflow; a null value
     * throws NullPointerException.
     */
    public static int hashMix(String value, int seed, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }

    /**
     * The appends happen before the lookup whatever the key; the result is null when mapKey is
     * absent or mapped to null.
     */
    public static Object appendTwoAndLookup(StringBuilder builder, String value1, String value2, HashMap map, String mapKey) {
        builder.append(value1);
        builder.append(value2);
        return map.get(mapKey);
    }

    /**
     * The first manager is only dereferenced, so a null there throws NullPointerException; the
     * transaction is begun on fragmentRef.
     */
    public static FragmentTransaction createHelper(FragmentManager fragmentManager, FragmentManager fragmentRef) {
        fragmentManager.getClass();
        return fragmentRef.beginTransaction();
    }

    /**
     * With +, a null operand becomes the text "null" instead of throwing.
     */
    public static String concatStrings(String s1, String s2) {
        String s3 = s1 + s2;
        return s3;
    }

    public static String concatThree(String a, String b, String c) {
        String result = a + b + c;
        return result;
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * An offset of 1 reads the last element; size 5 and offset 2 give index 3. An offset of 0 or
     * above the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int offsetFromEnd) {
        int idx = list.size() - offsetFromEnd;
        return list.get(idx);
    }

    public static Object getFromEnd(List list, int offsetFromEnd) {
        int index = list.size() - offsetFromEnd;
        return list.get(index);
    }

    /**
     * num is written in decimal; ("id", 7, ";") gives "id7;".
     */
    public static String concatIntString(String s, int num, String suffix) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(num);
        sb.append(suffix);
        String result = sb.toString();
        return result;
    }

    // Drops trimFromEnd characters from the end and starts at beginIndex.
    public static String substringTrimmed(String s, int trimFromEnd, int beginIndex) {
        // "abcdef" with trimFromEnd 1 and beginIndex 2 gives endIndex 5 and "cde"; beginIndex past
        // endIndex throws StringIndexOutOfBoundsException.
        int endIndex = s.length() - trimFromEnd;
        String result = s.substring(beginIndex, endIndex);
        return result;
    }

    /**
     * Returns the builder's whole contents, including anything it held before, not just the two
     * appended parts.
     */
    public static String appendIntCharAndGet(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        String result = sb.toString();
        return result;
    }

    public static String appendStringCharAndGet(StringBuilder sb, String prefix, char suffix) {
        sb.append(prefix);
        sb.append(suffix);
        String result = sb.toString();
        return result;
    }

    public static String appendIntStringAndGet(StringBuilder sb, int num, String suffix) {
        sb.append(num);
        sb.append(suffix);
        String result = sb.toString();
        return result;
    }

    public static String appendTwoAndGet(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        String result = sb.toString();
        return result;
    }

    /**
     * Unlike concatStrings, a null first argument throws NullPointerException from the
     * StringBuilder constructor.
     */
    public static String concatPair(String a, String b) {
        String result = new StringBuilder(a).append(b).toString();
        return result;
    }

    public static String joinThree(String a, String b, String c) {
        String result = new StringBuilder(a).append(b).append(c).toString();
        return result;
    }

    public static String appendThreeAndGet(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        String result = sb.toString();
        return result;
    }

    /**
     * Appending to an empty builder turns a null first into "null", where builderWithIntString
     * would throw.
     */
    public static StringBuilder newBuilder(String first) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        return sb;
    }

    public static StringBuilder builderWithTwo(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    public static StringBuilder builderWithIntString(String prefix, int number, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(number);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder builderWithThree(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * If key1 equals key2 the second put overwrites the first, leaving one entry holding value2.
     */
    public static HashMap pairMap(String key1, String value1, String key2, String value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static String concatInt(String prefix, int value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        String result = sb.toString();
        return result;
    }

    public static String concatLong(String prefix, long value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        String result = sb.toString();
        return result;
    }

    /**
     * The Uri is appended through its string form; a null uri adds "null".
     */
    public static String concatUri(String prefix, Uri uri) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(uri);
        String result = sb.toString();
        return result;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(fragment);
        sb.append(suffix);
        String result = sb.toString();
        return result;
    }

    public static StringBuilder builderWithTwoIntStrings(String s0, int v1, String s1, int v2, String s2) {
        StringBuilder sb = new StringBuilder(s0);
        sb.append(v1);
        sb.append(s1);
        sb.append(v2);
        sb.append(s2);
        return sb;
    }

    // Throws if the object is non-null.
    public static void requireNull(Object obj) {
        // Null passes silently; any other value throws a ClassCastException with no message.
        if (obj != null) {
            ClassCastException ex = new ClassCastException();
            throw ex;
        }
    }
}
