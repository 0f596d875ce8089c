/*
 * Holds two public static int arrays, STYLEABLE_FIRST and STYLEABLE_SECOND, with thirteen entries
 * each, listed in ascending order.
 */
package translate.all.language.translator.cameratranslator;

public final class R$styleable {
    public static final int[] STYLEABLE_FIRST = {2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754,
            2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760};
    public static final int[] STYLEABLE_SECOND = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239,
            2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245};
}
