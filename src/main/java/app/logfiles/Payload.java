/*
 * Carries a name and a list of string items, filled through Builder, whose defaults are an
 * unscrambled name and an empty list.
 */
package app.logfiles;

import app.util3.AppUtils;

import java.util.ArrayList;

public final class Payload {
    public String name;
    public ArrayList<String> items;

    public static final class Builder {
        public String name;
        public ArrayList<String> items;

        public Builder() {
            name = AppUtils.unscramble("");
            items = new ArrayList<>();
        }

        /**
         * Builds a {@link Payload} from the builder's name and items.
         */
        public final Payload build() {
            Payload built;
            built = new Payload();
            built.items = new ArrayList<>();
            AppUtils.unscramble("");
            // The built Payload takes the builder's own list object, so items added through the
            // builder afterwards also show in it.
            built.items = items;
            built.name = name;
            return built;
        }
    }
}
