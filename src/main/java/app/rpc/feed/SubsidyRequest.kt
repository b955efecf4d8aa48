/*
 * A proto3 message that declares no fields and only carries unknownFields, used as the request
 * body that SubsidyRepository encodes. Its adapter writes nothing except the preserved unknown
 * bytes and reads every incoming tag into them, so a default instance encodes to zero bytes. As
 * with EntranceFlags, newBuilder always throws.
 */
package app.rpc.feed

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class SubsidyRequest(
    unknownFields:ByteString=ByteString.EMPTY
): Message<SubsidyRequest,Nothing>(ADAPTER,unknownFields){
    /**
     * With no declared fields, equality depends only on unknownFields.
     */
    override fun equals(other:Any?):Boolean{
        if(this===other)return true
        if(other !is SubsidyRequest)return false
        if(unknownFields!=other.unknownFields)return false
        return true
    }
    /**
     * Unlike EntranceFlags, the hash is recomputed on every call rather than cached.
     */
    override fun hashCode():Int{
        return unknownFields.hashCode()
    }
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    }
    /**
     * Always returns the same decoded constant; unknownFields is not shown.
     */
    override fun toString():String{
        return AppUtils.decode("Snc{Eeha}nwqeorRt")
    }

    companion object{
        @kotlin.jvm.JvmField
        val ADAPTER:ProtoAdapter<SubsidyRequest> = object:ProtoAdapter<SubsidyRequest>(FieldEncoding.LENGTH_DELIMITED,SubsidyRequest::class,AppUtils.decode("tge.airmr.Enqopmheecwcploiiaoe.s.uerec.ttop.nguSypa/hiennRima"),Syntax.PROTO_3,null,AppUtils.decode("armr.oeectmtrpap_on/peiuni")){
            override fun encode(writer:ProtoWriter,value:SubsidyRequest){
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer:ReverseProtoWriter,value:SubsidyRequest){
                writer.writeBytes(value.unknownFields)
            }

            // Every tag read is unknown to this message, so each one is collected into
            // unknownFields until nextTag returns -1.
            override fun decode(reader:ProtoReader):SubsidyRequest{
                val unknownFields=reader.beginMessage()
                while(true){
                    val tag=reader.nextTag()
                    if(tag==-1)break
                    reader.readUnknownField(tag)
                }
                return SubsidyRequest(
                    reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Equals the size of the preserved unknown bytes, so it is 0 for a default instance.
            override fun encodedSize(value:SubsidyRequest):Int{
                return value.unknownFields.size
            }

            // Always returns an empty message, since unknown fields are the only content.
            override fun redact(value:SubsidyRequest):SubsidyRequest{
                return SubsidyRequest(ByteString.EMPTY)

            }

        }
        private const val serialVersionUID=0L
    }
}
