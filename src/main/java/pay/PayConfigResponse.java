package pay;

import com.base.paysdk.pay.model.KycInfo;
import com.base.paysdk.pay.model.PayChannel;
import com.base.paysdk.pay.model.QuickConfig;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pay configuration the server answers for an order: the channels it offers, the default
 * merchant group and SDK pay type, the screen to show, the quick-pay and KYC settings.
 */
public class PayConfigResponse {
    @SerializedName("status")
    private Integer status;
    @SerializedName("ui_type")
    private String uiType;
    @SerializedName("default_p_mid_group")
    private String defaultPMidGroup;
    @SerializedName("default_sdk_pay_type")
    private String defaultSdkPayType;
    @SerializedName("config_list")
    private List<PayChannel> configList;
    @SerializedName("ext_obj")
    private QuickConfig extObj;
    @SerializedName("kyc_info")
    private KycInfo kycInfo;

    public final Integer getStatus() {
        return status;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final String getUiType() {
        return uiType;
    }

    public final String defaultPMidGroup() {
        return defaultPMidGroup;
    }

    public final String defaultSdkPayType() {
        return defaultSdkPayType;
    }

    public final List<PayChannel> getConfigList() {
        return configList;
    }

    public final QuickConfig extObj() {
        return extObj;
    }

    public final KycInfo kycInfo() {
        return kycInfo;
    }
}
