/*
 * Gson reads a reply's status and msg strings into this type; a key missing from the JSON leaves
 * its field null.
 */
package com.task.multimine.Pojo;

import com.google.gson.annotations.SerializedName;

public class SuccessModel {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
