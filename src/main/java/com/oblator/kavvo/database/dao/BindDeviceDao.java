/*
 * Declares the stored BindDevice operations: inserting, updating, deleting one, all or by address,
 * and listing the devices of one user.
 */
package com.oblator.kavvo.database.dao;

import com.oblator.kavvo.database.BindDevice;

import java.util.List;

public interface BindDeviceDao {
    void insert(BindDevice... bindDevice);

    void insertAll(List<BindDevice> list);

    void delete(BindDevice bindDevice);

    void deleteAll();

    void deleteByMac(String address);

    List<BindDevice> getAll(String userId);

    void update(BindDevice... bindDevice);
}
