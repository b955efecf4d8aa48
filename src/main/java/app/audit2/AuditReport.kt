/*
 * Holds an immutable proto3 message of four strings, two enums, three longs and two repeated
 * message lists, plus the Wire adapter that sizes, writes, reads and redacts it. New values come
 * only from the constructor or copy, and both pass the two lists through immutableCopyOf, since no
 * builder exists. The adapter's encodedSize and both encode methods share one rule: a scalar equal
 * to its default (empty string, the NONE enum constant, 0L) is left off the wire. Decode starts
 * every field at that same default, so a round trip gives back an equal object. Tags the reader
 * does not know travel in unknownFields and are written back unchanged.
 */
package app.audit2

import app.config.proto.UrlMessage
import app.currency2.AuditResult
import app.util3.AppUtils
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
 * files and reasons are plain constructor parameters, not properties, so the body can store copied
 * lists under those names. Every other field is stored as given, and unknownFields goes to the
 * Message base class.
 */
class AuditReport(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 0,
    )
    val liveId: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.mcommon.AuditResult#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "auditResult",
        schemaIndex = 1,
    )
    val auditResult: AuditResult = AuditResult.AUDIT_RESULT_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val reason: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "subReason",
        schemaIndex = 3,
    )
    val subReason: String = AppUtils.unscramble(""),
    files: List<UrlMessage> = emptyList(),
    @field:WireField(
        tag = 6,
        adapter = "com.normetra.lib.api.admin.AuditScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val scene: AuditScene = AuditScene.AUDIT_SCENE_NONE,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "auditId",
        schemaIndex = 6,
    )
    val auditId: Long = 0L,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showAuditPopAt",
        schemaIndex = 7,
    )
    val showAuditPopAt: Long = 0L,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "responseSec",
        schemaIndex = 8,
    )
    val responseSec: Long = 0L,
    reasons: List<PunishInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AuditReport, Nothing>(ADAPTER, unknownFields) {
    // Repeated field 5 is written as one tag-5 record per element. It has no OMIT_IDENTITY label
    // because an empty list simply writes nothing.
    @field:WireField(
        tag = 5,
        adapter = "com.normetra.lib.sconfig.model.File#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
    )
    // immutableCopyOf stores a read-only copy, so later changes to the caller's list do not show
    // up in this message.
    val files: List<UrlMessage> = immutableCopyOf(AppUtils.unscramble("fiesl"), files)

    @field:WireField(
        tag = 10,
        adapter = "com.normetra.lib.api.admin.AuditReason#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 9,
    )
    // Copies the tag-10 list in the same way. This keeps the mutable list that decode builds from
    // leaking out of the message.
    val reasons: List<PunishInfo> = immutableCopyOf(AppUtils.unscramble("rnosase"), reasons)

    // The return type Nothing means every call throws AssertionError. Callers derive changed
    // values through copy instead.
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Two reports are equal only when unknownFields and every field match. Lists compare element
    // by element in order, so the same reasons in a different order are unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AuditReport) return false
        if (unknownFields != other.unknownFields) return false
        if (liveId != other.liveId) return false
        if (auditResult != other.auditResult) return false
        if (reason != other.reason) return false
        if (subReason != other.subReason) return false
        if (files != other.files) return false
        if (scene != other.scene) return false
        if (auditId != other.auditId) return false
        if (showAuditPopAt != other.showAuditPopAt) return false
        if (responseSec != other.responseSec) return false
        if (reasons != other.reasons) return false
        return true
    }

    // Caches the hash in the base class's hashCode slot. It is computed once by folding
    // unknownFields and then each field in declaration order with multiplier 37; for example, from
    // a running value h, adding liveId gives h*37 + liveId.hashCode(). Int overflow just wraps.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks "not yet computed". A report whose real hash is 0 is therefore recomputed on
        // every call, which is still correct but never cached.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + liveId.hashCode()
            result = result * 37 + auditResult.hashCode()
            result = result * 37 + reason.hashCode()
            result = result * 37 + subReason.hashCode()
            result = result * 37 + files.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + auditId.hashCode()
            result = result * 37 + showAuditPopAt.hashCode()
            result = result * 37 + responseSec.hashCode()
            result = result * 37 + reasons.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Strings pass through sanitize. The two lists appear only when non-empty, while the enums and
    // longs are always shown, even at their defaults.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("liev_=id") + sanitize(liveId)
        result += AppUtils.unscramble("a_liut=setdru") + auditResult
        result += AppUtils.unscramble("rno=ase") + sanitize(reason)
        result += AppUtils.unscramble("se=abnours_") + sanitize(subReason)
        if (files.isNotEmpty()) { result += AppUtils.unscramble("f=iesl") + files }
        result += AppUtils.unscramble("s=cnee") + scene
        result += AppUtils.unscramble("a_d=dutii") + auditId
        result += AppUtils.unscramble("sa_awttup__iohdo=p") + showAuditPopAt
        result += AppUtils.unscramble("rnepso=_ecsse") + responseSec
        if (reasons.isNotEmpty()) { result += AppUtils.unscramble("rnsao=es") + reasons }
        return result.joinToString(prefix = AppUtils.unscramble("ALeiRt{evqdiu"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    // Returns a new report with the named fields replaced. Because it goes through the
    // constructor, the lists are copied again; redact builds its result through this method.
    fun copy(
        liveId: String = this.liveId,
        auditResult: AuditResult = this.auditResult,
        reason: String = this.reason,
        subReason: String = this.subReason,
        files: List<UrlMessage> = this.files,
        scene: AuditScene = this.scene,
        auditId: Long = this.auditId,
        showAuditPopAt: Long = this.showAuditPopAt,
        responseSec: Long = this.responseSec,
        reasons: List<PunishInfo> = this.reasons,
        unknownFields: ByteString = this.unknownFields,
    ): AuditReport = AuditReport(liveId, auditResult, reason, subReason, files, scene, auditId,
        showAuditPopAt, responseSec, reasons, unknownFields)

    companion object {
        // Fixed serial version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L

        // Shared adapter that every instance hands to the Message base class. JvmField exposes it
        // as a static field to Java callers.
        @JvmField
        val ADAPTER: ProtoAdapter<AuditReport> = object : ProtoAdapter<AuditReport>(
            FieldEncoding.LENGTH_DELIMITED, 
            AuditReport::class, 
            AppUtils.unscramble("tge.adALe.ao..iygcadRomivo/upsilmeniqepitp"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("adppitmo.a/noir")
        ) {
            // Must total exactly the bytes encode writes, because the writer uses this number as
            // the length prefix when the report is nested in another message. Each field uses the
            // same default test as encode. Example: a report with only auditId = 5 sizes to 2
            // bytes, one tag byte for field 7 and one varint byte for 5.
            override fun encodedSize(value: AuditReport): Int {
                var size = value.unknownFields.size
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
                if (value.auditResult != AuditResult.AUDIT_RESULT_NONE) size += AuditResult.ADAPTER.encodedSizeWithTag(2, value.auditResult)
                if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason)
                if (value.subReason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.subReason)
                // Repeated fields skip the default test; an empty list adds 0 bytes.
                size += UrlMessage.ADAPTER.asRepeated().encodedSizeWithTag(5, value.files)
                if (value.scene != AuditScene.AUDIT_SCENE_NONE) size += AuditScene.ADAPTER.encodedSizeWithTag(6, value.scene)
                if (value.auditId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.auditId)
                if (value.showAuditPopAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.showAuditPopAt)
                if (value.responseSec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.responseSec)
                size += PunishInfo.ADAPTER.asRepeated().encodedSizeWithTag(10, value.reasons)
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields last, so a decoded
            // and re-encoded report keeps unknown data after the known fields.
            override fun encode(writer: ProtoWriter, value: AuditReport): Unit {
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
                if (value.auditResult != AuditResult.AUDIT_RESULT_NONE) AuditResult.ADAPTER.encodeWithTag(writer, 2, value.auditResult)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason)
                if (value.subReason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subReason)
                UrlMessage.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.files)
                if (value.scene != AuditScene.AUDIT_SCENE_NONE) AuditScene.ADAPTER.encodeWithTag(writer, 6, value.scene)
                if (value.auditId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.auditId)
                if (value.showAuditPopAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.showAuditPopAt)
                if (value.responseSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.responseSec)
                PunishInfo.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.reasons)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards. Fields therefore go in
            // opposite order here (unknownFields first, tag 1 last) so the final bytes match the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AuditReport): Unit {
                writer.writeBytes(value.unknownFields)
                PunishInfo.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.reasons)
                if (value.responseSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.responseSec)
                if (value.showAuditPopAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.showAuditPopAt)
                if (value.auditId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.auditId)
                if (value.scene != AuditScene.AUDIT_SCENE_NONE) AuditScene.ADAPTER.encodeWithTag(writer, 6, value.scene)
                UrlMessage.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.files)
                if (value.subReason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subReason)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason)
                if (value.auditResult != AuditResult.AUDIT_RESULT_NONE) AuditResult.ADAPTER.encodeWithTag(writer, 2, value.auditResult)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
            }

            // Starts every field at its default, so an absent tag decodes to the value encode
            // skipped. A repeated tag appends one element per occurrence, while a later occurrence
            // of a scalar tag overwrites an earlier one.
            override fun decode(reader: ProtoReader): AuditReport {
                var liveId: String = AppUtils.unscramble("")
                var auditResult: AuditResult = AuditResult.AUDIT_RESULT_NONE
                var reason: String = AppUtils.unscramble("")
                var subReason: String = AppUtils.unscramble("")
                val files = mutableListOf<UrlMessage>()
                var scene: AuditScene = AuditScene.AUDIT_SCENE_NONE
                var auditId: Long = 0L
                var showAuditPopAt: Long = 0L
                var responseSec: Long = 0L
                val reasons = mutableListOf<PunishInfo>()
                // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
                // after the loop. It bounds this message within the input and collects the unknown
                // fields seen meanwhile.
                val token = reader.beginMessage()
                var tag: Int
                while (true) {
                    tag = reader.nextTag()
                    // nextTag returns -1 at the end of this message, ending the loop.
                    if (tag == -1) break
                    when (tag) {
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no matching constant throws
                        // EnumConstantNotFoundException. The catch leaves auditResult at
                        // AUDIT_RESULT_NONE and records the raw number as an unknown varint field
                        // under tag 2, so re-encoding writes it back.
                        2 -> try {
                            auditResult = AuditResult.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> reason = ProtoAdapter.STRING.decode(reader)
                        4 -> subReason = ProtoAdapter.STRING.decode(reader)
                        5 -> files.add(UrlMessage.ADAPTER.decode(reader))
                        // scene is handled the same way: an unrecognised number leaves
                        // AUDIT_SCENE_NONE and is kept in unknownFields.
                        6 -> try {
                            scene = AuditScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> auditId = ProtoAdapter.INT64.decode(reader)
                        8 -> showAuditPopAt = ProtoAdapter.INT64.decode(reader)
                        9 -> responseSec = ProtoAdapter.INT64.decode(reader)
                        10 -> reasons.add(PunishInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists are copied by the constructor. unknownFields gathers both the
                // tags skipped by readUnknownField and the enum numbers added by addUnknownField.
                return AuditReport(
                    liveId = liveId,
                    auditResult = auditResult,
                    reason = reason,
                    subReason = subReason,
                    files = files,
                    scene = scene,
                    auditId = auditId,
                    showAuditPopAt = showAuditPopAt,
                    responseSec = responseSec,
                    reasons = reasons,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redacts each list element through its own adapter and drops unknownFields. The
            // string, enum and long fields are copied unchanged, since none carries a redacted
            // marker.
            override fun redact(value: AuditReport): AuditReport {
                return value.copy(
                    files = value.files.redactElements(UrlMessage.ADAPTER),
                    reasons = value.reasons.redactElements(PunishInfo.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
