/*
 * Models the login reply: a list under the JSON key Table1, where each row is a LoginTable of
 * string fields for the user, role, financial year and FTP settings. Every row value is a string,
 * including flags, ids and the port, so readers must parse them. Both classes implement
 * Serializable, so a whole instance can go through Java serialization.
 */
package com.garmemex.www.mazakservice.responseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginMazakPojo implements Serializable {


    /**
     * The field name differs from the JSON key: Gson fills it from Table1 and leaves it null when
     * that key is missing, so check for null before iterating.
     */
    @Expose
    @SerializedName("Table1")
    ArrayList<LoginTable> Table;

    /**
     * Explicit no-argument constructor, which Gson can use to create the object before it sets the
     * fields.
     */
    public LoginMazakPojo() {
    }



    /**
     * Returns the stored list itself, not a copy, so changes a caller makes are seen by this
     * object.
     */
    public ArrayList<LoginTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<LoginTable> table) {
        Table = table;
    }

    /**
     * Non-static inner class, so each row keeps a reference to its enclosing LoginMazakPojo. Java
     * serialization of a row therefore also writes that outer object, which is why both classes
     * must be Serializable.
     */
    public class LoginTable implements Serializable {

        @Expose
        @SerializedName("FinYear")
        String FinYear;

        @Expose
        @SerializedName("FtpPwd")
        String FtpPwd;

        @Expose
        @SerializedName("FtpUploadFolderPath")
        String FtpUploadFolderPath;


        @Expose
        @SerializedName("FtpUserName")
        String FtpUserName;

        /**
         * IsActive and IsAdmin are held as strings rather than booleans, so callers must compare
         * their text instead of testing a flag.
         */
        @Expose
        @SerializedName("IsActive")
        String IsActive;

        @Expose
        @SerializedName("IsAdmin")
        String IsAdmin;

        @Expose
        @SerializedName("Password")
        String Password;

        @Expose
        @SerializedName("Port")
        String Port;

        @Expose
        @SerializedName("RoleId")
        String RoleId;

        @Expose
        @SerializedName("Server")
        String Server;

        @Expose
        @SerializedName("UserName")
        String UserName;

        @Expose
        @SerializedName("UserType")
        String UserType;

        /**
         * The JSON key here is lowercase userid, unlike the capitalised keys of the other fields;
         * changing it breaks the mapping.
         */
        @Expose
        @SerializedName("userid")
        String userid;

        @Expose
        @SerializedName("YearId")
        String YearId;

        /**
         * The FTP and server setters return this so calls can be chained. The setters from
         * setUserid onward return void and cannot be chained.
         */
        public String getFtpUploadFolderPath() {
            return FtpUploadFolderPath;
        }

        public LoginTable setFtpUploadFolderPath(String ftpUploadFolderPath) {
            FtpUploadFolderPath = ftpUploadFolderPath;
            return this;
        }

        public String getFtpUserName() {
            return FtpUserName;
        }

        public LoginTable setFtpUserName(String ftpUserName) {
            FtpUserName = ftpUserName;
            return this;
        }

        public String getFtpPwd() {
            return FtpPwd;
        }

        public LoginTable setFtpPwd(String ftpPwd) {
            FtpPwd = ftpPwd;
            return this;
        }

        /**
         * Port is kept as a string; code that needs a number has to parse it, and that parse fails
         * on non-numeric text.
         */
        public String getPort() {
            return Port;
        }

        public LoginTable setPort(String port) {
            Port = port;
            return this;
        }

        public String getServer() {
            return Server;
        }

        public LoginTable setServer(String server) {
            Server = server;
            return this;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String password) {
            Password = password;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserType() {
            return UserType;
        }

        public void setUserType(String userType) {
            UserType = userType;
        }

        public String getRoleId() {
            return RoleId;
        }

        public void setRoleId(String roleId) {
            RoleId = roleId;
        }

        public String getIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(String isAdmin) {
            IsAdmin = isAdmin;
        }

        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String isActive) {
            IsActive = isActive;
        }

        public String getFinYear() {
            return FinYear;
        }

        public void setFinYear(String finYear) {
            FinYear = finYear;
        }

        public String getYearId() {
            return YearId;
        }

        public void setYearId(String yearId) {
            YearId = yearId;
        }
    }


}
