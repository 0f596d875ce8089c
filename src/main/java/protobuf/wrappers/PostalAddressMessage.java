package protobuf.wrappers;

import com.google.protobuf.b6_2;
import com.google.protobuf.k8_2;
import com.google.type.PostalAddress;

public final class PostalAddressMessage extends b6_2 implements k8_2 {
  public PostalAddressMessage() {
    // Starts from PostalAddress's default instance, so every field is unset.
    super(PostalAddress.DEFAULT_INSTANCE);
  }
}
