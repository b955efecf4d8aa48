package contracts;

/**
 * The outcome of connecting two media nodes: success, or the first thing about their formats,
 * pins or states that did not fit. code() is the position in this list (numbered here: no file
 * gives the numbers).
 */
public enum ConnectStatus {
    CONNECTED_SUCCESS,
    CONNECTED_FAILED,
    MAJOR_TYPE_NOT_MATCHED,
    SUB_TYPE_NOT_MATCHED,
    FORMAT_TYPE_NOT_OFFER,
    EXTRA_DATA_NOT_OFFER,
    CHANNEL_NOT_MATCHED,
    BIT_WIDTH_NOT_MATCHED,
    RANGE_INVALIDATE,
    RANGE_NOT_SPECIFIC,
    PIN_TYPE_NOT_MATCHED,
    PIN_ALREADY_CONNECTED,
    NODE_STATE_NOT_MATCHED,
    ALLOCATOR_NOT_CREATED;

    public int code() {
        return ordinal();
    }

    public static boolean isConnected(ConnectStatus status) {
        return status == CONNECTED_SUCCESS;
    }

    /**
     * The status for a format match result: a matched format connects; a result named like one of
     * these statuses gives that status; anything else fails.
     */
    public static ConnectStatus fromMatch(Enum<?> result) {
        if (result == null) {
            return CONNECTED_FAILED;
        }
        if (result.name().equals("MEDIA_FORMAT_MATCHED")) {
            return CONNECTED_SUCCESS;
        }
        for (ConnectStatus status : values()) {
            if (status.name().equals(result.name())) {
                return status;
            }
        }
        return CONNECTED_FAILED;
    }

    public static ConnectStatus fromMatchResult(Enum<?> result) {
        return fromMatch(result);
    }

    public static ConnectStatus fromCode(Enum<?> result) {
        return fromMatch(result);
    }

    public static ConnectStatus of(Enum<?> result) {
        return fromMatch(result);
    }
}
