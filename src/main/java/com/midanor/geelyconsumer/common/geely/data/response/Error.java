/*
 * Holds an error code and the raw server message, and maps the code to a localized string from the
 * app resources. It is a Parcelable, so it can be passed between Android components.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;

public class Error implements Parcelable {
    private int code;
    private String message;

    public Error() {

    }

    /**
     * The only code for which isInhibition returns true.
     */
    private final static int RESULT_INHIBITION = 16009;

    public boolean isInhibition() {
        return code == RESULT_INHIBITION;
    }

    /**
     * The Integer is unboxed, so passing null throws a NullPointerException.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Ignores the stored message and returns the resource text for the code; getMessageOriginal
     * gives the server text.
     */
    public String getMessage() {
        return code2Msg();
    }

    public String getMessageOriginal() {
        return message;
    }

    // Looks up the localized "error_<code>" string resource, falling back to a generic message
    private String code2Msg() {
        // Code 16009 looks up a string named error_16009; getIdentifier returns 0 when no such
        // resource exists.
        int id = MyApplication.getInstance().getResources().getIdentifier("error_" + code, "string", MyApplication.getInstance().getPackageName());
        if (id == 0) {
            return MyApplication.getInstance().getString(R.string.error_code_unknown, code);
        }
        return MyApplication.getInstance().getString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: code first, then message.
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    protected Error(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<Error> CREATOR = new Parcelable.Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel source) {
            return new Error(source);
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };
}
