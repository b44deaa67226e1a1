/*
 * Declares DialInfo storage: saving, deleting, listing all, and listing those matching a project
 * number, lcd value and toolVersion bound.
 */
package com.oblator.kavvo.database.dao;

import com.oblator.kavvo.database.bean.DialInfo;

import java.util.List;

public abstract class DialInfoDao {
    public abstract void delete(DialInfo dialInfo);

    public abstract List<DialInfo> query(String projectNum, int lcd, String toolVersion);

    public abstract void save(DialInfo dialInfo);

    public abstract List<DialInfo> query();
}
