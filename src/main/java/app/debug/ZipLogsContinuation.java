package app.debug;

import rEv.aZ_2;

import rHG.fg;

public final class ZipLogsContinuation extends fg {
   public int label;
   public Object result;
   public final LogZipper logger;

   public ZipLogsContinuation(LogZipper logger, aZ_2<? super ZipLogsContinuation> completion) {
      super((aZ_2) completion);
      this.logger = logger;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells exportLogs that this is a resume, so it reuses this object instead of
      // wrapping it again.
      this.label |= Integer.MIN_VALUE;
      return LogZipper.exportLogs(this.logger, this);
   }
}
