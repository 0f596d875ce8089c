/*
 * Three plain constants, ordinals 0 to 2, with no other members.
 */
package protobuf.wrappers;

public enum TimeOffsetCase {
    UTC_OFFSET,
    TIME_ZONE,
    TIMEOFFSET_NOT_SET
}
