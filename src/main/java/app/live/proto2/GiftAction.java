package app.live.proto2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import okio.ByteString;

/**
 * Proto3 message: one gift action of a room's list. The fields are the ones its readers use,
 * numbered in the order that its Java caller passes them (session_token 1, amount 2), then
 * name 3, nickname 4, avatar 5, default_id 6 and the extras struct 7. Unknown tags are kept in unknownFields.
 */
public final class GiftAction extends Message<GiftAction, GiftAction.Builder> {
    public static final ProtoAdapter<GiftAction> ADAPTER = new GiftActionAdapter();

    private final String sessionToken;
    private final long amount;
    private final String name;
    private final String nickname;
    private final String avatar;
    private final long defaultId;
    private final Map<String, ?> extras;

    public GiftAction(String sessionToken, long amount, String name, String nickname, String avatar,
                      long defaultId, Map<String, ?> extras, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sessionToken = sessionToken;
        this.amount = amount;
        this.name = name;
        this.nickname = nickname;
        this.avatar = avatar;
        this.defaultId = defaultId;
        this.extras = extras == null ? Collections.<String, Object>emptyMap() : Collections.unmodifiableMap(extras);
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public long getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getDefaultId() {
        return defaultId;
    }

    public Map<String, ?> getExtras() {
        return extras;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.sessionToken = sessionToken;
        builder.amount = amount;
        builder.name = name;
        builder.nickname = nickname;
        builder.avatar = avatar;
        builder.defaultId = defaultId;
        builder.extras = extras;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /** Builds a GiftAction field by field; unset fields keep their proto3 defaults. */
    public static final class Builder extends Message.Builder<GiftAction, Builder> {
        public String sessionToken = "";
        public long amount;
        public String name = "";
        public String nickname = "";
        public String avatar = "";
        public long defaultId;
        public Map<String, ?> extras;

        @Override
        public GiftAction build() {
            return new GiftAction(sessionToken, amount, name, nickname, avatar, defaultId, extras, buildUnknownFields());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GiftAction)) return false;
        GiftAction o = (GiftAction) other;
        return unknownFields().equals(o.unknownFields())
                && Objects.equals(sessionToken, o.sessionToken)
                && amount == o.amount
                && Objects.equals(name, o.name)
                && Objects.equals(nickname, o.nickname)
                && Objects.equals(avatar, o.avatar)
                && defaultId == o.defaultId
                && extras.equals(o.extras);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Objects.hash(unknownFields(), sessionToken, amount, name, nickname, avatar, defaultId, extras);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        return "GiftAction{session_token=" + sessionToken + ", amount=" + amount + ", name=" + name
                + ", nickname=" + nickname + ", avatar=" + avatar + ", default_id=" + defaultId
                + ", extras=" + extras + "}";
    }

    private static final class GiftActionAdapter extends ProtoAdapter<GiftAction> {
        GiftActionAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, GiftAction.class,
                    "type.googleapis.com/com.normetra.lib.api.live.GiftAction", Syntax.PROTO_3, null, null);
        }

        @Override
        public int encodedSize(GiftAction value) {
            int size = value.unknownFields().size();
            if (!isEmpty(value.sessionToken)) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sessionToken);
            if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amount);
            if (!isEmpty(value.name)) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name);
            if (!isEmpty(value.nickname)) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.nickname);
            if (!isEmpty(value.avatar)) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.avatar);
            if (value.defaultId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.defaultId);
            if (!value.extras.isEmpty()) size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(7, value.extras);
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, GiftAction value) throws IOException {
            if (!isEmpty(value.sessionToken)) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sessionToken);
            if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount);
            if (!isEmpty(value.name)) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
            if (!isEmpty(value.nickname)) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nickname);
            if (!isEmpty(value.avatar)) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.avatar);
            if (value.defaultId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.defaultId);
            if (!value.extras.isEmpty()) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 7, value.extras);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GiftAction decode(ProtoReader reader) throws IOException {
            String sessionToken = "";
            long amount = 0L;
            String name = "";
            String nickname = "";
            String avatar = "";
            long defaultId = 0L;
            Map<String, ?> extras = null;
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: sessionToken = ProtoAdapter.STRING.decode(reader); break;
                    case 2: amount = ProtoAdapter.INT64.decode(reader); break;
                    case 3: name = ProtoAdapter.STRING.decode(reader); break;
                    case 4: nickname = ProtoAdapter.STRING.decode(reader); break;
                    case 5: avatar = ProtoAdapter.STRING.decode(reader); break;
                    case 6: defaultId = ProtoAdapter.INT64.decode(reader); break;
                    case 7: extras = ProtoAdapter.STRUCT_MAP.decode(reader); break;
                    default: reader.readUnknownField(tag); break;
                }
            }
            ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
            return new GiftAction(sessionToken, amount, name, nickname, avatar, defaultId, extras, unknownFields);
        }

        @Override
        public GiftAction redact(GiftAction value) {
            return new GiftAction(value.sessionToken, value.amount, value.name, value.nickname, value.avatar,
                    value.defaultId, value.extras, ByteString.EMPTY);
        }

        private static boolean isEmpty(String text) {
            return text == null || text.isEmpty();
        }
    }
}
