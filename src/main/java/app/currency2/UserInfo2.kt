/*
 * Defines a proto3 message with 25 tagged fields, plus the Wire ProtoAdapter that sizes, writes,
 * reads and redacts it. The constructor holds every value, and the tag 23 list is stored as an
 * immutable list. equals, hashCode and toString cover all fields and the retained unknown bytes.
 * The companion ADAPTER is the only codec. encodedSize and both encode overloads skip any field
 * left at its proto3 default. decode rebuilds an instance from the tags it reads and keeps tags it
 * does not recognise as unknownFields. redact drops those bytes and redacts the nested messages.
 * encodedSize must stay in step with the encoders, because Wire uses it for the length prefix when
 * this message is nested inside another.
 */
package app.currency2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Instances come either from a direct constructor call or from ADAPTER.decode. Because newBuilder
 * always throws, the only ways to get an altered instance are a new constructor call or copy.
 * Every scalar property is labelled OMIT_IDENTITY, so a value equal to its default is never
 * written. The two nullable nested messages default to null, and that is not the same as an empty
 * nested message: null is left off the wire entirely. unknownFields goes to the Message base class
 * so that tags decode did not recognise survive a decode/encode round trip.
 */
class UserInfo2(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val uid: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1) val nickname: String = app.util3.AppUtils.unscramble(""),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2) val utype: String = app.util3.AppUtils.unscramble(""),
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "avatarUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3) val avatar_url: String = app.util3.AppUtils.unscramble(""),
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "specieLevel", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4) val specie_level: Int = 0,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "cashLevel", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5) val cash_level: Int = 0,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "userStatus", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6) val user_status: Int = 0,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "specFollowStatus", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7) val spec_follow_status: String = app.util3.AppUtils.unscramble(""),
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8) val status: String = app.util3.AppUtils.unscramble(""),
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isTrader", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9) val is_trader: Boolean = false,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "msgGroup", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10) val msg_group: String = app.util3.AppUtils.unscramble(""),
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "styleProtrude", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11) val style_protrude: Boolean = false,
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "intimacyImRewardCd", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12) val intimacy_im_reward_cd: Long = 0L,
    @field:WireField(tag = 14, adapter = "com.normetra.lib.api.mcommon.SimpleUserInfoExtIntimacyRelationInfo#ADAPTER", jsonName = "intimacyRelationInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13) val intimacy_relation_info: IntimacyBadge? = null,
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "couIcon", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14) val cou_icon: String = app.util3.AppUtils.unscramble(""),
    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "greetingStatus", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15) val greeting_status: Int = 0,
    @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "namedStatus", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 16) val named_status: Int = 0,
    @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isFeedbackUser", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 17) val is_feedback_user: Boolean = false,
    @field:WireField(tag = 19, adapter = "com.normetra.lib.api.mcommon.PackageItem#ADAPTER", jsonName = "packageItem", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 18) val package_item: UserDecorations? = null,
    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "premiumStyleProtrude", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 19) val premium_style_protrude: Boolean = false,
    @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 20) val country: String = app.util3.AppUtils.unscramble(""),
    @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "countryFlag", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 21) val country_flag: String = app.util3.AppUtils.unscramble(""),
    message_tabs: List<MessageTab> = emptyList(),
    @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "svipLevelResKey", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 23) val svip_level_res_key: String = app.util3.AppUtils.unscramble(""),
    @field:WireField(tag = 25, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "videoDatingMatched", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 24) val video_dating_matched: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserInfo2, Nothing>(ADAPTER, unknownFields) {
    // The constructor parameter of the same name is shadowed here, so this property holds whatever
    // Wire's immutableCopyOf returns for it. Later changes to a caller's list, or to decode's
    // mutable list, do not show through. It is marked REPEATED rather than OMIT_IDENTITY, which is
    // why the encoders handle it without a default check.
    @field:WireField(tag = 23, adapter = "com.normetra.lib.api.mcommon.MessageTab#ADAPTER", jsonName = "messageTabs", label = WireField.Label.REPEATED, schemaIndex = 22)
    val message_tabs: List<MessageTab> = immutableCopyOf(app.util3.AppUtils.unscramble("mgbas_sseaet"), message_tabs)

    // Message declares its builder type as Nothing, so no builder exists, and calling this always
    // throws AssertionError. To change fields, use the constructor or copy instead.
    override fun newBuilder(): Nothing = throw AssertionError(
        app.util3.AppUtils.unscramble(
            "Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"
        )
    )

    // Field-by-field value equality. The identity check is only a shortcut, and a non-UserInfo2
    // argument, including null, gives false.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserInfo2) return false
        // Unknown bytes take part in equality. Two messages whose known fields all match, but
        // where one was decoded with extra unrecognised tags, are therefore unequal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (utype != other.utype) return false
        if (avatar_url != other.avatar_url) return false
        if (specie_level != other.specie_level) return false
        if (cash_level != other.cash_level) return false
        if (user_status != other.user_status) return false
        if (spec_follow_status != other.spec_follow_status) return false
        if (status != other.status) return false
        if (is_trader != other.is_trader) return false
        if (msg_group != other.msg_group) return false
        if (style_protrude != other.style_protrude) return false
        if (intimacy_im_reward_cd != other.intimacy_im_reward_cd) return false
        // Nested messages are compared with their own equals. Two nulls are equal, but null and an
        // empty nested message are not.
        if (intimacy_relation_info != other.intimacy_relation_info) return false
        if (cou_icon != other.cou_icon) return false
        if (greeting_status != other.greeting_status) return false
        if (named_status != other.named_status) return false
        if (is_feedback_user != other.is_feedback_user) return false
        if (package_item != other.package_item) return false
        if (premium_style_protrude != other.premium_style_protrude) return false
        if (country != other.country) return false
        if (country_flag != other.country_flag) return false
        // List equality is element by element and depends on order. The same tabs in a different
        // order make the messages unequal, matching the order they were decoded in.
        if (message_tabs != other.message_tabs) return false
        if (svip_level_res_key != other.svip_level_res_key) return false
        if (video_dating_matched != other.video_dating_matched) return false
        return true
    }

    // The computed hash is cached in the Message base class field, where 0 means not yet computed.
    // A message whose hash really works out to 0 is therefore recomputed on every call. This is
    // harmless because all inputs are immutable.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash,
            // wrapping on Int overflow. For example, if unknownFields hashes to h and uid is 5,
            // the result after this line is 37h + 5, since Long.hashCode of 5 is 5.
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + utype.hashCode()
            result = result * 37 + avatar_url.hashCode()
            result = result * 37 + specie_level.hashCode()
            result = result * 37 + cash_level.hashCode()
            result = result * 37 + user_status.hashCode()
            result = result * 37 + spec_follow_status.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + is_trader.hashCode()
            result = result * 37 + msg_group.hashCode()
            result = result * 37 + style_protrude.hashCode()
            result = result * 37 + intimacy_im_reward_cd.hashCode()
            // A null nested message adds 0, so null and any nested message that happens to hash to
            // 0 are told apart only by equals.
            result = result * 37 + (intimacy_relation_info?.hashCode() ?: 0)
            result = result * 37 + cou_icon.hashCode()
            result = result * 37 + greeting_status.hashCode()
            result = result * 37 + named_status.hashCode()
            result = result * 37 + is_feedback_user.hashCode()
            result = result * 37 + (package_item?.hashCode() ?: 0)
            result = result * 37 + premium_style_protrude.hashCode()
            result = result * 37 + country.hashCode()
            result = result * 37 + country_flag.hashCode()
            // The list hash also depends on element order, which keeps it consistent with the
            // order-sensitive comparison in equals.
            result = result * 37 + message_tabs.hashCode()
            result = result * 37 + svip_level_res_key.hashCode()
            result = result * 37 + video_dating_matched.hashCode()
            // The result is written back only on this first computation. Later calls return the
            // cached value without touching the fields.
            super.hashCode = result
        }
        return result
    }

    // Builds one "label=value" entry per field and joins them with ", " between the prefix and
    // postfix strings. Labels and delimiters are produced by AppUtils.unscramble at call time, so
    // the text depends on that helper's output.
    override fun toString(): String = buildList {
        add(app.util3.AppUtils.unscramble("uid=") + uid)
        // String fields pass through Wire's sanitize before being appended. Numbers and booleans
        // are appended as they are, even when they are at their default.
        add(app.util3.AppUtils.unscramble("nac=einmk") + sanitize(nickname))
        add(app.util3.AppUtils.unscramble("u=tpey") + sanitize(utype))
        add(app.util3.AppUtils.unscramble("ar=_alrvaut") + sanitize(avatar_url))
        add(app.util3.AppUtils.unscramble("seecvi=elle_p") + specie_level)
        add(app.util3.AppUtils.unscramble("cl=eslea_vh") + cash_level)
        add(app.util3.AppUtils.unscramble("uss_=aretust") + user_status)
        add(app.util3.AppUtils.unscramble("sfwtelac_=optloss_u") + sanitize(spec_follow_status))
        add(app.util3.AppUtils.unscramble("ssu=att") + sanitize(status))
        add(app.util3.AppUtils.unscramble("iasertd=_r") + is_trader)
        add(app.util3.AppUtils.unscramble("mrsug_o=gp") + sanitize(msg_group))
        add(app.util3.AppUtils.unscramble("s_rtrep=telodyu") + style_protrude)
        add(app.util3.AppUtils.unscramble("iamadm_dti_cwir_n=yecr") + intimacy_im_reward_cd)
        // A null nested message is left out of the output entirely rather than printed as null.
        // The same applies to package_item below.
        if (intimacy_relation_info != null) {
            add(app.util3.AppUtils.unscramble("iaeofirn=yinln_otcmait_") + intimacy_relation_info)
        }
        add(app.util3.AppUtils.unscramble("ccu=noio_") + sanitize(cou_icon))
        add(app.util3.AppUtils.unscramble("git=nteatss_uegr") + greeting_status)
        add(app.util3.AppUtils.unscramble("n_uetd=atsmsa") + named_status)
        add(app.util3.AppUtils.unscramble("iekre_sa=cfes_bud") + is_feedback_user)
        if (package_item != null) {
            add(app.util3.AppUtils.unscramble("pgekta=i_mcea") + package_item)
        }
        add(app.util3.AppUtils.unscramble("puyrdmto=_prluse_mieret") + premium_style_protrude)
        add(app.util3.AppUtils.unscramble("crnut=oy") + sanitize(country))
        add(app.util3.AppUtils.unscramble("cranlt=f_guyo") + sanitize(country_flag))
        // An empty tab list produces no entry. A non-empty one is appended through the list's own
        // toString, which calls each element's toString.
        if (message_tabs.isNotEmpty()) add(app.util3.AppUtils.unscramble("mgbsaa=t_ssee") + message_tabs)
        add(app.util3.AppUtils.unscramble("sl_kie_pr=lvsveey_e") + sanitize(svip_level_res_key))
        add(app.util3.AppUtils.unscramble("v_nt=d_eomiidgehcdtaa") + video_dating_matched)
    }.joinToString(prefix = app.util3.AppUtils.unscramble("SeIisoU{rlpefmn"), separator = ", ", postfix = app.util3.AppUtils.unscramble("}"))

    // Copies this message, replacing only the nested messages, the tab list and the unknown fields.
    fun copy(
        intimacy_relation_info: IntimacyBadge?,
        package_item: UserDecorations?,
        message_tabs: List<MessageTab>,
        unknownFields: ByteString,
    ): UserInfo2 = UserInfo2(
        uid, nickname, utype, avatar_url, specie_level, cash_level, user_status, spec_follow_status,
        status, is_trader, msg_group, style_protrude, intimacy_im_reward_cd, intimacy_relation_info, cou_icon,
        greeting_status, named_status, is_feedback_user, package_item, premium_style_protrude, country,
        country_flag, message_tabs, svip_level_res_key, video_dating_matched, unknownFields
    )

    // Holds the shared ADAPTER. Both this class's constructor (through the Message superclass) and
    // other adapters that nest this message reach it through UserInfo2.ADAPTER.
    companion object {
        // Version constant for Java serialization of the message object. It has no effect on the
        // protobuf wire format.
        private const val serialVersionUID: Long = 0L

        // Declared LENGTH_DELIMITED because a message is always framed by a byte length when
        // nested. The two unscrambled strings go in the adapter's type URL and source file
        // positions, PROTO_3 selects proto3 rules, and null is the identity argument.
        @JvmField
        val ADAPTER: ProtoAdapter<UserInfo2> = object : ProtoAdapter<UserInfo2>(
            FieldEncoding.LENGTH_DELIMITED,
            UserInfo2::class,
            app.util3.AppUtils.unscramble("tge.acnpeoopmm.en.ipmlfgomUpsosoimloy.ei/cSIar"),
            Syntax.PROTO_3,
            null,
            app.util3.AppUtils.unscramble("acntm.pmoo/orimpo")
        ) {
            // Counts the exact number of bytes encode will produce. Each field's condition here
            // must match the condition in both encode methods: if a field were counted but not
            // written, or written but not counted, the length prefix written for a nested
            // UserInfo2 would disagree with its body.
            override fun encodedSize(value: UserInfo2): Int {
                // Unknown fields are written back byte for byte, so their raw size is added
                // unchanged.
                var size = value.unknownFields.size
                // encodedSizeWithTag covers both the tag key and the value. For example, uid = 150
                // costs 1 byte for the key of tag 1 plus 2 varint bytes for 150, giving 3. uid = 0
                // is skipped and costs nothing.
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.utype != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.utype)
                if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar_url)
                if (value.specie_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.specie_level)
                if (value.cash_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.cash_level)
                if (value.user_status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.user_status)
                if (value.spec_follow_status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.spec_follow_status)
                if (value.status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.status)
                // A boolean is counted only when true, and then costs 2 bytes: one key byte and
                // one varint byte.
                if (value.is_trader) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_trader)
                if (value.msg_group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.msg_group)
                if (value.style_protrude) size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.style_protrude)
                if (value.intimacy_im_reward_cd != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.intimacy_im_reward_cd)
                // A present nested message costs its key, a length varint, and its own
                // encodedSize. It is counted even when that nested message is itself empty.
                if (value.intimacy_relation_info != null) size += IntimacyBadge.ADAPTER.encodedSizeWithTag(14, value.intimacy_relation_info)
                if (value.cou_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.cou_icon)
                if (value.greeting_status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.greeting_status)
                if (value.named_status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.named_status)
                if (value.is_feedback_user) size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.is_feedback_user)
                if (value.package_item != null) size += UserDecorations.ADAPTER.encodedSizeWithTag(19, value.package_item)
                if (value.premium_style_protrude) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.premium_style_protrude)
                if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.country)
                if (value.country_flag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.country_flag)
                // No guard is needed for the repeated adapter. An empty list adds 0, and each
                // element is sized as its own tag 23 record with a length prefix, since messages
                // are never packed.
                size += MessageTab.ADAPTER.asRepeated().encodedSizeWithTag(23, value.message_tabs)
                if (value.svip_level_res_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.svip_level_res_key)
                if (value.video_dating_matched) size += ProtoAdapter.BOOL.encodedSizeWithTag(25, value.video_dating_matched)
                return size
            }

            // Forward writer: fields go out in ascending tag order, each behind the same default
            // check used in encodedSize, and the unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: UserInfo2) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.utype)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url)
                if (value.specie_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.specie_level)
                if (value.cash_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.cash_level)
                if (value.user_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.user_status)
                if (value.spec_follow_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.spec_follow_status)
                if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.status)
                if (value.is_trader) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_trader)
                if (value.msg_group != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.msg_group)
                if (value.style_protrude) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.style_protrude)
                if (value.intimacy_im_reward_cd != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.intimacy_im_reward_cd)
                if (value.intimacy_relation_info != null) IntimacyBadge.ADAPTER.encodeWithTag(writer, 14, value.intimacy_relation_info)
                if (value.cou_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.cou_icon)
                if (value.greeting_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.greeting_status)
                if (value.named_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.named_status)
                if (value.is_feedback_user) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.is_feedback_user)
                if (value.package_item != null) UserDecorations.ADAPTER.encodeWithTag(writer, 19, value.package_item)
                if (value.premium_style_protrude) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.premium_style_protrude)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.country)
                if (value.country_flag != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.country_flag)
                // Writes one tag 23 record per list element, in list order. An empty list writes
                // nothing.
                MessageTab.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.message_tabs)
                if (value.svip_level_res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 24, value.svip_level_res_key)
                if (value.video_dating_matched) ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.video_dating_matched)
                // Unrecognised tags kept from decode are re-emitted after all known fields, so
                // they survive a round trip even though their order relative to known tags may
                // change.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards. Writing the unknown
            // bytes first and then tags 25 down to 1 yields the same byte order as the forward
            // encode above. Any field added to one encoder must be added to the other in the
            // mirrored position.
            override fun encode(writer: ReverseProtoWriter, value: UserInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.video_dating_matched) ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.video_dating_matched)
                if (value.svip_level_res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 24, value.svip_level_res_key)
                // Through the reverse writer the repeated adapter still produces the tabs in their
                // original list order in the final output.
                MessageTab.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.message_tabs)
                if (value.country_flag != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.country_flag)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.country)
                if (value.premium_style_protrude) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.premium_style_protrude)
                if (value.package_item != null) UserDecorations.ADAPTER.encodeWithTag(writer, 19, value.package_item)
                if (value.is_feedback_user) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.is_feedback_user)
                if (value.named_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.named_status)
                if (value.greeting_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.greeting_status)
                if (value.cou_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.cou_icon)
                if (value.intimacy_relation_info != null) IntimacyBadge.ADAPTER.encodeWithTag(writer, 14, value.intimacy_relation_info)
                if (value.intimacy_im_reward_cd != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.intimacy_im_reward_cd)
                if (value.style_protrude) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.style_protrude)
                if (value.msg_group != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.msg_group)
                if (value.is_trader) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_trader)
                if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.status)
                if (value.spec_follow_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.spec_follow_status)
                if (value.user_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.user_status)
                if (value.cash_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.cash_level)
                if (value.specie_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.specie_level)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url)
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.utype)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // Reads fields in whatever order they arrive and builds a new instance at the end.
            // Each local starts from the same expression as its constructor default, so a field
            // absent from the input ends up equal to one that was never set.
            override fun decode(reader: ProtoReader): UserInfo2 {
                var uid: Long = 0L
                var nickname: String = app.util3.AppUtils.unscramble("")
                var utype: String = app.util3.AppUtils.unscramble("")
                var avatar_url: String = app.util3.AppUtils.unscramble("")
                var specie_level: Int = 0
                var cash_level: Int = 0
                var user_status: Int = 0
                var spec_follow_status: String = app.util3.AppUtils.unscramble("")
                var status: String = app.util3.AppUtils.unscramble("")
                var is_trader: Boolean = false
                var msg_group: String = app.util3.AppUtils.unscramble("")
                var style_protrude: Boolean = false
                var intimacy_im_reward_cd: Long = 0L
                var intimacy_relation_info: IntimacyBadge? = null
                var cou_icon: String = app.util3.AppUtils.unscramble("")
                var greeting_status: Int = 0
                var named_status: Int = 0
                var is_feedback_user: Boolean = false
                var package_item: UserDecorations? = null
                var premium_style_protrude: Boolean = false
                var country: String = app.util3.AppUtils.unscramble("")
                var country_flag: String = app.util3.AppUtils.unscramble("")
                // Collected into a mutable list here. The constructor then stores it through
                // immutableCopyOf, so the finished message does not expose this list.
                val message_tabs = mutableListOf<MessageTab>()
                var svip_level_res_key: String = app.util3.AppUtils.unscramble("")
                var video_dating_matched: Boolean = false
                // forEachTag calls the lambda once per field key until the message ends, and
                // returns the bytes of every field routed to readUnknownField, which become the
                // new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A scalar tag that appears more than once is simply overwritten, so the
                        // last occurrence wins. For example, uid sent as 7 and then 9 decodes as
                        // 9.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> utype = ProtoAdapter.STRING.decode(reader)
                        4 -> avatar_url = ProtoAdapter.STRING.decode(reader)
                        5 -> specie_level = ProtoAdapter.INT32.decode(reader)
                        6 -> cash_level = ProtoAdapter.INT32.decode(reader)
                        7 -> user_status = ProtoAdapter.INT32.decode(reader)
                        8 -> spec_follow_status = ProtoAdapter.STRING.decode(reader)
                        9 -> status = ProtoAdapter.STRING.decode(reader)
                        10 -> is_trader = ProtoAdapter.BOOL.decode(reader)
                        11 -> msg_group = ProtoAdapter.STRING.decode(reader)
                        12 -> style_protrude = ProtoAdapter.BOOL.decode(reader)
                        13 -> intimacy_im_reward_cd = ProtoAdapter.INT64.decode(reader)
                        // A second occurrence of tag 14 replaces the earlier nested message
                        // instead of merging into it. The same applies to tag 19 below.
                        14 -> intimacy_relation_info = IntimacyBadge.ADAPTER.decode(reader)
                        15 -> cou_icon = ProtoAdapter.STRING.decode(reader)
                        16 -> greeting_status = ProtoAdapter.INT32.decode(reader)
                        17 -> named_status = ProtoAdapter.INT32.decode(reader)
                        18 -> is_feedback_user = ProtoAdapter.BOOL.decode(reader)
                        19 -> package_item = UserDecorations.ADAPTER.decode(reader)
                        20 -> premium_style_protrude = ProtoAdapter.BOOL.decode(reader)
                        21 -> country = ProtoAdapter.STRING.decode(reader)
                        22 -> country_flag = ProtoAdapter.STRING.decode(reader)
                        // Each tag 23 record adds one element, so the tabs keep the order in which
                        // they appeared in the input.
                        23 -> message_tabs.add(MessageTab.ADAPTER.decode(reader))
                        24 -> svip_level_res_key = ProtoAdapter.STRING.decode(reader)
                        25 -> video_dating_matched = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Every decoded value is passed by name, including the collected unknown bytes. A
                // field that was never read keeps the default its local started with.
                return UserInfo2(
                    uid = uid,
                    nickname = nickname,
                    utype = utype,
                    avatar_url = avatar_url,
                    specie_level = specie_level,
                    cash_level = cash_level,
                    user_status = user_status,
                    spec_follow_status = spec_follow_status,
                    status = status,
                    is_trader = is_trader,
                    msg_group = msg_group,
                    style_protrude = style_protrude,
                    intimacy_im_reward_cd = intimacy_im_reward_cd,
                    intimacy_relation_info = intimacy_relation_info,
                    cou_icon = cou_icon,
                    greeting_status = greeting_status,
                    named_status = named_status,
                    is_feedback_user = is_feedback_user,
                    package_item = package_item,
                    premium_style_protrude = premium_style_protrude,
                    country = country,
                    country_flag = country_flag,
                    message_tabs = message_tabs,
                    svip_level_res_key = svip_level_res_key,
                    video_dating_matched = video_dating_matched,
                    unknownFields = unknownFields,
                )
            }

            // Keeps every scalar value unchanged, since none is marked redacted. It recursively
            // redacts the two nested messages when present and each tab element, and it clears
            // unknownFields, because bytes of unknown meaning cannot be redacted selectively.
            override fun redact(value: UserInfo2): UserInfo2 = value.copy(
                intimacy_relation_info = value.intimacy_relation_info?.let { IntimacyBadge.ADAPTER.redact(it) },
                package_item = value.package_item?.let { UserDecorations.ADAPTER.redact(it) },
                message_tabs = value.message_tabs.redactElements(MessageTab.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
