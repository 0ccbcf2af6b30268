/*
 * Holds a two-level response: an outer status and a DataBeanX that carries its own status, an
 * is_singup integer, a token and a DataBean with email, name and a numeric user_id. No field has
 * @SerializedName, so when read with Gson the JSON keys must match these field names exactly as
 * spelled.
 */
package com.task.multimine.Pojo;

public class RegisterPojo {

    /**
     * Either nesting level may be null, so reaching the email through
     * getData().getData().getEmail() needs a null check at each step.
     */
    private DataBeanX data;
    private String status;

    public DataBeanX getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBeanX {

        private DataBean data;
        /**
         * This status is separate from the outer one, so a caller deciding success must choose
         * which of the two to read.
         */
        private String status;
        /**
         * An int, so it reads 0 when the key is absent, the same as an explicit 0.
         */
        private int is_singup;
        /**
         * Stays null unless the response includes it, so check it before storing or sending it.
         */
        private String token;

        public DataBean getData() {
            return data;
        }

        public int getIs_singup() {
            return is_singup;
        }

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setIs_singup(int is_singup) {
            this.is_singup = is_singup;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public static class DataBean {

            private String email;
            private String name;
            /**
             * Unlike the string ids in the other models, user_id is an int, so the response value
             * must be an integer for parsing to succeed.
             */
            private int user_id;

            public String getEmail() {
                return email;
            }

            public String getName() {
                return name;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
