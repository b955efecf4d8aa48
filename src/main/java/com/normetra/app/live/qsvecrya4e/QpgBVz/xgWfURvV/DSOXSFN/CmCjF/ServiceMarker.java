/*
 * An empty interface: implementing it only adds a type that other code can check for.
 */
package com.normetra.app.live.qsvecrya4e.QpgBVz.xgWfURvV.DSOXSFN.CmCjF;

public interface ServiceMarker {
}
