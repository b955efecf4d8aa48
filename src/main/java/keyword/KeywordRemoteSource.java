/*
 * A network-backed KeywordDataSource. fetch converts a StatusMessage into a KeywordQuery and opens
 * the query flow on the KeywordService given at construction. KeywordFirstCollector then takes the
 * first envelope.
 */
package keyword;

import app.live.model.Result2;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.status.StatusMessage;
import app.status.Toggle;
import app.util3.AppUtils;

import com.normetra.lib.scommon.RPCReason;

import kotlinx.coroutines.flow.Flow;
import okio.ByteString;

import risk.keyword.KeywordOptions;
import risk.keyword.KeywordQuery;
import risk.keyword.KeywordService;
import risk.keyword.KeywordType;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class KeywordRemoteSource implements KeywordDataSource {
	
	public final KeywordService service;
	
	public KeywordRemoteSource(KeywordService service) {
		this.service = service;
	}
	
	@Override
	public final Object fetch(StatusMessage msg, Continuation<? super Result2<Toggle>> cont) {
		// Map the status type's numeric value onto the keyword type, falling back to NONE
		int typeValue = msg.getType().getValue();
		KeywordType keywordType;
		if (typeValue == 0) {
			keywordType = KeywordType.KEYWORD_TYPE_NONE;
		} else if (typeValue == 1) {
			keywordType = KeywordType.KEYWORD_TYPE_USER;
		} else if (typeValue == 2) {
			keywordType = KeywordType.KEYWORD_TYPE_PAY_CHANNEL;
		} else {
			keywordType = null;
		}
		// Values outside 0 to 2 leave keywordType null and resolve to NONE; for example, a type
		// value of 7 is queried as KEYWORD_TYPE_NONE.
		KeywordType resolvedType = keywordType == null ? KeywordType.KEYWORD_TYPE_NONE : keywordType;
		
		// The query carries the message text and an empty byte string, and the request uses the
		// user-action RPC reason and RequestOptions.MIDDLE.
		Flow<MessageEnvelope<KeywordOptions>> flow = service.queryKeyword(
			new KeywordQuery(resolvedType, msg.getText(), ByteString.EMPTY),
			RPCReason.RPC_REASON_USER_ACTION.getValue(),
			null,
			null,
			RequestOptions.MIDDLE,
			AppUtils.unscramble("")
		);
		
		// Collection runs on Dispatchers.IO, and cont receives the Success or the logged error
		// result.
		return BuildersKt.withContext(Dispatchers.getIO(), new KeywordFirstCollector(flow, null), cont);
	}

}
