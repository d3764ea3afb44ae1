/*
 * Keeps the app language in a lazily created singleton and resolves it from three sources in turn.
 * First comes the isNortaren flag from init, then a display name saved by saveLanguage, then the
 * system locale read through LanguageUtils. getLocal returns a Locale, getLocalStr a display name
 * and getLocalStrHead a tag. getLanguage just returns whatever tag the last init, saveLanguage or
 * lookup left in mLanguage. wrap applies the resolved locale to a context's configuration and also
 * sets it as the process default LocaleList.
 */
package com.almenia.data.model;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.LocaleList;

import com.blankj.utilcode.util.LanguageUtils;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;

import java.util.Locale;

/**
 * Resolves the UI language; when isNortaren is false every path yields zh-CN. Each lookup also
 * updates mLanguage, which getLanguage returns later.
 */
public class LanguageManager {

    private static volatile LanguageManager manager;

    private Context mContext;

    /**
     * Only a starting value; init replaces it with en-US for Nortaren or zh-CN otherwise.
     */
    private String mLanguage = "zh-CN";

    /**
     * A saved name wins: English, 简体中文 and 繁体中文 map to their locales and any other name to
     * English. With nothing saved it uses the system locale; for example zh with country TW gives
     * Locale.TAIWAN and zh-TW, while zh with country SG matches neither region list and ends as
     * English.
     */
    public Locale getLocal() {
        if (isNortaren) {
            // Reads through mContext, so this overload needs init to have run.
            String languageStr = SharedPreUtil.jsonToClassT(mContext, "language", String.class);
            if (!StringUtil.isBlank(languageStr)) {
                // A String switch compares with equals, so only an exact match, same case and
                // script, hits the Chinese cases.
                switch (languageStr) {
                    case "English":
                        mLanguage = "en-US";
                        return Locale.ENGLISH;
                    case "简体中文":
                        mLanguage = "zh-CN";
                        return Locale.SIMPLIFIED_CHINESE;
                    case "繁体中文":
                        mLanguage = "zh-TW";
                        return Locale.TAIWAN;
                    default:
                        mLanguage = "en-US";
                        return Locale.ENGLISH;
                }
           } else {
                //先判断是 zh-CN 还是zh-TW
                String language = LanguageUtils.getSystemLanguage().getLanguage();
                // Each region test checks both the language and country strings, and the CN or MO
                // test comes first, so a value that matches both lists takes the simplified
                // branch.
                String netWorkInfoName = LanguageUtils.getSystemLanguage().getCountry();
                if (language.contains("zh")) {
                    //中文的地区有 ，CN=中国大陆，SG=新加坡，CN-TW=台湾，HK=香港特别行政区，MO=澳门特别行政区
                    if (language.contains("CN") || language.contains("MO") || netWorkInfoName.contains("CN") || netWorkInfoName.contains("MO")) {
                        mLanguage = "zh-CN";
                        return Locale.SIMPLIFIED_CHINESE;
                    } else if (language.contains("HK") || language.contains("TW") || netWorkInfoName.contains("HK") || netWorkInfoName.contains("TW")) {
                        mLanguage = "zh-TW";
                        return Locale.TAIWAN;
                    } else {
                        //默认值
                        mLanguage = "en-US";
                        return Locale.ENGLISH;
                    }
                } else if (language.contains("en")) {
                    // This branch and the final else both yield English, so every system language
                    // that is not Chinese ends as en-US.
                    mLanguage = "en-US";
                    return Locale.ENGLISH;
                } else {
                    //默认值
                    mLanguage = "en-US";
                    return Locale.ENGLISH;
                }
            }
        } else {
            mLanguage = "zh-CN";
            return Locale.SIMPLIFIED_CHINESE;
        }
    }

