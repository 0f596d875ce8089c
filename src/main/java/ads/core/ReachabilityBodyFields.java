/*
 * Value object for network reachability fields: two nullable integer connection codes, a nullable
 * detailed connection string, and a required openRTB connection type stored as an int code.
 * Equality, hashing and text form handle each field by value and allow nulls in the first three.
 */
package ads.core;

import app.enums.EnumNames;
import kotlin.jvm.internal.Intrinsics;

public final class ReachabilityBodyFields {
    public final Integer cellularConnectionType;

    public final String detailedConnectionType;
    public final Integer connectionTypeFromActiveNetwork;
    public final int openRTBConnectionType;

    /**
     * Parameters follow a different order from the field declarations: the first integer is the
     * cellular type, the second is the type from the active network, then the string, then the
     * openRTB code.
     */
    public ReachabilityBodyFields(Integer num, Integer num2, String str, int i8) {
        EnumNames.requireNonNull(i8, "openRTBConnectionType");
        this.cellularConnectionType = num;
        this.connectionTypeFromActiveNetwork = num2;
        this.detailedConnectionType = str;
        this.openRTBConnectionType = i8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReachabilityBodyFields)) {
            return false;
        }
        ReachabilityBodyFields reachabilityBodyFields = (ReachabilityBodyFields) obj;
        // Nullable fields use areEqual, so two nulls count as equal, while the openRTB codes are
        // compared as plain ints.
        if (!Intrinsics.areEqual(this.cellularConnectionType, reachabilityBodyFields.cellularConnectionType) || !Intrinsics.areEqual(this.connectionTypeFromActiveNetwork, reachabilityBodyFields.connectionTypeFromActiveNetwork) || !Intrinsics.areEqual(this.detailedConnectionType, reachabilityBodyFields.detailedConnectionType) || this.openRTBConnectionType != reachabilityBodyFields.openRTBConnectionType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Integer num = this.cellularConnectionType;
        // i8 is reused for both the second field's hash and the string's hash. Each null field
        // contributes 0.
        int i8 = 0;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        int i9 = hashCode * 31;
        Integer num2 = this.connectionTypeFromActiveNetwork;
        if (num2 != null) {
            i8 = num2.hashCode();
        }
        int i10 = (i9 + i8) * 31;
        String str = this.detailedConnectionType;
        if (str != null) {
            i8 = str.hashCode();
        } else {
            i8 = 0;
        }
        int i11 = (i10 + i8) * 31;
        // The openRTB code enters the hash through CornerMapper.ordinal instead of being added
        // raw. With all three nullable fields null, the result is ((0*31+0)*31+0)*31 plus that
        // ordinal, which is just the ordinal.
        return i11 + mapping.CornerMapper.ordinal(this.openRTBConnectionType);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReachabilityBodyFields(cellularConnectionType=");
        sb.append(this.cellularConnectionType);
        sb.append(", connectionTypeFromActiveNetwork=");
        sb.append(this.connectionTypeFromActiveNetwork);
        sb.append(", detailedConnectionType=");
        sb.append(this.detailedConnectionType);
        sb.append(", openRTBConnectionType=");
        // The openRTB code is printed through DebugLog.nameOf rather than as its raw number.
        sb.append(DebugLog.nameOf(this.openRTBConnectionType));
        sb.append(')');
        return sb.toString();
    }
}
