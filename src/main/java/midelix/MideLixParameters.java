/*
 * Declares no members of its own; extends JobLifecycle with the same type parameter.
 */
package midelix;

import app.midelix.JobLifecycle;

public interface MideLixParameters<MideLixParametersType> extends JobLifecycle<MideLixParametersType> {

}
