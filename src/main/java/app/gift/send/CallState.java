/*
 * Models call states as a class tree. Connected has a single Idle state and an abstract Ringing
 * branch with Accepted and Rejected. Each concrete state is a singleton reached through INSTANCE,
 * so states compare by identity.
 */
package app.gift.send;

public abstract class CallState {

    public abstract static class Connected extends CallState {

        public static final class Idle extends Connected {
            public static final Idle INSTANCE = new Idle();
        }

        public abstract static class Ringing extends Connected {

            public static final class Accepted extends Ringing {
                public static final Accepted INSTANCE = new Accepted();
            }

            public static final class Rejected extends Ringing {
                public static final Rejected INSTANCE = new Rejected();
            }
        }
    }
}
