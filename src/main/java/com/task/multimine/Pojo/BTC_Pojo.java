/*
 * Mirrors the shape of the other coin responses: a status, a message and a list of entries with
 * id, title, amount and creation date. Gson fills the fields through the @SerializedName keys.
 */
package com.task.multimine.Pojo;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BTC_Pojo implements Serializable {

    @SerializedName("status")
    private String status;
    /**
     * Stays null if the "data" key is absent, so callers must check it before iterating.
     */
    @SerializedName("data")
    private List<DataBean> data;
    @SerializedName("msg")
    private String msg;





    public List<DataBean> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {

        @SerializedName("id")
        private String id;

        @SerializedName("title")
        private String title;
        /**
         * Amount arrives as a string; converting it, for example with new BigDecimal(getAmount()),
         * throws on null or non-numeric text.
         */
        @SerializedName("amount")
        private String amount;

        /**
         * The annotation value must match the response key exactly. Renaming the Java field keeps
         * the mapping, but changing this string breaks it.
         */
        @SerializedName("created_date")
        private String createdDate;

        public String getAmount() {
            return amount;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }



        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
