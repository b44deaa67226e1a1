package com.oblator.kavvo.database.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A watch face of the dial market for one watch project and screen (lcd). Parcelable, so the
 * upgrade screen can be started with it.
 */
@Entity(primaryKeys = {"projectNum", "dialNum"})
public class DialInfo implements Parcelable {
    @NonNull
    private String projectNum;
    private int lcd;
    private String toolVersion;
    private int dialNum;
    private int binVersion;
    private String imgUrl;
    private String deviceImgUrl;
    private String binUrl;
    private String previewImgUrl;
    private String name;
    private int downloadCount;
    private long binSize;

    public static final Creator<DialInfo> CREATOR = new Creator<DialInfo>() {
        @Override
        public DialInfo createFromParcel(Parcel in) {
            DialInfo info = new DialInfo();
            info.projectNum = in.readString();
            info.lcd = in.readInt();
            info.toolVersion = in.readString();
            info.dialNum = in.readInt();
            info.binVersion = in.readInt();
            info.imgUrl = in.readString();
            info.deviceImgUrl = in.readString();
            info.binUrl = in.readString();
            info.previewImgUrl = in.readString();
            info.name = in.readString();
            info.downloadCount = in.readInt();
            info.binSize = in.readLong();
            return info;
        }

        @Override
        public DialInfo[] newArray(int size) {
            return new DialInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectNum);
        dest.writeInt(lcd);
        dest.writeString(toolVersion);
        dest.writeInt(dialNum);
        dest.writeInt(binVersion);
        dest.writeString(imgUrl);
        dest.writeString(deviceImgUrl);
        dest.writeString(binUrl);
        dest.writeString(previewImgUrl);
        dest.writeString(name);
        dest.writeInt(downloadCount);
        dest.writeLong(binSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public int getLcd() {
        return lcd;
    }

    public void setLcd(int lcd) {
        this.lcd = lcd;
    }

    public String getToolVersion() {
        return toolVersion;
    }

    public void setToolVersion(String toolVersion) {
        this.toolVersion = toolVersion;
    }

    public int getDialNum() {
        return dialNum;
    }

    public void setDialNum(int dialNum) {
        this.dialNum = dialNum;
    }

    public int getBinVersion() {
        return binVersion;
    }

    public void setBinVersion(int binVersion) {
        this.binVersion = binVersion;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDeviceImgUrl() {
        return deviceImgUrl;
    }

    public void setDeviceImgUrl(String deviceImgUrl) {
        this.deviceImgUrl = deviceImgUrl;
    }

    public String getBinUrl() {
        return binUrl;
    }

    public void setBinUrl(String binUrl) {
        this.binUrl = binUrl;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public long getBinSize() {
        return binSize;
    }

    public void setBinSize(long binSize) {
        this.binSize = binSize;
    }

    @Override
    public String toString() {
        return "DialInfo{" +
                "projectNum='" + projectNum + '\'' +
                ", lcd=" + lcd +
                ", toolVersion='" + toolVersion + '\'' +
                ", dialNum=" + dialNum +
                ", binVersion=" + binVersion +
                ", imgUrl='" + imgUrl + '\'' +
                ", deviceImgUrl='" + deviceImgUrl + '\'' +
                ", binUrl='" + binUrl + '\'' +
                ", previewImgUrl='" + previewImgUrl + '\'' +
                ", name='" + name + '\'' +
                ", downloadCount=" + downloadCount +
                ", binSize=" + binSize +
                '}';
    }
}
