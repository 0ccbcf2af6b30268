/*
 * Gson model for the login reply, which nests two levels: an outer status and data, then an inner
 * status, a token and a user object. Gson fills the private fields from their SerializedName keys.
 * With no setters, values come only from parsing, and any key missing from the reply leaves its
 * field null.
 */
package com.task.multimine.Pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Login response: the outer status, and data holding its own status, the token and the user.
 */
public class LoginModel {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private DataBeanX data;

    public String getStatus() {
        return status;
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
         * Innermost user object, which is null when the inner data key is missing.
         */
        @SerializedName("data")
        private DataBean data;

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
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
            /**
             * Holds whatever password string the server sends back in the user object.
             */
            @SerializedName("password")
            private String password;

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
        }
    }
}
