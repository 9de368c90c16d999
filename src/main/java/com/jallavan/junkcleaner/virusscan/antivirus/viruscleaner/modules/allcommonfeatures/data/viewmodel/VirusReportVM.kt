/*
 * Keeps the virus report screen's state in a ViewModel so it survives configuration changes: one
 * report model, a row list that starts empty, and optional navigation arguments.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.data.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.data.model.VirusReportModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.data.model.VirusReportRowModel

class VirusReportVM:ViewModel() {

    val virusReportModel = MutableLiveData<VirusReportModel>(VirusReportModel())
    val virusReportList:MutableLiveData<List<VirusReportRowModel>> = MutableLiveData<List<VirusReportRowModel>>(mutableListOf())
    /**
     * Null until a caller assigns it.
     */
    var navArguments:Bundle? = null

}
