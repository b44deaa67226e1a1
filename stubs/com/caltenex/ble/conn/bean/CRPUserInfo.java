// Stand-in for the CRP watch SDK's CRPUserInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

public class CRPUserInfo {
    private int weight;
    private int height;
    private int sex;
    private int age;

    public CRPUserInfo(int weight, int height, int sex, int age) {
        this.weight = weight;
        this.height = height;
        this.sex = sex;
        this.age = age;
    }

    public int getWeight() {
        return weight;
    }

    public int getHeight() {
        return height;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    @Override
    public String toString() {
        return "CRPUserInfo{" + "weight=" + weight + ", " + "height=" + height + ", " + "sex=" + sex + ", " + "age=" + age + "}";
    }
}
