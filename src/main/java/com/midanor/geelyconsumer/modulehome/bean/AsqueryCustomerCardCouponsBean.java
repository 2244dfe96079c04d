/*
 * Mirrors a coupon reply as a three-level tree: a result string and a list of InfoBean packages,
 * each holding package data plus lists of soft-offering, labour-hours and part lines. Each
 * accessor only reads or writes its field, so no price, discount, count or total is computed
 * anywhere in the tree. Selection lives in flags with different defaults: select on a package
 * starts false, while Isselect on each hours and part line starts true. Lists are shared by
 * reference, so flipping a line flag through a returned list changes the bean it came from.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's coupons (qExternal/queryUserCardCoupons): the shape of AsqueryServiceActivitiesBean,
 * plus the coupon chosen for a booking (select) and the parts' plain name.
 *
 * Response wrapper holding a result string and a list of service packages. This class and every
 * nested class implement Serializable without a serialVersionUID. Any field change in one of them
 * changes its computed value and breaks reading instances written before the change.
 */
public class AsqueryCustomerCardCouponsBean implements Serializable {

    /**
     * result is null until setResult runs, so calling equals on a string constant with getResult()
     * as the argument avoids a NullPointerException on an empty bean.
     */
    private String result;
    /**
     * Serializing this bean succeeds only if the list stored here and each of its elements are
     * Serializable at runtime; an ArrayList of InfoBean is, while a non-serializable List
     * implementation raises NotSerializableException.
     */
    private List<InfoBean> info;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are visible in this
     * bean. It is null until setInfo is called.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Keeps the caller's list reference without copying, so later additions to that list appear
     * through getInfo, and passing null returns the bean to its empty state.
     */
    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One service package. Its fields use capitalized names. Setters whose parameter carries the
     * same capitalized name need this. to reach the field. setDescription and setStatus take
     * lower-case parameters and assign directly. As a static nested class it holds no reference to
     * an outer instance, so it can be built and serialized on its own.
     */
    public static class InfoBean implements Serializable  {

        /**
         * select is a primitive boolean, so each new InfoBean starts unselected, the opposite of
         * the Isselect default on hours and part lines.
         */
        private boolean select;

        /**
         * JavaBeans introspection reads this as the boolean property select.
         */
        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this package's flag; the Isselect flags of its hours and part lines keep
         * their values, because nothing here cascades the change.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * getGUID keeps the property name GUID under JavaBeans rules, because a name that starts
         * with two capitals is not lower-cased; the field is null until set.
         */
        private String GUID;
        private long CreatedBy;
        /**
         * CreatedOn and ModifiedOn are primitive longs that read 0 when unset, and this class
         * applies no unit, time zone or ordering check between them.
         */
        private long CreatedOn;
        private long ModifiedBy;
        private long ModifiedOn;
        /**
         * Status reads 0 when unset; the class defines no allowed values, and setStatus accepts
         * any int.
         */
        private int Status;
        /**
         * IsDeleted defaults to false, and no accessor filters on it, so getInfo returns deleted
         * and live packages alike.
         */
        private boolean IsDeleted;
        /**
         * Id is long here but int in the three nested line classes, so a line id beyond the int
         * range cannot be held there.
         */
        private long Id;
        private String Name;
        /**
         * ServicePackageType and ShelfStatus are ints with no constants or checks here, and an
         * unset package reports 0 for both.
         */
        private int ServicePackageType;
        private String Description;
        private String DealerCode;
        private String PackageCode;
        /**
         * Price and PriceBase are independent doubles: setting one never changes the other, and a
         * Price of 199.0 over a PriceBase of 299.0 is stored as given.
         */
        private double Price;
        private double PriceBase;
        /**
         * StartingMileage is an int, so it tops out at 2147483647 and reads 0 when unset.
         */
        private int StartingMileage;
        private int ShelfStatus;
        /**
         * IsGetLastPrice uses the same accessor pattern as IsDeleted and reads false until
         * setIsGetLastPrice(true) is called.
         */
        private boolean IsGetLastPrice;
        /**
         * The three child lists are null until set. Their getters hand out the stored lists
         * themselves, so callers must null-check before iterating.
         */
        private List<ServicePackageSoftOfferingListBean> ServicePackageSoftOfferingList;
        private List<ServicePackageHoursListBean> ServicePackageHoursList;
        private List<ServicePartsListBean> ServicePartsList;

