/*
 * Holds one guide entry as three immutable strings and makes it Parcelable so it can travel in
 * Intent extras. writeToParcel and CREATOR have to keep the same title, text, link order, because
 * createFromParcel reads the values back by position.
 */
package guide.tips.hotstar;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the guide: a button title, its text and an optional link.
 */
public class Info implements Parcelable {

    private final String title;
    private final String text;
    private final String link;

    public Info(String title, String text, String link) {
        this.title = title;
        this.text = text;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(link);
    }

    public static final Creator<Info> CREATOR = new Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads line up with the three
            // writes above.
            return new Info(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Info[] newArray(int size) {
            return new Info[size];
        }
    };
}
