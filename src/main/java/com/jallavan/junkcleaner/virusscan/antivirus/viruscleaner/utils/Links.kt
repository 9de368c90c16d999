/*
 * Compile-time string constants shared across the app: outside page and feedback addresses, three
 * preference key names for whether each subscription plan is enabled, and six premium product
 * keys, one plain and one ending in high for each of the annual, lifetime and monthly plans. Being
 * const, the values are inlined into callers.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

object Links {
    const val MORE_APPS: String = "https://play.google.com/store/apps/developer?id=Sample+Developer"
    const val PRIVACY_POLICY : String = "https://sites.google.com/view/exampleapps/privacy-policy"
    const val FEEDBACK_EMAIL : String = "feedback@mail.example"
    const val TRUST_LOOK_PRIVACY_POLICY : String = "https://www.lorlebex.com/privacy-policy"
    const val LIFETIME_SUBSCRIPTION_IS_ENABLED = "LIFETIME_SUBSCRIPTION_IS_ENABLED"
    const val ANNUAL_SUBSCRIPTION_IS_ENABLED = "ANNUAL_SUBSCRIPTION_IS_ENABLED"
    const val MONTHLY_SUBSCRIPTION_IS_ENABLED = "MONTHLY_SUBSCRIPTION_IS_ENABLED"

    const val ANNUAL_PREMIUM_KEY = "getoneyearsubscriptionplan"
    const val LIFE_TIME_PREMIUM_KEY = "getlifetimeplan"
    const val MONTH_PREMIUM_KEY = "getonemonthsubscrptionplan"
    const val ANNUAL_PREMIUM_SAVING_KEY = "getoneyearsubscriptionplanhigh"
    const val LIFE_TIME_PREMIUM_SAVING_KEY = "getlifetimeplanhigh"
    const val MONTH_PREMIUM_SAVING_KEY = "getonemonthsubscrptionplanhigh"
}
