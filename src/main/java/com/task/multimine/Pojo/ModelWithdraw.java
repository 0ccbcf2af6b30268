/*
 * Gson fills this type from a JSON reply whose data array holds entries, each a Data with amount,
 * created_date, method, detail and status kept as strings. A key missing from the JSON leaves its
 * field null. Unlike the redeem model, there is no top-level status field to read.
 */
package com.task.multimine.Pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Withdrawal history. Each entry's status is "0", "1" or "2".
 */
public class ModelWithdraw {
    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("amount")
        private String amount;
        @SerializedName("created_date")
        private String created_date;
        @SerializedName("method")
        private String method;
        @SerializedName("detail")
        private String detail;
        /**
         * status is parsed as a string, so any check against it has to compare text, not numbers.
         */
        @SerializedName("status")
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getMethod() {
            return method;
        }

        public String getDetail() {
            return detail;
        }

        public String getStatus() {
            return status;
        }
    }
}
