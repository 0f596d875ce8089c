/*
 * Static lookup helpers that turn 1-based integer codes into names, numbers, characters or flags,
 * plus a few small utilities: Kotlin-style null checks, a one-entry Bundle, a protobuf-tagged
 * field descriptor and a concatenated key. No method keeps state. Lookups handle an unknown code
 * in one of two ways: some run throw null, which raises a NullPointerException, and others return
 * the four-letter string "null". Callers must know which kind they call. Code 0 is never a listed
 * case.
 */
package app.enums;

import android.os.Bundle;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import util.CornerMapper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract and holding only static methods, so it is used without an instance.
 */
public abstract class EnumNames {

    /**
     * Codes 1 to 3 map to the three names, and any other code reaches throw null and so throws
     * NullPointerException.
     */
    public static String scopeName( int value ) {
        switch ( value ) {
            case 1: { return "Singleton"; }
            case 2: { return "Factory"; }
            case 3: { return "Scoped"; }
        }
        throw null;
    }

    /**
     * Codes 1 to 9 give the names in listed order, e.g. 4 gives "NO_AD_FOUND"; a code outside 1 to
     * 9 throws NullPointerException.
     */
    public static String errorCodeName( int value ) {
        switch ( value ) {
            case 1: { return "INTERNAL"; }
            case 2: { return "INTERNET_UNAVAILABLE"; }
            case 3: { return "NETWORK_FAILURE"; }
            case 4: { return "NO_AD_FOUND"; }
            case 5: { return "SESSION_NOT_STARTED"; }
            case 6: { return "SERVER_ERROR"; }
            case 7: { return "ASSET_DOWNLOAD_FAILURE"; }
            case 8: { return "BANNER_DISABLED"; }
            case 9: { return "BANNER_VIEW_IS_DETACHED"; }
        }
        throw null;
    }

    /**
     * For a code outside 1 to 5 this returns the string "null" instead of throwing.
     * requestSizeOptionName has the same five names but throws.
     */
    public static String requestSizeModeName( int value ) {
        switch ( value ) {
            case 1: { return "NONE"; }
            case 2: { return "SAMPLING"; }
            case 3: { return "RESIZE_INSIDE"; }
            case 4: { return "RESIZE_FIT"; }
            case 5: { return "RESIZE_EXACT"; }
        }
        return "null";
    }

    /**
     * Inverse of parseRequestSizeOption: parsing "RESIZE_FIT" gives 4, and 4 maps back to
     * "RESIZE_FIT".
     */
    public static String requestSizeOptionName( int value ) {
        switch ( value ) {
            case 1: { return "NONE"; }
            case 2: { return "SAMPLING"; }
            case 3: { return "RESIZE_INSIDE"; }
            case 4: { return "RESIZE_FIT"; }
            case 5: { return "RESIZE_EXACT"; }
        }
        throw null;
    }

    /**
     * Only 1 and 2 are named. A code such as 0 or 3 yields the text "null", not a null reference,
     * so a null check on the result never fires.
     */
    public static String resultName( int value ) {
        switch ( value ) {
            case 1: { return "Success"; }
            case 2: { return "Failure"; }
        }
        return "null";
    }

    public static String uriErrorName( int value ) {
        switch ( value ) {
            case 1: { return "INTERNAL"; }
            case 2: { return "URI_INVALID"; }
            case 3: { return "URI_UNRECOGNIZED"; }
        }
        throw null;
    }

    /**
     * Shares names with errorCodeName under different codes: "BANNER_DISABLED" is 7 here and 8
     * there, so codes from one method must not be passed to the other.
     */
    public static String presentErrorName( int value ) {
        switch ( value ) {
            case 1: { return "INTERNAL"; }
            case 2: { return "SESSION_NOT_STARTED"; }
            case 3: { return "AD_ALREADY_VISIBLE"; }
            case 4: { return "INTERNET_UNAVAILABLE"; }
            case 5: { return "PRESENTATION_FAILURE"; }
            case 6: { return "NO_CACHED_AD"; }
            case 7: { return "BANNER_DISABLED"; }
            case 8: { return "BANNER_VIEW_IS_DETACHED"; }
        }
        throw null;
    }

    public static String statusName( int value ) {
        switch ( value ) {
            case 1: { return "OK"; }
            case 2: { return "TRANSIENT_ERROR"; }
            case 3: { return "FATAL_ERROR"; }
            case 4: { return "INVALID_PAYLOAD"; }
        }
        return "null";
    }

    public static String trackingStatusName( int value ) {
        switch ( value ) {
            case 1: { return "TRACKING_UNKNOWN"; }
            case 2: { return "TRACKING_ENABLED"; }
            case 3: { return "TRACKING_LIMITED"; }
        }
        return "null";
    }

    public static String adContentTypeName( int value ) {
        switch ( value ) {
            case 1: { return "UNKNOWN"; }
            case 2: { return "HTML"; }
            case 3: { return "VIDEO"; }
            case 4: { return "AUDIO"; }
            case 5: { return "NATIVE"; }
        }
        return "null";
    }

