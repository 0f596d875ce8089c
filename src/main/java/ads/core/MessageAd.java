/*
 * Builds message events from a ValueProvider name, a message, an ad type, a location and an
 * optional TypedHolder. The bitmask constructors replace the unused arguments with empty strings
 * or null and forward to one of the two full constructors. Each full constructor passes its own
 * fixed codes to Event. The Request2 constructor also marks finish events as final at level 2.
 */
package ads.core;

import app.ui.TypedHolder;
import kotlin.jvm.internal.Intrinsics;

public final class MessageAd extends Event {
    public MessageAd(ValueProvider valueProvider, String str, String str2, String str3, TypedHolder typedHolder) {
        // Passes 3, null, 2 and 1984 to Event, where the Request2 constructor passes 1, request2,
        // 1 and 1920. The null checks run after super, so Event receives the arguments before they
        // are checked.
        super(valueProvider, str, str2, str3, typedHolder, 3, null, 2, 1984);
        Intrinsics.checkNotNullParameter(str, "message"); Intrinsics.checkNotNullParameter(str2, "adType"); Intrinsics.checkNotNullParameter(str3, "location");
    }

    public MessageAd(ValueProvider valueProvider, String str, String str2, String str3, int i) {
        // Bits 4 and 8 of i set adType and location to empty strings; for example i = 12 sets
        // both. The holder is always null here, so this constructor forwards to the TypedHolder
        // constructor, not to the Request2 one.
        this(valueProvider, str, (i & 4) != 0 ? "" : str2, (i & 8) != 0 ? "" : str3, (TypedHolder) null);
    }

    public MessageAd(ValueProvider valueProvider, String str, String str2, String str3, TypedHolder typedHolder, int i) {
        // Bits 4, 8 and 16 give adType, location and holder their defaults. The request is always
        // a new Request2(null, 255).
        this(valueProvider, str, (i & 4) != 0 ? "" : str2, (i & 8) != 0 ? "" : str3, (i & 16) != 0 ? null : typedHolder, new Request2(null, 255));
    }

    public MessageAd(ValueProvider valueProvider, String str, String str2, String str3, TypedHolder typedHolder, Request2 request2) {
        super(valueProvider, str, str2, str3, typedHolder, 1, request2, 1, 1920);
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(str2, "adType");
        Intrinsics.checkNotNullParameter(str3, "location");
        Intrinsics.checkNotNullParameter(request2, "trackAd");
        ValueProvider valueProvider2 = this.eventName;
        // eventName is compared by identity with the success and failure values of both
        // FinishState and AdFinishState. For any of those four values, level becomes 2 and isFinal
        // is set.
        if (valueProvider2 == FinishState.FINISH_SUCCESS || valueProvider2 == FinishState.FINISH_FAILURE || valueProvider2 == AdFinishState.FINISH_SUCCESS || valueProvider2 == AdFinishState.FINISH_FAILURE) {
            this.level = 2;
            this.isFinal = true;
        }
    }
}
