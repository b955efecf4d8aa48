/*
 * Keeps one mutable, process-wide static list with no element type.
 */
package app.login.view;

import java.util.ArrayList;

public final class CountryRegistry {

    public static final ArrayList items = new ArrayList<>();
}
