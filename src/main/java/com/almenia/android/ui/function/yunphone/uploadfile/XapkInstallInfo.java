/*
 * Holds a package description made of plain strings, a nested object of named strings, a
 * permission list, a size and two lists of nested entries, and carries all of it through an
 * Android Parcel. Each of the four classes writes its fields in one fixed sequence in
 * writeToParcel and reads them back in that same sequence, either through its Parcel constructor
 * (reached through CREATOR) or through readFromParcel on an existing object. The outer class hands
 * the nested objects to their own Parcelable code: LocalesNameBean goes through
 * writeParcelable/readParcelable, and the list entries go through writeList/readList. Because
 * positions rather than names link a write to a read, every reader and writer must change
 * together.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and mutable with no validation, and any of them may be null. The parcel code
 * writes and reads nulls as they stand, except that the two entry lists come back as empty lists
 * when written as null (see the Parcel constructor).
 */
public class XapkInstallInfo implements Parcelable {
    public String xapk_version;
    public String package_name;
    public String name;
    /**
     * Parcelled as a nested Parcelable, so its own writeToParcel and CREATOR decide its bytes; a
     * null value travels as a null entry.
     */
    public LocalesNameBean locales_name;
    public String version_code;
    public String version_name;
    public String min_sdk_version;
    public String target_sdk_version;
    /**
     * Written with writeStringList and rebuilt with createStringArrayList, so it comes back as a
     * fresh ArrayList, or as null if it was null when written.
     */
    public List<String> permissions;
    /**
     * Boxed so it can be null; writeValue stores a type tag before the number, so it is read back
     * with readValue and a cast rather than with readLong.
     */
    public Long total_size;
    public String icon;
    /**
     * Entries are written one at a time by writeList through writeValue, so each ExpansionsBean
     * must stay Parcelable for its CREATOR to be found on read.
     */
    public List<ExpansionsBean> expansions;
    /**
     * Parcelled the same way as expansions, with SplitApksBean entries.
     */
    public List<SplitApksBean> split_apks;

    /**
     * Flat holder of String fields with no lookup method, so a caller reads a field directly. Its
     * three parcel methods walk the fields in declared order. A new field must be inserted at the
     * same position in the Parcel constructor, readFromParcel and writeToParcel, or every later
     * field is read shifted by one.
     */
    public static class LocalesNameBean implements Parcelable {
        public String af;
        public String am;
        public String ar;
        public String as;
        public String az;
        public String az_AZ;
        public String be;
        public String bg;
        public String bn;
        public String bn_BD;
        public String bs;
        public String ca;
        public String cs;
        public String da;
        public String de;
        public String el;
        public String en;
        public String en_AU;
        public String en_CA;
        public String en_GB;
        public String en_IN;
        public String en_SS;
        public String en_XC;
        public String es;
        public String es_ES;
        public String es_US;
        public String et;
        public String et_EE;
        public String eu;
        public String eu_ES;
        public String fa;
        public String fi;
        public String fr;
        public String fr_CA;
        public String gl;
        public String gl_ES;
        public String gu;
        public String gu_IN;
        public String hi;
        public String hr;
        public String hu;
        public String hy;
        public String hy_AM;
        /**
         * Shares its name with the Parcel parameter of the constructor below, where only this.in
         * reaches the field.
         */
        public String in;
        public String is;
        public String is_IS;
        public String it;
        public String iw;
        public String ja;
        public String ja_JP;
        public String ka;
        public String ka_GE;
        public String kk;
        public String kk_KZ;
        public String km;
        public String km_KH;
        public String kn;
        public String kn_IN;
        public String ko;
        public String ko_KR;
        public String ky;
        public String ky_KG;
        public String lo;
        public String lo_LA;
        public String lt;
        public String lv;
        public String mk;
        public String mk_MK;
        public String ml;
        public String ml_IN;
        public String mn;
        public String mn_MN;
        public String mr;
        public String mr_IN;
        public String ms;
        public String ms_MY;
        public String my;
        public String my_MM;
        public String nb;
        public String ne;
        public String ne_NP;
        public String nl;
        public String or;
        public String pa;
        public String pa_IN;
        public String pl;
        public String pt;
        public String pt_BR;
        public String pt_PT;
        public String ro;
        public String ru;
        public String si;
        public String si_LK;
        public String sk;
        public String sl;
        public String sq;
        public String sq_AL;
        public String sr;
        public String sv;
        public String sw;
        public String ta;
        public String ta_IN;
        public String te;
        public String te_IN;
        public String th;
        public String tl;
        public String tr;
        public String uk;
        public String ur;
        public String ur_PK;
        public String uz;
        public String uz_UZ;
        public String vi;
        public String vi_VN;
        public String zh;
        public String zh_CN;
        public String zh_HK;
        public String zh_TW;
        public String zu;

