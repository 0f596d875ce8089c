package protobuf.wrappers;

import com.google.protobuf.b6_2;
import com.google.protobuf.k8_2;
import com.google.type.Expr;

public final class ExprMessage extends b6_2 implements k8_2 {
  public ExprMessage() {
    // Starts from Expr's default instance, so no field is set yet.
    super(Expr.DEFAULT_INSTANCE);
  }
}
