package com.garmemex.www.mazakservice.uitility;

import android.support.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide values set after login and read from anywhere; they stay at their defaults until
 * set.
 */
public class ConstantValue {

    /**
     * 0 and the empty strings stand for "not set yet".
     */
    public static Integer UserID = 0;
    public static String FtpUploadFolderPath="";
    public static String FtpUserName="";

    public static String FtpPwd="";
    public static String Server="";
    public static Integer Port=0;

    @NonNull
    public List<String> upload=Arrays.asList("pdf","jpg","docx","txt","png","doc","xls");

    public static Retrofit getRetrofit(){


            // Builds a fresh Retrofit on every call; the trailing slash on the base URL is needed
            // so relative endpoint paths resolve under it. The system property mazak.service.url
            // points the app at another service, such as the stand-in in stubs/.
            return new Retrofit.Builder()
                    .baseUrl(System.getProperty("mazak.service.url", "https://service.example/Service.asmx/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

    }

}