    public static String adFormatName( int value ) {
        switch ( value ) {
            case 1: { return "INTERSTITIAL"; }
            case 2: { return "INTERSTITIAL_VIDEO"; }
            case 3: { return "INTERSTITIAL_REWARD_VIDEO"; }
            case 4: { return "BANNER"; }
            case 5: { return "NONE"; }
        }
        return "null";
    }

    public static String frequencyCapReasonName( int value ) {
        switch ( value ) {
            case 1: { return "NONE"; }
            case 2: { return "STOPPED_QUEUE"; }
            case 3: { return "MAX_COUNT_TIME_WINDOW"; }
            case 4: { return "FORCED_OUT"; }
        }
        return "null";
    }

    public static String mergeModeName( int value ) {
        switch ( value ) {
            case 1: { return "MERGE"; }
            case 2: { return "ADD"; }
            case 3: { return "SUBTRACT"; }
            case 4: { return "INTERSECT"; }
            case 5: { return "EXCLUDE_INTERSECTIONS"; }
        }
        return "null";
    }

    /**
     * Code 4 returns the real name "NULL" in capitals, which differs from the lowercase "null"
     * fallback for unknown codes.
     */
    public static String layerTypeName( int value ) {
        switch ( value ) {
            case 1: { return "PRE_COMP"; }
            case 2: { return "SOLID"; }
            case 3: { return "IMAGE"; }
            case 4: { return "NULL"; }
            case 5: { return "SHAPE"; }
            case 6: { return "TEXT"; }
            case 7: { return "UNKNOWN"; }
        }
        return "null";
    }

    public static String matteModeName( int value ) {
        switch ( value ) {
            case 1: { return "INVARIANT"; }
            case 2: { return "IN"; }
            case 3: { return "OUT"; }
        }
        return "null";
    }

    /**
     * Codes 1 to 10 are named. Code 9 gives "NULL", and any other code gives lowercase "null".
     */
    public static String jsonTokenName( int value ) {
        switch ( value ) {
            case 1: { return "BEGIN_ARRAY"; }
            case 2: { return "END_ARRAY"; }
            case 3: { return "BEGIN_OBJECT"; }
            case 4: { return "END_OBJECT"; }
            case 5: { return "NAME"; }
            case 6: { return "STRING"; }
            case 7: { return "NUMBER"; }
            case 8: { return "BOOLEAN"; }
            case 9: { return "NULL"; }
            case 10: { return "END_DOCUMENT"; }
        }
        return "null";
    }

    public static String dataSourceName( int value ) {
        switch ( value ) {
            case 1: { return "SOURCE"; }
            case 2: { return "TRANSFORMED"; }
            case 3: { return "NONE"; }
        }
        return "null";
    }

    public static String decodeStageName( int value ) {
        switch ( value ) {
            case 1: { return "INITIALIZE"; }
            case 2: { return "SWITCH_TO_SOURCE_SERVICE"; }
            case 3: { return "DECODE_DATA"; }
        }
        return "null";
    }

    /**
     * Shares "INITIALIZE" at code 1 with decodeStageName, but codes 2 and 3 name different stages
     * in the two methods.
     */
    public static String engineStageName( int value ) {
        switch ( value ) {
            case 1: { return "INITIALIZE"; }
            case 2: { return "RESOURCE_CACHE"; }
            case 3: { return "DATA_CACHE"; }
            case 4: { return "SOURCE"; }
            case 5: { return "ENCODE"; }
            case 6: { return "FINISHED"; }
        }
        return "null";
    }

    public static int adSizeFor( int value ) {
        switch ( value ) {
            case 1: { return 320; }
            case 2: { return 300; }
            case 3: { return 728; }
        }
        throw null;
    }

    /**
     * The results do not rise with the code: code 2 gives the largest value, 250. Codes other than
     * 1 to 3 throw.
     */
    public static int qualityForLevel( int value ) {
        switch ( value ) {
            case 1: { return 50; }
            case 2: { return 250; }
            case 3: { return 90; }
        }
        throw null;
    }

    /**
     * Returns its input for 1 and 2 and throws NullPointerException for anything else, so it also
     * acts as a range check.
     */
    public static int variantIndex( int value ) {
        switch ( value ) {
            case 1: { return 1; }
            case 2: { return 2; }
        }
        throw null;
    }

    /**
     * True only for codes 4 and 5, false for 1 to 3. Any other code throws instead of returning
     * false.
     */
    public static boolean isEnabledFor( int value ) {
        switch ( value ) {
            case 1: { return false; }
            case 2: { return false; }
            case 3: { return false; }
            case 4: { return true; }
            case 5: { return true; }
        }
        throw null;
    }

