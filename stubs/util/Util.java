/*
 * Stand-in for the media player's utilities: binary search floor and clamp.
 */
package util;

public final class Util {
    /**
     * The last index whose value is below key (or equal to it when inclusive) in a sorted array;
     * -1 when there is none, or 0 when stayInBounds.
     */
    public static int binarySearchFloor(int[] values, int key, boolean inclusive, boolean stayInBounds) {
        int low = 0;
        int high = values.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (values[mid] < key || (inclusive && values[mid] == key)) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return high < 0 && stayInBounds ? 0 : high;
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
