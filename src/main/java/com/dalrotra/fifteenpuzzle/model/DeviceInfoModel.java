/*
 * Plain holder for device details; its field names match the keys the backend returns.
 */
package com.dalrotra.fifteenpuzzle.model;

public class DeviceInfoModel {

    public String app_id;
    public String os;
    public String model_name;
    public String os_version;
    public String push_token;
}
