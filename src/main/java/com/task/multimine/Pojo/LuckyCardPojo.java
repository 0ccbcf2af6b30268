/*
 * Holds a status string and one data object that pairs three integer fields with message strings
 * for banner, fullscreen and task, plus a double value. Gson fills it through the @SerializedName
 * keys.
 */
package com.task.multimine.Pojo;

import com.google.gson.annotations.SerializedName;

public class LuckyCardPojo {

    @SerializedName("status")
    private String status;
    /**
     * Null if the response has no "data" key, so check it before calling any getter on it.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * Primitive int fields stay 0 when the key is absent, so a missing banner and one sent as
         * 0 read the same.
         */
        @SerializedName("banner")
        private int banner;
        /**
         * Each message field pairs with the integer before it. Strings default to null rather than
         * empty, so check for null before displaying them.
         */
        @SerializedName("banner_msg")
        private String banner_msg;
        @SerializedName("fullscreen")
        private int fullscreen;
        @SerializedName("fullscreen_msg")
        private String fullscreen_msg;
        @SerializedName("task")
        private int task;
        @SerializedName("task_msg")
        private String task_msg;
        /**
         * Unlike the text amounts in the other models, this is a double. Gson converts it while
         * parsing, so a non-numeric value makes the whole deserialization fail instead of only a
         * later parse.
         */
        @SerializedName("value")
        private double value;

        public int getBanner() {
            return banner;
        }

        public String getBanner_msg() {
            return banner_msg;
        }

        public int getFullscreen() {
            return fullscreen;
        }

        public String getFullscreen_msg() {
            return fullscreen_msg;
        }

        public int getTask() {
            return task;
        }

        public String getTask_msg() {
            return task_msg;
        }

        public double getValue() {
            return value;
        }

        public void setBanner(int banner) {
            this.banner = banner;
        }

        public void setBanner_msg(String banner_msg) {
            this.banner_msg = banner_msg;
        }

        public void setFullscreen(int fullscreen) {
            this.fullscreen = fullscreen;
        }

        public void setFullscreen_msg(String fullscreen_msg) {
            this.fullscreen_msg = fullscreen_msg;
        }

        public void setTask(int task) {
            this.task = task;
        }

        public void setTask_msg(String task_msg) {
            this.task_msg = task_msg;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
