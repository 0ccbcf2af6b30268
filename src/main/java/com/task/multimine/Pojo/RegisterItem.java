/*
 * Gson maps a nested reply onto three levels. The outer level has status and msg. Its data object,
 * DataBeanX, has its own status, a token and an is_singup flag. Inside that, a second data object,
 * DataBean, holds user_id, name, email, password and phone. Reaching the phone takes
 * getData().getData().getPhone(), and any level is null when its key is absent.
 */
package com.task.multimine.Pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-up response: LoginModel's shape plus msg, data.is_singup and the user's phone.
 */
public class RegisterItem {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        @SerializedName("status")
        private String status;
        @SerializedName("token")
        private String token;
        /**
         * is_singup is a primitive int, so a JSON number parses straight into it, and a missing
         * key leaves it at 0 rather than null.
         */
        @SerializedName("is_singup")
        private int is_singup;
        /**
         * The key "data" appears at two levels; the declared field type decides which nested class
         * Gson builds for each one.
         */
        @SerializedName("data")
        private DataBean data;

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public int getIs_singup() {
            return is_singup;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            @SerializedName("user_id")
            private String user_id;
            @SerializedName("name")
            private String name;
            @SerializedName("email")
            private String email;
            @SerializedName("password")
            private String password;
            @SerializedName("phone")
            private String phone;

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getEmail() {
                return email;
            }

            public String getPassword() {
                return password;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