        /**
         * Leaves every field null, which writeToParcel accepts because writeString records null
         * values.
         */
        public LocalesNameBean() {

        }


        /**
         * Called by CREATOR.createFromParcel. It must consume exactly as many strings as
         * writeToParcel produced, in the same order, because the outer class reads its next field
         * right after this object's data.
         */
        public LocalesNameBean(Parcel in) {
            this.af = in.readString();
            this.am = in.readString();
            this.ar = in.readString();
            this.as = in.readString();
            this.az = in.readString();
            this.az_AZ = in.readString();
            this.be = in.readString();
            this.bg = in.readString();
            this.bn = in.readString();
            this.bn_BD = in.readString();
            this.bs = in.readString();
            this.ca = in.readString();
            this.cs = in.readString();
            this.da = in.readString();
            this.de = in.readString();
            this.el = in.readString();
            this.en = in.readString();
            this.en_AU = in.readString();
            this.en_CA = in.readString();
            this.en_GB = in.readString();
            this.en_IN = in.readString();
            this.en_SS = in.readString();
            this.en_XC = in.readString();
            this.es = in.readString();
            this.es_ES = in.readString();
            this.es_US = in.readString();
            this.et = in.readString();
            this.et_EE = in.readString();
            this.eu = in.readString();
            this.eu_ES = in.readString();
            this.fa = in.readString();
            this.fi = in.readString();
            this.fr = in.readString();
            this.fr_CA = in.readString();
            this.gl = in.readString();
            this.gl_ES = in.readString();
            this.gu = in.readString();
            this.gu_IN = in.readString();
            this.hi = in.readString();
            this.hr = in.readString();
            this.hu = in.readString();
            this.hy = in.readString();
            this.hy_AM = in.readString();
            // Here the right-hand in is the Parcel parameter, which shadows the field, so the read
            // comes from the parcel and the result reaches the field only through this.
            this.in = in.readString();
            this.is = in.readString();
            this.is_IS = in.readString();
            this.it = in.readString();
            this.iw = in.readString();
            this.ja = in.readString();
            this.ja_JP = in.readString();
            this.ka = in.readString();
            this.ka_GE = in.readString();
            this.kk = in.readString();
            this.kk_KZ = in.readString();
            this.km = in.readString();
            this.km_KH = in.readString();
            this.kn = in.readString();
            this.kn_IN = in.readString();
            this.ko = in.readString();
            this.ko_KR = in.readString();
            this.ky = in.readString();
            this.ky_KG = in.readString();
            this.lo = in.readString();
            this.lo_LA = in.readString();
            this.lt = in.readString();
            this.lv = in.readString();
            this.mk = in.readString();
            this.mk_MK = in.readString();
            this.ml = in.readString();
            this.ml_IN = in.readString();
            this.mn = in.readString();
            this.mn_MN = in.readString();
            this.mr = in.readString();
            this.mr_IN = in.readString();
            this.ms = in.readString();
            this.ms_MY = in.readString();
            this.my = in.readString();
            this.my_MM = in.readString();
            this.nb = in.readString();
            this.ne = in.readString();
            this.ne_NP = in.readString();
            this.nl = in.readString();
            this.or = in.readString();
            this.pa = in.readString();
            this.pa_IN = in.readString();
            this.pl = in.readString();
            this.pt = in.readString();
            this.pt_BR = in.readString();
            this.pt_PT = in.readString();
            this.ro = in.readString();
            this.ru = in.readString();
            this.si = in.readString();
            this.si_LK = in.readString();
            this.sk = in.readString();
            this.sl = in.readString();
            this.sq = in.readString();
            this.sq_AL = in.readString();
            this.sr = in.readString();
            this.sv = in.readString();
            this.sw = in.readString();
            this.ta = in.readString();
            this.ta_IN = in.readString();
            this.te = in.readString();
            this.te_IN = in.readString();
            this.th = in.readString();
            this.tl = in.readString();
            this.tr = in.readString();
            this.uk = in.readString();
            this.ur = in.readString();
            this.ur_PK = in.readString();
            this.uz = in.readString();
            this.uz_UZ = in.readString();
            this.vi = in.readString();
            this.vi_VN = in.readString();
            this.zh = in.readString();
            this.zh_CN = in.readString();
            this.zh_HK = in.readString();
            this.zh_TW = in.readString();
            // Last read, paired with the last write of zu in writeToParcel; after it the parcel
            // sits where the enclosing reader expects its next field.
            this.zu = in.readString();
        }

