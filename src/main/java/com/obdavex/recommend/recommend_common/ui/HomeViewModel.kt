/*
 * Holds a loading flag and the home member list as LiveData; observers read them and other code
 * posts the values.
 */
package com.obdavex.recommend.recommend_common.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obdavex.recommend.recommend_common.beans.HomeListBean

class HomeViewModel : ViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>()
    val homeListLiveData = MutableLiveData<List<HomeListBean>>()
}