    /**
     * Same rules as getLocal(), but storage is read through the given context, so it works before
     * init sets mContext. isNortaren still comes from init; before that it is false and the result is
     * zh-CN.
     */
    public Locale getLocal(Context context) {
        if (isNortaren) {
            String languageStr = SharedPreUtil.jsonToClassT(context, "language", String.class);
            // Writes the stored name to standard output on every call.
            System.out.println("languageStr:" + languageStr);
            if (!StringUtil.isBlank(languageStr)) {

                switch (languageStr) {
                    case "English":
                        mLanguage = "en-US";
                        return Locale.ENGLISH;
                    case "简体中文":
                        mLanguage = "zh-CN";
                        return Locale.SIMPLIFIED_CHINESE;
                    case "繁体中文":
                        mLanguage = "zh-TW";
                        return Locale.TAIWAN;
                    default:
                        mLanguage = "en-US";
                        return Locale.ENGLISH;
                }
            } else {
                //先判断是 zh-CN 还是zh-TW
                String language = LanguageUtils.getSystemLanguage().getLanguage();
                String netWorkInfoName = LanguageUtils.getSystemLanguage().getCountry();
                if (language.contains("zh")) {
                    //中文的地区有 ，CN=中国大陆，SG=新加坡，CN-TW=台湾，HK=香港特别行政区，MO=澳门特别行政区
                    if (language.contains("CN") || language.contains("MO") || netWorkInfoName.contains("CN") || netWorkInfoName.contains("MO")) {
                        mLanguage = "zh-CN";
                        return Locale.SIMPLIFIED_CHINESE;
                    } else if (language.contains("HK") || language.contains("TW") || netWorkInfoName.contains("HK") || netWorkInfoName.contains("TW")) {
                        mLanguage = "zh-TW";
                        return Locale.TAIWAN;
                    } else {
                        //默认值
                        mLanguage = "en-US";
                        return Locale.ENGLISH;
                    }
                } else if (language.contains("en")) {
                    mLanguage = "en-US";
                    return Locale.ENGLISH;
                } else {
                    //默认值
                    mLanguage = "en-US";
                    return Locale.ENGLISH;
                }
            }
        } else {
            mLanguage = "zh-CN";
            return Locale.SIMPLIFIED_CHINESE;
        }
    }

    /**
     * Delegates entirely to LanguageUtils and does not consult isNortaren or the saved choice.
     */
    public static Context attachBaseContext(Context context) {
        return LanguageUtils.attachBaseContext(context);
    }

    public static LanguageManager getInstance() {
        LanguageManager tempRef = manager;
        if (tempRef == null) {
            synchronized (LanguageManager.class) {
                tempRef = manager;
                if (tempRef == null) {
                    tempRef = new LanguageManager();
                    manager = tempRef;
                }
            }
        }
        return tempRef;
    }

