/*
 * Wire enum adapter that maps encoded ServiceType numbers back to their constants.
 */
package app.rpc;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class ServiceTypeAdapter extends EnumAdapter {
    public ServiceTypeAdapter(KClass eventType, Syntax sendImmediate, WireEnum other) {
        super(eventType, sendImmediate, other);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // 0 gives SERVICE_TYPE_NONE, 1 gives SERVICE_TYPE_PRIVATEROOM, and any other number, such
        // as 5, gives null.
        return value != 0 ? value != 1 ? null : ServiceType.SERVICE_TYPE_PRIVATEROOM : ServiceType.SERVICE_TYPE_NONE;
    }
}
