/*
 * Gson fills this type from a JSON reply: a top-level status string and a data array whose entries
 * become Data objects holding amount, create_date, method and detail, all as strings. The getters
 * only read the parsed values, and a key absent from the JSON leaves its field null.
 */
package com.task.multimine.Pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Redeem list of one wallet type.
 */
public class ModelRedeem {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("amount")
        private String amount;
        /**
         * The key here is create_date, while the withdrawal model reads created_date; the
         * annotation decides which key Gson reads, whatever the Java field is called.
         */
        @SerializedName("create_date")
        private String create_date;
        @SerializedName("method")
        private String method;
        @SerializedName("detail")
        private String detail;

        public String getAmount() {
            return amount;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getMethod() {
            return method;
        }

        public String getDetail() {
            return detail;
        }
    }
}
