// Stands in for the app's backend server: everything it keeps, in memory.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The server's data. Every request runs while holding this object's lock (see Server), and the
 * public methods here are synchronized too, so tests may read and change it from their own thread.
 * Records live in {@link Table}s keyed by id; each table numbers its rows from its own range
 * (accounts 10001.., stores 20001.., ...) so an id also tells which kind of row it names.
 */
public class Data {

    /** A stored record; the table sets id on insert. */
    public abstract static class Row {
        public long id;
    }

    /** Rows of one kind in insertion order, with their own id sequence. */
    public static class Table<T extends Row> {
        private final Object lock;
        private final LinkedHashMap<Long, T> rows = new LinkedHashMap<>();
        private long next;

        Table(Object lock, long firstId) {
            this.lock = lock;
            this.next = firstId;
        }

        /** Gives the row the next id and stores it. */
        public T insert(T row) {
            synchronized (lock) {
                row.id = next++;
                rows.put(row.id, row);
                return row;
            }
        }

        public T get(long id) {
            synchronized (lock) {
                return rows.get(id);
            }
        }

        /** The row, or code 400 with the message when there is none. */
        public T require(long id, String missingMessage) {
            T row = get(id);
            if (row == null) {
                throw ApiError.bad(missingMessage);
            }
            return row;
        }

        public T remove(long id) {
            synchronized (lock) {
                return rows.remove(id);
            }
        }

        public List<T> all() {
            synchronized (lock) {
                return new ArrayList<>(rows.values());
            }
        }

        public List<T> where(Predicate<? super T> test) {
            synchronized (lock) {
                List<T> out = new ArrayList<>();
                for (T row : rows.values()) {
                    if (test.test(row)) {
                        out.add(row);
                    }
                }
                return out;
            }
        }

        public T first(Predicate<? super T> test) {
            synchronized (lock) {
                for (T row : rows.values()) {
                    if (test.test(row)) {
                        return row;
                    }
                }
                return null;
            }
        }

        public void removeWhere(Predicate<? super T> test) {
            synchronized (lock) {
                rows.values().removeIf(test);
            }
        }

        public int size() {
            synchronized (lock) {
                return rows.size();
            }
        }
    }

    public static class Account extends Row {
        public String phone;
        /** transient: never serialized into an answer. */
        public transient String password;
        public String avatar = "";
        /** The store this account is main account of; 0 for an account that only works in others' stores. */
        public long ownStoreId;
        public long createTime;
    }

    public static class Store extends Row {
        public String name;
        /** The account that owns the store; the app names stores by this id (choose-store). */
        public long mainAccountId;
        public long createTime;
    }

    /** A sub-account: an account working in a store it does not own, under a role. */
    public static class Membership extends Row {
        public long accountId;
        public long storeId;
        public long roleId;
        public long createTime;
    }

    public static class Role extends Row {
        public long storeId;
        public String roleName;
        public String remark;
        /** Ids of rows in {@link #permissions}. */
        public List<Long> permissionIds = new ArrayList<>();
        public long createTime;
    }

    public static class Permission extends Row {
        /** One of GOODS, INVENTORY, FUNDS, STOCK-IN, STOCK-OUT (the codes the app checks). */
        public String code;
        public String name;
    }

    /** Field names follow the keys of invoicing/home/warehouseAddAndUpdate. */
    public static class Warehouse extends Row {
        public long storeId;
        public String name;
        public String number = "";
        public String address = "";
        public String userName = "";
        public String telephone = "";
        public String remarks = "";
        /** 0 = the store's default warehouse (the app preselects and badges 0), 1 = not. */
        public int defaultType = 1;
        public long createTime;
    }

    /** A signed-in device: both tokens, the account and the store it works in. */
    public static class Session {
        public final long accountId;
        public long storeId;
        public String accessToken;
        public final String refreshToken;
        /** Epoch millis after which the access token answers 1001; Long.MAX_VALUE = never. */
        public long accessExpiresAt;

        Session(long accountId, long storeId, String refreshToken) {
            this.accountId = accountId;
            this.storeId = storeId;
            this.refreshToken = refreshToken;
        }
    }

    /** An uploaded file, served back at /api/v2/basic + path. */
    public static class Upload {
        public final String path;
        public final String contentType;
        public final byte[] bytes;

