/*
 * Holds the parsed news page as nested beans: a page has a list of sections, each section a list
 * of components, and each component one data item with an image, date, title, intro and link. Only
 * the data item is Parcelable, so one item can be passed on by itself. Its parcel flattens the
 * image to its URL string.
 */
package com.midanor.geelyconsumer.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The news page (consumer/list.json): sections of components, each holding one news item.
 */
public class NewsInfo {

    private List<SectionsBean> sections;

    public List<SectionsBean> getSections() {
        return sections;
    }

    public static class SectionsBean {

        private List<ComponentsBean> components;

        public List<ComponentsBean> getComponents() {
            return components;
        }

        public static class ComponentsBean {

            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public static class DataBean implements Parcelable {

                private ImageBean image;
                private String date;
                private String title;
                private String intro;
                private String link;

                public ImageBean getImage() {
                    return image;
                }

                public String getDate() {
                    return date;
                }

                public String getTitle() {
                    return title;
                }

                public String getIntro() {
                    return intro;
                }

                public String getLink() {
                    return link;
                }

                /**
                 * Reads the five strings in the same order writeToParcel writes them; changing the
                 * order on either side would shift every field. A new ImageBean is always created
                 * here, so an item written with no image comes back with an image whose url is
                 * null, not with a null image.
                 */
                protected DataBean(Parcel in) {
                    image = new ImageBean();
                    image.url = in.readString();
                    date = in.readString();
                    title = in.readString();
                    intro = in.readString();
                    link = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // A null image is written as a null string, so there are still five values for
                    // the constructor to read in order.
                    dest.writeString(image == null ? null : image.url);
                    dest.writeString(date);
                    dest.writeString(title);
                    dest.writeString(intro);
                    dest.writeString(link);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                    @Override
                    public DataBean createFromParcel(Parcel in) {
                        return new DataBean(in);
                    }

                    @Override
                    public DataBean[] newArray(int size) {
                        return new DataBean[size];
                    }
                };

                /**
                 * DataBean's parcel constructor sets url directly; the private field is reachable
                 * there because both classes are nested in the same top-level class.
                 */
                public static class ImageBean {

                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
