/*
 * Holds UI state for the junk-cleaning screens as LiveData: one String per junk category, a
 * selected position, a current item value, and two lists of JunkChildBean. Every update method
 * assigns through LiveData's value setter, which must run on the main thread, so a background scan
 * has to switch threads before calling it. The getters read the current value with toString, so a
 * category that was never set yields the text "null" instead of throwing. The selected-junk list
 * grows with setJunkList, shrinks by name with removeJunkItem and is checked with isItemInList.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkChildBean

class JunkViewModel : ViewModel() {

    val tempJunk = MutableLiveData<String>()
    val adJunk = MutableLiveData<String>()
    val apkJunk = MutableLiveData<String>()
    val audioJunk = MutableLiveData<String>()
    val downloadJunk = MutableLiveData<String>()
    val docsJunk = MutableLiveData<String>()
    val logJunk = MutableLiveData<String>()
    val residualJunk = MutableLiveData<String>()
    val systemCacheJunk = MutableLiveData<String>()
    private val itemList = MutableLiveData<List<JunkChildBean>>()
    val currentItemValue = MutableLiveData<Int>() // Mutable value
    /**
     * Starts at 0, so observers get a position before any update; currentItemValue has no initial
     * value.
     */
    val selectedPosition = MutableLiveData(0) // Mutable value

    fun updateSelectedPositionValue(newValue: Int) {
        selectedPosition.value = newValue
    }

    fun updateCurrentItemValue(newValue: Int) {
        currentItemValue.value = newValue
    }


    fun addItem(item: JunkChildBean) {
        // Copies the list before adding, so observers receive a new List instance rather than a
        // mutated one; an unset list starts empty.
        val currentList = itemList.value.orEmpty().toMutableList()
        currentList.add(item)
        itemList.value = currentList
    }

    fun updateAdJunkValue(newValue: String) {
        adJunk.value = newValue
    }

    fun updateApkJunkValue(newValue: String) {
        apkJunk.value = newValue
    }

    fun updateAudioJunkValue(newValue: String) {
        audioJunk.value = newValue
    }

    fun updateDownloadCacheJunkValue(newValue: String) {
        downloadJunk.value = newValue
    }

    fun updateLogJunkValue(newValue: String) {
        logJunk.value = newValue
    }

    /**
     * Membership uses JunkChildBean's own equals, while removeJunkItem matches by name only, so
     * the two checks can disagree on what counts as the same item.
     */
    fun isItemInList(item: JunkChildBean): Boolean =
        _allJunkListL.value.orEmpty().contains(item)

    private val _allJunkListL = MutableLiveData<ArrayList<JunkChildBean>>()

    fun setJunkList(newItem: JunkChildBean) {
        // Unlike addItem, this mutates the stored ArrayList in place and then reassigns that same
        // instance, and the reassignment is what makes LiveData notify observers.
        val currentList = _allJunkListL.value ?: arrayListOf()
        currentList.add(newItem)
        this._allJunkListL.value = currentList
    }

    fun removeJunkItem(newItem: JunkChildBean) {
        val currentList = _allJunkListL.value ?: arrayListOf()
        // removeIf needs API 24; on older versions nothing is removed, but the list is still
        // reassigned, so observers are notified anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentList.removeIf { it.name == newItem.name }
        }
        this._allJunkListL.value = currentList
    }

    fun updateResidualJunkValue(newValue: String) {
        residualJunk.value = newValue
    }

    fun updateTempJunkValue(newValue: String) {
        tempJunk.value = newValue
    }

    fun updateDocsJunkValue(newValue: String) {
        docsJunk.value = newValue
    }

    fun getTempJunkValue(): String {
        return tempJunk.value.toString()
    }

    fun getAdJunkValue(): String {
        return adJunk.value.toString()
    }

    fun getApkJunkValue(): String {
        return apkJunk.value.toString()
    }

    fun getAudioJunkValue(): String {
        return audioJunk.value.toString()
    }

    fun getCacheJunkValue(): String {
        return downloadJunk.value.toString()
    }

    fun getDocsJunkValue(): String {
        return docsJunk.value.toString()
    }

    fun getLogJunkValue(): String {
        return logJunk.value.toString()
    }

    fun getResidualJunkValue(): String {
        return residualJunk.value.toString()
    }

    fun getSystemCacheJunkValue(): String {
        return systemCacheJunk.value.toString()
    }

    fun getIsJunkScanningPause(): Int {
        // Throws NullPointerException if updateCurrentItemValue was never called, since
        // currentItemValue starts without a value.
        return currentItemValue.value!!
    }
}
