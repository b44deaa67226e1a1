package com.oblator.kavvo.database.dao;

import com.oblator.kavvo.patterns.UserInfo;

import java.util.List;

/**
 * Data access object for 'UserInfo' entity.
 */

public interface UserDao {

    /**
     * 获取用户数据
     *
     * @return 返回用户数据
     */
    UserInfo getAll();

    /**
     * 插入数据
     *
     * @param users 插入的数据
     */
    void insert(UserInfo... users);

    void insertAll(List<UserInfo> list);

    /**
     * Returns every stored user as a list, whereas getAll yields a single UserInfo.
     */
    List<UserInfo> getAllList();

    /**
     * 修改数据
     *
     * @param users 修改的数据
     */
    void update(UserInfo... users);

    void delete(UserInfo user);

    /**
     * 删除全部数据
     */
    void deleteAll();
}
