/*
 * Holds a reverse-geocode result as a tree of beans that can pass between Android components in a
 * Parcel. The top object carries three status strings and a list of RegeocodeBean. Each
 * RegeocodeBean holds a formatted address, one AddressComponentBean and a list of PoiBean, and
 * each AddressComponentBean holds one BuildingBean and one StreetNumberBean. Every class writes
 * its fields in a fixed order in writeToParcel and reads them in the same order in its Parcel
 * constructor. Lists are rebuilt through the element class's CREATOR, and single nested beans
 * through a class loader.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The map service's batch reverse-geocode answer: status, and per point the formatted address,
 * the address parts and the places nearby.
 */
public class RegeoResponse implements Parcelable {
    private String status;
    private String info;
    private String infocode;
    /**
     * A null list survives a parcel round trip: writeTypedList records it as length -1, and
     * createTypedArrayList then returns null rather than an empty list.
     */
    private List<RegeocodeBean> regeocodes;

    public RegeoResponse() {
    }

    /**
     * Reads the four fields in the order writeToParcel wrote them. Each list element is rebuilt as
     * a fresh RegeocodeBean by RegeocodeBean.CREATOR, reading from the same parcel.
     */
    public RegeoResponse(Parcel in) {
        status = in.readString();
        info = in.readString();
        infocode = in.readString();
        regeocodes = in.createTypedArrayList(RegeocodeBean.CREATOR);
    }

    /**
     * Android finds this field by name when it unparcels a RegeoResponse, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<RegeoResponse> CREATOR = new Creator<RegeoResponse>() {
        @Override
        public RegeoResponse createFromParcel(Parcel in) {
            return new RegeoResponse(in);
        }

        @Override
        public RegeoResponse[] newArray(int size) {
            return new RegeoResponse[size];
        }
    };

    /**
     * Returns 0 because no field in this tree of beans holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: status, info, infocode, then the list. Changing it
        // without changing the constructor makes every later field read wrongly.
        dest.writeString(status);
        dest.writeString(info);
        dest.writeString(infocode);
        // Writes the element count, then for each element a presence marker followed by that
        // element's own writeToParcel. A null element is marked absent and comes back null.
        dest.writeTypedList(regeocodes);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfocode() {
        return infocode;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * response.
     */
    public List<RegeocodeBean> getRegeocodes() {
        return regeocodes;
    }

    public void setRegeocodes(List<RegeocodeBean> regeocodes) {
        this.regeocodes = regeocodes;
    }

    /**
     * One reverse-geocoded point. Its parcel holds formatted_address, then addressComponent as a
     * parcelable tagged with its class name, then the poi list.
     */
    public static class RegeocodeBean implements Parcelable {
        private String formatted_address;
        private AddressComponentBean addressComponent;
        private List<PoiBean> pois;

        public RegeocodeBean() {
        }

        public RegeocodeBean(Parcel in) {
            formatted_address = in.readString();
            // readParcelable first reads the class name that writeParcelable stored and resolves
            // it with AddressComponentBean's class loader. A component that was written as null
            // comes back null.
            addressComponent = in.readParcelable(AddressComponentBean.class.getClassLoader());
            pois = in.createTypedArrayList(PoiBean.CREATOR);
        }

