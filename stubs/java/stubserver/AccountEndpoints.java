// Stands in for the app's backend server: sign-in, tokens, accounts, store choice, permissions, home figures.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * auth/* and invoicing/account/* (IUserApi) plus invoicing/home/detail. JSON names follow the
 * getters the app calls on UserBean, ChooseStoreBean and HomeBean.
 */
public final class AccountEndpoints {

    private AccountEndpoints() {
    }

    public static void register(Server server) {
        server.openRoute("GET", "auth/login/3", AccountEndpoints::login);
        server.openRoute("GET", "auth/token/refresh/*", AccountEndpoints::refresh);
        server.openRoute("GET", "auth/logout/*", AccountEndpoints::logout);
        server.openRoute("POST", "invoicing/account/register", AccountEndpoints::register);
        server.openRoute("POST", "invoicing/account/updatePassword", AccountEndpoints::updatePassword);
        server.route("POST", "invoicing/account/resetPassword", AccountEndpoints::resetPassword);
        server.route("POST", "invoicing/account/choose-store", AccountEndpoints::chooseStore);
        server.route("GET", "invoicing/account/permissions", AccountEndpoints::permissions);
        server.route("GET", "invoicing/home/detail", AccountEndpoints::homeDetail);
    }

    /** UserBean. */
    private static class UserInfo {
        long id;
        String phone;
        String avatar;
        String accessToken;
        String refreshToken;
        long storeId;
        String storeName;
        long mainAccountId;
        /** 1 when the account is the main account of the session's store, else 0. */
        int accountType;
        /** Every store of an account in more than one store (the app then asks which); else empty. */
        List<StoreChoice> stores = new ArrayList<>();
    }

    /** ChooseStoreBean. */
    private static class StoreChoice {
        long storeId;
        String storeName;
        long mainAccountId;
        int accountType;
    }

    private static class RegisterForm {
        String avatar;
        String phone;
        String code;
        String pwd;
        String storeName;
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static UserInfo userInfo(Data data, Data.Account a, Data.Session s) {
        Data.Store store = data.stores.get(s.storeId);
        UserInfo u = new UserInfo();
        u.id = a.id;
        u.phone = a.phone;
        u.avatar = a.avatar;
        u.accessToken = s.accessToken;
        u.refreshToken = s.refreshToken;
        u.storeId = store.id;
        u.storeName = store.name;
        u.mainAccountId = store.mainAccountId;
        u.accountType = store.mainAccountId == a.id ? 1 : 0;
        List<Data.Store> all = data.storesOf(a.id);
        if (all.size() > 1) {
            for (Data.Store st : all) {
                StoreChoice c = new StoreChoice();
                c.storeId = st.id;
                c.storeName = st.name;
                c.mainAccountId = st.mainAccountId;
                c.accountType = st.mainAccountId == a.id ? 1 : 0;
                u.stores.add(c);
            }
        }
        return u;
    }

    /** GET auth/login/3 (account = phone, pwd). The session starts in the account's own store, else its first. */
    static Object login(Request req) {
        Data data = req.data();
        String phone = req.param("account");
        String pwd = req.param("pwd");
        if (blank(phone) || blank(pwd)) {
            throw ApiError.bad("请输入账号和密码");
        }
        Data.Account a = data.accountByPhone(phone.trim());
        if (a == null || !a.password.equals(pwd)) {
            throw ApiError.bad("账号或密码错误");
        }
        List<Data.Store> stores = data.storesOf(a.id);
        if (stores.isEmpty()) {
            throw ApiError.bad("该账号未加入任何店铺");
        }
        Data.Session s = data.newSession(a.id, stores.get(0).id);
        return Reply.ok(userInfo(data, a, s), "登录成功");
    }

    /** GET auth/token/refresh/<refreshToken>: data = the new access token. */
    static Object refresh(Request req) {
        String token = req.data().refresh(req.rest());
        if (token == null) {
            throw new ApiError(ApiError.REFRESH_INVALID, "登录已失效，请重新登录");
        }
        return token;
    }

    /** GET auth/logout/<refreshToken>: ends the session of the refresh token (and of the Access-Token header). */
    static Object logout(Request req) {
        Data data = req.data();
        Data.Session s = data.sessionByRefresh(req.rest());
        if (s != null) {
            data.endSession(s);
        }
        Data.Session current = data.sessionByAccess(req.header("Access-Token"));
        if (current != null) {
            data.endSession(current);
        }
        return Reply.ok(null, "退出成功");
    }