        /**
         * Returns null until setDescription runs; the package Description is separate from any
         * part line's Description or Detail.
         */
        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        /**
         * Named isIsDeleted so that JavaBeans introspection maps it to the boolean property
         * "isDeleted".
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public long getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(long CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public long getModifiedOn() {
            return ModifiedOn;
        }

        public void setModifiedOn(long ModifiedOn) {
            this.ModifiedOn = ModifiedOn;
        }

        public String getGUID() {
            return GUID;
        }

        public void setGUID(String GUID) {
            this.GUID = GUID;
        }

        public long getModifiedBy() {
            return ModifiedBy;
        }

        public void setModifiedBy(long ModifiedBy) {
            this.ModifiedBy = ModifiedBy;
        }

        public String getName() {
            return Name;
        }

        /**
         * Stores the name as given; the package Name is neither copied into nor read from the Name
         * of any hours line.
         */
        public void setName(String Name) {
            this.Name = Name;
        }

        public double getPriceBase() {
            return PriceBase;
        }

        public void setPriceBase(double PriceBase) {
            this.PriceBase = PriceBase;
        }

        public String getDealerCode() {
            return DealerCode;
        }

        /**
         * Stores DealerCode as given; no line class carries a dealer code, so it applies to the
         * package as a whole.
         */
        public void setDealerCode(String DealerCode) {
            this.DealerCode = DealerCode;
        }

        public int getServicePackageType() {
            return ServicePackageType;
        }

        public void setServicePackageType(int ServicePackageType) {
            this.ServicePackageType = ServicePackageType;
        }

        public int getShelfStatus() {
            return ShelfStatus;
        }

        public void setShelfStatus(int ShelfStatus) {
            this.ShelfStatus = ShelfStatus;
        }

        public double getPrice() {
            return Price;
        }

        /**
         * Stores Price unchanged; no discount from the soft-offering, hours or part lines is
         * applied to it.
         */
        public void setPrice(double Price) {
            this.Price = Price;
        }

        public boolean isIsGetLastPrice() {
            return IsGetLastPrice;
        }

        public void setIsGetLastPrice(boolean IsGetLastPrice) {
            this.IsGetLastPrice = IsGetLastPrice;
        }

        public int getStartingMileage() {
            return StartingMileage;
        }

        public void setStartingMileage(int StartingMileage) {
            this.StartingMileage = StartingMileage;
        }

        /**
         * Returns the full long; narrowing it with (int) for a line Id keeps only the low 32 bits,
         * so 4294967297L becomes 1.
         */
        public long getId() {
            return Id;
        }

        /**
         * Accepts any long, including 0 and negative values, and Id is not checked for uniqueness
         * among packages.
         */
        public void setId(long Id) {
            this.Id = Id;
        }

        public long getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(long CreatedOn) {
            this.CreatedOn = CreatedOn;
        }

        /**
         * PackageCode is a free string, and the class does not check it against DealerCode or any
         * line.
         */
        public String getPackageCode() {
            return PackageCode;
        }

        public void setPackageCode(String PackageCode) {
            this.PackageCode = PackageCode;
        }

        public List<ServicePackageSoftOfferingListBean> getServicePackageSoftOfferingList() {
            return ServicePackageSoftOfferingList;
        }

        /**
         * Stores the caller's list reference, so passing null makes
         * getServicePackageSoftOfferingList return null again.
         */
        public void setServicePackageSoftOfferingList(List<ServicePackageSoftOfferingListBean> ServicePackageSoftOfferingList) {
            this.ServicePackageSoftOfferingList = ServicePackageSoftOfferingList;
        }

        public List<ServicePackageHoursListBean> getServicePackageHoursList() {
            return ServicePackageHoursList;
        }

        /**
         * Works like the other list setters: no copy is made, and null is accepted.
         */
        public void setServicePackageHoursList(List<ServicePackageHoursListBean> ServicePackageHoursList) {
            this.ServicePackageHoursList = ServicePackageHoursList;
        }

        public List<ServicePartsListBean> getServicePartsList() {
            return ServicePartsList;
        }

        public void setServicePartsList(List<ServicePartsListBean> ServicePartsList) {
            this.ServicePartsList = ServicePartsList;
        }