    /**
     * Sets both the single locale and a one-element LocaleList on the context's configuration and
     * returns a new context built from it.
     */
    private static Context updateResources(Context context, Locale language) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(language);
        configuration.setLocales(new LocaleList(language));
        return context.createConfigurationContext(configuration);
    }

    /**
     * Does no lookup itself; with isNortaren it returns the tag from the last init, saveLanguage
     * or resolving call, so run a getLocal variant first if the saved choice or system locale may
     * have changed.
     */
    public String getLanguage() {
        if (isNortaren) {
            return mLanguage;
        } else {
            mLanguage = "zh-CN";
            return mLanguage;
        }
    }

    /**
     * Same decision order as getLocal, but it returns the display names that saveLanguage stores,
     * so the result can be passed back to it; the stored English case leaves mLanguage as it was.
     */
    public String getLocalStr(Context context) {
        String languageStr;
        if (isNortaren) {
            languageStr = SharedPreUtil.jsonToClassT(context, "language", String.class);
            if (!StringUtil.isBlank(languageStr)) {

                switch (languageStr) {
                    case "English":
                        return "English";
                    case "简体中文":
                        mLanguage = "zh-CN";
                        return "简体中文";
                    case "繁体中文":
                        mLanguage = "zh-TW";
                        return "繁体中文";
                    default:
                        mLanguage = "en-US";
                        return "English";
                }
            } else {
                //先判断是 zh-CN 还是zh-TW
                String language = LanguageUtils.getSystemLanguage().getLanguage();
                String netWorkInfoName = LanguageUtils.getSystemLanguage().getCountry();
                if (language.contains("zh")) {
                    //中文的地区有 ，CN=中国大陆，SG=新加坡，CN-TW=台湾，HK=香港特别行政区，MO=澳门特别行政区
                    if (language.contains("CN") || language.contains("MO") || netWorkInfoName.contains("CN") || netWorkInfoName.contains("MO")) {
                        mLanguage = "zh-CN";
                        return "简体中文";
                    } else if (language.contains("HK") || language.contains("TW") || netWorkInfoName.contains("HK") || netWorkInfoName.contains("TW")) {
                        mLanguage = "zh-TW";
                        return "繁体中文";
                    } else {
                        //默认值
                        mLanguage = "en-US";
                        return "English";
                    }
                } else if (language.contains("en")) {
                    mLanguage = "en-US";
                    return "English";
                } else {
                    //默认值
                    mLanguage = "en-US";
                    return "English";
                }
            }
        } else {
            mLanguage = "zh-CN";
            return "简体中文";
        }
    }

    /**
     * Returns the tag (en-US, zh-CN or zh-TW) by the same rules, reading storage through mContext;
     * for a stored English it returns mLanguage as it stands rather than a literal tag.
     */
    public String getLocalStrHead() {

        if (isNortaren) {
            String languageStr = SharedPreUtil.jsonToClassT(mContext, "language", String.class);
            if (!StringUtil.isBlank(languageStr)) {

                switch (languageStr) {
                    case "English":
                        return mLanguage;
                    case "简体中文":
                        mLanguage = "zh-CN";
                        return "zh-CN";
                    case "繁体中文":
                        mLanguage = "zh-TW";
                        return "zh-TW";
                    default:
                        mLanguage = "en-US";
                        return "en-US";
                }
            } else {
                //先判断是 zh-CN 还是zh-TW
                String language = LanguageUtils.getSystemLanguage().getLanguage();
                String netWorkInfoName = LanguageUtils.getSystemLanguage().getCountry();

                if (language.contains("zh")) {
                    //中文的地区有 ，CN=中国大陆，SG=新加坡，CN-TW=台湾，HK=香港特别行政区，MO=澳门特别行政区
                    if (language.contains("CN") || language.contains("MO") || netWorkInfoName.contains("CN") || netWorkInfoName.contains("MO")) {
                        mLanguage = "zh-CN";
                        return "zh-CN";
                    } else if (language.contains("HK") || language.contains("TW") || netWorkInfoName.contains("HK") || netWorkInfoName.contains("TW")) {
                        mLanguage = "zh-TW";
                        return "zh-TW";
                    } else {
                        //默认值
                        mLanguage = "en-US";
                        return "en-US";
                    }
                } else if (language.contains("en")) {
                    mLanguage = "en-US";
                    return "en-US";
                } else {
                    //默认值
                    mLanguage = "en-US";
                    return "en-US";
                }
            }
        } else {
            // With isNortaren off the answer is fixed and storage is never read.
            mLanguage = "zh-CN";
            return mLanguage;
        }
    }


    /**
     * Must run before the other methods: isNortaren chosen here decides every later lookup, and
     * mContext is needed to read storage.
     */
    public void init(Context context, boolean isNortaren) {
        this.mContext = context;
        this.isNortaren = isNortaren;
        // Resets the tag to the mode's default; a saved choice only takes effect at the next
        // lookup or saveLanguage call.
        if (isNortaren) {
           mLanguage = "en-US";
        } else {
            mLanguage = "zh-CN";
        }
    }


    /**
     * False by default, so before init every method reports Simplified Chinese.
     */
    private boolean isNortaren;

    /**
     * language must not be null, since switching on a null String throws. The display name is
     * stored, not the tag; unknown names are stored as given and read back as English. Outside
     * Nortaren the stored value is never consulted.
     */
    public void saveLanguage(String language) {
        if (isNortaren) {
            switch (language) {
                case "English":
                    mLanguage = "en-US";
                    break;
                case "繁体中文":
                    mLanguage = "zh-TW";
                    break;
                case "简体中文":
                    mLanguage = "zh-CN";
                    break;
                default:
                    mLanguage = "en-US";
            }
        } else {
            mLanguage = "zh-CN";
        }
        // Runs in both modes after the tag is set; it writes through mContext, so init must have
        // run.
        SharedPreUtil.saveClass(mContext, "language", language);
    }

    /**
     * Resolves with getLocal(context), so storage is read from the given context. It then sets the
     * locale on that context's configuration and returns a wrapper around a context built from the
     * updated configuration.
     */
    public ContextWrapper wrap(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale = getLocal(context);
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        // setDefault changes the default LocaleList for the whole process, not only for the
        // returned context.
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        context = context.createConfigurationContext(config);
        return new ContextWrapper(context);
    }


}
