/*
 * Makes toString return the string each subclass supplies from f.
 */
package h9;

public abstract class x_2 extends j_2 {
    @Override
    public String toString() {
        return f();
    }

    public abstract String f();
}