        /**
         * Uses the same sequence as the Parcel constructor but overwrites an existing instance in
         * place; the two bodies must be edited together to stay in step with writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.af = source.readString();
            this.am = source.readString();
            this.ar = source.readString();
            this.as = source.readString();
            this.az = source.readString();
            this.az_AZ = source.readString();
            this.be = source.readString();
            this.bg = source.readString();
            this.bn = source.readString();
            this.bn_BD = source.readString();
            this.bs = source.readString();
            this.ca = source.readString();
            this.cs = source.readString();
            this.da = source.readString();
            this.de = source.readString();
            this.el = source.readString();
            this.en = source.readString();
            this.en_AU = source.readString();
            this.en_CA = source.readString();
            this.en_GB = source.readString();
            this.en_IN = source.readString();
            this.en_SS = source.readString();
            this.en_XC = source.readString();
            this.es = source.readString();
            this.es_ES = source.readString();
            this.es_US = source.readString();
            this.et = source.readString();
            this.et_EE = source.readString();
            this.eu = source.readString();
            this.eu_ES = source.readString();
            this.fa = source.readString();
            this.fi = source.readString();
            this.fr = source.readString();
            this.fr_CA = source.readString();
            this.gl = source.readString();
            this.gl_ES = source.readString();
            this.gu = source.readString();
            this.gu_IN = source.readString();
            this.hi = source.readString();
            this.hr = source.readString();
            this.hu = source.readString();
            this.hy = source.readString();
            this.hy_AM = source.readString();
            this.in = source.readString();
            this.is = source.readString();
            this.is_IS = source.readString();
            this.it = source.readString();
            this.iw = source.readString();
            this.ja = source.readString();
            this.ja_JP = source.readString();
            this.ka = source.readString();
            this.ka_GE = source.readString();
            this.kk = source.readString();
            this.kk_KZ = source.readString();
            this.km = source.readString();
            this.km_KH = source.readString();
            this.kn = source.readString();
            this.kn_IN = source.readString();
            this.ko = source.readString();
            this.ko_KR = source.readString();
            this.ky = source.readString();
            this.ky_KG = source.readString();
            this.lo = source.readString();
            this.lo_LA = source.readString();
            this.lt = source.readString();
            this.lv = source.readString();
            this.mk = source.readString();
            this.mk_MK = source.readString();
            this.ml = source.readString();
            this.ml_IN = source.readString();
            this.mn = source.readString();
            this.mn_MN = source.readString();
            this.mr = source.readString();
            this.mr_IN = source.readString();
            this.ms = source.readString();
            this.ms_MY = source.readString();
            this.my = source.readString();
            this.my_MM = source.readString();
            this.nb = source.readString();
            this.ne = source.readString();
            this.ne_NP = source.readString();
            this.nl = source.readString();
            this.or = source.readString();
            this.pa = source.readString();
            this.pa_IN = source.readString();
            this.pl = source.readString();
            this.pt = source.readString();
            this.pt_BR = source.readString();
            this.pt_PT = source.readString();
            this.ro = source.readString();
            this.ru = source.readString();
            this.si = source.readString();
            this.si_LK = source.readString();
            this.sk = source.readString();
            this.sl = source.readString();
            this.sq = source.readString();
            this.sq_AL = source.readString();
            this.sr = source.readString();
            this.sv = source.readString();
            this.sw = source.readString();
            this.ta = source.readString();
            this.ta_IN = source.readString();
            this.te = source.readString();
            this.te_IN = source.readString();
            this.th = source.readString();
            this.tl = source.readString();
            this.tr = source.readString();
            this.uk = source.readString();
            this.ur = source.readString();
            this.ur_PK = source.readString();
            this.uz = source.readString();
            this.uz_UZ = source.readString();
            this.vi = source.readString();
            this.vi_VN = source.readString();
            this.zh = source.readString();
            this.zh_CN = source.readString();
            this.zh_HK = source.readString();
            this.zh_TW = source.readString();
            this.zu = source.readString();
        }

        /**
         * Required by the Parcelable contract under the exact name CREATOR; readParcelable in the
         * outer class locates it by reflection on the class named in the parcel.
         */
        public static final Creator<LocalesNameBean> CREATOR = new Creator<LocalesNameBean>() {
            @Override
            public LocalesNameBean createFromParcel(Parcel in) {
                return new LocalesNameBean(in);
            }

            @Override
            public LocalesNameBean[] newArray(int size) {
                // Returns an array of nulls of the requested length, as the Creator contract
                // expects for typed array reads.
                return new LocalesNameBean[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor, the only content that flag marks.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each field with writeString, which also records null, so a null entry comes back
         * as null rather than as an empty string. The flags argument is not used here because this
         * class holds no nested Parcelables.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.af);
            dest.writeString(this.am);
            dest.writeString(this.ar);
            dest.writeString(this.as);
            dest.writeString(this.az);
            dest.writeString(this.az_AZ);
            dest.writeString(this.be);
            dest.writeString(this.bg);
            dest.writeString(this.bn);
            dest.writeString(this.bn_BD);
            dest.writeString(this.bs);
            dest.writeString(this.ca);
            dest.writeString(this.cs);
            dest.writeString(this.da);
            dest.writeString(this.de);
            dest.writeString(this.el);
            dest.writeString(this.en);
            dest.writeString(this.en_AU);
            dest.writeString(this.en_CA);
            dest.writeString(this.en_GB);
            dest.writeString(this.en_IN);
            dest.writeString(this.en_SS);
            dest.writeString(this.en_XC);
            dest.writeString(this.es);
            dest.writeString(this.es_ES);
            dest.writeString(this.es_US);
            dest.writeString(this.et);
            dest.writeString(this.et_EE);
            dest.writeString(this.eu);
            dest.writeString(this.eu_ES);
            dest.writeString(this.fa);
            dest.writeString(this.fi);
            dest.writeString(this.fr);
            dest.writeString(this.fr_CA);
            dest.writeString(this.gl);
            dest.writeString(this.gl_ES);
            dest.writeString(this.gu);
            dest.writeString(this.gu_IN);
            dest.writeString(this.hi);
            dest.writeString(this.hr);
            dest.writeString(this.hu);
            dest.writeString(this.hy);
            dest.writeString(this.hy_AM);
            dest.writeString(this.in);
            dest.writeString(this.is);
            dest.writeString(this.is_IS);
            dest.writeString(this.it);
            dest.writeString(this.iw);
            dest.writeString(this.ja);
            dest.writeString(this.ja_JP);
            dest.writeString(this.ka);
            dest.writeString(this.ka_GE);
            dest.writeString(this.kk);
            dest.writeString(this.kk_KZ);
            dest.writeString(this.km);
            dest.writeString(this.km_KH);
            dest.writeString(this.kn);
            dest.writeString(this.kn_IN);
            dest.writeString(this.ko);
            dest.writeString(this.ko_KR);
            dest.writeString(this.ky);
            dest.writeString(this.ky_KG);
            dest.writeString(this.lo);
            dest.writeString(this.lo_LA);
            dest.writeString(this.lt);
            dest.writeString(this.lv);
            dest.writeString(this.mk);
            dest.writeString(this.mk_MK);
            dest.writeString(this.ml);
            dest.writeString(this.ml_IN);
            dest.writeString(this.mn);
            dest.writeString(this.mn_MN);
            dest.writeString(this.mr);
            dest.writeString(this.mr_IN);
            dest.writeString(this.ms);
            dest.writeString(this.ms_MY);
            dest.writeString(this.my);
            dest.writeString(this.my_MM);
            dest.writeString(this.nb);
            dest.writeString(this.ne);
            dest.writeString(this.ne_NP);
            dest.writeString(this.nl);
            dest.writeString(this.or);
            dest.writeString(this.pa);
            dest.writeString(this.pa_IN);
            dest.writeString(this.pl);
            dest.writeString(this.pt);
            dest.writeString(this.pt_BR);
            dest.writeString(this.pt_PT);
            dest.writeString(this.ro);
            dest.writeString(this.ru);
            dest.writeString(this.si);
            dest.writeString(this.si_LK);
            dest.writeString(this.sk);
            dest.writeString(this.sl);
            dest.writeString(this.sq);
            dest.writeString(this.sq_AL);
            dest.writeString(this.sr);
            dest.writeString(this.sv);
            dest.writeString(this.sw);
            dest.writeString(this.ta);
            dest.writeString(this.ta_IN);
            dest.writeString(this.te);
            dest.writeString(this.te_IN);
            dest.writeString(this.th);
            dest.writeString(this.tl);
            dest.writeString(this.tr);
            dest.writeString(this.uk);
            dest.writeString(this.ur);
            dest.writeString(this.ur_PK);
            dest.writeString(this.uz);
            dest.writeString(this.uz_UZ);
            dest.writeString(this.vi);
            dest.writeString(this.vi_VN);
            dest.writeString(this.zh);
            dest.writeString(this.zh_CN);
            dest.writeString(this.zh_HK);
            dest.writeString(this.zh_TW);
            // Final write; the number and order of writes above must match the reads in both the
            // constructor and readFromParcel.
            dest.writeString(this.zu);
        }

    }