    /** POST invoicing/account/register, JSON body {avatar, phone, code, pwd, storeName}: account, store, default warehouse. */
    static Object register(Request req) {
        Data data = req.data();
        RegisterForm f = req.body(RegisterForm.class);
        String phone = f.phone == null ? "" : f.phone.trim();
        if (!isPhone(phone)) {
            throw ApiError.bad("手机号码格式不正确");
        }
        if (data.accountByPhone(phone) != null) {
            throw ApiError.bad("该手机号已注册");
        }
        if (blank(f.pwd)) {
            throw ApiError.bad("请输入密码");
        }
        if (blank(f.storeName)) {
            throw ApiError.bad("请输入店铺名称");
        }
        if (!data.useCode(phone, f.code == null ? "" : f.code.trim())) {
            throw ApiError.bad("验证码错误");
        }
        Data.Account a = data.createAccount(phone, f.pwd, f.avatar);
        Data.Store store = data.createStore(a, f.storeName.trim());
        Data.Session s = data.newSession(a.id, store.id);
        return Reply.ok(userInfo(data, a, s), "注册成功");
    }

    /** POST invoicing/account/updatePassword (phone, code, password): forgotten password, by SMS code. */
    static Object updatePassword(Request req) {
        Data data = req.data();
        String phone = req.param("phone", "").trim();
        Data.Account a = data.accountByPhone(phone);
        if (a == null) {
            throw ApiError.bad("该手机号未注册");
        }
        String password = req.param("password");
        if (blank(password)) {
            throw ApiError.bad("请输入新密码");
        }
        if (!data.useCode(phone, req.param("code", "").trim())) {
            throw ApiError.bad("验证码错误");
        }
        a.password = password;
        return Reply.ok(null, "密码修改成功");
    }

    /**
     * POST invoicing/account/resetPassword (id, rePassword = old, password = new) for the signed-in
     * account. id is not used: after choose-store the app sends the store id there.
     */
    static Object resetPassword(Request req) {
        Data.Account a = req.account();
        if (!a.password.equals(req.param("rePassword"))) {
            throw ApiError.bad("原密码错误");
        }
        String password = req.param("password");
        if (blank(password)) {
            throw ApiError.bad("请输入新密码");
        }
        a.password = password;
        return Reply.ok(null, "密码修改成功");
    }

    /** POST invoicing/account/choose-store (mainAccountId of the store): the session moves there; data = its permission codes. */
    static Object chooseStore(Request req) {
        Data data = req.data();
        long mainAccountId = req.longParam("mainAccountId");
        Data.Store store = data.storeByMainAccount(mainAccountId);
        if (store == null) {
            throw ApiError.bad("店铺不存在");
        }
        if (!data.belongsTo(req.accountId(), store.id)) {
            throw ApiError.bad("无权进入该店铺");
        }
        req.session().storeId = store.id;
        return data.permissionCodes(req.accountId(), store.id);
    }

    /** GET invoicing/account/permissions: String[] of codes in the session's store. */
    static Object permissions(Request req) {
        return req.data().permissionCodes(req.accountId(), req.storeId());
    }

    /**
     * GET invoicing/home/detail: HomeBean {id = store id, outStock, num, grossPrice, inStock} over
     * all movements of the store (see Movement for what the stock area fills in).
     */
    static Object homeDetail(Request req) {
        long storeId = req.storeId();
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        BigDecimal cost = BigDecimal.ZERO;
        int outCount = 0;
        for (Movement m : req.data().movements.where(m -> m.storeId == storeId)) {
            if (m.stockType == Movement.IN) {
                in = in.add(nz(m.amount));
            } else if (m.stockType == Movement.OUT) {
                out = out.add(nz(m.amount));
                cost = cost.add(nz(m.cost));
                outCount++;
            }
        }
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("id", storeId);
        home.put("outStock", Data.money(out));
        home.put("num", String.valueOf(outCount));
        home.put("grossPrice", Data.money(out.subtract(cost)));
        home.put("inStock", Data.money(in));
        return home;
    }

    private static BigDecimal nz(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }
}
