package cn.norterex.tinkframe.utils;

/**
 * Short forms of counts for the detail pages.
 */
public class NumUtils {

    /**
     * Counts below 10000 as they are, larger ones in units of 10000 with one decimal, e.g. 12345 → "1.2w".
     */
    public static String numberFilter(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return String.format(java.util.Locale.US, "%.1fw", number / 10000f);
    }
}
