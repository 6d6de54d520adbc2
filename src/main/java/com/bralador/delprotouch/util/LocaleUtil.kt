package com.bralador.delprotouch.util

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.support.v4.content.LocalBroadcastManager
import java.util.Locale

/**
 * A static class to provide easy access methods for reading and setting the application custom locale.
 */
class LocaleUtil {

    /**
     * Preference file name, key and broadcast names are shared by all readers and writers here, so
     * renaming them orphans stored choices and unmatched receivers.
     */
    companion object {

        /**
         * The shared preference name to update user selected/set locale choice
         */
        private var LOCALE_PREF_NAME = "custom_locale_preferences"

        /**
         * The shared preference key for the selected index into the supported languages, stored in @LOCALE_PREF_NAME
         */
        private var LOCALE_PREF_LOCALE_INDEX_NAME = "selected_locale_index"

        /**
         * Action of the broadcast sent by @setCurrentLocale, matched by @getLocaleChangedIntentFilter
         */
        var LOCALE_CHANGED_INTENT = "new_locale_is_selected"
            private set

        /**
         * Intent extra holding the newly selected Locale in the @LOCALE_CHANGED_INTENT broadcast
         */
        var NEW_LOCALE_INTENT_EXTRA = "new_locale_extra_object"
            private set

        /**
         * Filter matching any @LOCALE_CHANGED_INTENT broadcast
         */
        @JvmStatic
        val LOCALE_CHANGED_INTENT_FILTER = IntentFilter(LOCALE_CHANGED_INTENT)

        /**
         * Languages supported by the application; the selected locale index refers to this array.
         */
        @JvmStatic
        val listOfSupportedLocales = arrayOf(
                Locale("en", "", ""),
                Locale("be", "", ""),
                Locale("bg", "", ""),
                Locale("zh", "", ""),
                Locale("hr", "", ""),
                Locale("cs", "", ""),
                Locale("da", "", ""),
                Locale("nl", "", ""),
                Locale("et", "", ""),
                Locale("fi", "", ""),
                Locale("fr", "", ""),
                Locale("fr", "CA", ""),
                Locale("de", "", ""),
                Locale("el", "", ""),
                Locale("iw", "", ""),
                Locale("hu", "", ""),
                Locale("is", "", ""),
                Locale("it", "", ""),
                Locale("ja", "", ""),
                Locale("ko", "", ""),
                Locale("lv", "", ""),
                Locale("lt", "", ""),
                Locale("nb", "", ""),
                Locale("pl", "", ""),
                Locale("pt", "", ""),
                Locale("ro", "", ""),
                Locale("ru", "", ""),
                Locale("sr", "", ""),
                Locale("sl", "", ""),
                Locale("es", "", ""),
                Locale("sv", "", ""),
                Locale("uk", "", ""),
                Locale("tr", "", ""),
                Locale("vi", "", "")
        )

        /**
         * Locales picked out of listOfSupportedLocales by index :
         */
        @JvmStatic
        val norwegian = listOfSupportedLocales[listOfSupportedLocales.lastIndex - 11]
        @JvmStatic
        val norwegianBokmal = listOfSupportedLocales[listOfSupportedLocales.lastIndex - 11]
        @JvmStatic
        val belarusian = listOfSupportedLocales[1]
        /**
         * With 34 entries lastIndex is 33, so this picks index 26; adding or removing entries
         * after it moves the pick.
         */
        @JvmStatic
        val russian = listOfSupportedLocales[listOfSupportedLocales.lastIndex - 7]

        init {
            // perform assertions to ensure right indexing on these support languages
            assert(isLanguage(norwegian, "no", "NO"))
            assert(!isLanguage(norwegian, "no", null))
            assert(isLanguage(norwegianBokmal, "nb"))
            assert(isLanguage(russian, "ru"))
            assert(isLanguage(belarusian, "be"))
        }

        /**
         * Gets the filter for looking for any locale change via application
         * @return filter
         */
        @JvmStatic
        fun getLocaleChangedIntentFilter(): IntentFilter {
            return LOCALE_CHANGED_INTENT_FILTER
        }

        /**
         * Returns supported list of languages
         * @return array of supported languages
         */
        @JvmStatic
        fun getSupportedLanguages(): Array<Locale> {
            return listOfSupportedLocales
        }

        /**
         * Checks if the locale's country equals the given country and, if a language is given,
         * the locale's language equals that language as well.
         * @param localeToCheck language locale Object
         * @param country supplied country for the language
         * @param language supplied language, or null to compare the country only
         *
         * @return true if the country and (when given) the language equal
         */
        @JvmStatic
        fun isLanguage(localeToCheck: Locale, country: String, language: String? = null): Boolean {
            // Comparison is case-sensitive; Locale stores language in lower case and country in
            // upper case, so the country argument must be upper case to match. A null language
            // compares the country alone.
            return localeToCheck.country.equals(country) && (language == null || language == localeToCheck.language)
        }

        /**
         * Checks two locales on their country and language codes.
         *
         * @return true if language country codes equal eachother as well as languages strings.
         */
        @JvmStatic
        fun isLanguage(localeToCheck: Locale, compareLocale: Locale): Boolean {
            return localeToCheck.country.equals(compareLocale.country) && compareLocale.language == localeToCheck.language
        }


        /**
         * returns currently selected locale based on mobile app settings or, if none is stored,
         * the supported locale best matching the OS locale.
         *
         * @return the Locale info (NOT-null)
         */
        @JvmStatic
        fun getCurrentLocale(c: Context): Locale {

            val sharedPref = c.getSharedPreferences(LOCALE_PREF_NAME, Context.MODE_PRIVATE)

            // get currently selected index (default to english)
            var selectedIndex = sharedPref.getInt(LOCALE_PREF_LOCALE_INDEX_NAME, 0)


            // if not set properly, get the OS language from list supported languages
            if (!sharedPref.contains(LOCALE_PREF_LOCALE_INDEX_NAME)) {

                val locale: Locale = Locale.getDefault()

                // supported locales with the OS language
                val listOfialectSupportedLocales = listOfSupportedLocales.filter {

                    locale.language.equals(it.language)
                }
                if (listOfialectSupportedLocales.isNotEmpty()) {

                    val listByCountry = listOfialectSupportedLocales.filter {

                        // An OS locale of fr_CA matches the fr-CA entry; fr_BE has no country
                        // match and falls back to the first fr entry.
                        locale.country.equals(it.country)
                    }

                    if (listByCountry.isNotEmpty()) {

                        // Returned without storing it, so the OS locale is consulted again on
                        // every call until an index is set.
                        return listByCountry[0]
                    }

                    return listOfialectSupportedLocales[0]
                }
            }

            // setCurrentLocale only writes indices inside the array range.
            return listOfSupportedLocales[selectedIndex]
        }

        /**
         * Sets the locale to its supported locale index. Unsupported locales have no effect.
         * @param c application context
         * @param newLocale locale to be set
         */
        @JvmStatic
        fun setCurrentLocale(c: Context, newLocale: Locale) {

            // indexOf uses Locale equality, which includes country and variant, so Locale("de",
            // "DE") is not found and nothing is stored or broadcast.
            val index = listOfSupportedLocales.indexOf(newLocale)
            if (index != -1) {
                setCurrentLocale(c, index)
            }
        }

        /**
         * Sets the locale index to be delivered by future getCurrentLocale method. If the index is not
         * in list range 0 and getSupportedLanguages().length -1, will simply have not effect.
         * Upon setting a new language, a LOCALE_CHANGED_INTENT broadcast is sent,
         * which bundles the @Locale instance in its extra holder as a Serializable
         * @param c application context
         * @param localeIndex locale to be set
         */
        @JvmStatic
        fun setCurrentLocale(c: Context, localeIndex: Int) {

            // Out-of-range indices neither write the preference nor send a broadcast.
            if (localeIndex >= 0 && localeIndex < listOfSupportedLocales.size) {

                val sharedPref = c.getSharedPreferences(LOCALE_PREF_NAME, Context.MODE_PRIVATE).edit()
                sharedPref.putInt(LOCALE_PREF_LOCALE_INDEX_NAME, localeIndex)
                // commit() writes synchronously, so receivers of the broadcast below that call
                // getCurrentLocale read the new index.
                sharedPref.commit()


                // Delivered only to receivers registered with LocalBroadcastManager in this
                // process; the Locale travels as a Serializable extra.
                LocalBroadcastManager.getInstance(c).sendBroadcast(Intent(LOCALE_CHANGED_INTENT).putExtra(NEW_LOCALE_INTENT_EXTRA, listOfSupportedLocales[localeIndex]))
            }
        }

        /**
         * returns a Locale object out of a LOCALE_CHANGED_INTENT that contains a new set lacale
         * @return Locale or null if the extra object of the intent is not a Locale
         */
        @JvmStatic
        fun getLocaleFromIntent(i: Intent): Locale? {

            // as? yields null both when the extra is missing and when it is not a Locale.
            return i.getSerializableExtra(NEW_LOCALE_INTENT_EXTRA) as? Locale
        }

        /**
         * Updates the OS resources to the current locale.
         * @param context appliction context object
         * @return context updated
         */
        @JvmStatic
        fun updateResourcesToLocale(context: Context) : Context{

            return updateResourcesToLocale(context, getCurrentLocale(context))
        }

        /**
         * Updates the OS resources to locale.
         * @param context appliction context object
         * @param locale : updating locale
         * @return context updated
         */
        @JvmStatic
        fun updateResourcesToLocale(context: Context, locale: Locale): Context {

            // Changes the process-wide default locale used by formatting as well as resources.
            Locale.setDefault(locale)

            val res = context.resources

            // Works on a copy so the resources' own configuration object is only replaced through
            // updateConfiguration.
            val configuration = Configuration(res.configuration)

            var mContext = context

            if (Build.VERSION.SDK_INT >= 17) {

                configuration.setLocale(locale)
                // The returned context carries the new locale; callers must use it instead of the
                // one passed in.
                mContext = context.createConfigurationContext(configuration)
                // Also updates the existing resources so code still holding the old context sees
                // the new locale.
                res.updateConfiguration(configuration, res.displayMetrics)
            }

            else {
                res.updateConfiguration(configuration, res.displayMetrics)
            }

            // On API levels below 17 this is the context that was passed in.
            return mContext
        }
    }
}
