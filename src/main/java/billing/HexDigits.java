package billing;

/**
 * The lower-case hexadecimal digits, indexed by nibble value, used to print a byte as two digits.
 */
public final class HexDigits {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }
}
