package ads.core;

import ads.logging.Logger;

public final class VisibilityCheckHandler extends c8.a_2 implements u8.x_2 {
   public VisibilityCheckHandler() {
      super(u8.w_2.a);
   }

   @Override
   public void handleException(c8.h_2 context, Throwable e) {
      StringBuilder message = new StringBuilder();
      message.append("Visibility check ran into a problem: ");
      message.append(e);
      Logger.d(TagHolder.TAG, message.toString());
   }
}