        /**
         * Besides being looked up by name, this is passed to createTypedArrayList in
         * RegeoResponse's constructor to rebuild each element of regeocodes.
         */
        public static final Creator<RegeocodeBean> CREATOR = new Creator<RegeocodeBean>() {
            @Override
            public RegeocodeBean createFromParcel(Parcel in) {
                return new RegeocodeBean(in);
            }

            @Override
            public RegeocodeBean[] newArray(int size) {
                return new RegeocodeBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(formatted_address);
            // writeParcelable stores the concrete class name ahead of the fields, which is why the
            // reading side needs a class loader. The typed list below relies on a known CREATOR
            // instead.
            dest.writeParcelable(addressComponent, flags);
            // pois is written like the outer list: a count and then the elements, with -1 for a
            // null list.
            dest.writeTypedList(pois);
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(AddressComponentBean addressComponent) {
            this.addressComponent = addressComponent;
        }

        public List<PoiBean> getPois() {
            return pois;
        }

        public void setPois(List<PoiBean> pois) {
            this.pois = pois;
        }

        /**
         * The address parts of one point. Its eight strings come first in the parcel, followed by
         * building and streetNumber. BuildingBean and StreetNumberBean are declared inside this
         * class, so outside code refers to them as AddressComponentBean.BuildingBean and
         * AddressComponentBean.StreetNumberBean.
         */
        public static class AddressComponentBean implements Parcelable {
            private String country;
            private String province;
            private String city;
            private String citycode;
            private String district;
            private String adcode;
            private String township;
            private String towncode;
            private BuildingBean building;
            private StreetNumberBean streetNumber;

            public AddressComponentBean() {
            }

            /**
             * Reads country through towncode in write order, then the two nested beans through
             * their class loaders. A string added in writeToParcel but not here would shift every
             * read that follows it.
             */
            public AddressComponentBean(Parcel in) {
                country = in.readString();
                province = in.readString();
                city = in.readString();
                citycode = in.readString();
                district = in.readString();
                adcode = in.readString();
                township = in.readString();
                towncode = in.readString();
                building = in.readParcelable(BuildingBean.class.getClassLoader());
                streetNumber = in.readParcelable(StreetNumberBean.class.getClassLoader());
            }

            /**
             * readParcelable in RegeocodeBean's constructor reaches this field by reflection after
             * resolving the class name, so it must stay public, static, final and named CREATOR.
             */
            public static final Creator<AddressComponentBean> CREATOR = new Creator<AddressComponentBean>() {
                @Override
                public AddressComponentBean createFromParcel(Parcel in) {
                    return new AddressComponentBean(in);
                }

                @Override
                public AddressComponentBean[] newArray(int size) {
                    return new AddressComponentBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(country);
                dest.writeString(province);
                dest.writeString(city);
                dest.writeString(citycode);
                dest.writeString(district);
                dest.writeString(adcode);
                dest.writeString(township);
                dest.writeString(towncode);
                // The nested beans go last. Each call writes the class name and then the bean's
                // own fields, or only a null marker when the field is null.
                dest.writeParcelable(building, flags);
                dest.writeParcelable(streetNumber, flags);
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCitycode() {
                return citycode;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getAdcode() {
                return adcode;
            }

            public void setAdcode(String adcode) {
                this.adcode = adcode;
            }

            public String getTownship() {
                return township;
            }

            public void setTownship(String township) {
                this.township = township;
            }

            public String getTowncode() {
                return towncode;
            }

            public void setTowncode(String towncode) {
                this.towncode = towncode;
            }

            public BuildingBean getBuilding() {
                return building;
            }

            public void setBuilding(BuildingBean building) {
                this.building = building;
            }

            public StreetNumberBean getStreetNumber() {
                return streetNumber;
            }

            public void setStreetNumber(StreetNumberBean streetNumber) {
                this.streetNumber = streetNumber;
            }

        /**
         * Parcelled as exactly two strings, name and then type, both of which may be null.
         */
        public static class BuildingBean implements Parcelable {
            private String name;
            private String type;

            public BuildingBean() {
            }

            public BuildingBean(Parcel in) {
                name = in.readString();
                type = in.readString();
            }

            /**
             * Found the same way as AddressComponentBean.CREATOR, when readParcelable in
             * AddressComponentBean's constructor resolves the class name.
             */
            public static final Creator<BuildingBean> CREATOR = new Creator<BuildingBean>() {
                @Override
                public BuildingBean createFromParcel(Parcel in) {
                    return new BuildingBean(in);
                }

                @Override
                public BuildingBean[] newArray(int size) {
                    return new BuildingBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(type);
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * All five parts, including location and distance, are kept as strings, so any numeric use
         * needs parsing by the caller.
         */
        public static class StreetNumberBean implements Parcelable {
            private String street;
            private String number;
            private String location;
            private String direction;
            private String distance;

            public StreetNumberBean() {
            }

            /**
             * Reads street, number, location, direction and distance in the order writeToParcel
             * writes them. Reordering either side shifts every value into the wrong field.
             */
            public StreetNumberBean(Parcel in) {
                street = in.readString();
                number = in.readString();
                location = in.readString();
                direction = in.readString();
                distance = in.readString();
            }

            /**
             * Reached by readParcelable in AddressComponentBean's constructor once the stored
             * class name is resolved.
             */
            public static final Creator<StreetNumberBean> CREATOR = new Creator<StreetNumberBean>() {
                @Override
                public StreetNumberBean createFromParcel(Parcel in) {
                    return new StreetNumberBean(in);
                }

                @Override
                public StreetNumberBean[] newArray(int size) {
                    return new StreetNumberBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(street);
                dest.writeString(number);
                dest.writeString(location);
                dest.writeString(direction);
                dest.writeString(distance);
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
        }

        /**
         * Declared in RegeocodeBean, not in AddressComponentBean. It is parcelled as five strings
         * in the order id, name, type, address, businessarea.
         */
        public static class PoiBean implements Parcelable {
            private String id;
            private String name;
            private String type;
            private String address;
            private String businessarea;

            public PoiBean() {
            }

            public PoiBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                type = in.readString();
                address = in.readString();
                businessarea = in.readString();
            }

            /**
             * Passed to createTypedArrayList in RegeocodeBean's constructor to rebuild each
             * element of pois.
             */
            public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
                @Override
                public PoiBean createFromParcel(Parcel in) {
                    return new PoiBean(in);
                }

                @Override
                public PoiBean[] newArray(int size) {
                    return new PoiBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(type);
                dest.writeString(address);
                dest.writeString(businessarea);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBusinessarea() {
                return businessarea;
            }

            public void setBusinessarea(String businessarea) {
                this.businessarea = businessarea;
            }
        }
    }
}
