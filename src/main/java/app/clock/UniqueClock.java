package app.clock;

public final class UniqueClock {
   /**
    * Starts at Long.MIN_VALUE, so the first call always returns the wall-clock time.
    */
   public static long lastMillis = Long.MIN_VALUE;
   public static final UniqueClock INSTANCE = new UniqueClock();

   // Returns the current time in ms, strictly increasing across calls.
   public final synchronized long nextUniqueTime() {
      long now = System.currentTimeMillis();
      long last = lastMillis;
      if(now > last) {
         lastMillis = now;
      } else {
         // Example: two calls in the same ms 1000 return 1000, then 1001.
         now = last + 1L;
         lastMillis = now;
      }

      return now;
   }
}
