/*
 * Holds two FlowSeed values of SelfListContainer, primary and secondary, each built with 0.
 */
package app.gift.send;

import app.base.BaseViewModel;
import app.live.model4.SelfListContainer;
import app.flowops.FlowSeed;

public final class SessionViewModel extends BaseViewModel<SelfListContainer> {
    public final FlowSeed<SelfListContainer> primaryFlow = new FlowSeed<>(0);
    public final FlowSeed<SelfListContainer> secondaryFlow = new FlowSeed<>(0);
}
