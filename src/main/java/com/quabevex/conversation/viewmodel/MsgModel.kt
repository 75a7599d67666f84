/*
 * Shares one observable message string through a ViewModel.
 */
package com.quabevex.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MsgModel : ViewModel() {
    val message : MutableLiveData<String> = MutableLiveData()
}
