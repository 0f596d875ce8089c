package ec;

/**
 * What a MyEditText tells about edits of its text.
 */
public interface UpdateListener {
}
