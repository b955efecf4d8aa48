package payguide

import app.upload2.PayRepository
import app.api.ApiResult
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import pay4.PayRequest
import payparams.PayGuideParams

/** Loads the pay guide's coin products for a recharge activity. */
object PayGuideLauncher {
    /**
     * Fetches the products of package key through PayRepository. The activity type goes as the
     * request type.
     */
    @JvmStatic
    suspend fun load(key: String, params: PayGuideParams): ApiResult<CoinProductsData> =
        PayRepository.fetchCoinProducts(key, PayRequest(requestType = params.actType))
}
