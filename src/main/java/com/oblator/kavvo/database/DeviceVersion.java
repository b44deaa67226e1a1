/*
 * Value holder for a firmware version made of three parts separated by dots, with parsing from a
 * string and formatting back to one.
 */
package com.oblator.kavvo.database;

public class DeviceVersion {
    private String viewVersions;
    private int updateCode;
    private String productCode;

    public DeviceVersion(String viewVersions, int updateCode, String productCode) {
        setProductCode(productCode);
        setUpdateCode(updateCode);
        setViewVersions(viewVersions);
    }

    public static DeviceVersion getDeviceVersionFromString(String version) {
        // This default, "0", 0, "1", is returned for null input, input with no dot, or input with
        // fewer than three parts.
        DeviceVersion deviceVersion = new DeviceVersion("0", 0, "1");
        if (version != null && version.contains(".")) {
            String[] versions = version.split("\\.");
            if (versions.length >= 3) {
                // For "1.25.3" the result is "1", 25 and "3"; any parts after the third are
                // ignored. A middle part that is not a number makes Integer.parseInt throw
                // NumberFormatException.
                deviceVersion = new DeviceVersion(versions[0], Integer.parseInt(versions[1]), versions[2]);
            }
        }
        return deviceVersion;
    }

    public static String getVersionStringFromDeviceVersion(DeviceVersion deviceVersion) {
        if (deviceVersion != null) {
            // Rebuilds the string from the three parts; the parse default formats as "0.0.1",
            // while null gives "1.0.0".
            return deviceVersion.getViewVersions() + "." + deviceVersion.getUpdateCode() + "." + deviceVersion.getProductCode();
        }
        return "1.0.0";
    }

    private void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    private void setUpdateCode(int updateCode) {
        this.updateCode = updateCode;
    }

    private void setViewVersions(String viewVersions) {
        this.viewVersions = viewVersions;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getUpdateCode() {
        return updateCode;
    }

    public String getViewVersions() {
        return viewVersions;
    }
}
