/*
 * Holds a lookup table from each WireFormat.FieldType ordinal to a switch case number: MESSAGE to
 * 1, ENUM to 2, GROUP to 3, and every other type 0. Each store ignores NoSuchFieldError in case
 * that constant is missing at run time.
 */
package com.google.protobuf;

public abstract class z7_2 {
    static final int[] $SwitchMap$com$google$protobuf$WireFormat$FieldType = new int[WireFormat.FieldType.values().length];

    static {
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.ENUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.GROUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
