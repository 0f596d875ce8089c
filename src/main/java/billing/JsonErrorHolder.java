/*
 * A Gson object constructor that never builds anything: construct always throws a JsonIOException
 * that carries the stored message.
 */
package billing;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class JsonErrorHolder implements ObjectConstructor {
    public final int KindCase;
    public String message;

    /**
     * With this constructor the message stays null.
     */
    public JsonErrorHolder(int i) {
        this.KindCase = i;
    }

    public JsonErrorHolder(String str, int i) {
        this.KindCase = i;
        this.message = str;
    }

    @Override
    public final Object construct() {
        throw new JsonIOException(this.message);
    }

    @Override
    public final String toString() {
        switch (this.KindCase) {
            case 4:
                // Kind 4 shows the message in brackets: "x" gives "<x>", and a null message gives
                // "<null>".
                return new StringBuilder("<").append(this.message).append('>').toString();
            default:
                return super.toString();
        }
    }
}
