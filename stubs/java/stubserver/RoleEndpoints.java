// Stands in for the app's backend server: permissions, roles and operators (sub-accounts) of a store.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * invoicing/permission/list, invoicing/role/* and invoicing/account/create-sub-account and
 * del-sub-account (IHomeApi). JSON names follow the getters the app calls on PermissionBean,
 * OperatorManagementBean and OperatorBean. Any signed-in session of the store may manage its roles
 * and operators. An operator is an account with a {@link Data.Membership} in the store; its
 * permission codes are those of its role, read live, so a role change applies at once.
 */
public final class RoleEndpoints {

    private RoleEndpoints() {
    }

    public static void register(Server server) {
        server.route("GET", "invoicing/permission/list", RoleEndpoints::permissions);
        server.route("GET", "invoicing/role/list", RoleEndpoints::list);
        server.route("POST", "invoicing/role/add", RoleEndpoints::add);
        server.route("POST", "invoicing/role/update", RoleEndpoints::update);
        server.route("GET", "invoicing/role/del", RoleEndpoints::delete);
        server.route("POST", "invoicing/account/create-sub-account", RoleEndpoints::createSubAccount);
        server.route("GET", "invoicing/account/del-sub-account", RoleEndpoints::deleteSubAccount);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A role of the session's store, or code 400 "角色不存在". */
    static Data.Role own(Request req, long id) {
        Data.Role r = req.data().roles.get(id);
        if (r == null || r.storeId != req.storeId()) {
            throw ApiError.bad("角色不存在");
        }
        return r;
    }

    /** GET invoicing/permission/list: [PermissionBean {id, name, code}] in table order. */
    static Object permissions(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.Permission p : req.data().permissions.all()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("name", p.name);
            m.put("code", p.code);
            out.add(m);
        }
        return out;
    }

