/*
 * Despite the name, a lite builder for com.google.type.Expr, seeded with that type's default
 * instance.
 */
package protobuf.wrappers;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.type.Expr;

public final class ExprMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ExprMessage() {
    super(Expr.DEFAULT_INSTANCE);
  }
}
