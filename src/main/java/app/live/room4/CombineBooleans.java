package app.live.room4;

/**
 * Combine function for FlowKt.combine: it emits true only when both of the latest booleans are
 * true.
 */
public final class CombineBooleans extends rHG.kO implements rQa.nz {

    public boolean rightValue;
    public boolean leftValue;

    public CombineBooleans(int i, rEv.aZ_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        // A new instance is created for each call, so the stored operands are never shared between
        // combine steps.
        CombineBooleans combined = new CombineBooleans(3, (rEv.aZ_2) obj3);
        combined.leftValue = booleanValue;
        combined.rightValue = booleanValue2;
        return combined.invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(obj);
        return Boolean.valueOf(this.leftValue && this.rightValue);
    }
}