        Upload(String path, String contentType, byte[] bytes) {
            this.path = path;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final String[] PERMISSION_CODES = {"GOODS", "INVENTORY", "FUNDS", "STOCK-IN", "STOCK-OUT"};
    public static final String[] PERMISSION_NAMES = {"商品管理", "库存管理", "资金管理", "入库管理", "出库管理"};

    public final Table<Permission> permissions = new Table<>(this, 1);
    public final Table<Account> accounts = new Table<>(this, 10001);
    public final Table<Store> stores = new Table<>(this, 20001);
    public final Table<Warehouse> warehouses = new Table<>(this, 30001);
    public final Table<Role> roles = new Table<>(this, 40001);
    public final Table<Membership> memberships = new Table<>(this, 50001);
    /** Goods, stock lines and movements: their fields belong to the goods/stock areas. */
    public final Table<Goods> goods = new Table<>(this, 60001);
    public final Table<Stock> stock = new Table<>(this, 70001);
    public final Table<Movement> movements = new Table<>(this, 80001);

    private final Map<String, Table<?>> extraTables = new HashMap<>();
    private long nextExtraFirstId = 1000001;
    private final Map<String, Long> counters = new HashMap<>();

    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    /** Access token lifetime in millis; 0 = they never expire on their own. */
    private long accessTtlMillis;

    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Upload> uploads = new HashMap<>();

    /** basic/version/findDetail: at or above latest = no update, below min = forced, else optional. */
    public String latestVersion;
    public String minVersion;
    public String versionTitle;
    public String versionContent;

    public final Account seedAccount;
    public final Store seedStore;
    public final Warehouse seedWarehouse;

    Data() {
        accessTtlMillis = Long.getLong("stub.token_ttl", 0L) * 1000L;
        latestVersion = System.getProperty("stub.latest_version", Server.APP_VERSION);
        minVersion = System.getProperty("stub.min_version", Server.APP_VERSION);
        versionTitle = System.getProperty("stub.version_title", "发现新版本");
        versionContent = System.getProperty("stub.version_content", "修复已知问题，提升使用体验");
        for (int i = 0; i < PERMISSION_CODES.length; i++) {
            Permission p = new Permission();
            p.code = PERMISSION_CODES[i];
            p.name = PERMISSION_NAMES[i];
            permissions.insert(p);
        }
        seedAccount = createAccount(Server.SEED_PHONE, Server.SEED_PASSWORD, "");
        seedStore = createStore(seedAccount, Server.SEED_STORE_NAME);
        seedWarehouse = warehouses.first(w -> w.storeId == seedStore.id);
    }

    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * A table of the caller's own kind, made on first use, for rows the fixed tables above do not
     * cover (goods categories, order lines...). Ids come from a range of their own.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T extends Row> Table<T> table(String name) {
        Table<?> t = extraTables.get(name);
        if (t == null) {
            t = new Table<T>(this, nextExtraFirstId);
            nextExtraFirstId += 1000000;
            extraTables.put(name, t);
        }
        return (Table<T>) t;
    }

    /** 1, 2, 3... per name; for order numbers and the like. */
    public synchronized long next(String counter) {
        long v = counters.getOrDefault(counter, 0L) + 1;
        counters.put(counter, v);
        return v;
    }

    /** Amounts as the app shows them: two decimals, e.g. "12.50". */
    public static String money(BigDecimal value) {
        return (value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- accounts and stores ----

    public synchronized Account accountByPhone(String phone) {
        return phone == null ? null : accounts.first(a -> phone.equals(a.phone));
    }

    public synchronized Account createAccount(String phone, String password, String avatar) {
        Account a = new Account();
        a.phone = phone;
        a.password = password;
        a.avatar = avatar == null ? "" : avatar;
        a.createTime = now();
        return accounts.insert(a);
    }

    /** A store owned by the account, with its default warehouse "默认仓库". */
    public synchronized Store createStore(Account owner, String name) {
        Store s = new Store();
        s.name = name;
        s.mainAccountId = owner.id;
        s.createTime = now();
        stores.insert(s);
        owner.ownStoreId = s.id;
        Warehouse w = new Warehouse();
        w.storeId = s.id;
        w.name = Server.SEED_WAREHOUSE_NAME;
        w.defaultType = 0;
        w.createTime = now();
        warehouses.insert(w);
        return s;
    }

    public synchronized Store storeByMainAccount(long mainAccountId) {
        return stores.first(s -> s.mainAccountId == mainAccountId);
    }

    /** The account's own store first, then the stores it is a sub-account of. */
    public synchronized List<Store> storesOf(long accountId) {
        List<Store> out = new ArrayList<>();
        Account a = accounts.get(accountId);
        if (a == null) {
            return out;
        }
        Store own = stores.get(a.ownStoreId);
        if (own != null) {
            out.add(own);
        }
        for (Membership m : memberships.where(m -> m.accountId == accountId)) {
            Store s = stores.get(m.storeId);
            if (s != null && !out.contains(s)) {
                out.add(s);
            }
        }
        return out;
    }

    public synchronized boolean isMain(long accountId, long storeId) {
        Store s = stores.get(storeId);
        return s != null && s.mainAccountId == accountId;
    }

    public synchronized Membership membership(long accountId, long storeId) {
        return memberships.first(m -> m.accountId == accountId && m.storeId == storeId);
    }

    public synchronized boolean belongsTo(long accountId, long storeId) {
        return isMain(accountId, storeId) || membership(accountId, storeId) != null;
    }

    /** All five codes for the store's main account, the role's codes for a sub-account. */
    public synchronized List<String> permissionCodes(long accountId, long storeId) {
        if (isMain(accountId, storeId)) {
            return new ArrayList<>(Arrays.asList(PERMISSION_CODES));
        }
        Membership m = membership(accountId, storeId);
        Role r = m == null ? null : roles.get(m.roleId);
        return r == null ? new ArrayList<>() : codesOf(r);
    }

    /** The role's permission codes in the order of the permission table. */
    public synchronized List<String> codesOf(Role role) {
        List<String> out = new ArrayList<>();
        for (Permission p : permissions.all()) {
            if (role.permissionIds.contains(p.id)) {
                out.add(p.code);
            }
        }
        return out;
    }

    public synchronized Warehouse defaultWarehouse(long storeId) {
        return warehouses.first(w -> w.storeId == storeId && w.defaultType == 0);
    }

    // ---- sessions ----

    public synchronized Session newSession(long accountId, long storeId) {
        Session s = new Session(accountId, storeId, UUID.randomUUID().toString());
        byRefresh.put(s.refreshToken, s);
        issueAccess(s);
        return s;
    }

    private void issueAccess(Session s) {
        if (s.accessToken != null) {
            byAccess.remove(s.accessToken);
        }
        s.accessToken = UUID.randomUUID().toString();
        s.accessExpiresAt = accessTtlMillis > 0 ? now() + accessTtlMillis : Long.MAX_VALUE;
        byAccess.put(s.accessToken, s);
    }

    /** The session of a live access token, or null when unknown or expired. */
    public synchronized Session sessionByAccess(String accessToken) {
        Session s = accessToken == null ? null : byAccess.get(accessToken);
        return s == null || now() >= s.accessExpiresAt ? null : s;
    }

    public synchronized Session sessionByRefresh(String refreshToken) {
        return refreshToken == null ? null : byRefresh.get(refreshToken);
    }

    /** A new access token for the session of the refresh token (the old one stops working), or null. */
    public synchronized String refresh(String refreshToken) {
        Session s = sessionByRefresh(refreshToken);
        if (s == null) {
            return null;
        }
        issueAccess(s);
        return s.accessToken;
    }

    /** Revokes both tokens of the session. */
    public synchronized void endSession(Session s) {
        byRefresh.remove(s.refreshToken);
        byAccess.remove(s.accessToken);
    }

    /** Every access token answers 1001 from now on; refresh tokens still work. */
    public synchronized void expireAccessTokens() {
        for (Session s : byRefresh.values()) {
            s.accessExpiresAt = 0;
        }
    }

    /** Every session ends: access tokens answer 1001 and refreshing answers 1002. */
    public synchronized void endAllSessions() {
        byAccess.clear();
        byRefresh.clear();
    }

    /** Lifetime of access tokens issued from now on; 0 = no expiry. */
    public synchronized void setAccessTokenTtl(long millis) {
        accessTtlMillis = millis;
    }

    // ---- SMS codes ----

    /** Makes and keeps a new 6-digit code for the phone. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The code last sent to the phone and not used yet, or null. */
    public synchronized String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when the code is the one sent to the phone; a matching code is used up. */
    public synchronized boolean useCode(String phone, String code) {
        String sent = phone == null ? null : smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ---- uploads ----

    /** Stores the bytes under a new path "/upload/<uuid>.jpg" and returns the path. */
    public synchronized String storeUpload(String contentType, byte[] bytes) {
        String path = "/upload/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        String type = contentType == null || contentType.startsWith("image/jpg") ? "image/jpeg" : contentType;
        uploads.put(path, new Upload(path, type, bytes));
        return path;
    }

    public synchronized Upload upload(String path) {
        return uploads.get(path);
    }
}
