/*
 * Carries the extra data of a chat with a doctor as public string fields plus two string lists,
 * and moves it between Android components through Parcel. The full constructor fills every field
 * except the callback pair, which setRequestBack sets afterwards. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order, and CREATOR relies on that order to rebuild
 * the object.
 */
package com.tencent.qcloud.timchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 与医生聊天扩展信息
 */
public class DoctorExtModel implements Parcelable {

    public String firstMsg;
    public ArrayList<String> firstPicUrl;


    public String doctorName;
    public String doctorUrl;
    public String doctorTital;

    public String satatus;

    public String evaluateUrl;
    public String evaluate;

    public String score;

    public String isUser;

    public String missionUrl;
    //回调请求
    public String apiUrl;
    public String apiData;


    public  ArrayList<String> memberList;

    public DoctorExtModel() {
    }

    public DoctorExtModel(String firstMsg, ArrayList<String> firstPicUrl, String doctorName, String doctorUrl, String doctorTital, String satatus, String evaluateUrl, String evaluate, String score, String isUser, String missionUrl, ArrayList<String> memberList) {
        this.firstMsg = firstMsg;
        this.firstPicUrl = firstPicUrl;
        this.doctorName = doctorName;
        this.doctorUrl = doctorUrl;
        this.doctorTital = doctorTital;
        this.satatus = satatus;
        this.evaluateUrl = evaluateUrl;
        this.evaluate = evaluate;
        this.score = score;
        this.isUser = isUser;
        this.missionUrl = missionUrl;
        this.memberList = memberList;
    }

    /**
     * Sets the callback URL and its payload together; in the parcel they sit between missionUrl
     * and memberList.
     */
    public void setRequestBack(String apiUrl, String apiData) {
        this.apiUrl = apiUrl;
        this.apiData = apiData;
    }


    @Override
    public int describeContents() {
        // All fields are strings or string lists, so no file descriptors are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match the Parcel constructor exactly; adding or moving a field
        // on one side only shifts every later read onto the wrong value.
        parcel.writeString(firstMsg);
        // A null list is written as a null marker, and createStringArrayList then returns null, so
        // null lists survive the round trip.
        parcel.writeStringList(firstPicUrl);
        parcel.writeString(doctorName);
        parcel.writeString(doctorUrl);
        parcel.writeString(doctorTital);
        parcel.writeString(satatus);
        parcel.writeString(evaluateUrl);
        parcel.writeString(evaluate);
        parcel.writeString(score);
        parcel.writeString(isUser);
        parcel.writeString(missionUrl);
        parcel.writeString(apiUrl);
        parcel.writeString(apiData);
        parcel.writeStringList(memberList);
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them; CREATOR calls this to
     * build each instance.
     */
    protected DoctorExtModel(Parcel in) {
        firstMsg = in.readString();
        firstPicUrl = in.createStringArrayList();
        doctorName = in.readString();
        doctorUrl = in.readString();
        doctorTital = in.readString();
        satatus = in.readString();
        evaluateUrl = in.readString();
        evaluate = in.readString();
        score = in.readString();
        isUser = in.readString();
        missionUrl = in.readString();
        apiUrl = in.readString();
        apiData = in.readString();
        memberList = in.createStringArrayList();
    }

    public static final Creator<DoctorExtModel> CREATOR = new Creator<DoctorExtModel>() {
        @Override
        public DoctorExtModel createFromParcel(Parcel in) {
            return new DoctorExtModel(in);
        }

        @Override
        public DoctorExtModel[] newArray(int size) {
            // The array comes back with every element null; the framework fills it.
            return new DoctorExtModel[size];
        }
    };
}
