/*
 * Handles the login call's reply and reports the outcome to LoginViewModel as a status code. A
 * success code parses the body, stores user and profile data in Prefs, registers the device with
 * the stored tokens and language, and posts 4. Code 6001 parses an error body and forwards its
 * error code when it is in a fixed set, otherwise 3. A true error flag or any other code posts 9.
 */
package app.login;

import com.google.gson.Gson;
import com.valteno.thaismile.repository.model.responsemodel.ErrorModelResponse;
import com.valteno.thaismile.repository.model.responsemodel.LoginModelResponse;

import app.api.ApiClient;
import app.core.Language;
import app.core.Prefs;
import app.sort.SuccessCodes;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginResponseHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final LoginViewModel viewModel;

    @Override
    public Unit invoke(Boolean isError, Integer code, String result) {
        Language language2;
        Intrinsics.checkNotNullParameter(result, "result");
        // This is checked first, so a transport error posts 9 even when a success code came with
        // it.
        if (isError) {
            this.viewModel.postStatusCode(9);
        } else if (SuccessCodes.SUCCESS_CODES.contains(Integer.valueOf(code.intValue()))) {
            LoginModelResponse loginModelResponse = (LoginModelResponse) new Gson().fromJson(result, new LoginModelResponseType().getType());
            // Both saves run before the language and tokens are read back from Prefs below.
            Prefs.saveUser(loginModelResponse.getAuthKey(), loginModelResponse.getUserID(), loginModelResponse.getToken(), loginModelResponse.getEmail(), loginModelResponse.getFirstName(), loginModelResponse.getLastName());
            Prefs.saveProfile(loginModelResponse.getMobileCode(), loginModelResponse.getMobileNumber(), loginModelResponse.getMemberType(), loginModelResponse.getTitleName(), loginModelResponse.getBirthDay(), loginModelResponse.getFlyerAirline(), loginModelResponse.getFlyerNumber());
            LoginViewModel loginViewModel = this.viewModel;
            if (loginViewModel == null) {
                throw null;
            }
            Language language22 = Language.English;
            // The language defaults to English. Only the four exact codes are recognised, and any
            // other stored code keeps English.
            String language = Prefs.getLanguage();
            Intrinsics.checkNotNull(language);
            language2 = language22;
            // Map the stored language code to the language sent with the device registration
            int hashCode = language.hashCode();
            // The hash comparison narrows the branch and equals confirms the string. For example,
            // a stored "zh_TW" passes the last check and selects TraditionalChinese.
            if (hashCode == 3241) {
                language.equals("en");
            } else if (hashCode == 3700) {
                if (language.equals("th")) {
                    language2 = Language.Thai;
                }
            } else if (hashCode == 115861276) {
                if (language.equals("zh_CN")) {
                    language2 = Language.SimplifiedChinese;
                }
            } else if (hashCode == 115861812 && language.equals("zh_TW")) {
                language2 = Language.TraditionalChinese;
            }
            ApiClient companion = ApiClient.INSTANCE;
            String token = Prefs.getToken();
            // A missing user token is sent as an empty string. A missing Firebase token fails the
            // not-null check and throws before registration.
            String tokenOrEmpty = token == null ? "" : token;
            String firebaseToken = Prefs.getFirebaseToken();
            Intrinsics.checkNotNull(firebaseToken);
            // The registration reply goes to the shared SessionResponseHandler instance, which
            // never touches the view model.
            companion.registerDevice(tokenOrEmpty, firebaseToken, language2, SessionResponseHandler.INSTANCE);
            loginViewModel.postStatusCode(4);
        } else if (code.intValue() == 6001) {
            // Error codes other than 400, 403, 404, 423, 453 and 500, as well as a missing error
            // code, all collapse to 3.
            Integer errorCode = ((ErrorModelResponse) new Gson().fromJson(result, new ErrorModelResponseType().getType())).getErrorCode();
            if (errorCode != null && errorCode.intValue() == 400) {
                this.viewModel.postStatusCode(400);
            } else if (errorCode != null && errorCode.intValue() == 403) {
                this.viewModel.postStatusCode(403);
            } else if (errorCode != null && errorCode.intValue() == 404) {
                this.viewModel.postStatusCode(404);
            } else if (errorCode != null && errorCode.intValue() == 423) {
                this.viewModel.postStatusCode(423);
            } else if (errorCode != null && errorCode.intValue() == 453) {
                this.viewModel.postStatusCode(453);
            } else if (errorCode != null && errorCode.intValue() == 500) {
                this.viewModel.postStatusCode(500);
            } else {
                this.viewModel.postStatusCode(3);
            }
        } else {
            // A code that is neither a success code nor 6001, for example 502, posts 9 just like a
            // transport error.
            this.viewModel.postStatusCode(9);
        }
        return Unit.INSTANCE;
    }

    public LoginResponseHandler(LoginViewModel loginViewModel) {
        super(3);
        this.viewModel = loginViewModel;
    }
}
