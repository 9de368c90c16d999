package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.base

/**
 * Hooks run by BaseActivity and BaseFragment in the order observers, clicks, then initialization;
 * only setUpClicks must be implemented.
 */
interface BaseControllerFunctionsImpl {

    //add live data observers here
    fun addObservers() {}

    //initialize all necessary views and other resources here
    fun onInitialized() {}

    //set your click implementation here
    fun setUpClicks()

}
