package com.midanor.geelyconsumer.midanor.modulemall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * The news page (consumer/list.json): sections of components, each carrying one article.
 */
public class NewsInfo implements Serializable {

    private List<SectionsBean> sections;

    public List<SectionsBean> getSections() {
        return sections;
    }

    public void setSections(List<SectionsBean> sections) {
        this.sections = sections;
    }

    public static class SectionsBean implements Serializable {

        private List<ComponentsBean> components;

        public List<ComponentsBean> getComponents() {
            return components;
        }

        public void setComponents(List<ComponentsBean> components) {
            this.components = components;
        }

        public static class ComponentsBean implements Serializable {

            private String type;
            private DataBean data;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean implements Parcelable, Serializable {

                private ImageBean image;
                private String date;
                private String title;
                private String intro;
                private String link;

                public ImageBean getImage() {
                    return image;
                }

                public void setImage(ImageBean image) {
                    this.image = image;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                public DataBean() {
                }

                protected DataBean(Parcel in) {
                    this.image = in.readParcelable(ImageBean.class.getClassLoader());
                    this.date = in.readString();
                    this.title = in.readString();
                    this.intro = in.readString();
                    this.link = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(this.image, flags);
                    dest.writeString(this.date);
                    dest.writeString(this.title);
                    dest.writeString(this.intro);
                    dest.writeString(this.link);
                }

                public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                    @Override
                    public DataBean createFromParcel(Parcel source) {
                        return new DataBean(source);
                    }

                    @Override
                    public DataBean[] newArray(int size) {
                        return new DataBean[size];
                    }
                };

                public static class ImageBean implements Parcelable, Serializable {

                    private String url;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public ImageBean() {
                    }

                    protected ImageBean(Parcel in) {
                        this.url = in.readString();
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.url);
                    }

                    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
                        @Override
                        public ImageBean createFromParcel(Parcel source) {
                            return new ImageBean(source);
                        }

                        @Override
                        public ImageBean[] newArray(int size) {
                            return new ImageBean[size];
                        }
                    };
                }
            }
        }
    }
}
