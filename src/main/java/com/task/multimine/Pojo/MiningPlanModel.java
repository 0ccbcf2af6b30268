/*
 * Holds a response listing mining plans together with a status and a message. Each Data entry
 * describes a plan by amount, currency type, daily and plan mining, speed, title, validity and
 * withdrawl, all as strings under their JSON keys. Gson fills the entries, and callers convert
 * numbers themselves.
 */
package com.task.multimine.Pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MiningPlanModel {
    /**
     * Null when "data" is missing and empty when the response sends [], so guard both before
     * building any list from it.
     */
    @SerializedName("data")
    private List<Data> data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("status")
    private String status;

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing
     * MiningPlanModel. Building one outside Gson needs model.new Data().
     */
    public class Data {
        /**
         * Amount is text. Comparing plans by it needs parsing, because "100" sorts before "20" as
         * a string.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("created_date")
        private String created_date;
        /**
         * Currency type is free text. Code that groups plans by it must match the exact strings
         * sent, including case.
         */
        @SerializedName("currency_type")
        private String currency_type;
        /**
         * The daily and plan mining figures are separate strings. Nothing here keeps them
         * consistent with each other or with validity, so any derived total is the caller's job.
         */
        @SerializedName("daily_mining")
        private String daily_mining;
        @SerializedName("id")
        private String id;
        @SerializedName("plan_mining")
        private String plan_mining;
        @SerializedName("speed")
        private String speed;
        @SerializedName("title")
        private String title;
        /**
         * Validity is passed through as received; this class fixes no unit or range for it.
         */
        @SerializedName("validity")
        private String validity;
        /**
         * The key is spelled withdrawl on both sides. Renaming the Java field keeps the mapping,
         * but changing the annotation string breaks it.
         */
        @SerializedName("withdrawl")
        private String withdrawl;

        public String getAmount() {
            return amount;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getCurrency_type() {
            return currency_type;
        }

        public String getDaily_mining() {
            return daily_mining;
        }

        public String getId() {
            return id;
        }

        public String getPlan_mining() {
            return plan_mining;
        }

        public String getSpeed() {
            return speed;
        }

        public String getTitle() {
            return title;
        }

        public String getValidity() {
            return validity;
        }

        public String getWithdrawl() {
            return withdrawl;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setCurrency_type(String currency_type) {
            this.currency_type = currency_type;
        }

        public void setDaily_mining(String daily_mining) {
            this.daily_mining = daily_mining;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlan_mining(String plan_mining) {
            this.plan_mining = plan_mining;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public void setWithdrawl(String withdrawl) {
            this.withdrawl = withdrawl;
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
