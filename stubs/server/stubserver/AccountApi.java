/*
 * Account part of the replacement API server (stand-in for the real backend in tests and the start
 * command): accounts keyed by phone (with country code), e-mail or third-party platform and id;
 * passwords kept as sent (the app sends an MD5); verification codes issued per account and
 * purpose; user sessions (access and refresh tokens; the server's one token check says whether an
 * access token is still valid). These accounts are the server's one user store: every part finds
 * a request's user here, and an account's profile is its one map of profile fields. State lives in
 * memory, one instance per server (see of(server)).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class AccountApi {

    /** Verification code purposes. */
    public static final String LOGIN = "login";
    public static final String REGISTER = "register";
    public static final String RESET = "reset";

    /** Minutes a verification code stays valid. */
    public static final long CODE_MINUTES = 10;

    /** One account; a phone account has countryCode and mobile, an e-mail account email. */
    public static class Account {
        public final String userId;
        public String countryCode = "";
        public String mobile = "";
        public String email = "";
        public String password = "";
        public String platform = "";
        public String thirdId = "";
        /** The profile as /users/detail gives it (wire names: userId, uid, nickname, headPortrait, sex...). */
        public final Map<String, String> profile = new ConcurrentHashMap<>();
        public String inviteCode = "";
        /** The user id of the account whose invite code was used, or "". */
        public String invitedBy = "";

        Account(String userId) {
            this.userId = userId;
            profile.put("userId", userId);
            profile.put("uid", userId);
        }

        public String nickname() {
            return profile.getOrDefault("nickname", "");
        }
    }

    private static class Session {
        final Account account;
        final String refreshToken;

        Session(Account account, String refreshToken) {
            this.account = account;
            this.refreshToken = refreshToken;
        }
    }

    private static class Code {
        final String value;
        final long expiresAt;

        Code(String value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    private static final Map<ApiServer, AccountApi> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());

    private final ApiServer server;
    private final Random random = new SecureRandom();
    private int nextUserId = 10001;
    /** Accounts by key: "mobile:<cc><mobile>", "email:<email>", "third:<platform>:<id>". */
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Codes by "<purpose>|<account key>". */
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    /** User sessions by access token, and access tokens by refresh token. */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    private AccountApi(ApiServer server) {
        this.server = server;
    }

    public static void install(ApiServer server) {
        AccountApi api = new AccountApi(server);
        INSTANCES.put(server, api);
        // Verification codes.
        server.route("/oauth/send-login-sms-verify-code", (q, b) -> api.sendCode(q, LOGIN, api.phone(b), true));
        server.route("/users/send-register-sms-verify-code", (q, b) -> api.sendCode(q, REGISTER, api.phone(b), false));
        server.route("/users/send-reset-password-sms-verify-code", (q, b) -> api.sendCode(q, RESET, api.phone(b), true));
        server.route("/users/send-register-email-verify-code", (q, b) -> api.sendCode(q, REGISTER, api.email(b), false));
        server.route("/users/send-reset-password-email-verify-code", (q, b) -> api.sendCode(q, RESET, api.email(b), true));
        server.route("/users/mobile-verify", (q, b) -> {
            api.session(q);
            return api.sendCode(q, RESET, api.phone(b), true);
        });
        server.route("/users/register-sms-verify-code-verify", (q, b) -> api.checkCode(q, REGISTER, api.phone(b), b, false));
        server.route("/users/reset-sms-verify-code-verify", (q, b) -> api.checkCode(q, RESET, api.phone(b), b, false));
        server.route("/users/register-email-verify-code-verify", (q, b) -> api.checkCode(q, REGISTER, api.email(b), b, false));
        server.route("/users/reset-email-verify-code-verify", (q, b) -> api.checkCode(q, RESET, api.email(b), b, false));
        // Registration and password reset.
        server.route("/users/mobile-password-register", (q, b) -> api.register(q, b, api.phone(b)));
        server.route("/users/email-password-register", (q, b) -> api.register(q, b, api.email(b)));
        server.route("/users/mobile-reset-password", (q, b) -> api.resetPassword(q, b, api.phone(b)));
        server.route("/users/email-reset-password", (q, b) -> api.resetPassword(q, b, api.email(b)));
        server.route("/users/invite-code-verify", (q, b) -> {
            server.token(q);
            String code = ApiServer.text(b, "inviteCode").trim();
            for (Account account : api.accounts.values()) {
                if (!code.isEmpty() && code.equalsIgnoreCase(account.inviteCode)) {
                    return account.userId;
                }
            }
            throw new ApiServer.Refused("320043", "invite code not found");
        });
        // The signed-in user (its profile: ProfileApi).
        server.route("/oauth/refresh-token", (q, b) -> api.refresh(ApiServer.text(b, "refreshToken")));
        server.route("/oauth/logout", (q, b) -> {
            api.session(q);
            api.logout(q.get("access_token"));
            return null;
        });
    }

    /** The account part of the server. */
    public static AccountApi of(ApiServer server) {
        return INSTANCES.get(server);
    }

    // region keys

    private static String phoneKey(String countryCode, String mobile) {
        return "mobile:" + countryCode.replace("+", "").trim() + mobile.trim();
    }

    private static String emailKey(String email) {
        return "email:" + email.trim().toLowerCase();
    }

    private String phone(JsonObject body) {
        String countryCode = ApiServer.text(body, "countryCode");
        String mobile = ApiServer.text(body, "mobile");
        if (countryCode.replace("+", "").trim().isEmpty() || !mobile.trim().matches("\\d{5,15}")) {
            throw new ApiServer.Refused("320031", "invalid phone number");
        }
        return phoneKey(countryCode, mobile);
    }

    private String email(JsonObject body) {
        String email = ApiServer.text(body, "email");
        if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiServer.Refused("320031", "invalid e-mail address");
        }
        return emailKey(email);
    }

    // endregion

    // region codes

    private Object sendCode(Map<String, String> query, String purpose, String key, boolean mustExist) {
        server.token(query);
        boolean exists = accounts.containsKey(key);
        if (mustExist && !exists) {
            throw new ApiServer.Refused("320041", "account not registered");
        }
        if (!mustExist && exists) {
            throw new ApiServer.Refused("320010", "account already registered");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + "|" + key, new Code(code, System.currentTimeMillis() + CODE_MINUTES * 60 * 1000));
        return null;
    }

    /** Checks the body's verifyCode against the code issued; consume drops it once used. */
    private Object checkCode(Map<String, String> query, String purpose, String key, JsonObject body, boolean consume) {
        server.token(query);
        Code code = codes.get(purpose + "|" + key);
        String sent = ApiServer.text(body, "verifyCode").trim();
        if (code == null || code.expiresAt <= System.currentTimeMillis() || !code.value.equals(sent)) {
            throw new ApiServer.Refused("302003", "verification code wrong or expired");
        }
        if (consume) {
            codes.remove(purpose + "|" + key);
        }
        return null;
    }

    // endregion

    // region register, reset, login

    private Object register(Map<String, String> query, JsonObject body, String key) {
        String password = password(body);
        checkCode(query, REGISTER, key, body, false);
        if (accounts.containsKey(key)) {
            throw new ApiServer.Refused("320010", "account already registered");
        }
        String inviteUser = ApiServer.text(body, "inviteUser").trim();
        if (!inviteUser.isEmpty() && byUserId(inviteUser) == null) {
            throw new ApiServer.Refused("320043", "invite code not found");
        }
        codes.remove(REGISTER + "|" + key);
        Account account = newAccount(key);
        account.password = password;
        account.invitedBy = inviteUser;
        return null;
    }

    private Object resetPassword(Map<String, String> query, JsonObject body, String key) {
        String password = password(body);
        checkCode(query, RESET, key, body, true);
        Account account = accounts.get(key);
        if (account == null) {
            throw new ApiServer.Refused("320041", "account not registered");
        }
        account.password = password;
        return null;
    }

    private static String password(JsonObject body) {
        String password = ApiServer.text(body, "password");
        if (password.isEmpty()) {
            throw new ApiServer.Refused("320031", "password missing");
        }
        return password;
    }

    /** How many user logins (not the app's own token) were asked for. */
    public final java.util.concurrent.atomic.AtomicInteger userLogins = new java.util.concurrent.atomic.AtomicInteger();

    /** The user grant types of /oauth/login (ApiServer.login answers "client" itself). */
    Object login(Map<String, String> query, JsonObject body) {
        userLogins.incrementAndGet();
        String grantType = ApiServer.text(body, "grantType");
        Account account;
        switch (grantType) {
            case "password":
            case "email": {
                server.token(query);
                String key = "email".equals(grantType) ? email(body) : phone(body);
                account = accounts.get(key);
                if (account == null) {
                    throw new ApiServer.Refused("320041", "account not registered");
                }
                if (account.password.isEmpty() || !account.password.equals(ApiServer.text(body, "password"))) {
                    throw new ApiServer.Refused("320044", "wrong account or password");
                }
                break;
            }
            case "sms": {
                server.token(query);
                String key = phone(body);
                checkCode(query, LOGIN, key, body, true);
                account = accounts.get(key);
                break;
            }
            case "wechat":
            case "qq":
            case "sina": {
                String thirdId = ApiServer.text(body, "thirdId");
                if (thirdId.isEmpty() || ApiServer.text(body, "thirdToken").isEmpty()) {
                    throw new ApiServer.Refused("320031", "third-party account missing");
                }
                String key = "third:" + grantType + ":" + thirdId;
                account = accounts.get(key);
                if (account == null) {
                    account = newAccount(key);
                    account.platform = grantType;
                    account.thirdId = thirdId;
                    String nickname = ApiServer.text(body, "nickname");
                    if (!nickname.isEmpty()) {
                        account.profile.put("nickname", nickname);
                    }
                }
                break;
            }
            default:
                throw new ApiServer.Refused("400", "unsupported grant type");
        }
        return tokenData(account);
    }

    /** A new access token for a valid refresh token; the refresh token stays valid. */
    private Object refresh(String refreshToken) {
        String accessToken = refreshToken.isEmpty() ? null : refreshTokens.get(refreshToken);
        Session session = accessToken == null ? null : sessions.get(accessToken);
        if (session == null) {
            throw new ApiServer.Refused("4011", "refresh token invalid");
        }
        String newToken = server.issueToken();
        sessions.put(newToken, new Session(session.account, refreshToken));
        refreshTokens.put(refreshToken, newToken);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", newToken);
        data.put("refresh_token", refreshToken);
        return data;
    }

    /** Signs the account in: a new session, whose access token is returned. */
    public String signIn(Account account) {
        String accessToken = server.issueToken();
        String refreshToken = UUID.randomUUID().toString().replace("-", "");
        sessions.put(accessToken, new Session(account, refreshToken));
        refreshTokens.put(refreshToken, accessToken);
        return accessToken;
    }

    /** Ends the session of an access token: it and every token refreshed from it, and its refresh token. */
    public void logout(String accessToken) {
        Session session = sessions.get(accessToken);
        if (session == null) {
            return;
        }
        refreshTokens.remove(session.refreshToken);
        sessions.entrySet().removeIf(e -> {
            boolean ended = e.getValue().refreshToken.equals(session.refreshToken);
            if (ended) {
                server.endToken(e.getKey());
            }
            return ended;
        });
    }

    private Map<String, Object> tokenData(Account account) {
        String accessToken = signIn(account);
        String refreshToken = sessions.get(accessToken).refreshToken;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", accessToken);
        data.put("token_type", "bearer");
        data.put("refresh_token", refreshToken);
        data.put("expires_in", String.valueOf(ApiServer.TOKEN_SECONDS));
        data.put("scope", "user");
        data.put("userid", account.userId);
        data.put("username", account.email.isEmpty() ? account.mobile : account.email);
        data.put("nickname", account.nickname());
        data.put("avatar", account.profile.getOrDefault("headPortrait", ""));
        return data;
    }

    private Session session(Map<String, String> query) {
        Session session = sessions.get(server.token(query));
        if (session == null) {
            throw new ApiServer.Refused("401", "access token invalid");
        }
        return session;
    }

    private synchronized Account newAccount(String key) {
        return newAccount(key, new Account(String.valueOf(nextUserId++)));
    }

    /** Files the account under its key, with the profile a new account starts with. */
    private Account newAccount(String key, Account account) {
        if (key.startsWith("mobile:")) {
            account.mobile = key.substring("mobile:".length());
        } else if (key.startsWith("email:")) {
            account.email = key.substring("email:".length());
        }
        account.profile.put("mobile", account.mobile);
        account.profile.put("email", account.email);
        account.profile.put("nickname", "user" + account.userId);
        StringBuilder invite = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            invite.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        }
        account.inviteCode = invite.toString();
        accounts.put(key, account);
        return account;
    }

    Account byUserId(String userId) {
        for (Account account : accounts.values()) {
            if (account.userId.equals(userId)) {
                return account;
            }
        }
        return null;
    }

    // endregion

    // region read by tests and other areas

    /** The account of a phone number (country code with or without "+"), or null. */
    public Account phoneAccount(String countryCode, String mobile) {
        return accounts.get(phoneKey(countryCode, mobile));
    }

    public Account emailAccount(String email) {
        return accounts.get(emailKey(email));
    }

    public Account thirdAccount(String platform, String thirdId) {
        return accounts.get("third:" + platform + ":" + thirdId);
    }

    /** The last code issued to a phone number for a purpose, or null. */
    public String phoneCode(String purpose, String countryCode, String mobile) {
        Code code = codes.get(purpose + "|" + phoneKey(countryCode, mobile));
        return code == null ? null : code.value;
    }

    public String emailCode(String purpose, String email) {
        Code code = codes.get(purpose + "|" + emailKey(email));
        return code == null ? null : code.value;
    }

    /** Creates an account as registration would; password as the app sends it. */
    public Account addPhoneAccount(String countryCode, String mobile, String password) {
        Account account = newAccount(phoneKey(countryCode, mobile));
        account.password = password;
        return account;
    }

    public Account addEmailAccount(String email, String password) {
        Account account = newAccount(emailKey(email));
        account.password = password;
        return account;
    }

    /** The account a user access token belongs to, or null when it is unknown, expired or ended. */
    public Account user(String accessToken) {
        Session session = server.valid(accessToken) ? sessions.get(accessToken) : null;
        return session == null ? null : session.account;
    }

    /** The account of a user id, made (without a login key) when there is none yet, with that nickname. */
    public synchronized Account addUser(String userId, String nickname) {
        Account account = userId == null ? null : byUserId(userId);
        if (account == null) {
            account = userId == null ? newAccount("user:" + nextUserId) : newAccount("user:" + userId, new Account(userId));
        }
        account.profile.put("nickname", nickname);
        return account;
    }

    /** Makes a user access token expire now, for every route (its refresh token stays valid). */
    public void expire(String accessToken) {
        server.endToken(accessToken);
    }

    /** Drops every refresh token, so the next refresh fails. */
    public void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    /** How many user sessions are open. */
    public int sessionCount() {
        return sessions.size();
    }

    // endregion
}