        /**
         * One soft-offering line of a package. Unlike the sibling classes, CreatedBy here is int
         * rather than long.
         */
        public static class ServicePackageSoftOfferingListBean implements Serializable {

            private String GUID;
            /**
             * CreatedBy here holds at most 2147483647, so copying a package's long CreatedBy into
             * it needs an (int) cast that drops the high bits.
             */
            private int CreatedBy;
            private long CreatedOn;
            private long ModifiedBy;
            private long ModifiedOn;
            private int Status;
            private boolean IsDeleted;
            /**
             * Id is an int that reads 0 when unset, and the line keeps no link back to its owning
             * package, so the parent is known only from the list the line sits in.
             */
            private int Id;
            private int MdmBigServicePackageSoftOff;
            private int Softoffering;
            /**
             * Discount is an int while Price is a double, and neither is applied to the other: a
             * line with Price 200.0 and Discount 10 still returns 200.0 from getPrice.
             */
            private int Discount;
            private double Price;
            /**
             * CommodityRent and CommodityRentUnit are separate ints, and nothing here converts the
             * rent by its unit.
             */
            private int CommodityRent;
            private int CommodityRentUnit;

            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public int getDiscount() {
                return Discount;
            }

            public void setDiscount(int Discount) {
                this.Discount = Discount;
            }

