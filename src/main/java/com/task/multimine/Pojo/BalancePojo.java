/*
 * Holds a status and a data object with a deposit of unspecified type and an integer winning
 * value.
 */
package com.task.multimine.Pojo;

public class BalancePojo {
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
         * Typed as Object, so callers must check its runtime type before casting it.
         */
        private Object deposit;
        /**
         * A primitive, so it reads 0 until set and never null.
         */
        private int winning;

        public Object getDeposit() {
            return deposit;
        }

        public int getWinning() {
            return winning;
        }

        public void setDeposit(Object deposit) {
            this.deposit = deposit;
        }

        public void setWinning(int winning) {
            this.winning = winning;
        }
    }
}
