/*
 * Exposes one observable Boolean switch, kept by this ViewModel across configuration changes.
 */
package com.quabevex.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AccostSwitchModel : ViewModel() {
    val accostSwitch : MutableLiveData<Boolean> = MutableLiveData()
}
