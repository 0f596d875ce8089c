/*
 * Despite the name, a lite builder for com.google.type.PostalAddress, constructed from that type's
 * default instance.
 */
package protobuf.wrappers;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.type.PostalAddress;

public final class PostalAddressMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public PostalAddressMessage() {
    super(PostalAddress.DEFAULT_INSTANCE);
  }
}
