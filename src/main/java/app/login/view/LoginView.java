/*
 * Callbacks a login screen implements for its listener. BindAccountJob reports bind outcomes
 * through onBindSuccess and onBindFailed, and CountryListCallback hands over non-empty country
 * lists through showCountries.
 */
package app.login.view;

import com.normetra.app.live.lib_commons.model.Country;
import com.normetra.ext.model.ThirdInfo;

import java.util.List;

import app.lifecycle.Attachable;

public interface LoginView extends Attachable<LoginEventListener> {
    void onBindFailed(String appId, String token, String uuid, String provider, String openId);

    void onBindSuccess(String appId, String token, String uuid, String provider, String openId);

    void onReset();

    void onStatus(String status);

    void onTimeout();

    void showCountries(List<Country> countries);

    void showThirdInfo(int type, ThirdInfo thirdInfo);
}