    /**
     * Three strings parcelled in the order file, install_location, install_path; instances travel
     * inside the outer class's expansions list.
     */
    public static class ExpansionsBean implements Parcelable {
        public String file;
        public String install_location;
        public String install_path;

        public ExpansionsBean() {

        }

        /**
         * Reached through CREATOR when readList in the outer class meets an entry tagged with this
         * class.
         */
        public ExpansionsBean(Parcel in) {
            this.file = in.readString();
            this.install_location = in.readString();
            this.install_path = in.readString();
        }

        /**
         * Refills an existing instance in the same order the constructor reads.
         */
        public void readFromParcel(Parcel source) {
            this.file = source.readString();
            this.install_location = source.readString();
            this.install_path = source.readString();
        }

        /**
         * Looked up by name when readValue rebuilds a list entry, so it must stay public static
         * final and keep the name CREATOR.
         */
        public static final Creator<ExpansionsBean> CREATOR = new Creator<ExpansionsBean>() {
            @Override
            public ExpansionsBean createFromParcel(Parcel in) {
                return new ExpansionsBean(in);
            }

            @Override
            public ExpansionsBean[] newArray(int size) {
                return new ExpansionsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the same three-field order the constructor reads. Changing one side alone
         * swaps values between fields: for example, swapping the last two writes would put
         * install_path into install_location on read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.file);
            dest.writeString(this.install_location);
            dest.writeString(this.install_path);
        }
    }

