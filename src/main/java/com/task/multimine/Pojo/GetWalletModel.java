/*
 * Holds a response listing wallet records together with a status and a message string. Each Data
 * entry keeps every wallet value as a string under its JSON key, including balance, address, type,
 * mining state, start and stop times and several dates. Gson fills the object directly, and
 * callers parse numbers and dates themselves.
 */
package com.task.multimine.Pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetWalletModel {
    @SerializedName("data")
    private List<Data> data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("status")
    private String status;

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * GetWalletModel. Creating one by hand needs model.new Data() rather than new Data().
     */
    public class Data {
        /**
         * Balance arrives as text. Comparing or summing balances needs parsing first, and an empty
         * or malformed value makes Double.parseDouble throw NumberFormatException.
         */
        @SerializedName("balance")
        private String balance;
        @SerializedName("created_date")
        private String created_date;
        @SerializedName("id")
        private String id;
        /**
         * Mining state is a raw string; this class accepts any value the response sends and does
         * not restrict it.
         */
        @SerializedName("mining_status")
        private String mining_status;
        /**
         * Start and stop times are independent strings with no format enforced. Any duration has
         * to be worked out by the caller after parsing both with the same format.
         */
        @SerializedName("start_time")
        private String start_time;
        @SerializedName("stop_time")
        private String stop_time;
        @SerializedName("today_date")
        private String today_date;
        @SerializedName("updated_date")
        private String updated_date;
        @SerializedName("user_id")
        private String user_id;
        @SerializedName("wallet_address")
        private String wallet_address;
        /**
         * Wallet type is free text, so code that branches on it must match the exact strings the
         * response uses.
         */
        @SerializedName("wallet_type")
        private String wallet_type;

        public String getBalance() {
            return balance;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getId() {
            return id;
        }

        public String getMining_status() {
            return mining_status;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStop_time() {
            return stop_time;
        }

        public String getToday_date() {
            return today_date;
        }

        public String getUpdated_date() {
            return updated_date;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getWallet_address() {
            return wallet_address;
        }

        public String getWallet_type() {
            return wallet_type;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMining_status(String mining_status) {
            this.mining_status = mining_status;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }

        public void setToday_date(String today_date) {
            this.today_date = today_date;
        }

        public void setUpdated_date(String updated_date) {
            this.updated_date = updated_date;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setWallet_address(String wallet_address) {
            this.wallet_address = wallet_address;
        }

        public void setWallet_type(String wallet_type) {
            this.wallet_type = wallet_type;
        }
    }

    public List<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
