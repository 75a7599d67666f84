/*
 * Fragment screen with a title bar and one switch for personalized recommendations. On the first
 * onCreateView it inflates the binding, styles the title bar, asks the repository for the current
 * setting to position the switch, and installs a toggle listener. Each toggle sends the new 0 or 1
 * value through the repository, and only when the callback reports success does it move the switch
 * and post a CommonEventBean carrying that value on the event bus. The binding is kept for later
 * onCreateView calls, so this setup runs once per fragment instance.
 */
package com.obdavex.member.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.common.event.EventBusUtils
import app.log2.Log2
import app.privacy.PrivacyRepository
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member.setting.R
import com.obdavex.member.setting.databinding.MemberUiPrivateSettingBinding
import com.obdavex.member.view.SwitchButton
import com.daltavia.core.common.bean.event.CommonEventBean
import com.daltavia.core.uikit.containers.BaseFragment

class PrivateSettingUI : BaseFragment() {


    /**
     * Created once in onCreateView and reused afterwards; it is null until then, so every access
     * is null-safe.
     */
    private var binding: MemberUiPrivateSettingBinding? = null

    private var repository = PrivacyRepository()

    private var isUpdate: Boolean = false



    private fun initTitleBar() {
        Log2.debug("MemberSettingFragment", "initTitleBar::")
        binding?.titlebar?.setMiddleTitle("隐私设置")
            ?.setBarBackgroundColor(R.color.bg_gray_light)
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.let {
            NavigatorBackUtil.setBackIcon(it, this@PrivateSettingUI)
        }
        context?.let {
            val textColor = ContextCompat.getColor(it, R.color.textDark)
            binding?.titlebar?.middleTxt?.setTextColor(textColor)
        }
    }

    private fun initView(){
        initTitleBar()
        repository.fetchPrivacy {
            // A null response or null field counts as off, and only the exact value 1 counts as
            // on, so 0 or 2 both give false.
            val flag = it?.personalized_recommend?.let {
                it==1
            } ?: false
            binding?.sbRecommend?.setOpened( flag)
        }

       binding?.sbRecommend?.setOpened(true)
        binding?.sbRecommend?.setOnStateChangedListener(object : SwitchButton.OnStateChangedListener {
            override fun toggleToOff(button: SwitchButton?) {
                repository.updatePrivacy("personalized_recommend",0){
                    // On a false result nothing here changes the switch and no event is posted.
                    if (it){
                        binding?.sbRecommend?.setOpened(false)
                        EventBusUtils.post(CommonEventBean().apply {
                            personalized_recommend= 0
                        })
                    }
                }
            }

            override fun toggleToOn(button: SwitchButton?) {
                repository.updatePrivacy("personalized_recommend",1){
                    if (it){
                        binding?.sbRecommend?.setOpened(true)
                        EventBusUtils.post(CommonEventBean().apply {
                            personalized_recommend= 1
                        })
                    }
                }
            }

        })


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only while binding is null means a repeated onCreateView returns the same root
        // with its listener already attached.
        if (binding == null) {
            binding = MemberUiPrivateSettingBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }


}
