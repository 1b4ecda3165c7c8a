/*
 * Describes the nearby-parking payload as nested plain holders: the outer object, which extends
 * BaseEntity, owns one DataEntity, which holds a default image string, an int total and a list of
 * ParkingsEntity. Each parking holds descriptive strings, three lists of ParkingTag, a list of
 * OutlinesEntity and a list of PassagewayEntity. Apart from two getters that turn null into an
 * empty string, every method only returns or stores a field. Setters assign the references they
 * are given without copying or checking them, so callers share the same lists and must handle null
 * themselves.
 */
package com.VelveVia.yc.funMap.fragment.home.entity;

import com.VelveVia.yc.funMap.fragment.nearby.scroll.ParkingTag;
import com.lorrodex.base.entity.BaseEntity;

import java.util.List;

public class HomeNearByEntity extends BaseEntity {

    /**
     * Holds the only payload and stays null until setData is called, so getData can return null
     * and callers need a null check before they reach the parking list.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Top-level payload with one default image, the reported total and the list of parkings. The
     * total is stored on its own and nothing here ties it to the size of the parkings list.
     */
    public static class DataEntity {

        /**
         * Image string kept at the data level rather than per parking; getDefaultImage returns it
         * as stored, null included.
         */
        private String defaultImage;
        /**
         * Primitive int, so an absent value reads as 0 rather than null; the name keeps its
         * lower-case f and both accessors follow it.
         */
        private int parkingTotalfound;
        /**
         * May be null or empty, so callers that iterate it must guard against both cases.
         */
        private List<ParkingsEntity> parkings;


        public String getDefaultImage() {
            return defaultImage;
        }

        public int getParkingTotalfound() {
            return parkingTotalfound;
        }