    /**
     * Two strings, file then id, parcelled as entries of split_apks.
     */
    public static class SplitApksBean implements Parcelable {
        public String file;
        public String id;

        public SplitApksBean() {

        }

        /**
         * Reads file then id, matching writeToParcel below.
         */
        public SplitApksBean(Parcel in) {
            this.file = in.readString();
            this.id = in.readString();
        }

        public void readFromParcel(Parcel source) {
            this.file = source.readString();
            this.id = source.readString();
        }

        /**
         * Used by readValue to rebuild each split_apks entry, so the name and modifiers must stay
         * as they are.
         */
        public static final Creator<SplitApksBean> CREATOR = new Creator<SplitApksBean>() {
            @Override
            public SplitApksBean createFromParcel(Parcel in) {
                return new SplitApksBean(in);
            }

            @Override
            public SplitApksBean[] newArray(int size) {
                return new SplitApksBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must mirror the constructor and readFromParcel, or file and id trade places on
         * read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.file);
            dest.writeString(this.id);
        }
    }


    /**
     * Leaves every field null; writeToParcel then writes nulls for the strings, the size and
     * locales_name, and -1 length markers for the lists.
     */
    public XapkInstallInfo() {

    }

    /**
     * Reads the outer fields in writeToParcel's order and hands the nested object and list entries
     * to their own CREATORs through the given class loaders. A list written as null comes back
     * here as an empty list, because readList adds nothing for a -1 length to the ArrayList
     * created just before it. The permissions list, read with createStringArrayList, comes back as
     * null instead.
     */
    public XapkInstallInfo(Parcel in) {
        this.xapk_version = in.readString();
        this.package_name = in.readString();
        this.name = in.readString();
        // The class loader lets Parcel resolve LocalesNameBean from the class name stored in the
        // parcel; a null written by writeParcelable reads back as null.
        this.locales_name = in.readParcelable(LocalesNameBean.class.getClassLoader());
        this.version_code = in.readString();
        this.version_name = in.readString();
        this.min_sdk_version = in.readString();
        this.target_sdk_version = in.readString();
        this.permissions = in.createStringArrayList();
        // readValue returns an Object that is a Long or null depending on the stored tag, so the
        // cast is needed; a size written as 1048576 reads back as that same Long.
        this.total_size = (Long) in.readValue(Long.class.getClassLoader());
        this.icon = in.readString();
        // A fresh list is created first because readList adds into the list it is given rather
        // than returning one.
        this.expansions = new ArrayList<ExpansionsBean>();
        // Each element is rebuilt by ExpansionsBean.CREATOR. For example, two entries written as a
        // length of 2 plus two tagged values read back as a two-element list in the same order.
        in.readList(this.expansions, ExpansionsBean.class.getClassLoader());
        this.split_apks = new ArrayList<SplitApksBean>();
        in.readList(this.split_apks, SplitApksBean.class.getClassLoader());
    }

