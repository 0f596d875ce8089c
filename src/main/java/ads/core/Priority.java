/*
 * Lists four priorities, each holding an int from 0 (IMMEDIATE) to 3 (LOW).
 */
package ads.core;

public enum Priority {
    IMMEDIATE(0),
    HIGH(1),
    NORMAL(2),
    LOW(3);
    
    public final int priority;

    private Priority(int i) {
        this.priority = i;
    }
}
