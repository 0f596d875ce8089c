/*
 * Builds a lookup table that turns an AdEventType slot index into the case number a switch
 * statement uses. The array has one entry per AdEventType constant and starts with every slot at
 * 0. Each filled slot gets a number from 1 to 40, so a switch can jump straight to its case. Any
 * slot left at 0 reaches only a switch's default branch. The table is written once in the static
 * initializer and only read after that.
 */
package ads.core;

import java.util.LinkedHashMap;

public abstract class EnumOrdinalMap {
    /**
     * Indexed by slot position, it holds case numbers from 1 to 40, with 0 where no case applies.
     * For example, a lookup at index 2 reads 3 and runs case 3.
     */
    public static final int[] $SwitchMap$x1$AdEventType;

    static {
        // Sized to the number of AdEventType constants, so the fixed indices up to 39 written
        // below require at least 40 constants.
        int[] iArr = new int[AdEventType.values().length];
        // Each lookup-map read makes sure AdEventType is initialized before its slot is set.
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            // Slots 0 through 34 take their own index plus one, so slot 0 maps to case 1 and slot
            // 34 to case 35.
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[16] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[17] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[18] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[19] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[20] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[21] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[22] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[23] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[24] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[25] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[26] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[27] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[28] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[29] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[30] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[31] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[32] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[33] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[34] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            // From this point the order breaks: slot 39 gets case 36, and then slots 35 through 38
            // get cases 37 through 40. A switch on the constant at index 39 therefore runs case
            // 36, not case 40.
            iArr[39] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            // Slot 35 takes 37 because case 36 already belongs to slot 39; anyone adding constants
            // must keep this shifted pairing in step with the switch that reads the table.
            iArr[35] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[36] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[37] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookupMap = AdEventType.lookupMap;
            iArr[38] = 40;
        } catch (NoSuchFieldError e) {}
        // The field is set only after every slot is written, so readers never see a table that is
        // half filled.
        $SwitchMap$x1$AdEventType = iArr;
    }
}
