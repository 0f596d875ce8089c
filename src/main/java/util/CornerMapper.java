package util;

/**
 * Value tables of int-coded enums: the codes of an enum of n constants are 1 to n.
 */
public final class CornerMapper {
    private CornerMapper() {
    }

    /** For example 3 gives {1, 2, 3}. */
    public static int[] ordinals(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
