/*
 * Converts SendHTTPReq to and from proto3 wire bytes with fields method=1, url=2, query=3 and
 * body=4. encodedSize and both encode methods skip an empty method, url or body, so the computed
 * size and the written output agree. The forward and reverse writers produce the same byte order.
 * decode reads the tags back into a new immutable message and keeps unrecognized tags as
 * unknownFields.
 */
package com.normetra.lib.cproxy

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import app.util3.AppUtils
import kotlin.reflect.KClass

public class SendHTTPReqAdapter(
	encoding: FieldEncoding,
	type: KClass<SendHTTPReq>,
	syntax: Syntax) : ProtoAdapter<SendHTTPReq>(
		encoding,
		type,
		AppUtils.unscramble("tge.cydRelcreP.p/Seoo.qaoTinoxgTpmHpsy"),
		syntax,
		null,
		AppUtils.unscramble("pbpmcytoioooucprfm.tno/pooxrra//")) {

	/**
	 * Built on first use from MapAdapterFactory and shared by size, encode and decode.
	 */
	private val mapAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy(MapAdapterFactory)

	override fun encodedSize(`value`: SendHTTPReq): Int {
		var size = value.unknownFields.size
		if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.method)
		if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
		// The map adapter writes one tag-3 entry per pair, so an empty map adds no bytes and needs
		// no guard.
		size += mapAdapter.value.encodedSizeWithTag(3, value.query)
		if (value.body != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.body)
		return size
	}

	override fun encode(writer: ProtoWriter, `value`: SendHTTPReq) {
		if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.method)
		if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
		mapAdapter.value.encodeWithTag(writer, 3, value.query)
		if (value.body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.body)
		writer.writeBytes(value.unknownFields)
	}

	/**
	 * ReverseProtoWriter fills from the end, so fields are written last to first to yield the same
	 * order as the forward encode.
	 */
	override fun encode(writer: ReverseProtoWriter, `value`: SendHTTPReq) {
		writer.writeBytes(value.unknownFields)
		if (value.body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.body)
		mapAdapter.value.encodeWithTag(writer, 3, value.query)
		if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
		if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.method)
	}

	override fun decode(reader: ProtoReader): SendHTTPReq {
		var method: String = AppUtils.unscramble("")
		var url: String = AppUtils.unscramble("")
		val query: MutableMap<String, String> = mutableMapOf()
		var body: ByteString = ByteString.EMPTY
		val unknownFields = reader.forEachTag { tag ->
		when (tag) {
			1 -> method = ProtoAdapter.STRING.decode(reader)
			2 -> url = ProtoAdapter.STRING.decode(reader)
			// Each map entry arrives as its own tag-3 record, so the entries are merged with
			// putAll; a repeated key keeps the last value.
			3 -> query.putAll(mapAdapter.value.decode(reader))
			4 -> body = ProtoAdapter.BYTES.decode(reader)
			else -> reader.readUnknownField(tag)
			}
		}
		return SendHTTPReq(
			method = method,
			url = url,
			query = query,
			body = body,
			unknownFields = unknownFields
		)
	}

	/**
	 * Keeps every known field and drops only unknownFields.
	 */
	override fun redact(`value`: SendHTTPReq): SendHTTPReq = value.copy(
		unknownFields = ByteString.EMPTY
	)
}
