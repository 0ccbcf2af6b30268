/*
 * Holds an outer status and a data object describing a created order: order id, amount, currency,
 * token, message and an inner status. No field carries @SerializedName, so a name-based mapper
 * such as Gson needs JSON keys spelled exactly like these fields, including the camel case in
 * orderCurrency and orderId.
 */
package com.task.multimine.Pojo;

public class CashFreeCreateOrderPojo {

    private DataBean data;
    private String status;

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
         * This inner status is separate from the outer one on the wrapper, so a caller judging
         * whether order creation worked has to choose which one to read.
         */
        private String status;
        private String orderCurrency;
        private String orderId;
        private String message;
        private String cftoken;
        /**
         * Text, not a number; parse it before doing any arithmetic.
         */
        private String amount;

        public String getAmount() {
            return amount;
        }

        public String getCftoken() {
            return cftoken;
        }

        public String getMessage() {
            return message;
        }

        public String getOrderCurrency() {
            return orderCurrency;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCftoken(String cftoken) {
            this.cftoken = cftoken;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOrderCurrency(String orderCurrency) {
            this.orderCurrency = orderCurrency;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