    /**
     * Matching is exact and case-sensitive, so "none" or " NONE" fall through to
     * IllegalArgumentException, whose message ends with the rejected text. A null argument throws
     * NullPointerException with "Name is null" before any comparison.
     */
    public static int parseRequestSizeOption( String value ) {
        if (value == null) throw new NullPointerException("Name is null");
        if (value.equals("NONE")) {
            return 1;
        }
        else
        if (value.equals("SAMPLING")) {
            return 2;
        }
        else
        if (value.equals("RESIZE_INSIDE")) {
            return 3;
        }
        else
        if (value.equals("RESIZE_FIT")) {
            return 4;
        }
        else
        if (value.equals("RESIZE_EXACT")) {
            return 5;
        }
        else {
            throw new IllegalArgumentException("No enum constant com.canhub.cropper.CropImageView.RequestSizeOptions.".concat(value));
        }
    }

    /**
     * The array comes from CornerMapper.ordinals with a count of 8.
     */
    public static int[] _values() {
        return CornerMapper.ordinals(8);
    }

    /**
     * For codes 1, 2 and 3 the result is the code minus 2, giving -1, 0 and 1. Any other code
     * throws.
     */
    public static int orderValue(int value) {
        switch ( value ) {
            case 1: { return -1; }
            case 2: { return 0; }
            case 3: { return 1; }
        }
        throw null;
    }

    public static String deviceType(int value) {
        switch ( value ) {
            case 1: { return "ctv"; }
            case 2: { return "mobile"; }
            case 3: { return "other"; }
        }
        throw null;
    }

    /**
     * Odd codes give '{' and even codes give '['. closeBracket uses the same codes, so calling
     * both with one code yields a matching pair, e.g. 3 gives '{' and '}'.
     */
    public static char openBracket(int code) {
        switch ( code ) {
            case 1: { return '{'; }
            case 2: { return '['; }
            case 3: { return '{'; }
            case 4: { return '['; }
        }
        throw null;
    }

    /**
     * Must stay case for case in step with openBracket, or the pairs stop matching.
     */
    public static char closeBracket(int code) {
        switch ( code ) {
            case 1: { return '}'; }
            case 2: { return ']'; }
            case 3: { return '}'; }
            case 4: { return ']'; }
        }
        throw null;
    }

    /**
     * Codes 1 to 9 map to fixed integers that grow with the code but skip values, e.g. 3 gives 5
     * and 9 gives 37. Other codes throw.
     */
    public static int toFormatCode(int value) {
        switch ( value ) {
            case 1: { return 0; }
            case 2: { return 1; }
            case 3: { return 5; }
            case 4: { return 6; }
            case 5: { return 7; }
            case 6: { return 8; }
            case 7: { return 16; }
            case 8: { return 36; }
            case 9: { return 37; }
        }
        throw null;
    }

    /**
     * Returns the value.
     *         0, 7, 8, 25, 33, 34, 36, 37.
     */
    public static int toEncodingCode(int value) {
        // Shares 7, 36 and 37 with toFormatCode at different codes: code 2 gives 7 here, while
        // toFormatCode needs code 5 for 7.
        switch ( value ) {
            case 1: { return 0; }
            case 2: { return 7; }
            case 3: { return 8; }
            case 4: { return 25; }
            case 5: { return 33; }
            case 6: { return 34; }
            case 7: { return 36; }
            case 8: { return 37; }
        }
        throw null;
    }

    /**
     * Treats 0 as the null case: it throws a NullPointerException with the message.
     * Any nonzero value returns without effect.
     */
    public static void requireNonNull(int value, String message) {
        if (value == 0) {
            NullPointerException exception = new NullPointerException(message);
            throw exception;
        }
    }

    /**
     * new StringBuilder(message) throws NullPointerException when message is null, and a null e is
     * appended as "null". checkNotNullParameter throws only when its first argument is null, with
     * errorTag as the name in its message.
     */
    public static void logError(String message, Exception e, String errorTag) {
        String logMessage = new StringBuilder(message).append(e).toString();
        Intrinsics.checkNotNullParameter(logMessage, errorTag);
    }

    /**
     * Checks three value–name pairs in order: x named y, then a named b, then c named d. The first
     * null value throws, and the later pairs go unchecked.
     */
    public static void checkPairs(final String x, final String y, final String a, final String b, final String c, final String d){
        Intrinsics.checkNotNullParameter(x, y);
        Intrinsics.checkNotNullParameter(a, b);
        Intrinsics.checkNotNullParameter(c, d);
    }

    /**
     * Each call returns a new Bundle holding just this one entry. A null value is stored as a null
     * string under key.
     */
    public static Bundle singleStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Builds an AtProtobuf property with the given tag, attaches it to the caller's builder and
     * returns the finished descriptor, so any other properties must be added before this call.
     */
    public static FieldDescriptor withProtoTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder()
                .tag(tag)
                .build())
                .build();
    }

    /**
     * Joins bizId and number's decimal form with no separator: ("ab", 12) gives "ab12", and ("a",
     * 112) and ("a1", 12) both give "a112". A null bizId throws NullPointerException.
     */
    public static String businessKey(String bizId, long number) {
        return new StringBuilder(bizId).append(number).toString();
    }

}
