/*
 * Plain Parcelable holder that lets the page container's settings travel in an Intent or Bundle. A
 * Parcel has no field names, so writeToParcel and the Parcel constructor must list the fields in
 * the same order. Adding a field means adding it at the same position in both.
 */
package com.lanbevo.waplink.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the page container opens: its urls, share data ("text_url") and url lists.
 */
public class WaplinkEnterModel implements Parcelable {
    public String url;
    public String homeUrl;
    public String actionUrl;
    public String finishUrl;
    public String shareData;
    public String[] warnUrls;
    public String[] goHomeUrls;
    public String[] groupPages;
    public String[] filterPages;

    public WaplinkEnterModel() {
    }

    protected WaplinkEnterModel(Parcel in) {
        url = in.readString();
        homeUrl = in.readString();
        actionUrl = in.readString();
        finishUrl = in.readString();
        shareData = in.readString();
        // createStringArray returns null for an array written as null, so each array field may be
        // null after unparceling.
        warnUrls = in.createStringArray();
        goHomeUrls = in.createStringArray();
        groupPages = in.createStringArray();
        filterPages = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(homeUrl);
        dest.writeString(actionUrl);
        dest.writeString(finishUrl);
        dest.writeString(shareData);
        dest.writeStringArray(warnUrls);
        dest.writeStringArray(goHomeUrls);
        dest.writeStringArray(groupPages);
        dest.writeStringArray(filterPages);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcel looks up this static CREATOR to rebuild single instances and arrays.
     */
    public static final Creator<WaplinkEnterModel> CREATOR = new Creator<WaplinkEnterModel>() {
        @Override
        public WaplinkEnterModel createFromParcel(Parcel in) {
            return new WaplinkEnterModel(in);
        }

        @Override
        public WaplinkEnterModel[] newArray(int size) {
            return new WaplinkEnterModel[size];
        }
    };
}
