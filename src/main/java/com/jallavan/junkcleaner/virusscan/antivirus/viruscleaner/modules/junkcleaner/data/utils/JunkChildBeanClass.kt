/*
 * Holds the junk-cleaner category data as one shared instance: twelve child lists and twelve
 * mother beans, each mother paired with one list. initData rebuilds this state for display: it
 * links every mother to its list, gives nine of them localized names, resets all twelve sizes to
 * zero, and fills junkMotherBeens with those nine named mothers in a fixed order. junkMotherBeens
 * stays empty until initData is first called.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils

import android.app.Activity

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkChildBean
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkMotherBean

/**
 * As a Kotlin object, these fields are created once per process and kept across initData calls, so
 * every caller reads and changes the same lists and beans.
 */
object JunkChildBeanClass {
    // Mother Beans
    val junkMotherBeens: ArrayList<JunkMotherBean> = ArrayList()

    // Child Beans
    val adBeans: ArrayList<JunkChildBean> = ArrayList()
    /**
     * The child lists are val, so the list objects never change, and initData never clears them,
     * so entries added before a call remain afterwards.
     */
    val apkBeans: ArrayList<JunkChildBean> = ArrayList()
    val tmpBeans: ArrayList<JunkChildBean> = ArrayList()
    val logBeans: ArrayList<JunkChildBean> = ArrayList()
    val downloadCacheBeans: ArrayList<JunkChildBean> = ArrayList()
    val residualBeans: ArrayList<JunkChildBean> = ArrayList()
    val systemBeans: ArrayList<JunkChildBean> = ArrayList()
    val photoBeans: ArrayList<JunkChildBean> = ArrayList()
    val videoBeans: ArrayList<JunkChildBean> = ArrayList()
    val audioBeans: ArrayList<JunkChildBean> = ArrayList()
    val thumbnailBeans: ArrayList<JunkChildBean> = ArrayList()
    val docBeans: ArrayList<JunkChildBean> = ArrayList()

    // Junk Mother Beans
    val adJunkMotherBean: JunkMotherBean = JunkMotherBean()
    val apkJunkMotherBean: JunkMotherBean = JunkMotherBean()
    val tmpJunkMotherBean: JunkMotherBean = JunkMotherBean()
    val logJunkMotherBean: JunkMotherBean = JunkMotherBean()
    val downloadCacheJunkMotherBean: JunkMotherBean = JunkMotherBean()
    val residualJunkMotherBean: JunkMotherBean = JunkMotherBean()
    val systemJunkMotherBean: JunkMotherBean = JunkMotherBean()
    val photoJunkMotherBean: JunkMotherBean = JunkMotherBean()
    val videoJunkMotherBean: JunkMotherBean = JunkMotherBean()
    val audioJunkMotherBean: JunkMotherBean = JunkMotherBean()
    val thumbnailJunkMotherBean: JunkMotherBean = JunkMotherBean()
    val docJunkMotherBean: JunkMotherBean = JunkMotherBean()

    fun initData(activity: Activity) {
        // Emptied first so that a second call does not append the same nine mothers again as
        // duplicates.
        junkMotherBeens.clear()
        // Attaching the child lists to their mother items
        adJunkMotherBean.junkChildrenItem = adBeans
        // Each mother gets the child list of its own category; the photo, video and thumbnail
        // mothers also get their lists here, though they are not added to junkMotherBeens below.
        apkJunkMotherBean.junkChildrenItem = apkBeans
        tmpJunkMotherBean.junkChildrenItem = tmpBeans
        logJunkMotherBean.junkChildrenItem = logBeans
        downloadCacheJunkMotherBean.junkChildrenItem = downloadCacheBeans
        residualJunkMotherBean.junkChildrenItem = residualBeans
        systemJunkMotherBean.junkChildrenItem = systemBeans
        videoJunkMotherBean.junkChildrenItem = videoBeans
        photoJunkMotherBean.junkChildrenItem = photoBeans
        audioJunkMotherBean.junkChildrenItem = audioBeans
        thumbnailJunkMotherBean.junkChildrenItem = thumbnailBeans
        docJunkMotherBean.junkChildrenItem = docBeans

        // Setting the name to Mother's Items
        tmpJunkMotherBean.name = activity.resources.getString(R.string.lbl_tmp_junk)
        // Names are read from string resources through the given activity, so they follow its
        // current locale; the photo, video and thumbnail mothers get no name here.
        systemJunkMotherBean.name = activity.resources.getString(R.string.lbl_system_Cache)
        audioJunkMotherBean.name = activity.resources.getString(R.string.lbl_audios)
        docJunkMotherBean.name = activity.resources.getString(R.string.lbl_doc)
        adJunkMotherBean.name = activity.resources.getString(R.string.lbl_ad_junk)
        apkJunkMotherBean.name = activity.resources.getString(R.string.lbl_apk_files)
        logJunkMotherBean.name = activity.resources.getString(R.string.lbl_log_files)
        downloadCacheJunkMotherBean.name = activity.resources.getString(R.string.lbl_app_cache)
        residualJunkMotherBean.name = activity.resources.getString(R.string.lbl_app_residual)

        // Setting the size to 0 initially
        adJunkMotherBean.size = 0
        // All twelve totals go back to zero on every call, so a value left on a shared bean by an
        // earlier call does not carry over.
        apkJunkMotherBean.size = 0
        tmpJunkMotherBean.size = 0
        logJunkMotherBean.size = 0
        downloadCacheJunkMotherBean.size = 0
        residualJunkMotherBean.size = 0
        systemJunkMotherBean.size = 0
        videoJunkMotherBean.size = 0
        photoJunkMotherBean.size = 0
        audioJunkMotherBean.size = 0
        thumbnailJunkMotherBean.size = 0
        docJunkMotherBean.size = 0

        // Adding MOTHER beans to junkMotherBeens list
        junkMotherBeens.add(tmpJunkMotherBean)
        // Insertion order sets the list order: tmp first, then audio, doc, system, ad, apk,
        // downloadCache, residual and last log, nine entries in all.
        junkMotherBeens.add(audioJunkMotherBean)
        junkMotherBeens.add(docJunkMotherBean)
        junkMotherBeens.add(systemJunkMotherBean)
        junkMotherBeens.add(adJunkMotherBean)
        junkMotherBeens.add(apkJunkMotherBean)
        junkMotherBeens.add(downloadCacheJunkMotherBean)
        junkMotherBeens.add(residualJunkMotherBean)
        junkMotherBeens.add(logJunkMotherBean)
    }
}
