/*
 * Holds the recommend UI item list and a PrivacyBean as LiveData; it loads nothing itself, so
 * other code posts the values.
 */
package com.obdavex.recommend.recommend.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obdavex.recommend.recommend.bean.PrivacyBean
import com.obdavex.recommend.recommend.ui.RecommendUIBean

class RecommendViewModel : ViewModel() {

    val recommendLiveData = MutableLiveData<List<RecommendUIBean>>()
    val privacyLiveData = MutableLiveData<PrivacyBean>()

}
