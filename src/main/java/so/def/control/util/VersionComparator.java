/*
 * Compares dot-separated version strings segment by segment and returns a negative, zero or
 * positive int like a comparator. A null first string always counts as smaller.
 */
package so.def.control.util;

public final class VersionComparator {

    public static int compareVersions(String str1, String str2) {
        if (str1 == null) {
            return -1;
        }
        String[] vals1 = str1.split("\\.");
        String[] vals2 = str2.split("\\.");
        int i = 0;
        // compare segment by segment: a longer segment is larger, equal lengths compare lexically
        int maxlen = Math.max(vals1.length, vals2.length);
        while (i < maxlen) {
            if (i >= vals1.length) {
                return -1;
            } else if (i >= vals2.length) {
                return 1;
            } else {
                // Example: for "1.10" vs "1.9" the second segments differ in length, 2 vs 1, so
                // the result is 1 and "1.10" ranks higher. For "1.2" vs "1.2.0" the first string
                // runs out, so the result is -1.
                int diff = vals1[i].length() - vals2[i].length();
                if (diff == 0) {
                    diff = vals1[i].compareTo(vals2[i]);
                }
                if (diff != 0) {
                    return diff;
                }
                i++;
            }
        }
        return 0;
    }
}
