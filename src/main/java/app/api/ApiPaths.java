/*
 * Holds one endpoint path string, built once when the class loads.
 */
package app.api;

import app.util3.AppUtils;

public final class ApiPaths {
   public static final String endpoint = AppUtils.unscramble("//audsewaailp/_modmp/timp");
}
