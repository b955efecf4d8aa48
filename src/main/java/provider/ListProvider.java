/*
 * Contract for supplying a list of name strings.
 */
package provider;

import java.util.List;

public interface ListProvider {
    List<String> getNames();
}
