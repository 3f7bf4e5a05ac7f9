/*
 * Holds the outcome of one combined search over organizations and users. For each kind it keeps
 * how many items came back, how many matched in total, and the list of entities. The fields are
 * public and also have getters and setters, which read and write those same fields.
 */
package com.jaldavo.printmanrec.entity.site;

import java.util.List;

public class MultiSearchResult {
    /**
     * 查询组织数量
     */
    public int OrganizeCount;
    /**
     * 搜索到组织的总数
     */
    public int OrganizeTotalCount;
    /**
     * 返回组织信息
     */
    public List<OrganizeEntity> Organizies;
    /**
     * 查询人员数量
     */
    public int UserCount;
    /**
     * 搜索到人员的总数
     */
    public int UserTotalCount;
    /**
     * 返回人员信息
     */
    public List<UserEntity> Users;

    public MultiSearchResult() {
    }

    /**
     * Parameter order differs from field order: users comes before userTotalCount. Positional
     * callers must pass the list before the total. The lists are stored as given, and nothing
     * checks that a count matches its list's size.
     */
    public MultiSearchResult(int organizeCount, int organizeTotalCount, List<OrganizeEntity> organizies, int userCount, List<UserEntity> users, int userTotalCount) {
        OrganizeCount = organizeCount;
        OrganizeTotalCount = organizeTotalCount;
        Organizies = organizies;
        UserCount = userCount;
        Users = users;
        UserTotalCount = userTotalCount;
    }

    public int getOrganizeCount() {
        return OrganizeCount;
    }

    public void setOrganizeCount(int organizeCount) {
        OrganizeCount = organizeCount;
    }

    public int getOrganizeTotalCount() {
        return OrganizeTotalCount;
    }

    public void setOrganizeTotalCount(int organizeTotalCount) {
        OrganizeTotalCount = organizeTotalCount;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     * The list is null if it was never set.
     */
    public List<OrganizeEntity> getOrganizies() {
        return Organizies;
    }

    public void setOrganizies(List<OrganizeEntity> organizies) {
        Organizies = organizies;
    }

    public int getUserCount() {
        return UserCount;
    }

    public void setUserCount(int userCount) {
        UserCount = userCount;
    }

    public List<UserEntity> getUsers() {
        return Users;
    }

    public void setUsers(List<UserEntity> users) {
        Users = users;
    }

    public int getUserTotalCount() {
        return UserTotalCount;
    }

    public void setUserTotalCount(int userTotalCount) {
        UserTotalCount = userTotalCount;
    }

    @Override
    public String toString() {
        // Each list is printed through its own toString, so every UserEntity field appears in this
        // output. A list that was never set prints as null.
        return "MultiSearchResult{" +
                "OrganizeCount=" + OrganizeCount +
                ", OrganizeTotalCount=" + OrganizeTotalCount +
                ", Organizies=" + Organizies +
                ", UserCount=" + UserCount +
                ", Users=" + Users +
                ", UserTotalCount=" + UserTotalCount +
                '}';
    }
}
