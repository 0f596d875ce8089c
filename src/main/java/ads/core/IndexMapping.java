/*
 * Builds a static int table sized by the length of CornerMapper.mapIndexes(3) and fills its first
 * three slots with 1, 2 and 3.
 */
package ads.core;

import mapping.CornerMapper;

public abstract class IndexMapping {
    public static final int[] indexMap;

    static {
        int[] iArr = new int[CornerMapper.mapIndexes(3).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        indexMap = iArr;
    }
}
