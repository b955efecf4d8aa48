/*
 * Notification command that NotificationParser.parse returns for the PayActUpdate command id,
 * carrying three integers from the act_type, recharge_act_cd and recharge_act_ui keys. The fields
 * start at 0 and are exposed only through getters. Equality and hashing cover these three fields
 * alone, not any state inherited from NotificationCmd.
 */
package app.live.notify2;

import com.google.gson.annotations.SerializedName;
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd;

import app.imageload.FieldPrinter;
import app.util3.AppUtils;
import app.util3.HashHelper;
import pay.CharFieldHelper;

public final class CallStateTransferChain extends NotificationCmd {

    /**
     * Each field is initialised to 0, the value kept when the JSON lacks its key.
     */
    @SerializedName("act_type")
    private int actType = 0;

    @SerializedName("recharge_act_cd")
    private int rechargeActCd = 0;

    @SerializedName("recharge_act_ui")
    private int rechargeActUi = 0;


    public int getActType() {
        return actType;
    }

    public int getRechargeActCd() {
        return rechargeActCd;
    }

    public int getRechargeActUi() {
        return rechargeActUi;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof matches only this exact type.
        if (!(o instanceof CallStateTransferChain)) {
            return false;
        }
        CallStateTransferChain other = (CallStateTransferChain) o;
        if (actType != other.actType) {
            return false;
        }
        if (rechargeActCd != other.rechargeActCd) {
            return false;
        }
        return rechargeActUi == other.rechargeActUi;
    }

    @Override
    public final int hashCode() {
        // Starts from actType times 31, folds in rechargeActCd through HashHelper.combine, then
        // adds rechargeActUi plainly; these are the same three fields equals compares, so equal
        // objects hash alike.
        int result = Integer.hashCode(actType) * 31;
        result = HashHelper.combine(rechargeActCd, result, 31);
        return Integer.hashCode(rechargeActUi) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("Ptrrt=CcAemaycgaephATcy(ed"));
        FieldPrinter.appendInt(builder, actType, ",hA=ateccdegCrr ");
        FieldPrinter.appendInt(builder, rechargeActCd, ",hA=atecciegUrr ");
        // The last value and the closing ')' go through CharFieldHelper.appendAndBuild, which
        // yields the returned string.
        return CharFieldHelper.appendAndBuild(builder, rechargeActUi, ')');
    }

}
