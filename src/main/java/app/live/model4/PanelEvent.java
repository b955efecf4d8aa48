/*
 * Closed set of three stateless panel events, each a final nested class with one shared INSTANCE
 * created in its static initializer. An instance holds no state, so equals accepts any object of
 * the same class and hashCode returns a fixed constant. A separately built object therefore still
 * matches INSTANCE in equals and in hash-based collections. toString returns one fixed label per
 * variant from AppUtils.unscramble.
 */
package app.live.model4;

import app.util3.AppUtils;

public interface PanelEvent
{
    public final class PanelEventB implements PanelEvent
    {
        public static final PanelEventB INSTANCE;
        public int hashCode() {
            return -1002062629;
        }

        public String toString() {
            return AppUtils.unscramble("NmeptteoolC");
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            // There are no fields to compare, so the class check alone decides equality; null
            // fails instanceof.
            if (!(o instanceof PanelEventB)) return false;
            return true;
        }

        static {INSTANCE = new PanelEventB();}
    }



    public final class PanelEventA implements PanelEvent
    {
        public static final PanelEventA INSTANCE;
        public int hashCode() {
            return -417985305;
        }

        public String toString() {
            return AppUtils.unscramble("Clseo");
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PanelEventA)) return false;
            return true;
        }

        static {INSTANCE = new PanelEventA();}
    }

    public  final class PanelEventC implements PanelEvent
    {
        public static final PanelEventC INSTANCE;

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PanelEventC)) return false;
            return true;
        }

        public String toString() {
            return AppUtils.unscramble("RtcateepSeel");
        }

        public int hashCode() {
            return -2074516312;
        }

        static {INSTANCE = new PanelEventC();}
    }
}