    /**
     * GET invoicing/role/list: [OperatorManagementBean {id, roleName, remark, roleCode,
     * permissionId, subAccounts: [OperatorBean {id, phone, roleId}]}] of the store, oldest first.
     * roleCode is the comma-joined permission codes (the app splits it at the commas), permissionId
     * the ids the way the app sends them ("1,3,"); an operator's id is its account id.
     */
    static Object list(Request req) {
        Data data = req.data();
        long storeId = req.storeId();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.Role r : data.roles.where(r -> r.storeId == storeId)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.id);
            m.put("roleName", r.roleName);
            m.put("remark", r.remark);
            m.put("roleCode", String.join(",", data.codesOf(r)));
            StringBuilder ids = new StringBuilder();
            for (Data.Permission p : data.permissions.all()) {
                if (r.permissionIds.contains(p.id)) {
                    ids.append(p.id).append(',');
                }
            }
            m.put("permissionId", ids.toString());
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Data.Membership ms : data.memberships.where(ms -> ms.storeId == storeId && ms.roleId == r.id)) {
                Data.Account a = data.accounts.get(ms.accountId);
                if (a == null) {
                    continue;
                }
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("id", a.id);
                s.put("phone", a.phone);
                s.put("roleId", r.id);
                subs.add(s);
            }
            m.put("subAccounts", subs);
            out.add(m);
        }
        return out;
    }

    /** "1,3," (blanks skipped, repeats ignored) into permission ids; code 400 for an unknown id. */
    static List<Long> permissionIds(Data data, String raw) {
        List<Long> out = new ArrayList<>();
        if (raw == null) {
            return out;
        }
        for (String part : raw.split(",")) {
            String t = part.trim();
            if (t.isEmpty()) {
                continue;
            }
            long id;
            try {
                id = Long.parseLong(t);
            } catch (NumberFormatException e) {
                throw ApiError.bad("权限不存在: " + t);
            }
            if (data.permissions.get(id) == null) {
                throw ApiError.bad("权限不存在: " + t);
            }
            if (!out.contains(id)) {
                out.add(id);
            }
        }
        return out;
    }

    /** Name, remark and permissions from roleName, remark, permissionId onto the role. */
    private static void fill(Request req, Data.Role role) {
        Data data = req.data();
        String name = req.param("roleName", "").trim();
        if (name.isEmpty()) {
            throw ApiError.bad("请输入角色名称");
        }
        long storeId = req.storeId();
        long selfId = role.id;
        if (data.roles.first(r -> r.storeId == storeId && r.id != selfId && name.equals(r.roleName)) != null) {
            throw ApiError.bad("角色名称已存在");
        }
        List<Long> ids = permissionIds(data, req.param("permissionId"));
        role.roleName = name;
        role.remark = req.param("remark", "").trim();
        role.permissionIds = ids;
    }

    /** POST invoicing/role/add (roleName, remark, permissionId "id1,id2,"): data = null. */
    static Object add(Request req) {
        Data.Role role = new Data.Role();
        role.id = -1;
        fill(req, role);
        role.storeId = req.storeId();
        role.createTime = req.data().now();
        req.data().roles.insert(role);
        return Reply.ok(null, "新增成功");
    }

    /** POST invoicing/role/update (id, roleName, remark, permissionId): data = null. */
    static Object update(Request req) {
        Data.Role role = own(req, req.longParam("id"));
        fill(req, role);
        return Reply.ok(null, "修改成功");
    }

    /** GET invoicing/role/del (id): the role and its operators' memberships go. data = null. */
    static Object delete(Request req) {
        Data data = req.data();
        Data.Role role = own(req, req.longParam("id"));
        data.memberships.removeWhere(m -> m.storeId == role.storeId && m.roleId == role.id);
        data.roles.remove(role.id);
        return Reply.ok(null, "删除成功");
    }

    /**
     * POST invoicing/account/create-sub-account (roleId, phone, code, pwd). A new phone gets an
     * account with that password; an existing account keeps its own password and just joins. The
     * SMS code is not checked (the app sends it empty). data = null.
     */
    static Object createSubAccount(Request req) {
        Data data = req.data();
        Data.Role role = own(req, req.longParam("roleId"));
        String phone = req.param("phone", "").trim();
        if (phone.isEmpty()) {
            throw ApiError.bad("请输入操作员手机号码");
        }
        if (!AccountEndpoints.isPhone(phone)) {
            throw ApiError.bad("手机号码格式不正确");
        }
        Data.Account a = data.accountByPhone(phone);
        if (a != null && data.belongsTo(a.id, role.storeId)) {
            throw ApiError.bad("该手机号已是本店铺的账号");
        }
        if (a == null) {
            String pwd = req.param("pwd", "").trim();
            if (pwd.isEmpty()) {
                throw ApiError.bad("请输入操作员登录密码");
            }
            a = data.createAccount(phone, pwd, "");
        }
        Data.Membership m = new Data.Membership();
        m.accountId = a.id;
        m.storeId = role.storeId;
        m.roleId = role.id;
        m.createTime = data.now();
        data.memberships.insert(m);
        return Reply.ok(null, "添加成功");
    }

    /**
     * GET invoicing/account/del-sub-account (roleId, subAccountId = the operator's account id, or
     * its membership id): the account leaves the store; its sessions there answer 401 from now on
     * and login no longer offers the store. data = null.
     */
    static Object deleteSubAccount(Request req) {
        Data data = req.data();
        long storeId = req.storeId();
        long subId = req.longParam("subAccountId");
        Data.Membership m = data.memberships.first(x -> x.storeId == storeId && (x.accountId == subId || x.id == subId));
        String roleText = req.param("roleId");
        if (m == null || (!blank(roleText) && m.roleId != req.longParam("roleId"))) {
            throw ApiError.bad("操作员不存在");
        }
        data.memberships.remove(m.id);
        return Reply.ok(null, "删除成功");
    }
}
