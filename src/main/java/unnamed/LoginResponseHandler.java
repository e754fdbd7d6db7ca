/*
 * Observes a SimpleModelResponse for the login screen and opens the matching web page inside
 * LoginActivity, or shows a no-network toast when the response is null. Both ids follow the same
 * path: read the saved language code from Prefs and map it to a Language. Then append app and
 * language query parameters to the response's URL and pass the result, a localized title and the
 * response's authorization to LoginActivity.openWebPage. The ids differ only in which string
 * resource becomes the page title, and any other id throws a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.core.Language;
import app.core.Prefs;
import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.login.LoginActivity;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

public final class LoginResponseHandler<T> implements Observer {
    // Selects the action: 0 opens the forgot-password page, 1 the register page
    public final int id;
    public final Object target;

    public LoginResponseHandler(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // TraditionalChinese is the starting value because the zh_TW case breaks without assigning
        // anything, so that code keeps it. Every other outcome assigns its own language.
        Language language = Language.TraditionalChinese;
        Language simplifiedChinese = Language.SimplifiedChinese;
        Language thai = Language.Thai;
        Language english = Language.English;
        if (id != 0) {
            if (id == 1) {
                SimpleModelResponse response = (SimpleModelResponse) value;
                if (response != null) {
                    // The saved code must be non-null; otherwise checkNotNull fails before any
                    // page or toast appears.
                    String languageCode = Prefs.getLanguage();
                    Intrinsics.checkNotNull(languageCode);
                    // The switch narrows by hash and each case confirms with equals. A code that
                    // matches none of the four strings, such as "de", becomes English, while "th"
                    // gives Thai.
                    switch (languageCode.hashCode()) {
                        case 3241:
                            if (languageCode.equals("en")) {
                                language = english;
                                break;
                            }
                            language = english;
                            break;
                        case 3700:
                            if (languageCode.equals("th")) {
                                language = thai;
                                break;
                            }
                            language = english;
                            break;
                        case 115861276:
                            if (languageCode.equals("zh_CN")) {
                                language = simplifiedChinese;
                                break;
                            }
                            language = english;
                            break;
                        case 115861812:
                            if (languageCode.equals("zh_TW")) {
                                break;
                            }
                            language = english;
                            break;
                        default:
                            language = english;
                            break;
                    }
                    // A null URL fails checkNotNull even though the response itself is present.
                    String url = response.getUrl();
                    Intrinsics.checkNotNull(url);
                    // For example, with a response URL of /signup and saved code "th", pageUrl is
                    // /signup?app=1&language= followed by Language.Thai's code.
                    String pageUrl = url + "?app=1&language=" + language.code;
                    LoginActivity loginActivity = (LoginActivity) this.target;
                    String title = loginActivity.getResources().getString(R.string.login_register_button);
                    Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st\u2026ng.login_register_button)");
                    LoginActivity.openWebPage(loginActivity, title, pageUrl, response.getAuthorization());
                    return;
                }
                // A null response only shows the nonet_bg_text_01 string, localized through
                // LoginActivity.getLocalizedString, and opens no page.
                LoginActivity loginActivity = (LoginActivity) this.target;
                ViewUtils.showToast(loginActivity, LoginActivity.getLocalizedString(loginActivity, R.string.nonet_bg_text_01));
                return;
            }
            throw null;
        } else {
            SimpleModelResponse response = (SimpleModelResponse) value;
            if (response != null) {
                String languageCode = Prefs.getLanguage();
                Intrinsics.checkNotNull(languageCode);
                // The mapping is the same as in the id 1 branch: zh_TW keeps TraditionalChinese,
                // en, th and zh_CN get their own languages, and any other code becomes English.
                switch (languageCode.hashCode()) {
                    case 3241:
                        if (languageCode.equals("en")) {
                            language = english;
                            break;
                        }
                        language = english;
                        break;
                    case 3700:
                        if (languageCode.equals("th")) {
                            language = thai;
                            break;
                        }
                        language = english;
                        break;
                    case 115861276:
                        if (languageCode.equals("zh_CN")) {
                            language = simplifiedChinese;
                            break;
                        }
                        language = english;
                        break;
                    case 115861812:
                        if (languageCode.equals("zh_TW")) {
                            break;
                        }
                        language = english;
                        break;
                    default:
                        language = english;
                        break;
                }
                String url = response.getUrl();
                Intrinsics.checkNotNull(url);
                String pageUrl = url + "?app=1&language=" + language.code;
                LoginActivity loginActivity = (LoginActivity) this.target;
                // Only the title differs from the id 1 branch; here it comes from
                // login_forgot_button.
                String title = loginActivity.getResources().getString(R.string.login_forgot_button);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.login_forgot_button)");
                LoginActivity.openWebPage(loginActivity, title, pageUrl, response.getAuthorization());
            } else {
                LoginActivity loginActivity = (LoginActivity) this.target;
                ViewUtils.showToast(loginActivity, LoginActivity.getLocalizedString(loginActivity, R.string.nonet_bg_text_01));
            }
        }
    }
}