        /**
         * Returns the stored list itself, so adding to it or clearing it changes this entity's
         * data.
         */
        public List<ParkingsEntity> getParkings() {
            return parkings;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public void setParkingTotalfound(int parkingTotalfound) {
            this.parkingTotalfound = parkingTotalfound;
        }

        public void setParkings(List<ParkingsEntity> parkings) {
            this.parkings = parkings;
        }

        /**
         * One parking entry. Almost every value here, including distance, lat, lon, maxDayMoney,
         * minFreeTime and the space count, is kept as a String. Any arithmetic or comparison
         * therefore needs parsing by the caller, which must also cope with null and with text that
         * is not a number.
         */
        public static class ParkingsEntity {

            private String businessHours;
            private String capacityStatus;
            private String chargeSupport;
            private String commuter;
            private String distance;
            /**
             * headTags, headTagsV2 and tags are three separate ParkingTag lists; only headTagsV2
             * is reached through accessors that do not carry its own name.
             */
            private List<ParkingTag> headTags;
            private List<ParkingTag> headTagsV2;
            private String id;
            private String lat;
            private String lon;
            private String mapRateDesc;
            private String maxDayMoney;
            private String minFreeTime;
            /**
             * Outline shapes for this parking; each OutlinesEntity carries its own outlineId
             * string.
             */
            private List<OutlinesEntity> outlines;
            private String parkAddr;
            private String parkAttributeName;
            private String parkLocation;
            private String parkTypeCode;
            private String parkingBusinessCategory;
            private String parkingName;
            private String parkingType;
            /**
             * Entry and exit points, one PassagewayEntity each; the list is neither sorted nor
             * filtered here.
             */
            private List<PassagewayEntity> passageway;
            private String payType;
            private String suggestionImage;
            /**
             * Primitive int, so an unset tag reads as 0; its text is held separately in
             * suggestionTagDesc.
             */
            private int suggestionTag;
            private String suggestionTagDesc;
            private String tParkingSpaceNum;
            private List<ParkingTag> tags;
            private String type;

            public String getBusinessHours() {
                return businessHours;
            }

            public String getCapacityStatus() {
                return capacityStatus;
            }

            public String getChargeSupport() {
                return chargeSupport;
            }

            public String getCommuter() {
                return commuter;
            }

            public String getDistance() {
                return distance;
            }

            public List<ParkingTag> getHeadTags() {
                return headTags;
            }

            public String getId() {
                return id;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public String getMapRateDesc() {
                return mapRateDesc;
            }

            public String getMaxDayMoney() {
                return maxDayMoney;
            }

            public String getMinFreeTime() {
                return minFreeTime;
            }

            public List<OutlinesEntity> getOutlines() {
                return outlines;
            }

            public String getParkAddr() {
                return parkAddr;
            }

            public String getParkAttributeName() {
                return parkAttributeName;
            }

            public String getParkLocation() {
                return parkLocation;
            }

            public String getParkTypeCode() {
                return parkTypeCode;
            }

            public String getParkingBusinessCategory() {
                return parkingBusinessCategory;
            }

            public String getParkingName() {
                return parkingName;
            }

            public String getParkingType() {
                return parkingType;
            }

            public List<PassagewayEntity> getPassageway() {
                return passageway;
            }

            public String getPayType() {
                return payType;
            }

            public String getSuggestionImage() {
                return suggestionImage;
            }

            public int getSuggestionTag() {
                return suggestionTag;
            }

            /**
             * Unlike most getters here, maps a null description to an empty string, so callers can
             * show or concatenate it without a null check; an empty string that was set explicitly
             * also comes back empty.
             */
            public String getSuggestionTagDesc() {
                return null == suggestionTagDesc ? "" : suggestionTagDesc;
            }

            /**
             * The accessor pair keeps the capital T in getTParkingSpaceNum and
             * setTParkingSpaceNum, while the field itself starts with a lower-case t.
             */
            public String getTParkingSpaceNum() {
                return tParkingSpaceNum;
            }

            public List<ParkingTag> getTags() {
                return tags;
            }

            // Tail tags are carried in the headTagsV2 field.
            public List<ParkingTag> getTailTags() {
                return headTagsV2;
            }

            /**
             * Also maps null to an empty string, so calling equals on the result never throws;
             * PassagewayEntity.getType does not do this and can return null.
             */
            public String getType() {
                return null == type ? "" : type;
            }

            public void setBusinessHours(String businessHours) {
                this.businessHours = businessHours;
            }

            public void setCapacityStatus(String capacityStatus) {
                this.capacityStatus = capacityStatus;
            }

            public void setChargeSupport(String chargeSupport) {
                this.chargeSupport = chargeSupport;
            }

            public void setCommuter(String commuter) {
                this.commuter = commuter;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setHeadTags(List<ParkingTag> headTags) {
                this.headTags = headTags;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public void setMapRateDesc(String mapRateDesc) {
                this.mapRateDesc = mapRateDesc;
            }

            public void setMaxDayMoney(String maxDayMoney) {
                this.maxDayMoney = maxDayMoney;
            }

            public void setMinFreeTime(String minFreeTime) {
                this.minFreeTime = minFreeTime;
            }

            public void setOutlines(List<OutlinesEntity> outlines) {
                this.outlines = outlines;
            }

            public void setParkAddr(String parkAddr) {
                this.parkAddr = parkAddr;
            }

            public void setParkAttributeName(String parkAttributeName) {
                this.parkAttributeName = parkAttributeName;
            }

            public void setParkLocation(String parkLocation) {
                this.parkLocation = parkLocation;
            }

            public void setParkTypeCode(String parkTypeCode) {
                this.parkTypeCode = parkTypeCode;
            }

            public void setParkingBusinessCategory(String parkingBusinessCategory) {
                this.parkingBusinessCategory = parkingBusinessCategory;
            }

            public void setParkingName(String parkingName) {
                this.parkingName = parkingName;
            }

            public void setParkingType(String parkingType) {
                this.parkingType = parkingType;
            }

            public void setPassageway(List<PassagewayEntity> passageway) {
                this.passageway = passageway;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setSuggestionImage(String suggestionImage) {
                this.suggestionImage = suggestionImage;
            }

            public void setSuggestionTag(int suggestionTag) {
                this.suggestionTag = suggestionTag;
            }

            public void setSuggestionTagDesc(String suggestionTagDesc) {
                this.suggestionTagDesc = suggestionTagDesc;
            }

            public void setTParkingSpaceNum(String tParkingSpaceNum) {
                this.tParkingSpaceNum = tParkingSpaceNum;
            }

            public void setTags(List<ParkingTag> tags) {
                this.tags = tags;
            }

            /**
             * Writes headTagsV2, so a list set here is exactly what getTailTags returns; no
             * accessor is named after headTagsV2 itself.
             */
            public void setTailTags(List<ParkingTag> headTagsV2) {
                this.headTagsV2 = headTagsV2;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * One passageway of a parking, with its own id, position strings and an outlineId
             * string.
             */
            public static class PassagewayEntity {

                private String direction;
                private String entryexitName;
                private String id;
                /**
                 * isOpen and isPrimary are Strings, not booleans, so any check on them is a string
                 * comparison, and a null value reads as neither true nor false.
                 */
                private String isOpen;
                private String isPrimary;
                private String lat;
                private String lon;
                private String outlineId;
                private String parkLocation;
                private String parkType;
                private String type;

                public String getDirection() {
                    return direction;
                }

                public String getEntryexitName() {
                    return entryexitName;
                }

                public String getId() {
                    return id;
                }

                public String getIsOpen() {
                    return isOpen;
                }

                public String getIsPrimary() {
                    return isPrimary;
                }

                public String getLat() {
                    return lat;
                }

                public String getLon() {
                    return lon;
                }

                public String getOutlineId() {
                    return outlineId;
                }

                public String getParkLocation() {
                    return parkLocation;
                }

                public String getParkType() {
                    return parkType;
                }

                public String getType() {
                    return type;
                }

                public void setDirection(String direction) {
                    this.direction = direction;
                }

                public void setEntryexitName(String entryexitName) {
                    this.entryexitName = entryexitName;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsOpen(String isOpen) {
                    this.isOpen = isOpen;
                }

                public void setIsPrimary(String isPrimary) {
                    this.isPrimary = isPrimary;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public void setLon(String lon) {
                    this.lon = lon;
                }

                public void setOutlineId(String outlineId) {
                    this.outlineId = outlineId;
                }

                public void setParkLocation(String parkLocation) {
                    this.parkLocation = parkLocation;
                }

                public void setParkType(String parkType) {
                    this.parkType = parkType;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * One outline of a parking. Unlike the other classes here, its fields use underscore
             * names such as park_location and sub_short_name, and its accessors keep those
             * underscores.
             */
            public static class OutlinesEntity {

                private String outlineId;
                private String park_location;
                private String park_type;
                /**
                 * Points are a flat list of Double values rather than point objects, so grouping
                 * them into coordinates is left to the caller; the elements are boxed and may be
                 * null.
                 */
                private List<Double> points;
                private String sub_short_name;

                public String getOutlineId() {
                    return outlineId;
                }

                public String getPark_location() {
                    return park_location;
                }

                public String getPark_type() {
                    return park_type;
                }

                public List<Double> getPoints() {
                    return points;
                }

                public String getSub_short_name() {
                    return sub_short_name;
                }

                public void setOutlineId(String outlineId) {
                    this.outlineId = outlineId;
                }

                public void setPark_location(String park_location) {
                    this.park_location = park_location;
                }

                public void setPark_type(String park_type) {
                    this.park_type = park_type;
                }

                /**
                 * Stores the caller's list by reference, so later changes to that list show
                 * through getPoints.
                 */
                public void setPoints(List<Double> points) {
                    this.points = points;
                }

                public void setSub_short_name(String sub_short_name) {
                    this.sub_short_name = sub_short_name;
                }
            }
        }
    }
}
