/*
 * A value object pairing a non-null seat string with a non-null bid list, with equality, hashing
 * and a text form all derived from both fields.
 */
package ads.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SeatBidModel {
    public final String seat;
    public final List bidList;

    public SeatBidModel(String seat, List bidList) {
        Intrinsics.checkNotNullParameter(seat, "seat");
        Intrinsics.checkNotNullParameter(bidList, "bidList");
        this.seat = seat;
        this.bidList = bidList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeatBidModel)) {
            return false;
        }
        SeatBidModel seatBidModel = (SeatBidModel) obj;
        // Two models are equal only when both seat and bidList are equal, so list equality rests
        // on the elements' own equals.
        if (!Intrinsics.areEqual(this.seat, seatBidModel.seat)) {
            return false;
        }
        return Intrinsics.areEqual(this.bidList, seatBidModel.bidList);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as seat * 31 + list, consistent with equals, so equal models give
        // equal hashes. Overflow simply wraps in int arithmetic.
        return (this.seat.hashCode() * 31) + this.bidList.hashCode();
    }

    @Override
    public final String toString() {
        return "SeatbidModel(seat=" + this.seat + ", bidList=" + this.bidList + ")";
    }
}