    /**
     * Refills this instance from the parcel in the same order as the Parcel constructor. The lists
     * are replaced by new ArrayList objects, so references a caller kept to the old lists no
     * longer see the data.
     */
    public void readFromParcel(Parcel source) {
        this.xapk_version = source.readString();
        this.package_name = source.readString();
        this.name = source.readString();
        this.locales_name = source.readParcelable(LocalesNameBean.class.getClassLoader());
        this.version_code = source.readString();
        this.version_name = source.readString();
        this.min_sdk_version = source.readString();
        this.target_sdk_version = source.readString();
        this.permissions = source.createStringArrayList();
        this.total_size = (Long) source.readValue(Long.class.getClassLoader());
        this.icon = source.readString();
        // Replacing the old list rather than adding to it keeps entries from an earlier read out
        // of the result.
        this.expansions = new ArrayList<ExpansionsBean>();
        source.readList(this.expansions, ExpansionsBean.class.getClassLoader());
        this.split_apks = new ArrayList<SplitApksBean>();
        source.readList(this.split_apks, SplitApksBean.class.getClassLoader());
    }

    /**
     * Parcel finds this field by name when it rebuilds an XapkInstallInfo through readParcelable,
     * so the name must not change.
     */
    public static final Creator<XapkInstallInfo> CREATOR = new Creator<XapkInstallInfo>() {
        @Override
        public XapkInstallInfo createFromParcel(Parcel source) {
            return new XapkInstallInfo(source);
        }

        @Override
        public XapkInstallInfo[] newArray(int size) {
            return new XapkInstallInfo[size];
        }
    };

    /**
     * Returns 0 for the outer object too, since neither it nor its nested objects write file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the exact order both readers expect: three strings, the nested object, four
     * strings, the permission list, the size, the icon, then the two entry lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.xapk_version);
        dest.writeString(this.package_name);
        dest.writeString(this.name);
        // Passes flags on to the nested writeToParcel; writeParcelable first writes the class
        // name, which readParcelable uses to find LocalesNameBean.CREATOR.
        dest.writeParcelable(this.locales_name, flags);
        dest.writeString(this.version_code);
        dest.writeString(this.version_name);
        dest.writeString(this.min_sdk_version);
        dest.writeString(this.target_sdk_version);
        // Writes the count, then each string: two permissions become a 2 followed by two strings,
        // while null becomes -1 and reads back as null.
        dest.writeStringList(this.permissions);
        // writeValue is used rather than writeLong so a null size is kept as a null tag instead of
        // failing on unboxing.
        dest.writeValue(this.total_size);
        dest.writeString(this.icon);
        // writeList writes the size and then each entry through writeValue, which stores the
        // entry's class name followed by that entry's own writeToParcel output.
        dest.writeList(this.expansions);
        // Last field; nothing is written after it, so any field appended here must also be read
        // last in both readers.
        dest.writeList(this.split_apks);
    }
}
