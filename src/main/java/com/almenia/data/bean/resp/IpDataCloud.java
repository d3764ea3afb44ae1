/*
 * Holds an IP geolocation result as Strings behind getters and setters and parcels them. The
 * result covers continent, country, region, city, coordinates, carrier, time zone and various
 * codes. writeToParcel and the Parcel constructor both walk the nineteen fields in declaration
 * order, from version to city_code, and that order is the parcel layout. Adding a field to one
 * method but not the other shifts every later value. The getters and setters are listed
 * alphabetically, so they are no guide to that layout.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * "version": "V3",
 *   "continent": "亚洲",
 *   "country": "中国",
 *   "country_english": "",
 *   "country_code": "CN",
 *   "province": "台湾省",
 *   "city": "台北市",
 *   "district": "北区",
 *   "street": "",
 *   "multi_street": [],
 *   "longitude": "121.532",
 *   "latitude": "25.013",
 *   "area_code": "886",
 *   "isp": "联通",
 *   "time_zone": "Asia/Taipei",
 *   "elevation": "0",
 *   "weather_station": "CHXX0049",
 *   "zip_code": "",
 *   "city_code": "2642"
 */
public class IpDataCloud implements Parcelable {
    /**
     * Every field is a private String, including values that look numeric such as longitude,
     * latitude and elevation, so a value like 121.532 stays text until a caller parses it.
     */
    private String version;
    private String continent;
    private String country;
    private String country_english;
    private String country_code;
    private String province;
    private String city;
    private String district;
    private String street;
    private String multi_street;
    private String longitude;
    private String latitude;
    private String area_code;
    private String isp;
    private String time_zone;
    private String elevation;
    private String weather_station;
    private String zip_code;
    private String city_code;

    /**
     * Reads nineteen strings in exactly the order writeToParcel writes them; any of them may come
     * back null if null was written.
     */
    public IpDataCloud(Parcel in) {
        version = in.readString();
        continent = in.readString();
        country = in.readString();
        country_english = in.readString();
        country_code = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        street = in.readString();
        multi_street = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        area_code = in.readString();
        isp = in.readString();
        time_zone = in.readString();
        elevation = in.readString();
        weather_station = in.readString();
        zip_code = in.readString();
        city_code = in.readString();
    }

    public static final Creator<IpDataCloud> CREATOR = new Creator<IpDataCloud>() {
        @Override
        public IpDataCloud createFromParcel(Parcel in) {
            return new IpDataCloud(in);
        }

        @Override
        public IpDataCloud[] newArray(int size) {
            return new IpDataCloud[size];
        }
    };

    /**
     * Leaves every field null until a setter assigns it.
     */
    public IpDataCloud() {
    }

    /**
     * Getters return the stored String as is, with no parsing or defaulting, so an unset value
     * reads as null.
     */
    public String getArea_code() {
        return area_code;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getContinent() {
        return continent;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_english() {
        return country_english;
    }

    public String getDistrict() {
        return district;
    }

    public String getElevation() {
        return elevation;
    }

    public String getIsp() {
        return isp;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMulti_street() {
        return multi_street;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public String getVersion() {
        return version;
    }

    public String getWeather_station() {
        return weather_station;
    }

    public String getZip_code() {
        return zip_code;
    }

    /**
     * Setters assign the value directly without checks, so null and empty strings are stored as
     * given.
     */
    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCountry_english(String country_english) {
        this.country_english = country_english;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setElevation(String elevation) {
        this.elevation = elevation;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMulti_street(String multi_street) {
        this.multi_street = multi_street;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWeather_station(String weather_station) {
        this.weather_station = weather_station;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order fixes the layout the Parcel constructor reads. For example, swapping
     * longitude and latitude in only one method would silently exchange the two coordinates on the
     * receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(continent);
        dest.writeString(country);
        dest.writeString(country_english);
        dest.writeString(country_code);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(multi_street);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(area_code);
        dest.writeString(isp);
        dest.writeString(time_zone);
        dest.writeString(elevation);
        dest.writeString(weather_station);
        dest.writeString(zip_code);
        dest.writeString(city_code);
    }
}
