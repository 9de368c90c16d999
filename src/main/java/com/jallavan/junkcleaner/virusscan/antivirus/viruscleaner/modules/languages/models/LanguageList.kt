/*
 * Builds the fixed catalogue of 63 selectable languages. Each entry pairs a flag drawable, an
 * English display name, the name in its own script and a language code. The single mainList is
 * shared, and every call to getMainList empties and refills it, so all callers hold the same
 * instance and get the same order. The adapter ticks a row by comparing a stored name with
 * languageName, so these names act as keys and must stay unique and unchanged.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.models

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R

object LanguageList {
    /**
     * This one list object is reused for the life of the process rather than being allocated again
     * on each call.
     */
    private val mainList = ArrayList<LanguagesModel>()
    fun getMainList(): ArrayList<LanguagesModel> {
        // Clearing first stops repeated calls from appending duplicates. For example, a second
        // call still leaves 63 entries, not 126.
        mainList.clear()
        // Entries are in English alphabetical order. The adapter reports the tapped position as an
        // index into this order, so inserting or moving an entry changes the index of every entry
        // after it.
        mainList.add(LanguagesModel(R.drawable.afrikaans, "Afrikaans", "Afrikaans", "af"))
        mainList.add(LanguagesModel(R.drawable.albanian, "Albanian", "Shqip", "sq"))
        mainList.add(LanguagesModel(R.drawable.amharic, "Amharic", "አማርኛ", "am"))
        mainList.add(LanguagesModel(R.drawable.arabic, "Arabic", "العربية", "ar"))
        mainList.add(LanguagesModel(R.drawable.armenian, "Armenian", "հայերեն", "hy"))
        mainList.add(LanguagesModel(R.drawable.azerbaijani, "Azerbaijani", "Azərbaycan", "az"))
        mainList.add(LanguagesModel(R.drawable.bangla, "Bangla", "বাংলা", "bn"))
        mainList.add(LanguagesModel(R.drawable.basque, "Basque", "Euskara", "eu"))
        mainList.add(LanguagesModel(R.drawable.belarusian, "Belarusian", "беларуская", "be"))
        mainList.add(LanguagesModel(R.drawable.bulgarian, "Bulgarian", "български", "bg"))
        mainList.add(LanguagesModel(R.drawable.burmese, "Burmese", "မြန်မာ", "my"))
        mainList.add(LanguagesModel(R.drawable.catalan, "Catalan", "Català", "ca"))
        mainList.add(LanguagesModel(R.drawable.chinese, "Chinese", "中文", "zh"))
        mainList.add(LanguagesModel(R.drawable.croatian, "Croatian", "Hrvatski", "hr"))
        mainList.add(LanguagesModel(R.drawable.czech, "Czech", "Čeština", "cs"))
        mainList.add(LanguagesModel(R.drawable.danish, "Danish", "Dansk", "da"))
        mainList.add(LanguagesModel(R.drawable.dutch, "Dutch", "Nederlands", "nl"))
        // Only the bare language code "en" is stored, while the display name mentions a region.
        // The same holds for the French, Malay, Portuguese and Spanish entries.
        mainList.add(LanguagesModel(R.drawable.english, "English (Australia)", "English (Australia)", "en"))
        mainList.add(LanguagesModel(R.drawable.estonian, "Estonian", "Eesti", "et"))
        // This code has three letters, unlike the two-letter codes around it.
        mainList.add(LanguagesModel(R.drawable.filipino, "Filipino", "Filipino", "fil"))
        mainList.add(LanguagesModel(R.drawable.finnish, "Finnish", "Suomi", "fi"))
        mainList.add(LanguagesModel(R.drawable.french, "French (Canada)", "Français (Canada)", "fr"))
        mainList.add(LanguagesModel(R.drawable.galician, "Galician", "Galego", "gl"))
        mainList.add(LanguagesModel(R.drawable.georgian, "Georgian", "ქართული", "ka"))
        mainList.add(LanguagesModel(R.drawable.german, "German", "Deutsch", "de"))
        mainList.add(LanguagesModel(R.drawable.greek, "Greek", "Ελληνικά", "el"))
        // This entry uses the same drawable as the Hindi entry below.
        mainList.add(LanguagesModel(R.drawable.hindi, "Gujarati", "ગુજરાતી", "gu"))
        // "iw" is the older code for Hebrew that java.util.Locale has traditionally used.
        mainList.add(LanguagesModel(R.drawable.hebrew, "Hebrew", "עברית", "iw"))
        mainList.add(LanguagesModel(R.drawable.hindi, "Hindi", "हिन्दी", "hi"))
        mainList.add(LanguagesModel(R.drawable.hungarian, "Hungarian", "Magyar", "hu"))
        mainList.add(LanguagesModel(R.drawable.icelandic, "Icelandic", "Íslenska", "is"))
        mainList.add(LanguagesModel(R.drawable.indonesian, "Indonesian", "Bahasa Indonesia", "id"))
        mainList.add(LanguagesModel(R.drawable.italian, "Italian", "Italiano", "it"))
        mainList.add(LanguagesModel(R.drawable.japanese, "Japanese", "日本語", "ja"))
        mainList.add(LanguagesModel(R.drawable.kazakh, "Kazakh", "қазақ тілі", "kk"))
        mainList.add(LanguagesModel(R.drawable.khmer, "Khmer", "ភាសាខ្មែរ", "km"))
        mainList.add(LanguagesModel(R.drawable.korean, "Korean", "한국어", "ko"))
        mainList.add(LanguagesModel(R.drawable.kyrgyz, "Kyrgyz", "Кыргызча", "ky"))
        mainList.add(LanguagesModel(R.drawable.lao, "Lao", "ລາວ", "lo"))
        mainList.add(LanguagesModel(R.drawable.latvian, "Latvian", "Latviešu", "lv"))
        mainList.add(LanguagesModel(R.drawable.lithuanian, "Lithuanian", "Lietuvių", "lt"))
        mainList.add(LanguagesModel(R.drawable.macedonian, "Macedonian", "Македонски", "mk"))
        mainList.add(LanguagesModel(R.drawable.malay, "Malay (Malaysia)", "Bahasa Malaysia", "ms"))
        mainList.add(LanguagesModel(R.drawable.nepali, "Nepali", "नेपाली", "ne"))
        mainList.add(LanguagesModel(R.drawable.norwegian, "Norwegian", "Norsk", "no"))
        mainList.add(LanguagesModel(R.drawable.persian, "Persian", "فارسی", "fa"))
        mainList.add(LanguagesModel(R.drawable.polish, "Polish", "Polski", "pl"))
        mainList.add(LanguagesModel(R.drawable.portuguese, "Portuguese (Brazil)", "Português (Brasil)", "pt"))
        mainList.add(LanguagesModel(R.drawable.romanian, "Romanian", "Română", "ro"))
        mainList.add(LanguagesModel(R.drawable.russian, "Russian", "Русский", "ru"))
        mainList.add(LanguagesModel(R.drawable.serbian, "Serbian", "Српски", "sr"))
        mainList.add(LanguagesModel(R.drawable.sinhala, "Sinhala", "සිංහල", "si"))
        mainList.add(LanguagesModel(R.drawable.slovak, "Slovak", "Slovenčina", "sk"))
        mainList.add(LanguagesModel(R.drawable.slovenian, "Slovenian", "Slovenščina", "sl"))
        // The native-script text is shown under the English name in each row. Editing it changes
        // only what is displayed, not the matching, which uses the English name.
        mainList.add(LanguagesModel(R.drawable.spanish, "Spanish (Latin America)", "Español (Latinoamérica)", "es"))
        mainList.add(LanguagesModel(R.drawable.swahili, "Swahili", "Kiswahili", "sw"))
        mainList.add(LanguagesModel(R.drawable.swedish, "Swedish", "Svenska", "sv"))
        mainList.add(LanguagesModel(R.drawable.thai, "Thai", "ไทย", "th"))
        mainList.add(LanguagesModel(R.drawable.turkish, "Turkish", "Türkçe", "tr"))
        mainList.add(LanguagesModel(R.drawable.ukrainian, "Ukrainian", "Українська", "uk"))
        mainList.add(LanguagesModel(R.drawable.urdu, "Urdu", "اردو", "ur"))
        mainList.add(LanguagesModel(R.drawable.vietnamese, "Vietnamese", "Tiếng Việt", "vi"))
        mainList.add(LanguagesModel(R.drawable.zulu, "Zulu", "IsiZulu", "zu"))
        // This returns the shared list itself, not a copy. A caller that changes it changes what
        // later callers see until the next call rebuilds it.
        return mainList
    }
}
