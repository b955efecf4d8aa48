/*
 * A user record that adds an AI model type and model configuration to the profile fields inherited
 * from BaseUser, exposed through the NIMAIUser interface. The two model fields have plain setters
 * and getters. toString prints the full profile only when detailed logging is enabled; otherwise
 * it prints just the account, the brief value and the two model fields.
 */
package com.netease.nimlib.ai.model;

import app.util3.AppUtils;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.helper.LogHelper;
import com.netease.nimlib.sdk.ai.config.NIMAIModelConfig;
import com.netease.nimlib.sdk.ai.enums.NIMAIModelType;
import com.netease.nimlib.sdk.ai.model.NIMAIUser;

public class AIModelCallRequest extends com.netease.nimlib.user.BaseUser implements NIMAIUser {
    private NIMAIModelConfig modelConfig;
    private NIMAIModelType modelType;

    public void setModelConfig(NIMAIModelConfig modelConfig) {
        this.modelConfig = modelConfig;
    }

    public void setModelType(NIMAIModelType modelType) {
        this.modelType = modelType;
    }

    @Override
    public NIMAIModelConfig getModelConfig() {
        return modelConfig;
    }

    @Override
    public NIMAIModelType getModelType() {
        return modelType;
    }

    @Override
    public String toString() {
        // In the detailed form the name goes through LogHelper.toText and every profile getter is
        // appended. The detail value, brief value, model type and config are appended without
        // surrounding quotes.
        if (Logger.isDetailEnabled()) {
            return AppUtils.unscramble("NUan'scdIoI{=cAItMrue") + getAccount() + '\'' +
                    AppUtils.unscramble(",eanm' =") + LogHelper.toText((CharSequence) getName()) + '\'' +
                    AppUtils.unscramble(",t rava'a=") + getAvatar() + '\'' +
                    AppUtils.unscramble(",nisg' =") + getSignature() + '\'' +
                    AppUtils.unscramble(",ie'= alm") + getEmail() + '\'' +
                    AppUtils.unscramble(",t=r'dibhy a") + getBirthday() + '\'' +
                    AppUtils.unscramble(",i ebol'm=") + getMobile() + '\'' +
                    AppUtils.unscramble(",dg=r nee") + getDetailValue() +
                    AppUtils.unscramble(",' x=e") + getExtension() + '\'' +
                    AppUtils.unscramble(",ampid=Teeut ") + getBriefValue() +
                    AppUtils.unscramble(",eed=Tomlp y") + modelType +
                    AppUtils.unscramble(",efmo nd=goCil") + modelConfig +
                    '}';
        }
        // Shorter form used when detail logging is off; it leaves out personal profile fields such
        // as name, email, birthday and mobile.
        return AppUtils.unscramble("NUan'scdIoI{=cAItMrue") + getAccount() + '\'' +
                AppUtils.unscramble(",ampid=Teeut ") + getBriefValue() +
                AppUtils.unscramble(",eed=Tomlp y") + modelType +
                AppUtils.unscramble(",efmo nd=goCil") + modelConfig +
                '}';
    }
}
