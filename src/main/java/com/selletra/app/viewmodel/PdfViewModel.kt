/*
 * Holds the current Pdf list as LiveData, replaced wholesale on each updateData call.
 */
package com.selletra.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selletra.app.data.Pdf

class PdfViewModel : ViewModel() {

    val pdfList: MutableLiveData<List<Pdf>> = MutableLiveData()

    fun updateData(pdfList: List<Pdf>) {
        this.pdfList.value = pdfList
    }
}