            public int getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(int CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            public long getModifiedOn() {
                return ModifiedOn;
            }

            public void setModifiedOn(long ModifiedOn) {
                this.ModifiedOn = ModifiedOn;
            }

            public int getMdmBigServicePackageSoftOff() {
                return MdmBigServicePackageSoftOff;
            }

            public void setMdmBigServicePackageSoftOff(int MdmBigServicePackageSoftOff) {
                this.MdmBigServicePackageSoftOff = MdmBigServicePackageSoftOff;
            }

            public String getGUID() {
                return GUID;
            }

            public void setGUID(String GUID) {
                this.GUID = GUID;
            }

            public int getSoftoffering() {
                return Softoffering;
            }

            public void setSoftoffering(int Softoffering) {
                this.Softoffering = Softoffering;
            }

            public int getCommodityRentUnit() {
                return CommodityRentUnit;
            }

            public void setCommodityRentUnit(int CommodityRentUnit) {
                this.CommodityRentUnit = CommodityRentUnit;
            }

            public long getModifiedBy() {
                return ModifiedBy;
            }

            public void setModifiedBy(long ModifiedBy) {
                this.ModifiedBy = ModifiedBy;
            }

            public int getCommodityRent() {
                return CommodityRent;
            }

            public void setCommodityRent(int CommodityRent) {
                this.CommodityRent = CommodityRent;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public int getId() {
                return Id;
            }

            /**
             * Accepts any int; the line Id is independent of the package Id and of
             * MdmBigServicePackageSoftOff.
             */
            public void setId(int Id) {
                this.Id = Id;
            }

            public long getCreatedOn() {
                return CreatedOn;
            }

            public void setCreatedOn(long CreatedOn) {
                this.CreatedOn = CreatedOn;
            }
        }

        /**
         * One labour-hours line of a package.
         */
        public static class ServicePackageHoursListBean implements Serializable {

            private String GUID;
            private long CreatedBy;
            private long CreatedOn;
            private long ModifiedBy;
            private long ModifiedOn;
            private int Status;
            private boolean IsDeleted;
            private int Id;
            /**
             * ServicepHoursBig and ServiceSmallPackageHours are ints that read 0 when unset, and
             * the class does not compare them with the package Id.
             */
            private int ServicepHoursBig;
            /**
             * HourNumber is text, not a numeric type, so it cannot be summed or compared as a
             * number without parsing.
             */
            private String HourNumber;
            private int ServiceSmallPackageHours;
            /**
             * Hours and Price are never multiplied here: a line with Hours 1.5 and Price 100.0
             * returns 100.0 from getPrice, so a 150.0 line total has to be formed by the caller.
             */
            private double Hours;
            /**
             * HourType and RepairType are plain ints with no constants or checks in this class.
             */
            private int HourType;
            private int RepairType;
            /**
             * Discount is an int, separate from the double Price, and getPrice does not apply it.
             */
            private int Discount;
            private double Price;
            /**
             * Name belongs to the hours line only; it is null until set and independent of the
             * package Name.
             */
            private String Name;
            /**
             * warrantyPrice is a String while Price is a double. Double.parseDouble throws
             * NullPointerException on null and NumberFormatException on non-numeric text, so parse
             * it only after checking both cases.
             */
            private String warrantyPrice;
            /**
             * Isselect starts as true, so every newly constructed line counts as selected until
             * setIsselect(false) is called.
             */
            private boolean Isselect=true;

            /**
             * Returns the raw text, which is null when never set because no default is given.
             */
            public String getWarrantyPrice() {
                return warrantyPrice;
            }

            public void setWarrantyPrice(String warrantyPrice) {
                this.warrantyPrice = warrantyPrice;
            }
            /**
             * Reads the flag directly without consulting the owning InfoBean's select, so a line
             * can read true while its package reads false.
             */
            public boolean isselect() {
                return Isselect;
            }

            /**
             * Overwrites the flag with no effect on other lines or on the package, and calling it
             * with true restores the initial state.
             */
            public void setIsselect(boolean b) {
                Isselect = b;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public int getDiscount() {
                return Discount;
            }

            public void setDiscount(int Discount) {
                this.Discount = Discount;
            }

            public int getHourType() {
                return HourType;
            }

            public void setHourType(int HourType) {
                this.HourType = HourType;
            }

            public long getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(long CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            public long getModifiedOn() {
                return ModifiedOn;
            }

            public void setModifiedOn(long ModifiedOn) {
                this.ModifiedOn = ModifiedOn;
            }

            /**
             * Returns Hours as a double, so fractional hours such as 0.5 are kept, unlike the text
             * HourNumber.
             */
            public double getHours() {
                return Hours;
            }

            public void setHours(double Hours) {
                this.Hours = Hours;
            }

            public int getRepairType() {
                return RepairType;
            }

            public void setRepairType(int RepairType) {
                this.RepairType = RepairType;
            }

            public String getGUID() {
                return GUID;
            }

            public void setGUID(String GUID) {
                this.GUID = GUID;
            }

            public int getServicepHoursBig() {
                return ServicepHoursBig;
            }

            public void setServicepHoursBig(int ServicepHoursBig) {
                this.ServicepHoursBig = ServicepHoursBig;
            }

            public String getHourNumber() {
                return HourNumber;
            }

            public void setHourNumber(String HourNumber) {
                this.HourNumber = HourNumber;
            }

            public long getModifiedBy() {
                return ModifiedBy;
            }

            public void setModifiedBy(long ModifiedBy) {
                this.ModifiedBy = ModifiedBy;
            }

            /**
             * Returns Price as stored, with neither Discount nor warrantyPrice folded in.
             */
            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public int getServiceSmallPackageHours() {
                return ServiceSmallPackageHours;
            }

            public void setServiceSmallPackageHours(int ServiceSmallPackageHours) {
                this.ServiceSmallPackageHours = ServiceSmallPackageHours;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public long getCreatedOn() {
                return CreatedOn;
            }

            public void setCreatedOn(long CreatedOn) {
                this.CreatedOn = CreatedOn;
            }
        }

        /**
         * One part line of a package.
         */
        public static class ServicePartsListBean implements Serializable {

            /**
             * name is a separate lower-case field alongside nameCn and nameEn; setting either of
             * those leaves name null, and nothing here fills one name from another.
             */
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private String GUID;
            private long CreatedBy;
            private long CreatedOn;
            private long ModifiedBy;
            private long ModifiedOn;
            private int Status;
            private boolean IsDeleted;
            private int Id;
            /**
             * ServiceBigPackageprt, ServiceParts and Parts are plain ints that read 0 when unset,
             * and none is linked to the package Id in this class.
             */
            private int ServiceBigPackageprt;
            private int ServiceParts;
            private int Parts;
            /**
             * spCode is a free string with no format check, and it is not required to be unique
             * across lines.
             */
            private String spCode;
            private String nameCn;
            private String nameEn;
            /**
             * ActualDNP is kept as text while Price is a double; the two are never converted into
             * each other here.
             */
            private String ActualDNP;
            /**
             * Discount is an int while Price is a double, and getPrice never applies Discount or
             * Count.
             */
            private int Discount;
            private double Price;
            /**
             * Count is a primitive int, so a line whose count was never set reports 0, not null.
             */
            private int Count;
            /**
             * FunctionDescription, Description and Detail are three separate strings, and each
             * getter returns only its own field, which is null until set.
             */
            private String FunctionDescription;
            private String Description;
            /**
             * Required is a primitive boolean, so a part reads as not required unless
             * setRequired(true) was called.
             */
            private boolean Required;


            /**
             * picUrl is null until set. getPicUrl returns the stored list itself, so a caller that
             * modifies it changes this bean.
             */
            private List<String> picUrl ;
            /**
             * Starts as true, like the hours line, so new part lines count as selected until
             * setIsselect(false) is called.
             */
            private boolean Isselect=true;

            public String getFunctionDescription() {
                return FunctionDescription;
            }

            public void setFunctionDescription(String functionDescription) {
                FunctionDescription = functionDescription;
            }

            public String getDetail() {
                return Detail;
            }

            public void setDetail(String detail) {
                Detail = detail;
            }

            /**
             * Detail is declared after the accessors. It is an ordinary serialized field like
             * those above, independent of Description and FunctionDescription.
             */
            private String Detail;
            public String getNameEn() {
                return nameEn;
            }

            public void setNameEn(String nameEn) {
                this.nameEn = nameEn;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String description) {
                Description = description;
            }

            /**
             * Returns ActualDNP exactly as text, with no trimming or numeric check.
             */
            public String getActualDNP() {
                return ActualDNP;
            }

            public void setActualDNP(String actualDNP) {
                ActualDNP = actualDNP;
            }

            /**
             * Reads the part line's own flag without regard to Required, so a required part can
             * still be deselected with setIsselect(false).
             */
            public boolean isselect() {
                return Isselect;
            }

            public void setIsselect(boolean b) {
                Isselect = b;
            }

            public String getNameCn() {
                return nameCn;
            }

            public void setNameCn(String nameCn) {
                this.nameCn = nameCn;
            }

            public int getDiscount() {
                return Discount;
            }

            public void setDiscount(int Discount) {
                this.Discount = Discount;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public long getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(long CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            public long getModifiedOn() {
                return ModifiedOn;
            }

            public void setModifiedOn(long ModifiedOn) {
                this.ModifiedOn = ModifiedOn;
            }

            public String getGUID() {
                return GUID;
            }

            public void setGUID(String GUID) {
                this.GUID = GUID;
            }

            /**
             * Returns the stored count; a line total such as Count 3 at Price 20.0, giving 60.0,
             * is not computed by this class.
             */
            public int getCount() {
                return Count;
            }

            /**
             * Accepts any int, including 0 and negative values, with no range check.
             */
            public void setCount(int Count) {
                this.Count = Count;
            }

            public int getServiceBigPackageprt() {
                return ServiceBigPackageprt;
            }

            public void setServiceBigPackageprt(int ServiceBigPackageprt) {
                this.ServiceBigPackageprt = ServiceBigPackageprt;
            }

            public long getModifiedBy() {
                return ModifiedBy;
            }

            public void setModifiedBy(long ModifiedBy) {
                this.ModifiedBy = ModifiedBy;
            }

            public String getSpCode() {
                return spCode;
            }

            public void setSpCode(String spCode) {
                this.spCode = spCode;
            }

            public int getServiceParts() {
                return ServiceParts;
            }

            public void setServiceParts(int serviceParts) {
                ServiceParts = serviceParts;
            }

            /**
             * isRequired follows the standard JavaBeans pattern and maps to the property required.
             */
            public boolean isRequired() {
                return Required;
            }

            /**
             * Changes only Required, and the Isselect flag keeps its current value.
             */
            public void setRequired(boolean required) {
                Required = required;
            }

            public int getParts() {
                return Parts;
            }

            public void setParts(int Parts) {
                this.Parts = Parts;
            }

            /**
             * Returns Price as set, with no adjustment for Discount, Count or ActualDNP.
             */
            public double getPrice( ) {

                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public long getCreatedOn() {
                return CreatedOn;
            }

            public void setCreatedOn(long CreatedOn) {
                this.CreatedOn = CreatedOn;
            }

            public List<String> getPicUrl() {
                return picUrl;
            }

            /**
             * Keeps the caller's list reference, so a later add on that list shows up through
             * getPicUrl, and passing null clears it.
             */
            public void setPicUrl(List<String> picUrl) {
                this.picUrl = picUrl;
            }
        }
    }
}
