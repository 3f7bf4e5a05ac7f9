/* Stand-in for WeChat's sign-in service (api.weixin.qq.com, mapped to 127.0.0.1 in stubs/hosts): NOT the real
 * service. Answers the OAuth code exchange from the seed's "wechat_users" table (code -> openid, unionid). */
package standin;

import com.google.gson.JsonObject;

import static standin.Backend.*;

class WeChat {
    /** GET sns/oauth2/access_token?appid=&secret=&code=&grant_type=authorization_code */
    static Object accessToken(Req r) {
        JsonObject u = find("wechat_users", "Code", r.param("code"));
        if (u == null) return obj("errcode", 40029, "errmsg", "invalid code");
        return obj("access_token", "token-" + r.param("code"), "expires_in", 7200, "refresh_token", "refresh-" + r.param("code"),
                "openid", str(u, "OpenId"), "scope", "snsapi_userinfo", "unionid", str(u, "UnionId"));
    }
}
