package com.normetra.lib.comm.api.appcrash

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The crash record that ReportCrashInfoReq carries at tag 10 and CrashReportSender copies with the
 * app version and placeholder of the report config. The field types follow the names (sizes and
 * times as int64, crashDate as millis, flags as bool, the rest as strings), and the tags are 1 to 21
 * in the order of CrashReportSender's copy call. Proto3 fields: a default value is not written.
 */
class CrashReport(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "appVersion", schemaIndex = 0)
    val appVersion: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "crashDate", schemaIndex = 1)
    val crashDate: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "inActivity", schemaIndex = 2)
    val inActivity: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "backLongTime", schemaIndex = 3)
    val backLongTime: Long = 0L,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "availableRAM", schemaIndex = 4)
    val availableRAM: Long = 0L,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "totalRAM", schemaIndex = 5)
    val totalRAM: Long = 0L,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "availableInternalStorage", schemaIndex = 6)
    val availableInternalStorage: Long = 0L,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "totalInternalStorage", schemaIndex = 7)
    val totalInternalStorage: Long = 0L,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "androidVersion", schemaIndex = 8)
    val androidVersion: String = "",
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "product", schemaIndex = 9)
    val product: String = "",
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "model", schemaIndex = 10)
    val model: String = "",
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "manufacturer", schemaIndex = 11)
    val manufacturer: String = "",
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "cpuAbi", schemaIndex = 12)
    val cpuAbi: String = "",
    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "threadDetails", schemaIndex = 13)
    val threadDetails: String = "",
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "isFront", schemaIndex = 14)
    val isFront: Boolean = false,
    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "apkSign", schemaIndex = 15)
    val apkSign: String = "",
    @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "apkSignMd5", schemaIndex = 16)
    val apkSignMd5: String = "",
    @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "crashDetail", schemaIndex = 17)
    val crashDetail: String = "",
    @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "placeholder", schemaIndex = 18)
    val placeholder: String = "",
    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "lastNetAlive", schemaIndex = 19)
    val lastNetAlive: Boolean = false,
    @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "cpuAbi32", schemaIndex = 20)
    val cpuAbi32: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CrashReport, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    fun copy(
        appVersion: String = this.appVersion,
        crashDate: Long = this.crashDate,
        inActivity: String = this.inActivity,
        backLongTime: Long = this.backLongTime,
        availableRAM: Long = this.availableRAM,
        totalRAM: Long = this.totalRAM,
        availableInternalStorage: Long = this.availableInternalStorage,
        totalInternalStorage: Long = this.totalInternalStorage,
        androidVersion: String = this.androidVersion,
        product: String = this.product,
        model: String = this.model,
        manufacturer: String = this.manufacturer,
        cpuAbi: String = this.cpuAbi,
        threadDetails: String = this.threadDetails,
        isFront: Boolean = this.isFront,
        apkSign: String = this.apkSign,
        apkSignMd5: String = this.apkSignMd5,
        crashDetail: String = this.crashDetail,
        placeholder: String = this.placeholder,
        lastNetAlive: Boolean = this.lastNetAlive,
        cpuAbi32: String = this.cpuAbi32,
        unknownFields: ByteString = this.unknownFields,
    ): CrashReport = CrashReport(appVersion, crashDate, inActivity, backLongTime, availableRAM, totalRAM, availableInternalStorage, totalInternalStorage, androidVersion, product, model, manufacturer, cpuAbi, threadDetails, isFront, apkSign, apkSignMd5, crashDetail, placeholder, lastNetAlive, cpuAbi32, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CrashReport) return false
        if (unknownFields != other.unknownFields) return false
        if (appVersion != other.appVersion) return false
        if (crashDate != other.crashDate) return false
        if (inActivity != other.inActivity) return false
        if (backLongTime != other.backLongTime) return false
        if (availableRAM != other.availableRAM) return false
        if (totalRAM != other.totalRAM) return false
        if (availableInternalStorage != other.availableInternalStorage) return false
        if (totalInternalStorage != other.totalInternalStorage) return false
        if (androidVersion != other.androidVersion) return false
        if (product != other.product) return false
        if (model != other.model) return false
        if (manufacturer != other.manufacturer) return false
        if (cpuAbi != other.cpuAbi) return false
        if (threadDetails != other.threadDetails) return false
        if (isFront != other.isFront) return false
        if (apkSign != other.apkSign) return false
        if (apkSignMd5 != other.apkSignMd5) return false
        if (crashDetail != other.crashDetail) return false
        if (placeholder != other.placeholder) return false
        if (lastNetAlive != other.lastNetAlive) return false
        if (cpuAbi32 != other.cpuAbi32) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + appVersion.hashCode()
            result = result * 37 + crashDate.hashCode()
            result = result * 37 + inActivity.hashCode()
            result = result * 37 + backLongTime.hashCode()
            result = result * 37 + availableRAM.hashCode()
            result = result * 37 + totalRAM.hashCode()
            result = result * 37 + availableInternalStorage.hashCode()
            result = result * 37 + totalInternalStorage.hashCode()
            result = result * 37 + androidVersion.hashCode()
            result = result * 37 + product.hashCode()
            result = result * 37 + model.hashCode()
            result = result * 37 + manufacturer.hashCode()
            result = result * 37 + cpuAbi.hashCode()
            result = result * 37 + threadDetails.hashCode()
            result = result * 37 + isFront.hashCode()
            result = result * 37 + apkSign.hashCode()
            result = result * 37 + apkSignMd5.hashCode()
            result = result * 37 + crashDetail.hashCode()
            result = result * 37 + placeholder.hashCode()
            result = result * 37 + lastNetAlive.hashCode()
            result = result * 37 + cpuAbi32.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "appVersion=$appVersion"
        result += "crashDate=$crashDate"
        result += "inActivity=$inActivity"
        result += "backLongTime=$backLongTime"
        result += "availableRAM=$availableRAM"
        result += "totalRAM=$totalRAM"
        result += "availableInternalStorage=$availableInternalStorage"
        result += "totalInternalStorage=$totalInternalStorage"
        result += "androidVersion=$androidVersion"
        result += "product=$product"
        result += "model=$model"
        result += "manufacturer=$manufacturer"
        result += "cpuAbi=$cpuAbi"
        result += "threadDetails=$threadDetails"
        result += "isFront=$isFront"
        result += "apkSign=$apkSign"
        result += "apkSignMd5=$apkSignMd5"
        result += "crashDetail=$crashDetail"
        result += "placeholder=$placeholder"
        result += "lastNetAlive=$lastNetAlive"
        result += "cpuAbi32=$cpuAbi32"
        return result.joinToString(prefix = "CrashReport{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CrashReport> = object : ProtoAdapter<CrashReport>(
            FieldEncoding.LENGTH_DELIMITED,
            CrashReport::class,
            "type.googleapis.com/com.normetra.lib.comm.api.appcrash.CrashReport",
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: CrashReport): Int {
                var size = value.unknownFields.size
                if (value.appVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.appVersion)
                if (value.crashDate != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.crashDate)
                if (value.inActivity != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.inActivity)
                if (value.backLongTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.backLongTime)
                if (value.availableRAM != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.availableRAM)
                if (value.totalRAM != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.totalRAM)
                if (value.availableInternalStorage != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.availableInternalStorage)
                if (value.totalInternalStorage != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.totalInternalStorage)
                if (value.androidVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.androidVersion)
                if (value.product != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.product)
                if (value.model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.model)
                if (value.manufacturer != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.manufacturer)
                if (value.cpuAbi != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.cpuAbi)
                if (value.threadDetails != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.threadDetails)
                if (value.isFront != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.isFront)
                if (value.apkSign != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.apkSign)
                if (value.apkSignMd5 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.apkSignMd5)
                if (value.crashDetail != "") size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.crashDetail)
                if (value.placeholder != "") size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.placeholder)
                if (value.lastNetAlive != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.lastNetAlive)
                if (value.cpuAbi32 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.cpuAbi32)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CrashReport) {
                if (value.appVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appVersion)
                if (value.crashDate != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.crashDate)
                if (value.inActivity != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.inActivity)
                if (value.backLongTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.backLongTime)
                if (value.availableRAM != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.availableRAM)
                if (value.totalRAM != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.totalRAM)
                if (value.availableInternalStorage != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.availableInternalStorage)
                if (value.totalInternalStorage != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.totalInternalStorage)
                if (value.androidVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.androidVersion)
                if (value.product != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.product)
                if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.model)
                if (value.manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.manufacturer)
                if (value.cpuAbi != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.cpuAbi)
                if (value.threadDetails != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.threadDetails)
                if (value.isFront != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.isFront)
                if (value.apkSign != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.apkSign)
                if (value.apkSignMd5 != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.apkSignMd5)
                if (value.crashDetail != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.crashDetail)
                if (value.placeholder != "") ProtoAdapter.STRING.encodeWithTag(writer, 19, value.placeholder)
                if (value.lastNetAlive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.lastNetAlive)
                if (value.cpuAbi32 != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.cpuAbi32)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CrashReport) {
                writer.writeBytes(value.unknownFields)
                if (value.cpuAbi32 != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.cpuAbi32)
                if (value.lastNetAlive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.lastNetAlive)
                if (value.placeholder != "") ProtoAdapter.STRING.encodeWithTag(writer, 19, value.placeholder)
                if (value.crashDetail != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.crashDetail)
                if (value.apkSignMd5 != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.apkSignMd5)
                if (value.apkSign != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.apkSign)
                if (value.isFront != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.isFront)
                if (value.threadDetails != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.threadDetails)
                if (value.cpuAbi != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.cpuAbi)
                if (value.manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.manufacturer)
                if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.model)
                if (value.product != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.product)
                if (value.androidVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.androidVersion)
                if (value.totalInternalStorage != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.totalInternalStorage)
                if (value.availableInternalStorage != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.availableInternalStorage)
                if (value.totalRAM != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.totalRAM)
                if (value.availableRAM != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.availableRAM)
                if (value.backLongTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.backLongTime)
                if (value.inActivity != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.inActivity)
                if (value.crashDate != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.crashDate)
                if (value.appVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appVersion)
            }

            override fun decode(reader: ProtoReader): CrashReport {
                var appVersion: String = ""
                var crashDate: Long = 0L
                var inActivity: String = ""
                var backLongTime: Long = 0L
                var availableRAM: Long = 0L
                var totalRAM: Long = 0L
                var availableInternalStorage: Long = 0L
                var totalInternalStorage: Long = 0L
                var androidVersion: String = ""
                var product: String = ""
                var model: String = ""
                var manufacturer: String = ""
                var cpuAbi: String = ""
                var threadDetails: String = ""
                var isFront: Boolean = false
                var apkSign: String = ""
                var apkSignMd5: String = ""
                var crashDetail: String = ""
                var placeholder: String = ""
                var lastNetAlive: Boolean = false
                var cpuAbi32: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> appVersion = ProtoAdapter.STRING.decode(reader)
                        2 -> crashDate = ProtoAdapter.INT64.decode(reader)
                        3 -> inActivity = ProtoAdapter.STRING.decode(reader)
                        4 -> backLongTime = ProtoAdapter.INT64.decode(reader)
                        5 -> availableRAM = ProtoAdapter.INT64.decode(reader)
                        6 -> totalRAM = ProtoAdapter.INT64.decode(reader)
                        7 -> availableInternalStorage = ProtoAdapter.INT64.decode(reader)
                        8 -> totalInternalStorage = ProtoAdapter.INT64.decode(reader)
                        9 -> androidVersion = ProtoAdapter.STRING.decode(reader)
                        10 -> product = ProtoAdapter.STRING.decode(reader)
                        11 -> model = ProtoAdapter.STRING.decode(reader)
                        12 -> manufacturer = ProtoAdapter.STRING.decode(reader)
                        13 -> cpuAbi = ProtoAdapter.STRING.decode(reader)
                        14 -> threadDetails = ProtoAdapter.STRING.decode(reader)
                        15 -> isFront = ProtoAdapter.BOOL.decode(reader)
                        16 -> apkSign = ProtoAdapter.STRING.decode(reader)
                        17 -> apkSignMd5 = ProtoAdapter.STRING.decode(reader)
                        18 -> crashDetail = ProtoAdapter.STRING.decode(reader)
                        19 -> placeholder = ProtoAdapter.STRING.decode(reader)
                        20 -> lastNetAlive = ProtoAdapter.BOOL.decode(reader)
                        21 -> cpuAbi32 = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CrashReport(appVersion, crashDate, inActivity, backLongTime, availableRAM, totalRAM, availableInternalStorage, totalInternalStorage, androidVersion, product, model, manufacturer, cpuAbi, threadDetails, isFront, apkSign, apkSignMd5, crashDetail, placeholder, lastNetAlive, cpuAbi32, unknownFields)
            }

            override fun redact(value: CrashReport): CrashReport = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CrashReport> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
